/*
 * Lists every sensor the device reports, showing the total count and one row per sensor (type and
 * name) in a RecyclerView. beforeSettingContent reads the saved language and sets the locale, and
 * onReady uses that language to pick the layout direction. A back press goes through
 * InterstitialHelper, and the screen finishes only from its onExit callback.
 */
package com.lorvevik.devices.detector.bugs.finder;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevik.devices.detector.R;
import com.lorvevik.devices.detector.databinding.ActivitySensorTestBinding;
import com.tubercommons.baseclasses.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SensorTestActivity extends BaseActivity<ActivitySensorTestBinding> {

    private final ArrayList<SensorDATA> lists = new ArrayList<>();
    private String selectedLanguage;

    @Override
    protected int getResId() {
        return R.layout.activity_sensor_test;
    }

    @Override
    protected void beforeSettingContent() {
        selectedLanguage = new SharedPref(this).getLanguage();
        setLocale(selectedLanguage);
    }

    @Override
    protected void onReady() {

        if (selectedLanguage.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        RecyclerView recyclerView = findViewById(R.id.rv_sensors_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        TextView sensori = findViewById(R.id.txtTotel);
        TextView txtSensoridisponibili = findViewById(R.id.sensoridisponibili);

        Sensor s;
        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        // TYPE_ALL returns every sensor regardless of type; its size becomes the count text, such
        // as "12 " followed by the sensors string and "!".
        List<Sensor> list = sm.getSensorList(Sensor.TYPE_ALL);
        sensori.setText(list.size() + " " + getString(R.string.sensors) + "!");
        String sensoridisponibili = "";
        int i;

        for (i = 0; i < list.size(); i++) {
            s = list.get(i);
            sensoridisponibili = " " + sensoridisponibili + s.getName();
        }
        // After the loop i equals list.size(), so the text is cleared only when at least one
        // sensor was found. With none, it keeps its layout text.
        if (i > 0) {
            txtSensoridisponibili.setText("");
        }

        // Each SensorDATA keeps the numeric type and name, and SensorListAdapter receives them in
        // the order getSensorList returned.
        for (Sensor s1 : list) {
            lists.add(new SensorDATA(s1.getType(), s1.getName()));
        }

        recyclerView.setAdapter(new SensorListAdapter(this, lists));


    }

    @Override
    public void onBackPressed() {
        // finish is called only when the helper invokes onExit, so the back press does nothing
        // more until then.
        InterstitialHelper.showAd(this, new InterstitialHelper.OnCloseListener() {
            @Override
            public void onExit() {
                finish();
            }
        });
    }
}
