/*
 * Asks for the camera permission before sending the user on. Done fires the system request. Skip,
 * or a granted result, sends a first-launch user to LanguageSelectionActivity and anyone else to
 * StartMainActivity, then closes this screen. A refusal instead opens one of two dialogs: one that
 * asks again while the system still allows asking, and one that points to the app's settings page
 * once it does not.
 */
package com.lorvevik.devices.detector.bugs.finder;

import static android.Manifest.permission.CAMERA;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorvevik.devices.detector.R;
import com.lorvevik.devices.detector.databinding.ActivityPermissionBinding;
import com.tubercommons.baseclasses.BaseActivity;

import java.util.Locale;

public class PermissionActivity extends BaseActivity<ActivityPermissionBinding> {

    /**
     * Distinguishes this screen's permission request in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 3434;

    private SharedPref sharedPref;
    private String selectedLanguage;

    @Override
    protected void beforeSettingContent() {
        sharedPref = new SharedPref(this);
        selectedLanguage = sharedPref.getLanguage();
        setLocale(selectedLanguage);
    }

    @Override
    protected void onReady() {
        if (selectedLanguage.equals(new Locale("ar").getLanguage())) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Requests even if the permission is already held; the system then returns a granted
        // result straight away and the routing below runs.
        findViewById(R.id.done).setOnClickListener(v -> requestPermission());


        findViewById(R.id.skip).setOnClickListener(v -> {
            if (sharedPref.getAppLaunch()) {
                LanguageSelectionActivity.start(PermissionActivity.this);
            } else {
                startActivity(new Intent(context, StartMainActivity.class));
            }
            finish();
        });
    }

    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(PermissionActivity.this, CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(PermissionActivity.this,
                new String[]{CAMERA},
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Decides by the live permission state rather than by grantResults, so an interrupted
            // request with an empty result array also takes the refusal path.
            if (!checkPermission()) {
                // True after an ordinary denial and false once the user chose not to be asked
                // again, which picks between asking again and pointing to Settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, CAMERA))
                    showPermissionDeniedDialog();
                else showNeverAskDialog();
            } else {

                // The language screen is started for a result, but this activity finishes right
                // after, so it does not receive that result.
                if (sharedPref.getAppLaunch()) {
                    LanguageSelectionActivity.start(PermissionActivity.this);
                } else {
                    startActivity(new Intent(context, StartMainActivity.class));
                }
                finish();

            }
        }
    }

    private void showPermissionDeniedDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.you_have_denied_permission_camera));
        builder.setPositiveButton(getString(R.string.allow), (dialog, which) -> requestPermission());
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public void showNeverAskDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.you_have_selected_never_ask_permission));
        builder.setPositiveButton(getString(R.string.settings), (dialog, which) -> openSettings(activity));
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Opens the system details page for this app through a package URI built from the activity's
     * package name. It is static, so any activity can call it.
     */
    public static void openSettings(final Activity context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }


    @Override
    protected int getResId() {
        return R.layout.activity_permission;
    }
}
