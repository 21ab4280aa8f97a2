package com.zalbemex.burn.camera;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the runtime permissions the camera, gallery and share screens need.
 * The answer arrives in the activity's onRequestPermissionsResult with the given request code.
 */
public class CameraPermissions {

    /**
     * Camera plus storage, for taking or picking a photo.
     */
    public void setPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
    }

    /**
     * Storage only, for writing the image that is shared.
     */
    public void setSharePermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
    }
}
