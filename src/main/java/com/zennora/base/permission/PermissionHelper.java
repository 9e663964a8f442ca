/*
 * Gets a yes or no for fine location. It answers at once with no when there is no current
 * activity, and with yes when the permission is already granted. Otherwise it keeps the callback
 * and asks the system, and onRequestPermissionsResult later passes the answer to that callback
 * once.
 */
package com.zennora.base.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.zennora.base.manager.AppManager;

/**
 * Asks for the location permission that Wi-Fi details need, on the activity in front, and answers
 * once it is known.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 0x501;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    private static final PermissionHelper INSTANCE = new PermissionHelper();
    private PermissionCallback pending;

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void request(PermissionCallback callback) {
        Activity activity = AppManager.getInstance().getCurrentActivity();
        if (activity == null) {
            callback.onResult(false);
        } else if (ContextCompat.checkSelfPermission(activity, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
        } else {
            // Holds one callback at a time; a request made while another waits replaces it.
            pending = callback;
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    /**
     * BaseActivity hands on the answer to a request made here.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Other request codes, or an answer with no callback waiting, are ignored.
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionCallback callback = pending;
        // Cleared before the call, so the callback can start a new request without that request
        // being wiped.
        pending = null;
        // An empty result array, as when the request is interrupted, counts as denied.
        callback.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }
}
