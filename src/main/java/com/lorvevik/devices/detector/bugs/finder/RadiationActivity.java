/*
 * Reads the magnetometer and turns the length of its field vector into a status label, a 0–100
 * gauge reading, a point on a running line chart and, at higher readings, a beep and vibration.
 * onReady builds the views, styles the chart, loads the sound and vibrate toggles from preferences
 * and registers the sensor listener. Each onSensorChanged then drives every display from one
 * reading. The Start flag, flipped by the start/stop button, gates everything except the raw X/Y/Z
 * text. The listener is removed in onPause and added again in onResume, and the player and
 * vibrator are released in onDestroy.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorvevik.devices.detector.R;
import com.lorvevik.devices.detector.databinding.ActivityCameraDetecterCopyBinding;
import com.tubercommons.baseclasses.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;

public class RadiationActivity extends BaseActivity<ActivityCameraDetecterCopyBinding> implements SensorEventListener, CompoundButton.OnCheckedChangeListener {

    private TextView Xvalue, Yvalue, Zvalue;
    /**
     * Every point plotted since the screen was created; AddDataToChart appends to it and rebuilds
     * the chart data from the whole list on each call.
     */
    private final ArrayList<Entry> values = new ArrayList<>();
    private Dialog dialog;
    private SensorManager sensorManager;
    private Vibrator vibrator;
    private final int[] beep = {R.raw.beep};
    private MediaPlayer mediaPlayer;
    private LineChart chart;
    /**
     * X position of the next chart point; it grows by one per plotted reading, so the chart's x
     * axis counts readings, not time.
     */
    private int chartIndex = 0;
    private SharedPrefences sharedPref;
    private PointerSpeedometer pointerSpeedometer;
    private TextView status;
    private Button  btnStopAndStart;
    /**
     * When true, readings update the status, gauge, chart and alerts; when false only the X/Y/Z
     * text keeps changing. It is set to true in onReady before the sensor listener is registered.
     */
    private Boolean Start;

    private String selectedLanguage;

    @Override
    protected int getResId() {
        return R.layout.activity_camera_detecter_copy;
    }

    @Override
    protected void beforeSettingContent() {
        // onReady reads selectedLanguage, which stays null until this runs, so this must be called
        // first.
        selectedLanguage = new SharedPref(this).getLanguage();
        setLocale(selectedLanguage);
    }

    @Override
    protected void onReady() {

        // Arabic gets a right-to-left layout; any other language code gets left-to-right.
        if (selectedLanguage.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        pointerSpeedometer = findViewById(R.id.speedcalculator);

        Xvalue = findViewById(R.id.Xvalue);
        Yvalue = findViewById(R.id.YValue);
        Zvalue = findViewById(R.id.ZValue);
        sharedPref = new SharedPrefences(this);
        ToggleButton sound = findViewById(R.id.soundBtn_id);
        ToggleButton vibrate = findViewById(R.id.vibrate_id);

        chart = findViewById(R.id.linechart);
        //////////////////////////line Chart///////////////////////////////////////////////////////////////////////////////
        chart.getDescription().setEnabled(true);
        chart.getDescription().setTextColor(Color.WHITE);
        chart.getDescription().setText(getString(R.string.radiation_chart));
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.WHITE);


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.WHITE);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(Color.WHITE);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawGridLines(false);
        //set max value
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0f);

        chart.setDrawBorders(true);


        Start = true;
        status = findViewById(R.id.status);
        btnStopAndStart = findViewById(R.id.btnStopAndStart);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Returns false when the magnetic field sensor cannot be registered, for instance when
        // getDefaultSensor finds none; that result decides whether the dialog below is shown.
        boolean isAvailable = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Created up front so the first alert can play at once; onSensorChanged recreates it if
        // this returned null.
        mediaPlayer = MediaPlayer.create(this, beep[0]);

        sound.setChecked(sharedPref.getSound());
        vibrate.setChecked(sharedPref.getVibrate());
        sound.setOnCheckedChangeListener(this);
        vibrate.setOnCheckedChangeListener(this);

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Not cancelable, so only the OK button in custom_dialog dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.findViewById(R.id.ok).setOnClickListener(view -> dialog.dismiss());

        if (!isAvailable)
            dialog.show();


        // Toggles Start and swaps the button background only; the sensor stays registered, so
        // readings keep arriving while stopped.
        btnStopAndStart.setOnClickListener(view -> {
            if (Start.equals(true)) {
                Start = false;
                btnStopAndStart.setBackgroundResource(R.drawable.offbutton);
            } else {
                Start = true;
                btnStopAndStart.setBackgroundResource(R.drawable.onbutton);

            }
        });


    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if ((sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)) {
            float x_value = sensorEvent.values[0];
            float y_value = sensorEvent.values[1];
            float z_value = sensorEvent.values[2];


            Xvalue.setText(round(x_value, 1) + "");
            Yvalue.setText(round(y_value, 1) + "");
            Zvalue.setText(round(z_value, 1) + "");


            // Euclidean length of the field vector. For example, x=30, y=40, z=0 gives 50, which
            // is truncated to rad_value 50 and lands in the 45–80 "Normal" band.
            double mag_field = Math.sqrt(x_value * x_value + y_value * y_value + z_value * z_value);
            long rad_value = (long) mag_field;


            if (Start.equals(true)) {
                if (rad_value < 45) {
                    status.setText("Low Radiations Detected");

                } else if (rad_value >= 45 && rad_value <= 80) {
                    status.setText("Normal Radiations Detected");

                } else if (rad_value > 80 && rad_value <= 120) {
                    status.setText("High Radiations Detected");

                } else if (rad_value > 120) {
                    status.setText("Extreme Radiation Detected");
                }


                // Maps the field length onto the gauge's 0–100 scale by halving it: rad_value 50
                // gives 25 and 100 gives 50. Lengths above 200 give speeds over 100. The cast
                // truncates, so 99 gives 49.
                long speed = (long) ((rad_value / 200.0) * 100);

                pointerSpeedometer.speedTo(speed);

                AddDataToChart(speed);

                // Alerts start at speed 50, that is at rad_value 100 or more, which falls inside
                // the "High" band.
                if (speed >= 50) {
                    // The preferences are read on every reading, so a toggle change takes effect
                    // on the next event.
                    if (sharedPref.getSound() && sharedPref.getVibrate()) {
                        if (mediaPlayer == null) {
                            mediaPlayer = MediaPlayer.create(this, beep[0]);
                        }
                        mediaPlayer.start();

                        DeviceVibrate();
                    } else if (sharedPref.getVibrate()) {
                        DeviceVibrate();
                    }

                    if (sharedPref.getSound()) {
                        if (mediaPlayer == null) {
                            mediaPlayer = MediaPlayer.create(this, beep[0]);
                        }
                        mediaPlayer.start();
                    }
                }
            }
        }

    }

    private void AddDataToChart(long rad_value) {
        // x is chartIndex and y is the value passed in, which onSensorChanged supplies as the
        // gauge speed.
        values.add(new Entry(chartIndex, rad_value));
        // A new data set is built over the same list on each call; chart.setData replaces the
        // previous data and invalidate redraws the chart.
        LineDataSet lineDataSet = new LineDataSet(values, getString(R.string.test));
        lineDataSet.setColor(Color.WHITE);
        lineDataSet.setValueTextColor(getResources().getColor(R.color.graphcolor));
        lineDataSet.setFillAlpha(200);
        lineDataSet.setLineWidth(2f);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);

        LineData data = new LineData(dataSets);
        chart.setData(data);
        chart.invalidate();
        chartIndex++;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers the listener again after onPause removed it, at the normal sensor delay.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);

    }

    @Override
    protected void onDestroy() {
        // Unregistered before teardown so no further events reach the views or the released
        // player.
        sensorManager.unregisterListener(this);
        super.onDestroy();

        // cancel and release share one try block, so an exception from either is printed and
        // onDestroy still completes. If cancel throws, release is skipped.
        try {
            vibrator.cancel();
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Unmatched items fall through and still return true, so every selection is reported as
        // handled.
        switch (id) {
            case R.id.RateUs:
                // The market: URI opens the store listing for this app's own package name.
                String url = "market://details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                break;

            case R.id.Share:
                shareAppLink();
                break;
            case R.id.privacy:
                Uri uri = Uri.parse("https://privacy-policy.example/");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
        return true;
    }

    private void shareAppLink() {
        // Any exception from building or starting the share chooser is printed instead of ending
        // the activity.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String packageName = getPackageName();
            intent.putExtra(Intent.EXTRA_SUBJECT, packageName);
            intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + this.getPackageName() + " \n\n");
            startActivity(Intent.createChooser(intent, getString(R.string.choose)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    private void DeviceVibrate() {
        // API 26 and above use a one-shot VibrationEffect at default amplitude; older versions
        // fall back to the millisecond vibrate call. Both run for 500 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Persists the new checked state, which onSensorChanged reads on its next reading; any
        // other button id is ignored.
        switch (compoundButton.getId()) {
            case R.id.soundBtn_id:
                sharedPref.saveSound(b);
                break;

            case R.id.vibrate_id:
                sharedPref.saveVibrate(b);
                break;
        }
    }


    /**
     * Rounds half-up through a BigDecimal built from Float.toString, so the float's shortest
     * decimal form is rounded rather than its exact binary value. For example, 2.25f becomes 2.3
     * and 12.34f becomes 12.3.
     */
    public static float round(float d, int decimalPlace) {
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

}
