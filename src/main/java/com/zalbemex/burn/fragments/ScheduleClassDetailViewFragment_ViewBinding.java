/*
 * Binds the views of ScheduleClassDetailViewFragment: a header with the class and place names, a
 * sticky-header list, seven weekday labels, seven date views tv1 to tv7, and an empty-state panel.
 * Clicks on the back icon and on each date view go to a separate fragment method. Touches on the
 * two layouts lly_dates and lly_weeks both go to buttonsTouched, which receives the raw
 * MotionEvent. The constructor must run once on the inflated root before the fragment uses these
 * fields, and unbind undoes both the fields and the ten listeners, throwing if called a second
 * time.
 */
package com.zalbemex.burn.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ScheduleClassDetailViewFragment_ViewBinding implements Unbinder {
  private ScheduleClassDetailViewFragment target;

  /**
   * Ten view fields keep the views that received listeners. Eight of them hold click listeners and
   * two hold touch listeners, and unbind must clear each one with the setter that matches how it
   * was attached.
   */
  private View view2131297054;

  private View view2131297032;

  private View view2131297033;

  private View view2131297034;

  private View view2131297035;

  private View view2131297036;

  private View view2131297037;

  private View view2131297038;

  private View view2131296744;

  private View view2131296790;

  /**
   * SuppressLint silences the lint warning that a view with an OnTouchListener never calls
   * performClick. The touch handlers below pass events straight to buttonsTouched.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public ScheduleClassDetailViewFragment_ViewBinding(final ScheduleClassDetailViewFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if tv_back_icon is missing or is not a TextView. Otherwise its
    // debounced clicks run navigateBack.
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'navigateBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateBack();
      }
    });
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_place_name = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tv_place_name'", TextView.class);
    target.tv_available_class = Utils.findRequiredViewAsType(source, R.id.tv_available_class, "field 'tv_available_class'", TextView.class);
    // The list view must be a StickyListHeadersListView, or castView throws.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", StickyListHeadersListView.class);
    // tv_week_day1 to tv_week_day7 receive only field bindings. The clickable date views are tv1
    // to tv7 below.
    target.tv_week_day1 = Utils.findRequiredViewAsType(source, R.id.tv_week_day1, "field 'tv_week_day1'", TextView.class);
    target.tv_week_day2 = Utils.findRequiredViewAsType(source, R.id.tv_week_day2, "field 'tv_week_day2'", TextView.class);
    target.tv_week_day3 = Utils.findRequiredViewAsType(source, R.id.tv_week_day3, "field 'tv_week_day3'", TextView.class);
    target.tv_week_day4 = Utils.findRequiredViewAsType(source, R.id.tv_week_day4, "field 'tv_week_day4'", TextView.class);
    target.tv_week_day5 = Utils.findRequiredViewAsType(source, R.id.tv_week_day5, "field 'tv_week_day5'", TextView.class);
    target.tv_week_day6 = Utils.findRequiredViewAsType(source, R.id.tv_week_day6, "field 'tv_week_day6'", TextView.class);
    target.tv_week_day7 = Utils.findRequiredViewAsType(source, R.id.tv_week_day7, "field 'tv_week_day7'", TextView.class);
    // Each date view calls its own method, from tv1 to firstDate through tv7 to seventhDate. For
    // example, tapping tv3 runs thirdDate once per debounced click, and the fragment method alone
    // decides which date that means.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'firstDate'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'secondDate'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'thirdDate'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdDate();
      }
    });
    // The method name forthDate is used exactly as spelled, so renaming it in the fragment means
    // changing this call as well.
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'forthDate'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'fifthDate'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fifthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'sixthDate'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sixthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'seventhDate'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seventhDate();
      }
    });
    // lly_dates is both a field and a touch target. Its OnTouchListener returns the result of
    // buttonsTouched, and a true return consumes the event so the layout's own onTouchEvent is
    // skipped.
    view = Utils.findRequiredView(source, R.id.lly_dates, "field 'lly_dates' and method 'buttonsTouched'");
    target.lly_dates = Utils.castView(view, R.id.lly_dates, "field 'lly_dates'", LinearLayout.class);
    view2131296744 = view;
    // Touch listeners are not debounced, so buttonsTouched sees every event of a gesture, down,
    // move and up alike.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.buttonsTouched(p1);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.img_class = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'img_class'", ImageView.class);
    // lly_weeks has no fragment field, only the touch listener, so view2131296790 is the only
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.lly_weeks, "method 'buttonsTouched'");
    view2131296790 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.buttonsTouched(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // touching views that were already released.
    ScheduleClassDetailViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that have fragment fields are nulled here, so lly_weeks appears only in the
    // listener cleanup below.
    target.tv_back_icon = null;
    target.tv_class_name = null;
    target.tv_place_name = null;
    target.tv_available_class = null;
    target.list = null;
    target.tv_week_day1 = null;
    target.tv_week_day2 = null;
    target.tv_week_day3 = null;
    target.tv_week_day4 = null;
    target.tv_week_day5 = null;
    target.tv_week_day6 = null;
    target.tv_week_day7 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.lly_dates = null;
    target.ll_no_data = null;
    target.tv_no_data = null;
    target.img_class = null;

    // Click listeners are cleared with setOnClickListener and the two layouts with
    // setOnTouchListener, matching how each was attached.
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131296744.setOnTouchListener(null);
    view2131296744 = null;
    view2131296790.setOnTouchListener(null);
    view2131296790 = null;
  }
}
