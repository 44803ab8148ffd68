// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads load from no server;
// a request carries no targeting.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
