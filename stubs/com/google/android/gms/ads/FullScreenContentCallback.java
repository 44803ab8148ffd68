// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads load from no server;
// the events of a full-screen ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
