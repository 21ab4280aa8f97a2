/*
 * Binds a CustomAddActivityFragment to its layout with ButterKnife. It assigns the grid, title and
 * scan-icon views, and wires the toolbar's left icon to backNavigation with a debounced listener.
 * unbind nulls all four fields, removes that listener, and throws on a second call.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class CustomAddActivityFragment_ViewBinding implements Unbinder {
  private CustomAddActivityFragment target;

  /**
   * Keeps the toolbar left icon so unbind can detach its click listener.
   */
  private View view2131296650;

  @UiThread
  public CustomAddActivityFragment_ViewBinding(final CustomAddActivityFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or is not of the stated class.
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.img_device_scan_icon = Utils.findRequiredViewAsType(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    // The only clickable view here: taps call backNavigation on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomAddActivityFragment target = this.target;
    // Guards against a repeated unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_view = null;
    target.tv_toolbar_title = null;
    target.img_device_scan_icon = null;
    target.iv_toolbar_left_icon = null;

    // Removing the listener drops the fragment reference it captured.
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
