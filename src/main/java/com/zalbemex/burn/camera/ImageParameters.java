package com.zalbemex.burn.camera;

/**
 * Camera state that CameraFragment keeps in CameraActivity, so that coming back
 * from the crop screen reopens the same camera with the same orientation.
 */
public class ImageParameters {

    /** Id of the camera used for the preview. */
    public int mCameraId;

    /** Degrees the preview (and so the taken picture) is rotated to be upright. */
    public int mDisplayOrientation;
}
