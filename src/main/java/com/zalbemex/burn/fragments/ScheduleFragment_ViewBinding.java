/*
 * Connects the main schedule fragment to its layout: a date header, a location label, four
 * selectable rows (date, class, instructor, book appointment), each with a text label and a plain
 * view, and a background image. The location label and the four rows get debounced click listeners
 * that call matching methods on target. unbind nulls every field it set and detaches the five
 * listeners, and it throws if called a second time.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  /**
   * Views holding click listeners, kept so unbind can remove them after target's fields are
   * nulled.
   */
  private View tvLocationClick;

  private View llDateClick;

  private View llClassClick;

  private View llInstructorClick;

  private View llBookAppointmentClick;

  @UiThread
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    target.tv_schedule_date = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'tv_schedule_date'", TextView.class);
    // One lookup gives both the typed field and the view for the listener. The debounced listener
    // ignores a second tap that arrives before the first click's frame ends.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'navigateToLocation'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToLocation();
      }
    });
    // ll_date, ll_class, ll_instructor and ll_book_appointment repeat one pattern: a clickable
    // LinearLayout, a TextView label, and a plain view.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date' and method 'dateFragment'");
    target.ll_date = Utils.castView(view, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    llDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateFragment();
      }
    });
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    // Found with findRequiredView and stored as a plain View, so no type check is made;
    // view_class, view_instructor and view_book_appointment are bound the same way.
    target.view_date = Utils.findRequiredView(source, R.id.view_date, "field 'view_date'");
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'll_class' and method 'classFragment'");
    target.ll_class = Utils.castView(view, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    llClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.classFragment();
      }
    });
    target.txt_class = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txt_class'", TextView.class);
    target.view_class = Utils.findRequiredView(source, R.id.view_class, "field 'view_class'");
    view = Utils.findRequiredView(source, R.id.ll_instructor, "field 'll_instructor' and method 'instructorFragment'");
    target.ll_instructor = Utils.castView(view, R.id.ll_instructor, "field 'll_instructor'", LinearLayout.class);
    llInstructorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.instructorFragment();
      }
    });
    target.txt_instructor = Utils.findRequiredViewAsType(source, R.id.txt_instructor, "field 'txt_instructor'", TextView.class);
    target.view_instructor = Utils.findRequiredView(source, R.id.view_instructor, "field 'view_instructor'");
    view = Utils.findRequiredView(source, R.id.ll_book_appointment, "field 'll_book_appointment' and method 'bookAppointmentFragment'");
    target.ll_book_appointment = Utils.castView(view, R.id.ll_book_appointment, "field 'll_book_appointment'", LinearLayout.class);
    llBookAppointmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bookAppointmentFragment();
      }
    });
    target.txt_book_appointment = Utils.findRequiredViewAsType(source, R.id.txt_book_appointment, "field 'txt_book_appointment'", TextView.class);
    target.view_book_appointment = Utils.findRequiredView(source, R.id.view_book_appointment, "field 'view_book_appointment'");
    // Last field bound. It has no listener, so it needs no holder field.
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so the fragment no longer points into a
    // destroyed view tree.
    target.tv_schedule_date = null;
    target.tv_location = null;
    target.ll_date = null;
    target.txt_date = null;
    target.view_date = null;
    target.ll_class = null;
    target.txt_class = null;
    target.view_class = null;
    target.ll_instructor = null;
    target.txt_instructor = null;
    target.view_instructor = null;
    target.ll_book_appointment = null;
    target.txt_book_appointment = null;
    target.view_book_appointment = null;
    target.img_bg = null;

    // Detaches each listener, since each one captures target and would keep the fragment alive
    // through the view.
    tvLocationClick.setOnClickListener(null);
    tvLocationClick = null;
    llDateClick.setOnClickListener(null);
    llDateClick = null;
    llClassClick.setOnClickListener(null);
    llClassClick = null;
    llInstructorClick.setOnClickListener(null);
    llInstructorClick = null;
    llBookAppointmentClick.setOnClickListener(null);
    llBookAppointmentClick = null;
  }
}
