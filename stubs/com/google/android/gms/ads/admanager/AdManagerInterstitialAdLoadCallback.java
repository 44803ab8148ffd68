// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads load from no server;
// see AdLoadCallback.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
