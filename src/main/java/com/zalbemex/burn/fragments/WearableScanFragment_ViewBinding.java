/*
 * Connects a WearableScanFragment to the views of its inflated layout. The constructor looks up
 * fourteen views by resource id and stores them in the fragment's fields. It also wires four of
 * them to fragment methods through click listeners, and unbind later reverses both steps. The
 * constructor must run on the UI thread after the layout exists, and unbind succeeds only once per
 * binding. The four clickable views are also kept in this object's own fields, so their listeners
 * can be detached after the fragment's fields are nulled.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class WearableScanFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, which is how a repeated unbind
   * call is detected.
   */
  private WearableScanFragment target;

  /**
   * Clickable views held here, apart from the fragment's fields, so unbind can still clear their
   * listeners.
   */
  private View btn_connect_device;
  private View tool_back_view;
  private View wearables_view;
  private View storage_view;

  @UiThread
  public WearableScanFragment_ViewBinding(final WearableScanFragment target, View source) {
    this.target = target;

    // Each required lookup searches the tree under source and throws if the id is absent or the
    // view has another class, so a layout mismatch fails at bind time instead of leaving a null
    // field.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // The view is found once and kept in btn_connect_device for later listener removal, then cast
    // to Button for the fragment; the description names both field and method so a lookup error
    // points at both.
    target.btn_connect_device = Utils.castView(btn_connect_device = Utils.findRequiredView(source, R.id.btn_connect_device, "field 'btn_connect_device' and method 'connectToDevice'"), R.id.btn_connect_device, "field 'btn_connect_device'", Button.class);
    // The debouncing listener ignores a repeat tap that arrives before the previous click has
    // finished being handled, so a quick double tap calls connectToDevice once.
    btn_connect_device.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectToDevice();
      }
    });
    target.iv_tool_back = Utils.castView(tool_back_view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'"), R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    tool_back_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.iv_no_image = Utils.findRequiredViewAsType(source, R.id.iv_no_image, "field 'iv_no_image'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_wearables = Utils.findRequiredViewAsType(source, R.id.tv_wearables, "field 'tv_wearables'", TextView.class);
    target.lly_wearables = Utils.castView(wearables_view = Utils.findRequiredView(source, R.id.lly_wearables, "field 'lly_wearables' and method 'thisWearables'"), R.id.lly_wearables, "field 'lly_wearables'", LinearLayout.class);
    wearables_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thisWearables();
      }
    });
    target.lly_storage = Utils.castView(storage_view = Utils.findRequiredView(source, R.id.lly_storage, "field 'lly_storage' and method 'thisStorage'"), R.id.lly_storage, "field 'lly_storage'", LinearLayout.class);
    storage_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thisStorage();
      }
    });
    target.lly_no_device = Utils.findRequiredViewAsType(source, R.id.lly_no_device, "field 'lly_no_device'", LinearLayout.class);
    target.tv_storage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tv_storage'", TextView.class);
    // view_wearables and view_storage are bound as plain View with no cast, so any view type at
    // these ids is accepted.
    target.view_wearables = Utils.findRequiredView(source, R.id.view_wearables, "field 'view_wearables'");
    target.view_storage = Utils.findRequiredView(source, R.id.view_storage, "field 'view_storage'");
    target.lly_device_list = Utils.findRequiredViewAsType(source, R.id.lly_device_list, "field 'lly_device_list'", LinearLayout.class);
    target.scr_device_list = Utils.findRequiredViewAsType(source, R.id.scr_device_list, "field 'scr_device_list'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WearableScanFragment target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;
    target.btn_connect_device = null;
    target.iv_tool_back = null;
    target.iv_no_image = null;
    target.tv_toolbar_title = null;
    target.tv_wearables = null;
    target.lly_wearables = null;
    target.lly_storage = null;
    target.lly_no_device = null;
    target.tv_storage = null;
    target.view_wearables = null;
    target.view_storage = null;
    target.lly_device_list = null;
    target.scr_device_list = null;

    // Listeners are removed through this object's own references because the fragment's fields
    // were just nulled; clearing a listener also drops its captured reference to the fragment.
    btn_connect_device.setOnClickListener(null);
    btn_connect_device = null;
    tool_back_view.setOnClickListener(null);
    tool_back_view = null;
    wearables_view.setOnClickListener(null);
    wearables_view = null;
    storage_view.setOnClickListener(null);
    storage_view = null;
  }
}
