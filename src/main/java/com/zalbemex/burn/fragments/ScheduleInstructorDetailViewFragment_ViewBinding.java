/*
 * Connects an instructor detail fragment to its layout. It reuses the same week and date strip,
 * list and empty-state views as the date schedule screen, and adds a pager with a dots row and a
 * back label. Clicks on the back label and on the seven date cells go through debounced listeners
 * to target's methods. Touches on lly_dates and lly_weeks both go to target.buttonsTouched, and
 * that method's result decides whether the touch is consumed. unbind undoes every assignment and
 * listener and allows only one call.
 */
package com.zalbemex.burn.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ScheduleInstructorDetailViewFragment_ViewBinding implements Unbinder {
  private ScheduleInstructorDetailViewFragment target;

  /**
   * Holder for the back label's view, so its click listener can be detached in unbind.
   */
  private View backIconClick;

  /**
   * tv1Click to tv7Click hold the seven date cells in the same order as firstDate to seventhDate.
   */
  private View tv1Click;

  private View tv2Click;

  private View tv3Click;

  private View tv4Click;

  private View tv5Click;

  private View tv6Click;

  private View tv7Click;

  /**
   * Touch-listener holders; lly_weeks is bound only for its listener, so llyWeeksTouch is the only
   * reference to it.
   */
  private View llyDatesTouch;

  private View llyWeeksTouch;

  /**
   * The lint suppression covers the setOnTouchListener calls below. The parameter is final so the
   * anonymous listeners can capture it. Any id missing from source, or a view of the wrong class,
   * makes the lookup throw.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ScheduleInstructorDetailViewFragment_ViewBinding(final ScheduleInstructorDetailViewFragment target,
      View source) {
    this.target = target;

    View view;
    // Pager and dots container are plain fields without listeners; any link between them is
    // handled by the fragment.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    // Lookup and cast are split so one view fills tv_back_icon and also gets the debounced click
    // that calls navigateBack; a rapid second tap within the same frame is ignored.
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'navigateBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    backIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateBack();
      }
    });
    target.tv_available_class = Utils.findRequiredViewAsType(source, R.id.tv_available_class, "field 'tv_available_class'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", StickyListHeadersListView.class);
    target.tv_week_day1 = Utils.findRequiredViewAsType(source, R.id.tv_week_day1, "field 'tv_week_day1'", TextView.class);
    target.tv_week_day2 = Utils.findRequiredViewAsType(source, R.id.tv_week_day2, "field 'tv_week_day2'", TextView.class);
    target.tv_week_day3 = Utils.findRequiredViewAsType(source, R.id.tv_week_day3, "field 'tv_week_day3'", TextView.class);
    target.tv_week_day4 = Utils.findRequiredViewAsType(source, R.id.tv_week_day4, "field 'tv_week_day4'", TextView.class);
    target.tv_week_day5 = Utils.findRequiredViewAsType(source, R.id.tv_week_day5, "field 'tv_week_day5'", TextView.class);
    target.tv_week_day6 = Utils.findRequiredViewAsType(source, R.id.tv_week_day6, "field 'tv_week_day6'", TextView.class);
    target.tv_week_day7 = Utils.findRequiredViewAsType(source, R.id.tv_week_day7, "field 'tv_week_day7'", TextView.class);
    // Each date cell is cast to TextView for its field and wired to its own method; tv2 to tv7
    // repeat this with secondDate to seventhDate.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'firstDate'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.firstDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'secondDate'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.secondDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'thirdDate'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.thirdDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'forthDate'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'fifthDate'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fifthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'sixthDate'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sixthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'seventhDate'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seventhDate();
      }
    });
    // The listener returns buttonsTouched's result unchanged, so returning true consumes the touch
    // and false lets lly_dates handle it normally.
    view = Utils.findRequiredView(source, R.id.lly_dates, "field 'lly_dates' and method 'buttonsTouched'");
    target.lly_dates = Utils.castView(view, R.id.lly_dates, "field 'lly_dates'", LinearLayout.class);
    llyDatesTouch = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.buttonsTouched(event);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // Shares buttonsTouched with lly_dates. The view argument v is not passed on, so the method
    // sees only the MotionEvent.
    view = Utils.findRequiredView(source, R.id.lly_weeks, "method 'buttonsTouched'");
    llyWeeksTouch = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.buttonsTouched(event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleInstructorDetailViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, including the pager and dots, so the fragment
    // holds no stale views.
    target.view_pager = null;
    target.ll_dots = null;
    target.tv_back_icon = null;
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

    // Each listener keeps target, so it is removed before its holder field is cleared, which
    // breaks the path from the views back to the fragment.
    backIconClick.setOnClickListener(null);
    backIconClick = null;
    tv1Click.setOnClickListener(null);
    tv1Click = null;
    tv2Click.setOnClickListener(null);
    tv2Click = null;
    tv3Click.setOnClickListener(null);
    tv3Click = null;
    tv4Click.setOnClickListener(null);
    tv4Click = null;
    tv5Click.setOnClickListener(null);
    tv5Click = null;
    tv6Click.setOnClickListener(null);
    tv6Click = null;
    tv7Click.setOnClickListener(null);
    tv7Click = null;
    llyDatesTouch.setOnTouchListener(null);
    llyDatesTouch = null;
    llyWeeksTouch.setOnTouchListener(null);
    llyWeeksTouch = null;
  }
}
