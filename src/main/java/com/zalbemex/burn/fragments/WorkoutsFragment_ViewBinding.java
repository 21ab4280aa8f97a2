/*
 * Looks up the views of an inflated layout by resource ID, stores them in the WorkoutsFragment's
 * fields, and attaches click handlers on seven of them that call the fragment's methods. The
 * constructor does all the binding in one pass over the source view. unbind reverses it by nulling
 * every field it set on the fragment and removing each listener it attached. The constructor must
 * run before unbind, and unbind may run only once, because the binding's own target reference is
 * what marks it as still live.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can keep this object and release all its views
 * through a single unbind call.
 */
public class WorkoutsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; set by the constructor and cleared by unbind, where
   * null means the bindings are already gone.
   */
  private WorkoutsFragment target;

  /**
   * Each of these holds a clickable view whose listener the constructor set, so unbind can reach
   * it again and remove that listener; activityMainView is the only one without a matching
   * fragment field.
   */
  private View customWorkoutView;
  private View workoutView;
  private View activityView;
  private View deviceScanIconView;
  private View runningView;
  private View cyclingView;
  private View activityMainView;

  /**
   * Must run on the main thread because it reads the view tree and attaches listeners; source is
   * expected to contain every ID looked up below.
   */
  @UiThread
  public WorkoutsFragment_ViewBinding(final WorkoutsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the fragment field, remembered for
    // unbind, then given its listener.
    View view;
    // Throws if the ID is absent from source or the view is not an ImageView; the quoted text
    // names the field in that error message.
    target.iv_toolbar_left_icon = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    target.tv_new_workout_lable = Utils.findRequiredViewAsType(source, R.id.tv_new_workout_lable, "field 'tv_new_workout_lable'", TextView.class);
    target.tv_time_in_zones_lable = Utils.findRequiredViewAsType(source, R.id.tv_time_in_zones_label, "field 'tv_time_in_zones_lable'", TextView.class);
    target.tv_your_activity_lable = Utils.findRequiredViewAsType(source, R.id.tv_your_activity_lable, "field 'tv_your_activity_lable'", TextView.class);
    target.tv_workout_lable = Utils.findRequiredViewAsType(source, R.id.tv_workout_lable, "field 'tv_workout_lable'", TextView.class);
    target.tv_workout = Utils.findRequiredViewAsType(source, R.id.tv_workout, "field 'tv_workout'", TextView.class);
    target.tv_running_lable = Utils.findRequiredViewAsType(source, R.id.tv_running_lable, "field 'tv_running_lable'", TextView.class);
    target.tv_running = Utils.findRequiredViewAsType(source, R.id.tv_running, "field 'tv_running'", TextView.class);
    target.tv_cycling_lable = Utils.findRequiredViewAsType(source, R.id.tv_cycling_lable, "field 'tv_cycling_lable'", TextView.class);
    target.tv_cycling = Utils.findRequiredViewAsType(source, R.id.tv_cycling, "field 'tv_cycling'", TextView.class);
    target.tv_custom_lable = Utils.findRequiredViewAsType(source, R.id.tv_custom_lable, "field 'tv_custom_lable'", TextView.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_this_week_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_lable, "field 'tv_this_week_lable'", TextView.class);
    target.tv_this_week_workouts = Utils.findRequiredViewAsType(source, R.id.tv_this_week_workouts, "field 'tv_this_week_workouts'", TextView.class);
    target.tv_this_week_workouts_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_workouts_lable, "field 'tv_this_week_workouts_lable'", TextView.class);
    target.tv_this_week_calories_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_calories_lable, "field 'tv_this_week_calories_lable'", TextView.class);
    target.tv_this_week_calories = Utils.findRequiredViewAsType(source, R.id.tv_this_week_calories, "field 'tv_this_week_calories'", TextView.class);
    target.tv_this_week_average_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_average_lable, "field 'tv_this_week_average_lable'", TextView.class);
    target.tv_this_week_average = Utils.findRequiredViewAsType(source, R.id.tv_this_week_average, "field 'tv_this_week_average'", TextView.class);
    target.tv_this_week_high_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_high_lable, "field 'tv_this_week_high_lable'", TextView.class);
    target.tv_this_week_high = Utils.findRequiredViewAsType(source, R.id.tv_this_week_high, "field 'tv_this_week_high'", TextView.class);
    target.tv_this_month_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_lable, "field 'tv_this_month_lable'", TextView.class);
    target.tv_this_month_workouts = Utils.findRequiredViewAsType(source, R.id.tv_this_month_workouts, "field 'tv_this_month_workouts'", TextView.class);
    target.tv_this_month_workouts_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_workouts_lable, "field 'tv_this_month_workouts_lable'", TextView.class);
    target.tv_this_month_calories_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_calories_lable, "field 'tv_this_month_calories_lable'", TextView.class);
    target.tv_this_month_calories = Utils.findRequiredViewAsType(source, R.id.tv_this_month_calories, "field 'tv_this_month_calories'", TextView.class);
    target.tv_this_month_average_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_average_lable, "field 'tv_this_month_average_lable'", TextView.class);
    target.tv_this_month_average = Utils.findRequiredViewAsType(source, R.id.tv_this_month_average, "field 'tv_this_month_average'", TextView.class);
    target.tv_this_month_high_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_high_lable, "field 'tv_this_month_high_lable'", TextView.class);
    target.tv_this_month_high = Utils.findRequiredViewAsType(source, R.id.tv_this_month_high, "field 'tv_this_month_high'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Clickable views are fetched untyped first so the same instance can be cast into the fragment
    // field and also kept as customWorkoutView; the description names the handler too because this
    // one lookup serves both.
    view = Utils.findRequiredView(source, R.id.lly_custom_workout, "field 'lly_custom_workout' and method 'CustomWorkoutClick'");
    target.lly_custom_workout = Utils.castView(view, R.id.lly_custom_workout, "field 'lly_custom_workout'", LinearLayout.class);
    customWorkoutView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a quick double tap runs CustomWorkoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final target parameter, not this.target, so the fragment
        // stays reachable from the view until unbind removes this listener.
        target.CustomWorkoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_workout, "field 'lly_workout' and method 'onClick'");
    target.lly_workout = Utils.castView(view, R.id.lly_workout, "field 'lly_workout'", LinearLayout.class);
    workoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Both this panel and lly_activity_main further down call navigateToWorkoutList, so tapping
    // either area leads to the same handler.
    view = Utils.findRequiredView(source, R.id.lly_activity, "field 'lly_activity' and method 'navigateToWorkoutList'");
    target.lly_activity = Utils.castView(view, R.id.lly_activity, "field 'lly_activity'", LinearLayout.class);
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkoutList();
      }
    });
    // Views that have no click handler are found and type-checked in one call and need no entry
    // for unbind beyond nulling the field.
    target.lly_bottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'lly_bottom'", LinearLayout.class);
    // Tapping the scan icon calls deviceScan on the fragment.
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'deviceScan'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    deviceScanIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceScan();
      }
    });
    // The running and cycling panels each forward to their own fragment method, following the same
    // find, cast, remember, listen steps.
    view = Utils.findRequiredView(source, R.id.lly_running, "field 'lly_running' and method 'OnClickRunning'");
    target.lly_running = Utils.castView(view, R.id.lly_running, "field 'lly_running'", LinearLayout.class);
    runningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRunning();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_cycling, "field 'lly_cycling' and method 'OnClick_cycling'");
    target.lly_cycling = Utils.castView(view, R.id.lly_cycling, "field 'lly_cycling'", LinearLayout.class);
    cyclingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_cycling();
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_graph_one = Utils.findRequiredViewAsType(source, R.id.tv_graph_one, "field 'tv_graph_one'", TextView.class);
    target.tv_graph_two = Utils.findRequiredViewAsType(source, R.id.tv_graph_two, "field 'tv_graph_two'", TextView.class);
    target.tv_graph_three = Utils.findRequiredViewAsType(source, R.id.tv_graph_three, "field 'tv_graph_three'", TextView.class);
    target.tv_graph_four = Utils.findRequiredViewAsType(source, R.id.tv_graph_four, "field 'tv_graph_four'", TextView.class);
    target.tv_graph_five = Utils.findRequiredViewAsType(source, R.id.tv_graph_five, "field 'tv_graph_five'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Bound only for its click handler: the fragment has no field for this view, so the
    // description names just the method and no castView is done.
    view = Utils.findRequiredView(source, R.id.lly_activity_main, "method 'navigateToWorkoutList'");
    activityMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkoutList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutsFragment target = this.target;
    // A second call fails here, before it would reach the listener views that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding counts as spent even if a later step throws.
    this.target = null;

    // Nulling the fragment's fields drops its references into the view tree, so the views can be
    // freed while the fragment object lives on.
    target.iv_toolbar_left_icon = null;
    target.tv_new_workout_lable = null;
    target.tv_time_in_zones_lable = null;
    target.tv_your_activity_lable = null;
    target.tv_workout_lable = null;
    target.tv_workout = null;
    target.tv_running_lable = null;
    target.tv_running = null;
    target.tv_cycling_lable = null;
    target.tv_cycling = null;
    target.tv_custom_lable = null;
    target.tv_custom = null;
    target.tv_no_data = null;
    target.tv_this_week_lable = null;
    target.tv_this_week_workouts = null;
    target.tv_this_week_workouts_lable = null;
    target.tv_this_week_calories_lable = null;
    target.tv_this_week_calories = null;
    target.tv_this_week_average_lable = null;
    target.tv_this_week_average = null;
    target.tv_this_week_high_lable = null;
    target.tv_this_week_high = null;
    target.tv_this_month_lable = null;
    target.tv_this_month_workouts = null;
    target.tv_this_month_workouts_lable = null;
    target.tv_this_month_calories_lable = null;
    target.tv_this_month_calories = null;
    target.tv_this_month_average_lable = null;
    target.tv_this_month_average = null;
    target.tv_this_month_high_lable = null;
    target.tv_this_month_high = null;
    target.tv_toolbar_title = null;
    target.lly_custom_workout = null;
    target.lly_workout = null;
    target.lly_activity = null;
    target.lly_bottom = null;
    target.img_device_scan_icon = null;
    target.lly_running = null;
    target.lly_cycling = null;
    target.ll_no_data = null;
    target.tv_graph_one = null;
    target.tv_graph_two = null;
    target.tv_graph_three = null;
    target.tv_graph_four = null;
    target.tv_graph_five = null;
    target.view_pager = null;
    target.ll_dots = null;
    target.tv_icon = null;
    target.tv_name = null;

    // Listeners are removed as well because each one still holds the fragment through the captured
    // target and would otherwise call into it after unbind.
    customWorkoutView.setOnClickListener(null);
    customWorkoutView = null;
    workoutView.setOnClickListener(null);
    workoutView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    deviceScanIconView.setOnClickListener(null);
    deviceScanIconView = null;
    runningView.setOnClickListener(null);
    runningView = null;
    cyclingView.setOnClickListener(null);
    cyclingView = null;
    activityMainView.setOnClickListener(null);
    activityMainView = null;
  }
}
