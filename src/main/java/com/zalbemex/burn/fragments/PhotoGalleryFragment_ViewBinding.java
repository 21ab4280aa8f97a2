/*
 * Connects a PhotoGalleryFragment to its layout. Three image views get debounced click listeners
 * that call photoGallery, backNavigation and sendToShareActivity on the fragment. The rest (a
 * divider view, the title, the album grid and the empty-state layout and text) are only stored in
 * the fragment's fields. The three clickable views are also held here, so that unbind can detach
 * their listeners after nulling the fragment's fields. A second unbind throws
 * IllegalStateException.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class PhotoGalleryFragment_ViewBinding implements Unbinder {
  private PhotoGalleryFragment target;

  private View deviceScanIconView;

  private View toolbarLeftIconView;

  private View cameraView;

  @UiThread
  public PhotoGalleryFragment_ViewBinding(final PhotoGalleryFragment target, View source) {
    this.target = target;

    View view;
    // The three listener-bearing views are looked up first. A missing one of these ids therefore
    // fails before any of the plain fields below are assigned.
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'photoGallery'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    deviceScanIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photoGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    toolbarLeftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backNavigation();
      }
    });
    // This description string becomes the exception text if iv_camera is absent or is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'iv_camera' and method 'sendToShareActivity'");
    target.iv_camera = Utils.castView(view, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendToShareActivity();
      }
    });
    // view_line is fetched with findRequiredView and no cast. It is therefore bound as a plain
    // View, and any widget type at that id is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The type checks still apply to these plain fields. For example, a view at gv_album that is
    // not a GridView throws during construction.
    target.gv_album = Utils.findRequiredViewAsType(source, R.id.gv_album, "field 'gv_album'", GridView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGalleryFragment target = this.target;
    // A repeat call fails here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_device_scan_icon = null;
    target.iv_toolbar_left_icon = null;
    target.iv_camera = null;
    target.view_line = null;
    target.tv_toolbar_title = null;
    target.gv_album = null;
    target.ll_no_data = null;
    target.tv_no_data = null;

    // The fragment's fields are already nulled above, so the listeners are removed through
    // deviceScanIconView, toolbarLeftIconView and cameraView. Without this step the views would
    // keep the fragment reachable through the target captured by each listener.
    deviceScanIconView.setOnClickListener(null);
    deviceScanIconView = null;
    toolbarLeftIconView.setOnClickListener(null);
    toolbarLeftIconView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
