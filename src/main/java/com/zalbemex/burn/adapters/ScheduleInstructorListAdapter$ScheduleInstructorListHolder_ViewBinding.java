/*
 * Connects a ScheduleInstructorListHolder to its row view: the constructor looks up five text
 * views by id and sets them on the holder. It also puts a debounced click listener on the
 * ll_total_layout view that calls the holder's navigateToDetailView. unbind undoes all of this and
 * may run only once.
 */
package com.zalbemex.burn.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ScheduleInstructorListAdapter$ScheduleInstructorListHolder_ViewBinding implements Unbinder {
  private ScheduleInstructorListAdapter.ScheduleInstructorListHolder target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131296728;

  @UiThread
  public ScheduleInstructorListAdapter$ScheduleInstructorListHolder_ViewBinding(
      final ScheduleInstructorListAdapter.ScheduleInstructorListHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted field
    // name goes into that error message.
    target.tv_side_name = Utils.findRequiredViewAsType(source, R.id.tv_side_name, "field 'tv_side_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_instructor_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_name, "field 'tv_instructor_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_spend_time = Utils.findRequiredViewAsType(source, R.id.tv_spend_time, "field 'tv_spend_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_total_layout, "method 'navigateToDetailView'");
    view2131296728 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the detail
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToDetailView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleInstructorListAdapter.ScheduleInstructorListHolder target = this.target;
    // target is cleared before the fields, so a second unbind call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_side_name = null;
    target.tv_name = null;
    target.tv_instructor_name = null;
    target.tv_time = null;
    target.tv_spend_time = null;

    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
