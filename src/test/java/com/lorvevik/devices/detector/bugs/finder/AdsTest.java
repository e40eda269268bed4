/*
 * Checks the two ad paths under Robolectric. The first test reads the home banner's unit id, size
 * and request from the AdView by reflection. The second drives the sensor list's Back through
 * fillNextLoad and main-looper idling. It relies on interstitial state shared in
 * InterstitialHelper, so its first half loads the ad that its second half shows.
 */
package com.lorvevik.devices.detector.bugs.finder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorvevik.devices.detector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The home banner and the interstitial on the sensor list's Back, through the Mobile Ads stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void homeBannerAsksForAnAdaptiveBannerOfTheScreenWidth() {
        StartMainActivity home = Robolectric.buildActivity(StartMainActivity.class).setup().get();
        AdView banner = (AdView) ((ViewGroup) home.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals(home.getString(R.string.bannerad), ReflectionHelpers.getField(banner, "adUnitId"));
        DisplayMetrics metrics = home.getResources().getDisplayMetrics();
        Object size = ReflectionHelpers.getField(banner, "adSize");
        // Adaptive width is in dp: for example, 1080 px at density 2.625 gives 411.4, which the
        // cast truncates to 411.
        assertEquals((int) (metrics.widthPixels / metrics.density), (int) ReflectionHelpers.getField(size, "width"));
        assertNotNull(ReflectionHelpers.getField(banner, "request"));
    }

    @Test
    public void sensorListBackClosesAtOnceWithNoAdAndAfterTheReadyAdIsDismissed() {
        // Runs pending main-thread work so the interstitial request made at app start has settled
        // before the first Back, which must find no ad ready.
        shadowOf(getMainLooper()).idle();
        SensorTestActivity first = Robolectric.buildActivity(SensorTestActivity.class).setup().get();
        // Makes the next load succeed. The first Back then finishes at once, and the load run
        // afterward leaves an ad ready for the second screen.
        InterstitialAd.fillNextLoad();
        first.onBackPressed();
        assertTrue(first.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertTrue(InterstitialHelper.isIntersLoaded());

        SensorTestActivity second = Robolectric.buildActivity(SensorTestActivity.class).setup().get();
        second.onBackPressed();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Both dialog references must be closed once the delay passes, so a repeated Back leaves
        // no loading dialog behind.
        second.onBackPressed(); // a double Back within the delay
        ProgressDialog loadingAgain = (ProgressDialog) ShadowDialog.getLatestDialog();
        // 700 ms runs past the loading delay, so the ad is shown and the ready flag is consumed,
        // but the activity stays open until the ad is dismissed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        assertFalse(loading.isShowing());
        assertFalse(loadingAgain.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(InterstitialHelper.isIntersLoaded());
        assertFalse(second.isFinishing());

        ad.dismiss();
        shadowOf(getMainLooper()).idle();
        assertTrue(second.isFinishing());
    }
}
