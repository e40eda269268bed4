/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here in a usable
 * form; an ad service is not rebuilt. There is no ad network here: every load answers no fill.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return domain + " " + code + ": " + message;
    }
}
