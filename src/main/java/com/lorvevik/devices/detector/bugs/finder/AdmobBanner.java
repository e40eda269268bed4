/*
 * A FrameLayout that sets up its banner as soon as any of its four constructors runs. It inflates
 * its own layout, creates an AdView with the unit id from a string resource, places it in the
 * layout's container and loads an anchored adaptive banner as wide as the screen. The width lookup
 * casts the context to Activity, so this view must be built with an Activity context.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lorvevik.devices.detector.R;

public class AdmobBanner extends FrameLayout {

    LayoutInflater inflater;
    Context context;
    private FrameLayout adContainerView;
    private AdView adView;

    public AdmobBanner(Context context) {
        super(context);
        init(context);
    }

    public AdmobBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdmobBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AdmobBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Because the layout is attached to this view, inflate returns this view itself, and the
        // container is found among the children just inflated.
        View view = inflater.inflate(R.layout.admob_banner_layout, this, true);
        adContainerView = view.findViewById(R.id.ad_view_container);
        adView = new AdView(context);
        adView.setAdUnitId(getResources().getString(R.string.bannerad));
        adContainerView.addView(adView);

        loadBanner();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // The size is set before loadAd because an AdView needs a size before it can load.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to density-independent units. For example, 1080 px at density 2.625
        // gives 411.4, which the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
