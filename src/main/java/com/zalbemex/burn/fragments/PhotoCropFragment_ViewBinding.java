/*
 * Binds a PhotoCropFragment to its toolbar title, back icon, image, rotate icon, crop view and
 * crop button. The back icon, rotate icon and crop button get debounced click listeners that call
 * onBackPress, rotateImage and cropOrSaveImage. Those three views are also kept here, so that
 * unbind can detach their listeners after it has nulled the six fragment fields. unbind is allowed
 * once per instance.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.isseiaoki.simplecropview.CropImageView;

public class PhotoCropFragment_ViewBinding implements Unbinder {
  private PhotoCropFragment target;

  private View ivToolBackView;

  private View ivRotateView;

  private View btnCropView;

  /**
   * Runs on the main thread. A missing id or a view that is not of the requested class throws
   * IllegalStateException whose text names the field and, for clickable views, the method. For
   * iv_crop the requested class is the simplecropview CropImageView.
   */
  @UiThread
  public PhotoCropFragment_ViewBinding(final PhotoCropFragment target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'onBackPress'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    ivToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    // iv_image is a plain ImageView field with no click handling.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'iv_rotate' and method 'rotateImage'");
    target.iv_rotate = Utils.castView(view, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
    ivRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rotateImage();
      }
    });
    // iv_crop gets no click listener; it is only type-checked and stored.
    target.iv_crop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'iv_crop'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_crop, "field 'btn_crop' and method 'cropOrSaveImage'");
    target.btn_crop = Utils.castView(view, R.id.btn_crop, "field 'btn_crop'", Button.class);
    btnCropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cropOrSaveImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoCropFragment target = this.target;
    // A second call throws, since the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_tool_back = null;
    target.iv_image = null;
    target.iv_rotate = null;
    target.iv_crop = null;
    target.btn_crop = null;

    // Listener removal comes after the field clearing and goes through the views saved in this
    // object, because the fragment's fields are already null at this point.
    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
    ivRotateView.setOnClickListener(null);
    ivRotateView = null;
    btnCropView.setOnClickListener(null);
    btnCropView = null;
  }
}
