/*
 * Binds the WorkoutsListFragment's views in the same way: the constructor finds each view by ID,
 * stores it in the fragment, and sets debounced click listeners on the toolbar's left icon and the
 * scan icon. unbind may be called once; it nulls those fields and removes both listeners.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class WorkoutsListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is what the guard in unbind checks.
   */
  private WorkoutsListFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View backNavigationView;
  private View deviceScanIconView;

  @UiThread
  public WorkoutsListFragment_ViewBinding(final WorkoutsListFragment target, View source) {
    this.target = target;

    View view;
    target.rv_workouts = Utils.findRequiredViewAsType(source, R.id.rv_workouts, "field 'rv_workouts'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The toolbar's left icon serves as the back control and calls backNavigation when tapped.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    backNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    // Here the scan icon calls navigateToWorkouts, not a scan method as in WorkoutsFragment's
    // binding.
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'navigateToWorkouts'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    deviceScanIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkouts();
      }
    });
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutsListFragment target = this.target;
    // Throws on a repeated call, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_workouts = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left_icon = null;
    target.ll_no_data = null;
    target.iv_no_data = null;
    target.img_device_scan_icon = null;
    target.img_bg = null;
    target.tv_no_data = null;

    // Removing the listeners keeps the captured fragment from being called after unbind.
    backNavigationView.setOnClickListener(null);
    backNavigationView = null;
    deviceScanIconView.setOnClickListener(null);
    deviceScanIconView = null;
  }
}
