/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here in a usable
 * form; an ad service is not rebuilt. There is no ad network here: every load answers no fill.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
