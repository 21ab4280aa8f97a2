/*
 * Connects a HomeFragment to the views of its layout. The constructor finds nineteen views under
 * source and casts each to the type of the matching fragment field. It also attaches debounced
 * click handlers to four of them, which forward to navigateToHome, checkIn, navigateFavouriteClass
 * and gotoProfile. Each clickable view is held in a private field so that unbind can remove its
 * listener after nulling the fragment fields. A missing or wrongly typed view makes the
 * constructor throw, so the layout and the fragment must change together.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which checks it to reject a second call.
   */
  private HomeFragment target;

  /**
   * Held only so that unbind can detach the click listener from the refer-friend button; the three
   * view fields below serve the same purpose for their buttons.
   */
  private View view2131296363;

  private View view2131296356;

  private View view2131296839;

  private View view2131296466;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, if the id
    // is absent from source. castView then checks the type, so a layout change to a non-Button
    // fails here rather than later.
    view = Utils.findRequiredView(source, R.id.btn_refer_friend, "field 'btn_refer_friend' and method 'navigateToHome'");
    target.btn_refer_friend = Utils.castView(view, R.id.btn_refer_friend, "field 'btn_refer_friend'", Button.class);
    view2131296363 = view;
    // DebouncingOnClickListener drops further clicks until the next frame after a handled click,
    // so a double tap starts navigateToHome once. Its enabled flag is shared by all such
    // listeners, so near-simultaneous taps on two bound views also collapse to one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToHome();
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_location = Utils.findRequiredViewAsType(source, R.id.tv_user_location, "field 'tv_user_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_in, "field 'btn_check_in' and method 'checkIn'");
    target.btn_check_in = Utils.castView(view, R.id.btn_check_in, "field 'btn_check_in'", Button.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkIn();
      }
    });
    target.tv_nextclass_lable = Utils.findRequiredViewAsType(source, R.id.tv_nextclass_lable, "field 'tv_nextclass_lable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_fav_classes, "field 'tv_view_fav_classes' and method 'navigateFavouriteClass'");
    target.tv_view_fav_classes = Utils.castView(view, R.id.tv_view_fav_classes, "field 'tv_view_fav_classes'", TextView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateFavouriteClass();
      }
    });
    // No click handler is set on these ten views; only their references are handed to the
    // fragment.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    target.tv_side_name = Utils.findRequiredViewAsType(source, R.id.tv_side_name, "field 'tv_side_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_instructor_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_name, "field 'tv_instructor_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_next_class_date = Utils.findRequiredViewAsType(source, R.id.tv_next_class_date, "field 'tv_next_class_date'", TextView.class);
    target.tv_spend_time = Utils.findRequiredViewAsType(source, R.id.tv_spend_time, "field 'tv_spend_time'", TextView.class);
    target.tv_spot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tv_spot'", TextView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", TextView.class);
    // The whole next-class widget opens gotoProfile when tapped, not just one view inside it.
    view = Utils.findRequiredView(source, R.id.ll_next_class_widget, "field 'll_next_class_widget' and method 'gotoProfile'");
    target.ll_next_class_widget = Utils.castView(view, R.id.ll_next_class_widget, "field 'll_next_class_widget'", LinearLayout.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoProfile();
      }
    });
    target.ll_view_pager_layout = Utils.findRequiredViewAsType(source, R.id.ll_view_pager_layout, "field 'll_view_pager_layout'", LinearLayout.class);
    target.frame_view_pager = Utils.findRequiredViewAsType(source, R.id.frame_view_pager, "field 'frame_view_pager'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared. The null check turns
    // a second unbind into an IllegalStateException instead of a NullPointerException on the
    // already cleared listener views.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_refer_friend = null;
    target.tv_user_name = null;
    target.tv_user_location = null;
    target.btn_check_in = null;
    target.tv_nextclass_lable = null;
    target.tv_view_fav_classes = null;
    target.view_pager = null;
    target.ll_dots = null;
    target.tv_side_name = null;
    target.tv_name = null;
    target.tv_instructor_name = null;
    target.tv_time = null;
    target.tv_next_class_date = null;
    target.tv_spend_time = null;
    target.tv_spot = null;
    target.iv_star = null;
    target.ll_next_class_widget = null;
    target.ll_view_pager_layout = null;
    target.frame_view_pager = null;

    // Each anonymous listener holds the target parameter directly. Removing the listeners is what
    // stops these views from keeping the fragment alive after this.target is nulled.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
  }
}
