// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads load from no server;
// a load answers later on the main looper: an empty ad unit id fails, any other id loads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(@NonNull AdT ad) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }

    /** Answers the load of adUnitId with ad, or with a no-fill error when the id is empty. */
    public void answer(final String adUnitId, final AdT ad) {
        // Never contacts a server, unlike the SDK; the id alone decides.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    onAdFailedToLoad(new LoadAdError(3, "No fill for an empty ad unit id"));
                } else {
                    onAdLoaded(ad);
                }
            }
        });
    }
}
