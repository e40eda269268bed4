/*
 * Drives a camera preview screen. A tap on button2 opens the camera into a SurfaceView if the
 * camera permission is held, or asks for it otherwise, and then reveals the zoom controls. A
 * vertical seek bar feeds zoom levels to the open camera. The camera and previewing fields are
 * shared by the button, the seek bar, the surface callbacks and show_camera; surfaceDestroyed
 * releases the camera and resets both so a later open can start over. A granted permission only
 * shows a toast, so the user taps button2 again to start the preview.
 */
package com.lorvevik.devices.detector.bugs.finder;

import static android.Manifest.permission.CAMERA;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.lorvevik.devices.detector.R;
import com.lorvevik.devices.detector.databinding.ActivityInfraredDetectionBinding;
import com.tubercommons.baseclasses.BaseActivity;

import java.io.IOException;
import java.util.Locale;

public class InfraredDetectionActivity extends BaseActivity<ActivityInfraredDetectionBinding> implements SurfaceHolder.Callback {

    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private RelativeLayout button2;
    private String selectedLanguage;
    private Camera camera;
    private LinearLayout zoomLayout;
    private TextView txt;

    /**
     * Matched in onRequestPermissionsResult to pick out the camera request made by this screen.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * True only between a successful startPreview in show_camera and the next stop in
     * surfaceChanged or surfaceDestroyed.
     */
    boolean previewing = false;

    @Override
    protected void beforeSettingContent() {

        SharedPref pref = new SharedPref(this);
        selectedLanguage = pref.getLanguage();
        setLocale(selectedLanguage);
    }

    @Override
    protected void onReady() {

        final VerticalSeekBar seekBar = findViewById(R.id.mySeekBar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try {

                    // Inverts the bar: progress 0 asks for zoom 30, and progress 10 asks for zoom
                    // 20.
                    zoom(30 - seekBar.getProgress());

                } catch (Exception e) {
                    // If camera is still null, zoom throws. This opens the camera and shows the
                    // same views as a button2 tap. An open camera that refuses the zoom stays as it is.
                    e.printStackTrace();
                    if (camera != null) {
                        return;
                    }

                    show_camera();
                    button2.setVisibility(View.GONE);
                    surfaceView.setBackgroundColor(Color.parseColor("#801ed87b"));
                    txt.setVisibility(View.VISIBLE);
                    zoomLayout.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        if (selectedLanguage.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // The holder callback is registered here so this activity receives the surface events that
        // stop and release the camera.
        surfaceView = findViewById(R.id.camerapreview);

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(InfraredDetectionActivity.this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        button2 = findViewById(R.id.button2);
        zoomLayout = findViewById(R.id.zoom_view);
        txt = findViewById(R.id.txt);


        button2.setOnClickListener(v -> {

            // Only a granted permission opens the camera; otherwise the system dialog appears and
            // its answer arrives in onRequestPermissionsResult.
            if (checkPermission()) {

                show_camera();
                button2.setVisibility(View.GONE);
                surfaceView.setBackgroundColor(Color.parseColor("#801ed87b"));
                txt.setVisibility(View.VISIBLE);
                zoomLayout.setVisibility(View.VISIBLE);

            } else {

                requestPermission();

            }
        });

    }

    /**
     * Reads the current parameters, changes only the zoom index and writes the whole set back, so
     * the other settings stay as the camera reported them.
     */
    public void zoom(int no) {

        Camera.Parameters params = camera.getParameters();
        params.setZoom(no);
        camera.setParameters(params);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Any size or format change stops a running preview and clears the flag; nothing here
        // starts it again.
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases any open camera, previewing or not. Clearing the field and the flag lets a
        // later show_camera open the camera again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    /**
     * Opens the camera, binds the preview to the stored surfaceHolder and starts it. If
     * setPreviewDisplay throws, the camera stays open with previewing false; surfaceDestroyed
     * still releases it because it checks camera, not the flag.
     */
    public void show_camera() {
        camera = Camera.open();

        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                // Rotates the preview image 90 degrees clockwise.
                camera.setDisplayOrientation(90);
                previewing = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(InfraredDetectionActivity.this, CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(InfraredDetectionActivity.this, new String[]{CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {

            // An empty result array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(getApplicationContext(), getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();

            } else {

                Toast.makeText(getApplicationContext(), getString(R.string.prmission_denied), Toast.LENGTH_SHORT).show();

                // Rechecks the live permission state. If it is still missing, OK in the dialog
                // asks again and Cancel just closes it.
                if (ContextCompat.checkSelfPermission(InfraredDetectionActivity.this, CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    showMessageOKCancel((dialog, which) -> requestPermission());

                }
            }
        }
    }

    /**
     * The positive button runs the given listener; the negative button has no listener, so it only
     * closes the dialog.
     */
    private void showMessageOKCancel(DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(InfraredDetectionActivity.this)
                .setMessage(getString(R.string.you_need_to_allow))
                .setPositiveButton(getString(R.string.ok), okListener)
                .setNegativeButton(getString(R.string.cancel), null)
                .create()
                .show();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_infrared_detection;
    }
}
