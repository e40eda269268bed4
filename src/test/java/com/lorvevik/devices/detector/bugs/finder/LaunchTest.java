/*
 * Finds the launcher activity from the package manager's launch intent instead of naming it. It
 * runs that activity through setup with the real App and collects the title plus every visible,
 * non-empty text in tree order. The expected string pins both which screen opens first and exactly
 * what it shows, one item per line.
 */
package com.lorvevik.devices.detector.bugs.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the MAIN/LAUNCHER activity of the manifest, through the real
 * App, and prints what its first screen shows. The README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensThePermissionScreenThroughTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        StringBuilder shown = new StringBuilder(screen.getTitle() + "\n");
        collectTexts(screen.findViewById(android.R.id.content), shown);
        System.out.print(shown);

        // The same instance proves App.onCreate ran with this application.
        assertSame(app, App.context);
        assertEquals(PermissionActivity.class, launcher);
        assertEquals("Devices Detector\nAllow camera\nSkip\n", shown.toString());
    }

    private static void collectTexts(View view, StringBuilder shown) {
        // A hidden or gone view skips its whole subtree, so texts inside an invisible container
        // never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, which is how Skip is collected; empty texts add no blank
        // lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
