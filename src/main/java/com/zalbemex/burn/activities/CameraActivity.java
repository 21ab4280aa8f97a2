/*
 * Hosts either a camera or a gallery fragment, after making sure camera and storage permissions
 * are granted. onCreate reads an optional extra saying which screen was asked for, and stores it
 * in WHERE_FROM. It then checks all three permissions. If any is missing it asks for them and
 * waits for onRequestPermissionsResult; otherwise it picks a fragment at once. Back presses finish
 * the activity when either of the two named fragments is on top of the back stack.
 */
package com.zalbemex.burn.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.camera.CameraPermissions;
import com.zalbemex.burn.camera.ImageParameters;
import com.zalbemex.burn.fragments.CameraFragment;
import com.zalbemex.burn.fragments.NativeGalleryFragment;
import com.zalbemex.burn.utils.Utility;

import java.util.HashMap;

public class CameraActivity extends BaseActivity {

    /**
     * The request code passed with the permission request. onRequestPermissionsResult matches on
     * it to handle the reply.
     */
    public static final int CAMERA_PERMISSION = 0;
    /**
     * Starts empty, so if the extra is absent the navigation switch falls to its default and opens
     * the camera.
     */
    public String WHERE_FROM = "";

    public ImageParameters mImageParameters;
    public Bitmap bitmap;

    //----------------------on Create method----------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);

        Bundle mBundle = getIntent().getExtras();
        // WHERE_FROM is only overwritten when the caller supplied the key.
        if (mBundle.containsKey("INTENT_CAMERA_WHERE_FROM_KEY")) {
            WHERE_FROM = mBundle.getString("INTENT_CAMERA_WHERE_FROM_KEY");

        }
        initilizeView();
    }

    private void initilizeView() {

        //checking permissions

        //with camera
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The result arrives asynchronously in onRequestPermissionsResult, and navigation
            // waits until then.
            new CameraPermissions().setPermission(this, CAMERA_PERMISSION);
        } else {
            //in already permission granted condition
            checkForScreenNavigation();
        }
    }

    private void checkForScreenNavigation() {
        // Both profile-picture and plain camera keys open the camera, and both gallery keys open
        // the gallery. Any other value, including the empty default, opens the camera.
        switch (WHERE_FROM) {
            case "INTENT_PROFILE_PIC_CAMERA_KEY":
            case "INTENT_CAMERA_KEY":
                navitageToCameraFragment();
                break;
            case "INTENT_PROFILE_PIC_GALLERY_KEY":
            case "INTENT_PHOTO_GALLEY":
                navigateToGalleryFragment();
                break;
            default:
                navitageToCameraFragment();
        }
    }

    private void navigateToGalleryFragment() {
        // The tag passed here is the same string that onBackPressed compares against the top
        // back-stack entry name.
        Utility.navigateDashBoardFragment(new NativeGalleryFragment(), "NativeGalleryFragment", null, this);
    }

    private void navitageToCameraFragment() {
        Utility.navigateDashBoardFragment(new CameraFragment(), "CameraFragment", null, this);

    }


    //----------------------OnRequestPermissions Result----------------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION:
                //creating hash map to store the permission results
                HashMap<String, Integer> perm_hash = new HashMap<String, Integer>();
                //adding permission to hash map
                perm_hash.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                // Each permission is pre-filled as granted, so one that is missing from the result
                // arrays counts as granted. For example, results holding only CAMERA denied leave
                // both storage entries granted, but CAMERA fails the check below.
                perm_hash.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perm_hash.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++) {
                    // The actual results overwrite the defaults, pairing permissions[i] with
                    // grantResults[i].
                    perm_hash.put(permissions[i], grantResults[i]);
                }
                // Only when all three are granted does the flow resume with the same fragment
                // choice that initilizeView would have made.
                if (perm_hash.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perm_hash.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perm_hash.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //navigate again
                    checkForScreenNavigation();
                } else if ((!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                        && (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        && (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)))) {
                    // When no permission wants a rationale, the dialog asks the user to enable
                    // camera permissions.
                    String resources_text = Utility.getResourcesString(this, R.string.txt_enable_camera_permissions);
                    Utility.showEnablePermissionDialog(this, resources_text);
                } else {
                    // The same dialog is shown when a rationale is wanted.
                    String resources_text = Utility.getResourcesString(this, R.string.txt_enable_camera_permissions);
                    Utility.showEnablePermissionDialog(this, resources_text);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            int backStackEntryCount = manager.getBackStackEntryCount();
            // Only the topmost entry is inspected. Count 1 gives index 0.
            FragmentManager.BackStackEntry backStackEntry = manager.getBackStackEntryAt(backStackEntryCount - 1);
            String fragmentName = backStackEntry.getName();
            // When the camera or gallery fragment is on top, the whole activity closes instead of
            // popping back to an empty container. Any other entry is popped normally.
            switch (fragmentName) {
                case "NativeGalleryFragment":
                    finish();
                    break;
                case "CameraFragment":
                    finish();
                    break;
                default:
                    super.onBackPressed();
            }
        } else {
            // With an empty back stack there is nothing to pop, so the activity is closed
            // directly.
            finish();
        }
    }
}
