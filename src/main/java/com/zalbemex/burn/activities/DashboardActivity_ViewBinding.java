/*
 * Connects a DashboardActivity to its layout: it fills the footer, side-menu and background
 * fields, and routes clicks on nine views to activity methods. Every lookup in the constructor is
 * required and typed, so a missing id or a mismatched widget class throws during binding. Each
 * clickable view is kept in its own private field so unbind can detach its listener after clearing
 * the activity's fields. unbind may run only once, because the nulled target is what marks it as
 * done.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageViewNew;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. That call clears it to block a second
   * cleanup.
   */
  private DashboardActivity target;

  /**
   * There is one reference per clicked view, including img_user_side_menu, which has no field on
   * the activity and is reachable only from here.
   */
  private View closeSideMenuView;
  private View menuOpenView;
  private View checkInView;
  private View homeView;
  private View scheduleView;
  private View workoutsView;
  private View buyView;
  private View profileView;
  private View userSideMenuView;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Without a source, views are searched from the window's decor view, so the layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // The img_footer_* ids are checked and cast as TextView, not ImageView. Binding fails if the
    // layout uses a different widget at these ids.
    target.img_footer_home = Utils.findRequiredViewAsType(source, R.id.img_footer_home, "field 'img_footer_home'", TextView.class);
    target.tv_footer_home = Utils.findRequiredViewAsType(source, R.id.tv_footer_home, "field 'tv_footer_home'", TextView.class);
    target.img_footer_schedule = Utils.findRequiredViewAsType(source, R.id.img_footer_schedule, "field 'img_footer_schedule'", TextView.class);
    target.tv_footer_schedule = Utils.findRequiredViewAsType(source, R.id.tv_footer_schedule, "field 'tv_footer_schedule'", TextView.class);
    target.img_footer_workouts = Utils.findRequiredViewAsType(source, R.id.img_footer_workouts, "field 'img_footer_workouts'", TextView.class);
    target.tv_footer_workouts = Utils.findRequiredViewAsType(source, R.id.tv_footer_workouts, "field 'tv_footer_workouts'", TextView.class);
    target.img_footer_buy = Utils.findRequiredViewAsType(source, R.id.img_footer_buy, "field 'img_footer_buy'", TextView.class);
    target.tv_footer_buy = Utils.findRequiredViewAsType(source, R.id.tv_footer_buy, "field 'tv_footer_buy'", TextView.class);
    // The footer profile image is checked against the project's CircularImageViewNew class rather
    // than a platform widget.
    target.img_footer_profile = Utils.findRequiredViewAsType(source, R.id.img_footer_profile, "field 'img_footer_profile'", CircularImageViewNew.class);
    target.tv_footer_profile = Utils.findRequiredViewAsType(source, R.id.tv_footer_profile, "field 'tv_footer_profile'", TextView.class);
    target.tv_user_name_side_menu = Utils.findRequiredViewAsType(source, R.id.tv_user_name_side_menu, "field 'tv_user_name_side_menu'", TextView.class);
    target.lly_menu_parent = Utils.findRequiredViewAsType(source, R.id.lly_menu_parent, "field 'lly_menu_parent'", LinearLayout.class);
    target.lly_menu_item = Utils.findRequiredViewAsType(source, R.id.lly_menu_item, "field 'lly_menu_item'", LinearLayout.class);
    // The view is found untyped first so the same reference can be cast for the field, given a
    // listener, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_close_side_menu, "field 'img_close_side_menu' and method 'closeMenu'");
    target.img_close_side_menu = Utils.castView(view, R.id.img_close_side_menu, "field 'img_close_side_menu'", ImageView.class);
    closeSideMenuView = view;
    // The debouncing listener drops rapid repeat taps, so closeMenu runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeMenu();
      }
    });
    // img_menu_open is stored as a TextView even though its name suggests an image, and its clicks
    // call openMenu.
    view = Utils.findRequiredView(source, R.id.img_menu_open, "field 'img_menu_open' and method 'openMenu'");
    target.img_menu_open = Utils.castView(view, R.id.img_menu_open, "field 'img_menu_open'", TextView.class);
    menuOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenu();
      }
    });
    // The check-in button calls checkIn on the activity.
    view = Utils.findRequiredView(source, R.id.btn_check_in, "field 'btn_check_in' and method 'checkIn'");
    target.btn_check_in = Utils.castView(view, R.id.btn_check_in, "field 'btn_check_in'", Button.class);
    checkInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkIn();
      }
    });
    // The two background images are bound without listeners.
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.img_left_splash = Utils.findRequiredViewAsType(source, R.id.img_left_splash, "field 'img_left_splash'", ImageView.class);
    // The five footer tabs are LinearLayouts whose clicks call navigateToHome, navigateToSchedule,
    // navigateToWorkouts, navigateToBuy and navigateToProfile, bound in that order.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'navigateToHome'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_schedule, "field 'll_schedule' and method 'navigateToSchedule'");
    target.ll_schedule = Utils.castView(view, R.id.ll_schedule, "field 'll_schedule'", LinearLayout.class);
    scheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_workouts, "field 'll_workouts' and method 'navigateToWorkouts'");
    target.ll_workouts = Utils.castView(view, R.id.ll_workouts, "field 'll_workouts'", LinearLayout.class);
    workoutsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkouts();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'navigateToBuy'");
    target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "field 'll_profile' and method 'navigateToProfile'");
    target.ll_profile = Utils.castView(view, R.id.ll_profile, "field 'll_profile'", LinearLayout.class);
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToProfile();
      }
    });
    // The footer container is bound as a whole LinearLayout, separate from its individual tabs.
    target.layout_dash_board_footer = Utils.findRequiredViewAsType(source, R.id.layout_dash_board_footer, "field 'layout_dash_board_footer'", LinearLayout.class);
    // The message names only a method, because this view is bound for its click alone. Nothing is
    // assigned to target, so unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.img_user_side_menu, "method 'sendtoprofile'");
    userSideMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendtoprofile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally before the field is nulled, so the field clearing below still
    // reaches the activity.
    DashboardActivity target = this.target;
    // A repeat call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_footer_home = null;
    target.tv_footer_home = null;
    target.img_footer_schedule = null;
    target.tv_footer_schedule = null;
    target.img_footer_workouts = null;
    target.tv_footer_workouts = null;
    target.img_footer_buy = null;
    target.tv_footer_buy = null;
    target.img_footer_profile = null;
    target.tv_footer_profile = null;
    target.tv_user_name_side_menu = null;
    target.lly_menu_parent = null;
    target.lly_menu_item = null;
    target.img_close_side_menu = null;
    target.img_menu_open = null;
    target.btn_check_in = null;
    target.img_bg = null;
    target.img_left_splash = null;
    target.ll_home = null;
    target.ll_schedule = null;
    target.ll_workouts = null;
    target.ll_buy = null;
    target.ll_profile = null;
    target.layout_dash_board_footer = null;

    // Each listener is removed through the kept references, because the target fields above are
    // already null. This removes each view's link back to the activity through the listener that
    // captured target.
    closeSideMenuView.setOnClickListener(null);
    closeSideMenuView = null;
    menuOpenView.setOnClickListener(null);
    menuOpenView = null;
    checkInView.setOnClickListener(null);
    checkInView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    scheduleView.setOnClickListener(null);
    scheduleView = null;
    workoutsView.setOnClickListener(null);
    workoutsView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    userSideMenuView.setOnClickListener(null);
    userSideMenuView = null;
  }
}
