/* Stand-in for com.isseiaoki:simplecropview (not served on Maven Central): only the members this app calls. */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap and crops it: to the centred square by default, or to the frame set with {@link #setCropRect}.
 */
public class CropImageView extends ImageView {

    private Bitmap bitmap;
    private Rect cropRect;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** The frame to crop, in bitmap pixels; null for the centred square. */
    public void setCropRect(Rect rect) {
        cropRect = rect;
    }

    /** The cropped part of the bitmap, or null when there is no bitmap. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect frame = cropRect;
        if (frame == null) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            int left = (bitmap.getWidth() - side) / 2;
            int top = (bitmap.getHeight() - side) / 2;
            frame = new Rect(left, top, left + side, top + side);
        } else {
            frame = new Rect(frame);
            if (!frame.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                return null;
            }
        }
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }
}
