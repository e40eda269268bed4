/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here in a usable
 * form; an ad service is not rebuilt. There is no ad network here: every load answers no fill.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
