/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here in a usable
 * form; an ad service is not rebuilt. There is no ad network here: every load answers no fill.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
