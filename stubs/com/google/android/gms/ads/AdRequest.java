// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads load from no server;
// a request carries no targeting.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
