// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads load from no server;
// a native ad holds no assets.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
