/*
 * Runs an in-app camera with the android.hardware.Camera API and hands the captured photo to the
 * crop screen. The camera is opened in onResume and released in onPause, and the surface callbacks
 * record the preview holder. startPreview only acts once both the camera and the surface exist, so
 * whichever arrives second starts the preview. The display orientation computed at resume is
 * stored in the activity's ImageParameters and reused to rotate the captured bitmap. That bitmap
 * is downsampled to about the screen width before it is left on the activity.
 */
package com.zalbemex.burn.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.camera.ImageParameters;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.utils.Utility;

import java.io.IOException;

import timber.log.Timber;

/**
 * In-app camera: live preview and a capture button. The taken picture, turned upright,
 * is left in {@link CameraActivity#bitmap} and shown in the crop screen.
 */
@SuppressWarnings("deprecation")
public class CameraFragment extends Fragment implements SurfaceHolder.Callback, Camera.PictureCallback {

    public static String TAG = "CameraFragment";

    /**
     * The shared mImageParameters and bitmap fields live on this activity, so they outlive this
     * fragment.
     */
    private CameraActivity mParent;
    private ImageView iv_capture;
    /**
     * Non-null only between a successful open in onResume and its release in onPause or in the
     * failure path.
     */
    private Camera mCamera;
    /**
     * Non-null between surfaceCreated and surfaceDestroyed.
     */
    private SurfaceHolder mSurfaceHolder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera, container, false);
        mParent = (CameraActivity) getActivity();
        // Created only when absent, so a camera id set earlier is kept.
        if (mParent.mImageParameters == null) {
            mParent.mImageParameters = new ImageParameters();
        }
        TextView tv_toolbar_title = (TextView) view.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        SurfaceView sv_camera_preview = (SurfaceView) view.findViewById(R.id.sv_camera_preview);
        sv_camera_preview.getHolder().addCallback(this);
        iv_capture = (ImageView) view.findViewById(R.id.iv_capture);
        iv_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        view.findViewById(R.id.iv_tool_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParent.onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Computed before opening so the preview and the later rotation of the picture use the
            // same angle.
            mParent.mImageParameters.mDisplayOrientation = displayOrientation(mParent.mImageParameters.mCameraId);
            mCamera = Camera.open(mParent.mImageParameters.mCameraId);
            mCamera.setDisplayOrientation(mParent.mImageParameters.mDisplayOrientation);
            startPreview();
        } catch (RuntimeException e) {
            Timber.e(e, "Can't open the camera");
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            Utility.showCustomOKOnlyDialog(mParent, getString(R.string.profile_camera_unavailable));
        }
        // With no camera the capture button stays disabled until a later resume succeeds.
        iv_capture.setEnabled(mCamera != null);
    }

    @Override
    public void onPause() {
        // Releasing on pause frees the camera for other apps; onResume opens it again.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        super.onPause();
    }

    /** Degrees the back camera's picture must turn to match the screen. */
    private int displayOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        // ROTATION_0 keeps degrees at 0.
        switch (mParent.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // Front camera: the sum is negated to undo the mirrored preview, e.g. sensor 270 at
        // rotation 90 gives (360 − 0) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: sensor 90 at rotation 0 gives (90 − 0 + 360) % 360 = 90; adding 360 keeps
        // the result non-negative.
        return (info.orientation - degrees + 360) % 360;
    }

    private void startPreview() {
        if (mCamera != null && mSurfaceHolder != null) {
            try {
                mCamera.setPreviewDisplay(mSurfaceHolder);
                mCamera.startPreview();
            } catch (IOException e) {
                Timber.e(e, "Can't start the camera preview");
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size change keeps the running preview and only refreshes the holder.
        mSurfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops here; the camera itself is released in onPause.
        mSurfaceHolder = null;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    private void takePicture() {
        if (mCamera != null) {
            // Disabled so a second capture can't start before onPictureTaken re-enables it or
            // leaves the screen.
            iv_capture.setEnabled(false);
            // No shutter or raw callbacks; only the JPEG data reaches onPictureTaken.
            mCamera.takePicture(null, null, this);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The callback can arrive after the fragment is detached.
        if (!isAdded()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, allocating no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int reqSize = mParent.getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = 1;
        // The sample size doubles while both halved dimensions stay at or above the screen width;
        // a 4000×3000 photo on a 1080-px screen stops at 2 (2000×1500), because 4 would give 1000.
        while (options.outWidth / (options.inSampleSize * 2) >= reqSize && options.outHeight / (options.inSampleSize * 2) >= reqSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // takePicture leaves the preview stopped, so a failed decode restarts it and re-enables
        // capture.
        if (bitmap == null) {
            iv_capture.setEnabled(true);
            camera.startPreview();
            Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_pls_try_again));
            return;
        }
        // Rotated by the stored display orientation so the crop screen receives an upright image.
        mParent.bitmap = ImageUtility.rotateBitmap(bitmap, mParent.mImageParameters.mDisplayOrientation);
        Utility.navigateDashBoardFragment(new PhotoCropFragment(), PhotoCropFragment.TAG, null, mParent);
    }
}
