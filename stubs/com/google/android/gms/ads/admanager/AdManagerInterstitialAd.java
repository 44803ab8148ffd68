// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads load from no server;
// see AdLoadCallback for the load and FullScreenAd for the show.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;

public class AdManagerInterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        callback.answer(adUnitId, new AdManagerInterstitialAd());
    }
}
