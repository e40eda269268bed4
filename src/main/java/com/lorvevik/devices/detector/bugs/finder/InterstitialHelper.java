/*
 * Holds at most one loaded interstitial ad in static state shared by every caller. init starts the
 * first load. When an ad is held, showAd shows a non-cancelable progress dialog, waits 700 ms and
 * then shows the ad; the full-screen callback clears the ad, reloads after dismissal and calls the
 * caller's listener. With no ad held, showAd starts a load and calls the listener at once.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * An enum with no constants cannot be instantiated, so it serves only to hold static members.
 */
public enum InterstitialHelper {
    ;

    /**
     * Set by a successful load and cleared by a failed load, a shown ad or a dismissed ad;
     * non-null means an ad is ready to show.
     */
    private static InterstitialAd mInterstitialAd;

    private static ProgressDialog progressDialogForAdLoading;


    public static void init() {

        loadAd();
    }

    private static void loadAd() {


        InterstitialAd.load(App.context, "ca-app-pub-0000000000000000/0000000000", AdRequestProvider.getRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    public static boolean isIntersLoaded() {

        if (mInterstitialAd != null) {

            return true;

        } else {

            return false;
        }

    }

    public interface OnCloseListener {
        void onExit();
    }


    public static void showAd(Activity activity, OnCloseListener listener) {

        if (mInterstitialAd != null) {

            // Each call replaces the callback, so if calls overlap before the ad shows, only the
            // listener from the latest call is notified.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    if (listener != null) {
                        listener.onExit();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    mInterstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    loadAd();
                    if (listener != null) {
                        listener.onExit();
                    }

                }
            });

            try {

                showProgress(activity);
                // Each call dismisses its own dialog; only the first shows the ad, which its show
                // clears. The activity must still be usable when this runs 700 ms later.
                ProgressDialog progressDialog = progressDialogForAdLoading;
                // new Handler() binds to the calling thread's looper, so showAd must run on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(() -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(activity);
                    }
                }, 700);

            } catch (Exception e) {

                e.printStackTrace();
            }

        } else {

            // No ad is ready, so a load starts for next time and the listener runs immediately.
            loadAd();
            if (listener != null) {
                listener.onExit();
            }
        }
    }

    private static void showProgress(Activity activity) {
        progressDialogForAdLoading = new ProgressDialog(activity);
        progressDialogForAdLoading.setMessage("Ad is Loading....");
        progressDialogForAdLoading.setCancelable(false);
        progressDialogForAdLoading.setCanceledOnTouchOutside(false);
        progressDialogForAdLoading.show();
    }

    public static void showAd(Activity activity) {
        showAd(activity, null);
    }

}
