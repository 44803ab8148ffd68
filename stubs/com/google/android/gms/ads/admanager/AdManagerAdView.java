// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads load from no server;
// a banner that loads shows as a plain placeholder as high as its first size.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdSize[] adSizes;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void loadAd(AdManagerAdRequest request) {
        // Without an ad unit ID this returns quietly, where the Mobile Ads SDK throws.
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Ad");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextColor(Color.BLACK);
                placeholder.setBackgroundColor(Color.LTGRAY);
                float density = getResources().getDisplayMetrics().density;
                addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSizes[0].getHeight() * density)));
            }
        });
    }
}
