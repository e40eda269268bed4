/*
 * Drives each screen under Robolectric through clicks and result callbacks the way the app does,
 * then checks started intents, saved preferences, layout direction and dialogs. The helpers wrap
 * setup, clicking with a one-second main-looper advance, reading the next started activity, and
 * feeding a camera permission result. First-launch behaviour depends on the app_launch flag. Tests
 * that need the later-launch path set it to false before opening a screen.
 */
package com.lorvevik.devices.detector.bugs.finder;

import static android.Manifest.permission.CAMERA;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevik.devices.detector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * First launch, language, home, settings, method and about screens, started as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The same Application the activities use, so preferences written here are the ones they read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, resume and visible, so views exist and listeners are wired
        // before the test touches them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Advancing one second runs work the click posts or delays, such as dialogs or activity
        // starts, before the test checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through
        // starts in order. If nothing was started it returns null and getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static View root(Activity activity) {
        // The first child of the content frame is the inflated layout root, which is where the
        // screens set layout direction.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void answer(PermissionActivity screen, int result) {
        // Calls the callback directly, as the system would after its prompt, then idles so any
        // dialog or start it posts has run.
        screen.onRequestPermissionsResult(3434, new String[]{CAMERA}, new int[]{result});
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void permissionGrantedOnFirstLaunchLeadsToLanguageChoice() {
        PermissionActivity screen = open(PermissionActivity.class);
        click(screen.findViewById(R.id.done));
        // Clicking done must request CAMERA before any result is given.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(CAMERA, request.requestedPermissions[0]);

        // Granted in the shadow app first, so a permission check inside the callback agrees with
        // the granted result.
        shadowOf(app).grantPermissions(CAMERA);
        answer(screen, PackageManager.PERMISSION_GRANTED);
        // On the first launch the grant leads to the language screen, not home, because app_launch
        // is still its default true.
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LanguageSelectionActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(555, next.requestCode);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void skipAfterTheFirstLaunchLeadsHome() {
        // Written before open so the screen sees a later launch.
        new SharedPref(app).setAppLaunch(false);
        PermissionActivity screen = open(PermissionActivity.class);
        click(screen.findViewById(R.id.skip));
        assertEquals(StartMainActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void denialOffersToAskAgainAndNeverAskOffersTheAppSettings() {
        // Denied in the shadow app so the callback's own permission check also sees a denial.
        shadowOf(app).denyPermissions(CAMERA);
        PermissionActivity screen = open(PermissionActivity.class);

        // With rationale allowed the screen offers to ask again; no new request exists until the
        // positive button is pressed.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        answer(screen, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.you_have_denied_permission_camera),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(screen).getLastRequestedPermission());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertNotNull(shadowOf(screen).getLastRequestedPermission());

        // Rationale false after a denial is how Android signals never ask again. The dialog then
        // points to the app's details page in system settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        answer(screen, PackageManager.PERMISSION_DENIED);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.you_have_selected_never_ask_permission),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.lorvevik.devices.detector", details.getDataString());
    }

    @Test
    public void languageRowSavesAtOnceAndNextOnFirstLaunchOpensHome() {
        LanguageSelectionActivity screen = open(LanguageSelectionActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Two rows, matching Constants.getLanguages, and English is checked because the saved
        // language starts as en.
        assertEquals(2, list.getChildCount());
        assertEquals("English", ((TextView) list.getChildAt(0).findViewById(R.id.language)).getText().toString());
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_selected)).isChecked());

        // Picking a row saves the code and flag id at once, before Next, and moves the single
        // check mark.
        click(list.getChildAt(1));
        assertEquals("ar", new SharedPref(app).getLanguage());
        // Read straight from app_settings because SharedPref has no getter for the flag id.
        assertEquals(R.drawable.flag_ar, app.getSharedPreferences("app_settings", 0).getInt("language_image", 0));
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_selected)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.cb_selected)).isChecked());

        // On the first launch Next clears app_launch and goes home instead of returning a result.
        click(screen.findViewById(R.id.btn_next));
        assertFalse(new SharedPref(app).getAppLaunch());
        assertEquals(StartMainActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void languageNextBackAndUpReturnOkAfterTheFirstLaunch() {
        // After the first launch the screen is reached from Settings, so every exit returns
        // RESULT_OK and starts nothing.
        new SharedPref(app).setAppLaunch(false);
        LanguageSelectionActivity next = open(LanguageSelectionActivity.class);
        click(next.findViewById(R.id.btn_next));
        LanguageSelectionActivity back = open(LanguageSelectionActivity.class);
        back.onBackPressed();
        LanguageSelectionActivity up = open(LanguageSelectionActivity.class);
        up.onSupportNavigateUp();
        for (LanguageSelectionActivity screen : new LanguageSelectionActivity[]{next, back, up}) {
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            assertTrue(screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void arabicTurnsScreensRightToLeftAndAppliesTheLocale() {
        // Checked before setLanguage, so it shows that the default en case is left to right.
        assertEquals(View.LAYOUT_DIRECTION_LTR, root(open(AboutApp.class)).getLayoutDirection());
        new SharedPref(app).setLanguage("ar");
        for (Class<? extends Activity> screen : new Class[]{AboutApp.class, StartMainActivity.class, SettingsActivity.class}) {
            Activity activity = open(screen);
            assertEquals(View.LAYOUT_DIRECTION_RTL, root(activity).getLayoutDirection());
            // The locale check shows the configuration was changed, not only the layout direction.
            assertEquals("ar", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        StartMainActivity home = open(StartMainActivity.class);
        int[] buttons = {R.id.radiation, R.id.infrared, R.id.sensors, R.id.compass};
        Class<?>[] screens = {RadiationActivity.class, InfraredDetectionActivity.class, SensorTestActivity.class, SimpleCompass.class};
        // Each click is followed by started, which pops that intent, so the next iteration sees
        // only its own start.
        for (int i = 0; i < buttons.length; i++) {
            click(home.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), started(home));
        }
        click(home.findViewById(R.id.method_one));
        // Both method buttons open MethodActivity; only the Method1 extra tells them apart.
        assertEquals("Method_One", shadowOf(home).getNextStartedActivity().getStringExtra("Method1"));
        click(home.findViewById(R.id.method_two));
        assertEquals("Method_Two", shadowOf(home).getNextStartedActivity().getStringExtra("Method1"));
    }

    @Test
    public void languageChangedInSettingsRecreatesHomeInTheNewLanguage() {
        // app_launch false makes language Next return a result to Settings instead of opening
        // home.
        new SharedPref(app).setAppLaunch(false);
        ActivityController<StartMainActivity> controller = Robolectric.buildActivity(StartMainActivity.class).setup();
        StartMainActivity home = controller.get();
        click(home.findViewById(R.id.settings));
        ShadowActivity.IntentForResult toSettings = shadowOf(home).getNextStartedActivityForResult();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, toSettings.intent).setup().get();

        click(settings.findViewById(R.id.language));
        ShadowActivity.IntentForResult toLanguage = shadowOf(settings).getNextStartedActivityForResult();
        LanguageSelectionActivity language = Robolectric.buildActivity(LanguageSelectionActivity.class, toLanguage.intent).setup().get();
        RecyclerView list = language.findViewById(R.id.recycler_view);
        click(list.getChildAt(1));
        click(language.findViewById(R.id.btn_next));

        // Results are handed back by hand, first language to Settings and then Settings to home,
        // with the codes and intents each screen set.
        shadowOf(settings).receiveResult(toLanguage.intent, shadowOf(language).getResultCode(), shadowOf(language).getResultIntent());
        assertTrue(settings.isFinishing());
        Intent settingsResult = shadowOf(settings).getResultIntent();
        // Settings finishes with the restart flag because the language was changed through it.
        assertTrue(settingsResult.getBooleanExtra("EXTRA_SHOULD_RESTART", false));

        shadowOf(home).receiveResult(toSettings.intent, shadowOf(settings).getResultCode(), settingsResult);
        // Idling lets the recreate run; the controller then holds a new instance laid out right to
        // left.
        shadowOf(getMainLooper()).idle();
        assertNotSame(home, controller.get());
        assertEquals(View.LAYOUT_DIRECTION_RTL, root(controller.get()).getLayoutDirection());
    }

    @Test
    public void homeStaysWhenSettingsCloseWithoutTheRestartFlag() {
        ActivityController<StartMainActivity> controller = Robolectric.buildActivity(StartMainActivity.class).setup();
        StartMainActivity home = controller.get();
        click(home.findViewById(R.id.settings));
        // Plain getNextStartedActivity also sees the intent started for a result.
        Intent toSettings = shadowOf(home).getNextStartedActivity();
        // A cancel with null data must not recreate, which the null check on data in
        // onActivityResult covers.
        shadowOf(home).receiveResult(toSettings, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertSame(home, controller.get());
    }

    @Test
    public void settingsSendsAboutRateShareAndPrivacy() {
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings.findViewById(R.id.about));
        assertEquals(AboutApp.class.getName(), started(settings));
        click(settings.findViewById(R.id.rate));
        // Rate opens the store listing for the app's package by URI.
        assertEquals("market://details?id=com.lorvevik.devices.detector", shadowOf(settings).getNextStartedActivity().getDataString());
        click(settings.findViewById(R.id.share));
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, so the text is read from its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.lorvevik.devices.detector"));
        click(settings.findViewById(R.id.privacy));
        // Privacy opens the policy page given as the intent's data.
        assertEquals("https://privacy-policy.example/", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void methodScreenShowsTheChosenMethod() {
        for (String method : new String[]{"Method_One", "Method_Two"}) {
            Intent intent = new Intent(app, MethodActivity.class).putExtra("Method1", method);
            MethodActivity screen = Robolectric.buildActivity(MethodActivity.class, intent).setup().get();
            // Method_One maps to methodonetext and the other method to methodtwotext, which is the
            // text MethodActivity must show.
            int text = method.equals("Method_One") ? R.string.methodonetext : R.string.methodtwotext;
            assertEquals(app.getString(text), ((TextView) screen.findViewById(R.id.methodtext)).getText().toString());
        }
    }
}
