/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here in a usable
 * form; an ad service is not rebuilt. There is no ad network here: every load answers no fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Keeps its unit, size and last request; with no ad network it stays empty.
 */
public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Fetches nothing and calls no listener, unlike Google Mobile Ads.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
