package com.zalbemex.burn.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Bitmap helpers for the camera, gallery and crop screens.
 */
public class ImageUtility {

    /**
     * Decodes an image file, down-sampled so that it is not much larger than the screen,
     * and turned upright according to its EXIF orientation.
     *
     * @param context  a context, for the screen size
     * @param filePath path of the image file
     * @return the bitmap, or null if the file can't be decoded
     */
    public static Bitmap decodeSampledBitmapFromPath(Context context, String filePath) {
        int reqSize = Math.max(context.getResources().getDisplayMetrics().widthPixels, 480);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqSize && options.outHeight / (sampleSize * 2) >= reqSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            switch (new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
        } catch (IOException e) {
            Timber.e(e, "Can't read the EXIF orientation");
        }
        return rotateBitmap(bitmap, degrees);
    }

    /**
     * Returns the bitmap rotated clockwise by the given degrees (the same bitmap for 0).
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Saves the bitmap as a JPEG file in the app's cache folder.
     *
     * @return the file, or null if it could not be written
     */
    public static File savePicture(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            Timber.e(e, "Can't save the picture");
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Timber.e(e, "Can't close the picture file");
                }
            }
        }
    }
}
