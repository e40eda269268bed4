/*
 * Drives the meter, infrared, compass and sensor-list activities under Robolectric: it registers
 * shadow sensors, pushes sensor events through the shadow SensorManager and reads back the views
 * the activities fill. Sensors must be added with addSensor before an activity is built, because
 * each test expects the activity to find them during setup. State that no view shows as text, the
 * chart's points and the gauge's value, is read by reflection from LineChart and
 * PointerSpeedometer, so their field names data and speed are part of what these tests depend on.
 * Camera permission, media playback, vibration, toasts, dialogs and started intents are checked
 * through their Robolectric shadows.
 */
package com.lorvevik.devices.detector.bugs.finder;

import static android.Manifest.permission.CAMERA;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorvevik.devices.detector.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The radiation meter, the infrared view, the compass and the sensor list, with sensors and the
 * camera as Robolectric's shadows provide them.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

    /**
     * Creates a shadow sensor of the given type and name and registers it with the manager's
     * shadow, where the activities look it up; call it before building the activity that needs it.
     */
    private Sensor addSensor(int type, String name) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensor).setName(name);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    /**
     * Values go in the order the activity reads them: x, y, z for the magnetometer, heading first
     * for the orientation sensor; the fixed timestamp of 1 is never checked by these tests.
     */
    private void send(Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1L).build());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ILineDataSet chart(RadiationActivity meter) {
        // LineChart has no getter for its data, so the private field is read directly; it stays
        // null, and this throws, until the activity has called setData.
        LineData data = ReflectionHelpers.getField(meter.findViewById(R.id.linechart), "data");
        return data.getDataSets().get(0);
    }

    private static float gauge(RadiationActivity meter) {
        // The field holds the last value given to speedTo, not clamped to the dial's 0-100, so an
        // assertion of 100 here means the activity itself sent 100.
        return ReflectionHelpers.getField(meter.findViewById(R.id.speedcalculator), "speed");
    }

    @Test
    public void magneticReadingShowsAxesStatusGaugeAndChart() {
        Sensor magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD, "Magnetometer");
        RadiationActivity meter = Robolectric.buildActivity(RadiationActivity.class).setup().get();
        // The expected numbers fit a magnitude of sqrt(30.25² + 40² + 0.04²) ≈ 50.15, inside the
        // Normal band, with gauge and first chart point at half of it shown whole, 25; the axes
        // show one decimal, so 30.25 reads 30.3 and 0.04 reads 0.0.
        send(magnetic, 30.25f, 40f, 0.04f);
        assertEquals("30.3", text(meter, R.id.Xvalue));
        assertEquals("40.0", text(meter, R.id.YValue));
        assertEquals("0.0", text(meter, R.id.ZValue));
        assertEquals("Normal Radiations Detected", text(meter, R.id.status));
        assertEquals(25f, gauge(meter), 0f);
        assertEquals(25f, chart(meter).getEntryForIndex(0).getY(), 0f);

        // A magnitude of 201 would be 100.5 at half, yet both the gauge and the new second chart
        // point read 100, the top of the dial.
        send(magnetic, 201f, 0f, 0f);
        assertEquals(100f, gauge(meter), 0f);
        assertEquals(2, chart(meter).getEntryCount());
        assertEquals(100f, chart(meter).getEntryForIndex(1).getY(), 0f);
    }

    @Test
    public void statusBandsChangeAt45And81And121() {
        Sensor magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD, "Magnetometer");
        RadiationActivity meter = Robolectric.buildActivity(RadiationActivity.class).setup().get();
        // Each pair sits just below and exactly at a bound, with y and z zero so the magnitude
        // equals x.
        float[] fields = {44.9f, 45f, 80.9f, 81f, 120.9f, 121f};
        String[] bands = {"Low", "Normal", "Normal", "High", "High", "Extreme"};
        for (int i = 0; i < fields.length; i++) {
            send(magnetic, fields[i], 0f, 0f);
            // Matching the prefix with " Radiation" accepts both the "Radiations Detected" and
            // "Radiation Detected" endings seen in other tests; the message names the failing
            // reading.
            assertTrue(fields[i] + "", text(meter, R.id.status).startsWith(bands[i] + " Radiation"));
        }
    }

    @Test
    public void stopFreezesAllButTheAxesAndStartResumes() {
        Sensor magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD, "Magnetometer");
        RadiationActivity meter = Robolectric.buildActivity(RadiationActivity.class).setup().get();
        // This running reading of 30 sets status Low and gauge 15, which the stopped meter must
        // then keep.
        send(magnetic, 30f, 0f, 0f);
        View button = meter.findViewById(R.id.btnStopAndStart);

        // While stopped, the axes still follow the new 130 reading, but status, gauge and chart
        // keep what the reading of 30 gave them.
        button.performClick();
        assertEquals(R.drawable.offbutton, shadowOf(button.getBackground()).getCreatedFromResId());
        send(magnetic, 130f, 0f, 0f);
        assertEquals("130.0", text(meter, R.id.Xvalue));
        assertEquals("Low Radiations Detected", text(meter, R.id.status));
        assertEquals(15f, gauge(meter), 0f);
        assertEquals(1, chart(meter).getEntryCount());

        // After restarting, the same 130 reading reaches the status, now Extreme, and adds the
        // second chart point.
        button.performClick();
        assertEquals(R.drawable.onbutton, shadowOf(button.getBackground()).getCreatedFromResId());
        send(magnetic, 130f, 0f, 0f);
        assertEquals("Extreme Radiation Detected", text(meter, R.id.status));
        assertEquals(2, chart(meter).getEntryCount());
    }

    @Test
    public void soundAndVibrateTogglesAreSavedAndComeBack() {
        RadiationActivity meter = Robolectric.buildActivity(RadiationActivity.class).setup().get();
        // One click turns sound on and saves it; the second meter reads the saved state at setup,
        // while vibrate was never touched and stays off.
        meter.findViewById(R.id.soundBtn_id).performClick();
        RadiationActivity again = Robolectric.buildActivity(RadiationActivity.class).setup().get();
        assertTrue(((ToggleButton) again.findViewById(R.id.soundBtn_id)).isChecked());
        assertFalse(((ToggleButton) again.findViewById(R.id.vibrate_id)).isChecked());
    }

    /**
     * Returns whether the beep played and whether the device vibrated after one reading.
     */
    private boolean[] alerts(boolean sound, boolean vibrate, float field) {
        // The toggles are written before the meter is built, because the meter reads them at
        // setup, as the toggle test shows.
        SharedPrefences prefs = new SharedPrefences(app);
        prefs.saveSound(sound);
        prefs.saveVibrate(vibrate);
        ActivityController<RadiationActivity> controller = Robolectric.buildActivity(RadiationActivity.class).setup();
        send(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), field, 0f, 0f);
        // The activity's private player is read by reflection; it can only be playing if the beep
        // was registered with ShadowMediaPlayer beforehand.
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mediaPlayer");
        boolean[] result = {player.isPlaying(), shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating()};
        // Each meter goes through pause, stop and destroy before the next case builds its own.
        controller.pause().stop().destroy();
        return result;
    }

    @Test
    public void alertsStartAtGaugeFiftyAsToggled() {
        // ShadowMediaPlayer needs media info for a data source before it will play it; this
        // registers the beep resource URI with a 100 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.beep),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        addSensor(Sensor.TYPE_MAGNETIC_FIELD, "Magnetometer");
        // A field of 99.9 gives a gauge just under 50 and no alert; 100 gives exactly 50, where
        // beep and vibration each follow only their own toggle.
        assertArrayEquals(new boolean[]{false, false}, alerts(true, true, 99.9f));
        assertArrayEquals(new boolean[]{true, true}, alerts(true, true, 100f));
        assertArrayEquals(new boolean[]{true, false}, alerts(true, false, 100f));
        assertArrayEquals(new boolean[]{false, true}, alerts(false, true, 100f));
        assertArrayEquals(new boolean[]{false, false}, alerts(false, false, 100f));
    }

    @Test
    public void noMagneticSensorShowsTheNoticeAndOkClosesIt() {
        // Android's registerListener answers false for a missing (null) sensor; Robolectric's
        // shadow does not look at the sensor, so the test makes it answer false.
        shadowOf(sensors).setForceListenersToFail(true);
        Robolectric.buildActivity(RadiationActivity.class).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.ok).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void meterMenuSendsRateShareAndPrivacy() {
        RadiationActivity meter = Robolectric.buildActivity(RadiationActivity.class).setup().get();
        meter.onCreateOptionsMenu(new RoboMenu(meter));
        // getNextStartedActivity takes the oldest started intent off the queue, so each click is
        // read before the next one.
        shadowOf(meter).clickMenuItem(R.id.RateUs);
        assertEquals("market://details?id=com.lorvevik.devices.detector", shadowOf(meter).getNextStartedActivity().getDataString());
        shadowOf(meter).clickMenuItem(R.id.Share);
        // Share starts a chooser, and the intent actually shared travels in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(meter).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.lorvevik.devices.detector"));
        shadowOf(meter).clickMenuItem(R.id.privacy);
        assertEquals("https://privacy-policy.example/", shadowOf(meter).getNextStartedActivity().getDataString());
    }

    @Test
    public void infraredTapWithPermissionOpensTheCameraAndTheBarZooms() {
        // With CAMERA already granted, the tap opens the camera at once instead of asking.
        shadowOf(app).grantPermissions(CAMERA);
        InfraredDetectionActivity infrared = Robolectric.buildActivity(InfraredDetectionActivity.class).setup().get();
        infrared.findViewById(R.id.button2).performClick();

        assertEquals(View.GONE, infrared.findViewById(R.id.button2).getVisibility());
        assertEquals(View.VISIBLE, infrared.findViewById(R.id.txt).getVisibility());
        assertEquals(View.VISIBLE, infrared.findViewById(R.id.zoom_view).getVisibility());
        assertEquals(0x801ed87b, ((ColorDrawable) infrared.findViewById(R.id.camerapreview).getBackground()).getColor());
        assertTrue(infrared.previewing);

        ((SeekBar) infrared.findViewById(R.id.mySeekBar)).setProgress(10);
        Camera camera = ReflectionHelpers.getField(infrared, "camera");
        assertEquals(20, camera.getParameters().getZoom());

        SurfaceHolder holder = ((SurfaceView) infrared.findViewById(R.id.camerapreview)).getHolder();
        // The surface callbacks are called in the order Android calls them, changed before
        // destroyed, and destroying must release the camera.
        infrared.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 640);
        infrared.surfaceDestroyed(holder);
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void infraredWithoutPermissionAsksAndAnswersDenialOrGrant() {
        shadowOf(app).denyPermissions(CAMERA);
        InfraredDetectionActivity infrared = Robolectric.buildActivity(InfraredDetectionActivity.class).setup().get();
        infrared.findViewById(R.id.button2).performClick();
        // Without the permission the tap only asks for CAMERA, and no preview starts.
        assertEquals(CAMERA, shadowOf(infrared).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(infrared.previewing);

        infrared.onRequestPermissionsResult(200, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // Idling the main looper runs the work posted while handling the denial, so the toast and
        // the dialog exist before they are checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.prmission_denied), ShadowToast.getTextOfLatestToast());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.you_need_to_allow), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Kept to prove that the positive button makes a new request rather than leaving the first
        // one as the last.
        Object firstRequest = shadowOf(infrared).getLastRequestedPermission();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotSame(firstRequest, shadowOf(infrared).getLastRequestedPermission());

        // The shadow is granted as well, so its permission state agrees with the granted answer
        // passed next.
        shadowOf(app).grantPermissions(CAMERA);
        infrared.onRequestPermissionsResult(200, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void compassShowsTheHeadingAndTurnsTheDialFromTheLastAngle() {
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION, "Orientation");
        SimpleCompass compass = Robolectric.buildActivity(SimpleCompass.class).setup().get();
        // AdView keeps the last request given to loadAd, so a non-null request shows the banner
        // was loaded during setup.
        assertNotNull(ReflectionHelpers.getField(compass.findViewById(R.id.adView), "request"));
        View dial = compass.findViewById(R.id.imageViewCompass);

        send(orientation, 123.4f, 0f, 0f);
        // 123.4 is shown as 123.0, so the heading is brought to whole degrees before display.
        assertEquals("Heading: 123.0 degrees", text(compass, R.id.tvHeading));
        send(orientation, 200f, 0f, 0f);
        Animation turn = dial.getAnimation();
        // The rotation starts from the negative of the last heading as stored, -123 rather than
        // -123.4, and ends at the negative of the new one, -200.
        assertEquals(-123f, (float) ReflectionHelpers.getField(turn, "mFromDegrees"), 0f);
        assertEquals(-200f, (float) ReflectionHelpers.getField(turn, "mToDegrees"), 0f);
    }

    @Test
    public void compassWithoutOrientationSensorSaysSo() {
        SimpleCompass compass = Robolectric.buildActivity(SimpleCompass.class).setup().get();
        assertEquals(app.getString(R.string.device_has_no_cpmpass), text(compass, R.id.te));
    }

    @Test
    public void sensorListCountsAndListsEachSensorAndBackCloses() {
        addSensor(Sensor.TYPE_ACCELEROMETER, "Accelerometer");
        addSensor(Sensor.TYPE_MAGNETIC_FIELD, "Magnetometer");
        SensorTestActivity list = Robolectric.buildActivity(SensorTestActivity.class).setup().get();
        assertEquals("2 sensors!", text(list, R.id.txtTotel));
        // The placeholder is emptied when sensors exist; with none it keeps the no_sensors text,
        // as the next test checks.
        assertEquals("", text(list, R.id.sensoridisponibili));
        RecyclerView rows = list.findViewById(R.id.rv_sensors_list);
        // getChildCount counts laid-out rows, so this relies on setup having measured and laid out
        // the list.
        assertEquals(2, rows.getChildCount());
        View second = rows.getChildAt(1);
        assertEquals("Magnetometer", ((TextView) second.findViewById(R.id.sensor_name)).getText().toString());
        // The row shows the numeric type constant, and Sensor.TYPE_MAGNETIC_FIELD is 2.
        assertEquals("Type 2", ((TextView) second.findViewById(R.id.sensor_type)).getText().toString());

        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void sensorListWithNoSensorKeepsThePlaceholder() {
        SensorTestActivity list = Robolectric.buildActivity(SensorTestActivity.class).setup().get();
        assertEquals("0 sensors!", text(list, R.id.txtTotel));
        assertEquals(app.getString(R.string.no_sensors), text(list, R.id.sensoridisponibili));
    }
}
