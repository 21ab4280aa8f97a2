/*
 * Binds the single GridView field of ScheduleClassFragment by id and attaches no listeners, so
 * unbind only has to null that field and the target.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ScheduleClassFragment_ViewBinding implements Unbinder {
  private ScheduleClassFragment target;

  @UiThread
  public ScheduleClassFragment_ViewBinding(ScheduleClassFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if grid_view is missing from source or is not a GridView.
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws instead of silently succeeding.
    ScheduleClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_view = null;
  }
}
