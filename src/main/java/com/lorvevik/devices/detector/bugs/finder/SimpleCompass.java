/*
 * Turns a compass image to follow the device heading from the orientation sensor and shows the
 * heading in degrees, with a banner ad loaded at start. onReady finds the views and looks up the
 * sensor. onResume registers the listener only if that sensor exists and otherwise shows a
 * no-compass message, and onPause unregisters it. Each reading animates the image from the last
 * stored angle to the new one, so the angle state carries from one event to the next.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvevik.devices.detector.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorvevik.devices.detector.databinding.ActivitySimpleCompassBinding;
import com.tubercommons.baseclasses.BaseActivity;

import java.util.Locale;

public class SimpleCompass extends BaseActivity<ActivitySimpleCompassBinding> implements SensorEventListener {

    //define the compass picture that will be use
    private ImageView img;
    //record the compass picture angle turned
    private float currentDegree = 0f;
    // device sensor manager
    private SensorManager Manager;
    private TextView headingText;
    private String selectedLanguage;

    private TextView noCompassText;
    private Sensor sensor;
    private AdView mAdView;

    @Override
    protected int getResId() {
        return R.layout.activity_simple_compass;
    }

    @Override
    protected void beforeSettingContent() {
        selectedLanguage = new SharedPref(this).getLanguage();
        setLocale(selectedLanguage);
    }

    @Override
    protected void onReady() {

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        if (selectedLanguage.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        img = findViewById(R.id.imageViewCompass);
        headingText = findViewById(R.id.tvHeading);

        Manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        noCompassText = findViewById(R.id.te);
        // Null when the device has no orientation sensor; onResume checks it before registering.
        sensor = Manager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (sensor != null) {
            Manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            // Set on every resume while no sensor exists; nothing is registered in that case, so
            // onSensorChanged never runs.
            noCompassText.setText(getString(R.string.device_has_no_cpmpass));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stop the listener
        Manager.unregisterListener(this);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {

        // values[0] of the orientation sensor is the azimuth in degrees. It is rounded to a whole
        // number, so a reading of 89.6 is shown as 90.0.
        float degree = Math.round(event.values[0]);

        String dir = getString(R.string.heading) + degree + getString(R.string.degrees);

        headingText.setText(dir);

        //create a rotation animation (reverse turn degree degrees)
        RotateAnimation ra = new RotateAnimation(currentDegree, -degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // The animation rotates about the image centre (0.5, 0.5 relative) from the previous angle
        // to minus the heading, so the image turns opposite to the device. For example, heading 90
        // rotates from 0 to -90, and a following reading of 100 rotates from -90 to -100.
        ra.setDuration(280);

        // Keeps the image at the final angle after the animation ends; without it the image would
        // return to its unrotated state.
        ra.setFillAfter(true);
        // start the animation
        img.startAnimation(ra);
        // Stored so the next animation starts where this one ended.
        currentDegree = -degree;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
