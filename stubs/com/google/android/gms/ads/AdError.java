// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads load from no server;
// an error only carries its code and message.
package com.google.android.gms.ads;

/**
 * Lacks getCode and getMessage, unlike the SDK.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
