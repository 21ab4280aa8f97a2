/*
 * Wires a WorkoutListHolder to a row view. The constructor looks up each required child by id and
 * stores it in the holder's fields. It also attaches click listeners: the spec and main containers
 * call the holder's navigateToWorkoutDetailFragment, and the edit icon calls editWorkOut. The
 * three clickable views are kept here as well, so unbind can detach their listeners. unbind clears
 * every holder field and listener, and it may run only once per binding.
 */
package com.zalbemex.burn.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class WorkoutListAdapter$WorkoutListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private WorkoutListAdapter.WorkoutListHolder target;

  /**
   * The clickable views are kept apart from the holder, so their listeners can still be removed
   * after the holder's fields are nulled.
   */
  private View llyWorkootSpecsView;

  private View llMainView;

  private View tvEditIconView;

  @UiThread
  public WorkoutListAdapter$WorkoutListHolder_ViewBinding(final WorkoutListAdapter.WorkoutListHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing from source, so the
    // row layout must contain all eight ids.
    target.tv_mode_icon = Utils.findRequiredViewAsType(source, R.id.tv_mode_icon, "field 'tv_mode_icon'", TextView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_workoot_specs, "field 'lly_workoot_specs' and method 'navigateToWorkoutDetailFragment'");
    target.lly_workoot_specs = Utils.castView(view, R.id.lly_workoot_specs, "field 'lly_workoot_specs'", LinearLayout.class);
    llyWorkootSpecsView = view;
    // The debouncing listener drops rapid repeat taps, so one quick burst of taps triggers
    // navigation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkoutDetailFragment();
      }
    });
    // Both containers route to the same method, so a tap anywhere on the row or on its spec list
    // opens the details.
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'll_main' and method 'navigateToWorkoutDetailFragment'");
    target.ll_main = Utils.castView(view, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    llMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkoutDetailFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_icon, "field 'tv_edit_icon' and method 'editWorkOut'");
    target.tv_edit_icon = Utils.castView(view, R.id.tv_edit_icon, "field 'tv_edit_icon'", TextView.class);
    tvEditIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editWorkOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutListAdapter.WorkoutListHolder target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mode_icon = null;
    target.tv_mode = null;
    target.tv_date = null;
    target.tv_place = null;
    target.tv_no_data = null;
    target.lly_workoot_specs = null;
    target.ll_main = null;
    target.tv_edit_icon = null;

    // Removing the listeners drops the anonymous listeners' references to the holder.
    llyWorkootSpecsView.setOnClickListener(null);
    llyWorkootSpecsView = null;
    llMainView.setOnClickListener(null);
    llMainView = null;
    tvEditIconView.setOnClickListener(null);
    tvEditIconView = null;
  }
}
