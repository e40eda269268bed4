/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here in a usable
 * form; an ad service is not rebuilt. There is no ad network here: every load answers no fill.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A load answers on the main thread, later, as the real one does: no fill, unless a test has called
 * fillNextLoad(). A filled ad shows as a full-screen dialog; dismissing it dismisses the ad.
 */
public class InterstitialAd {

    private static boolean fillNextLoad;

    private FullScreenContentCallback callback;

    /**
     * For tests only: the next load fills instead of answering no fill.
     */
    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    /**
     * Context, ad unit id and request are ignored, unlike the real SDK, which fetches an ad with
     * them.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        boolean fill = fillNextLoad;
        fillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "The activity is finishing.", "com.google.android.gms.ads"));
            return;
        }
        // A plain dialog over the caller's activity, unlike the real SDK's own ad activity.
        Dialog ad = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad");
        ad.setContentView(text);
        ad.setOnDismissListener(dialog -> callback.onAdDismissedFullScreenContent());
        ad.show();
        callback.onAdShowedFullScreenContent();
    }
}
