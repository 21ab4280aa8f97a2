/*
 * Binds a ProfileFragment to its profile layout: the name and picture, the credit and point
 * counters, the upcoming-classes, favorites and fitness sections, a sticky-header list, an
 * empty-state block, a web view and a tooltip container. Nine views get debounced click listeners
 * that forward to menu or navigation methods on the fragment. Seven of those nine are also stored
 * in fragment fields, while rl_upcoming_classes and rl_favorites are held only by this object.
 * Each listener-bearing view is kept in a field here so that unbind can detach it after clearing
 * the fragment's fields, and unbind may run only once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.tooltip.ToolTipLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View tvMenuView;

  private View txtProfileCameraView;

  private View llCreditsView;

  private View tvBuyMoreCreditsView;

  private View tvReferAFriendView;

  private View llPointsView;

  private View rlFitnessView;

  /**
   * These two fields are the only references this binding keeps to rl_upcoming_classes and
   * rl_favorites, since the fragment has no field for them.
   */
  private View rlUpcomingClassesView;

  private View rlFavoritesView;

  /**
   * Runs on the main thread with source as a root that contains every id below. It assigns 29
   * fragment fields and 9 listeners in order. A missing id or a wrong type throws
   * IllegalStateException with that binding's description and leaves the earlier fields assigned.
   */
  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.tv_profile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tv_profile'", TextView.class);
    // A tap on tv_menu runs callAccountDetailsLogOut. Like every listener here, this
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // re-enable has run. This holds even when the second click lands on another debounced view.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tv_menu' and method 'callAccountDetailsLogOut'");
    target.tv_menu = Utils.castView(view, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callAccountDetailsLogOut();
      }
    });
    // iv_profile_pic is checked against the app's CircularImageViewNew, so a plain ImageView at
    // this id fails the cast.
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircularImageViewNew.class);
    view = Utils.findRequiredView(source, R.id.txt_profile_camera, "field 'txt_profile_camera' and method 'navigateToCamera'");
    target.txt_profile_camera = Utils.castView(view, R.id.txt_profile_camera, "field 'txt_profile_camera'", TextView.class);
    txtProfileCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToCamera();
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no_of_credits = Utils.findRequiredViewAsType(source, R.id.tv_no_of_credits, "field 'tv_no_of_credits'", TextView.class);
    // The whole ll_credits layout is clickable and opens navigateCredits, while
    // tv_buy_more_credits below has its own listener for navigateBuyMoreCredits.
    view = Utils.findRequiredView(source, R.id.ll_credits, "field 'll_credits' and method 'navigateCredits'");
    target.ll_credits = Utils.castView(view, R.id.ll_credits, "field 'll_credits'", LinearLayout.class);
    llCreditsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateCredits();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_more_credits, "field 'tv_buy_more_credits' and method 'navigateBuyMoreCredits'");
    target.tv_buy_more_credits = Utils.castView(view, R.id.tv_buy_more_credits, "field 'tv_buy_more_credits'", TextView.class);
    tvBuyMoreCreditsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateBuyMoreCredits();
      }
    });
    target.tv_credits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tv_credits'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refer_a_friend, "field 'tv_refer_a_friend' and method 'navigateReferAFriend'");
    target.tv_refer_a_friend = Utils.castView(view, R.id.tv_refer_a_friend, "field 'tv_refer_a_friend'", TextView.class);
    tvReferAFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateReferAFriend();
      }
    });
    target.tv_no_of_points = Utils.findRequiredViewAsType(source, R.id.tv_no_of_points, "field 'tv_no_of_points'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    // ll_points is both stored and clickable, and forwards taps to navigatePoints.
    view = Utils.findRequiredView(source, R.id.ll_points, "field 'll_points' and method 'navigatePoints'");
    target.ll_points = Utils.castView(view, R.id.ll_points, "field 'll_points'", LinearLayout.class);
    llPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigatePoints();
      }
    });
    target.tv_upcoming_classes = Utils.findRequiredViewAsType(source, R.id.tv_upcoming_classes, "field 'tv_upcoming_classes'", TextView.class);
    // The three view_* ids are fetched without a cast and stored as plain Views, so any widget
    // type at those ids passes.
    target.view_upcoming_classes = Utils.findRequiredView(source, R.id.view_upcoming_classes, "field 'view_upcoming_classes'");
    target.tv_favorites = Utils.findRequiredViewAsType(source, R.id.tv_favorites, "field 'tv_favorites'", TextView.class);
    target.view_favorites = Utils.findRequiredView(source, R.id.view_favorites, "field 'view_favorites'");
    target.tv_fitness = Utils.findRequiredViewAsType(source, R.id.tv_fitness, "field 'tv_fitness'", TextView.class);
    target.view_fitness = Utils.findRequiredView(source, R.id.view_fitness, "field 'view_fitness'");
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    // list must be a StickyListHeadersListView from the stickylistheaders library; its type is
    // checked like the others.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", StickyListHeadersListView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // iv_no_data is checked against TextView, so the element at that id must be a TextView or a
    // subclass for binding to succeed.
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", TextView.class);
    target.ll_upcoming_class = Utils.findRequiredViewAsType(source, R.id.ll_upcoming_class, "field 'll_upcoming_class'", LinearLayout.class);
    target.ll_favorites = Utils.findRequiredViewAsType(source, R.id.ll_favorites, "field 'll_favorites'", LinearLayout.class);
    // rl_fitness both fills a fragment field and forwards taps to navigateFitness, which makes it
    // the last of the seven stored clickable views.
    view = Utils.findRequiredView(source, R.id.rl_fitness, "field 'rl_fitness' and method 'navigateFitness'");
    target.rl_fitness = Utils.castView(view, R.id.rl_fitness, "field 'rl_fitness'", RelativeLayout.class);
    rlFitnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateFitness();
      }
    });
    target.web_view_fitness = Utils.findRequiredViewAsType(source, R.id.web_view_fitness, "field 'web_view_fitness'", WebView.class);
    // tooltip_container must be the app's ToolTipLayout or a subclass of it.
    target.tooltip_container = Utils.findRequiredViewAsType(source, R.id.tooltip_container, "field 'tooltip_container'", ToolTipLayout.class);
    // The description names only a method because no fragment field receives this view, so a
    // missing rl_upcoming_classes fails with a message naming navigateUpcomingClasses alone.
    view = Utils.findRequiredView(source, R.id.rl_upcoming_classes, "method 'navigateUpcomingClasses'");
    rlUpcomingClassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateUpcomingClasses();
      }
    });
    // rl_favorites is bound the same way: it is click-only, stored solely in rlFavoritesView, and
    // forwards to navigateFavorites.
    view = Utils.findRequiredView(source, R.id.rl_favorites, "method 'navigateFavorites'");
    rlFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateFavorites();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method keep clearing the fragment after this.target is nulled. The
    // null check makes any repeat call throw.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 29 fields are nulled so that the fragment stops referencing this view hierarchy. The two
    // click-only layouts have no fragment field to clear.
    target.tv_profile = null;
    target.tv_menu = null;
    target.iv_profile_pic = null;
    target.txt_profile_camera = null;
    target.tv_name = null;
    target.tv_no_of_credits = null;
    target.ll_credits = null;
    target.tv_buy_more_credits = null;
    target.tv_credits = null;
    target.tv_refer_a_friend = null;
    target.tv_no_of_points = null;
    target.tv_points = null;
    target.ll_points = null;
    target.tv_upcoming_classes = null;
    target.view_upcoming_classes = null;
    target.tv_favorites = null;
    target.view_favorites = null;
    target.tv_fitness = null;
    target.view_fitness = null;
    target.img_bg = null;
    target.list = null;
    target.ll_no_data = null;
    target.tv_no_data = null;
    target.iv_no_data = null;
    target.ll_upcoming_class = null;
    target.ll_favorites = null;
    target.rl_fitness = null;
    target.web_view_fitness = null;
    target.tooltip_container = null;

    // Each saved view has its listener removed and its reference dropped. The listeners hold the
    // constructor's target parameter, so without this step the views would keep the fragment
    // reachable.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    txtProfileCameraView.setOnClickListener(null);
    txtProfileCameraView = null;
    llCreditsView.setOnClickListener(null);
    llCreditsView = null;
    tvBuyMoreCreditsView.setOnClickListener(null);
    tvBuyMoreCreditsView = null;
    tvReferAFriendView.setOnClickListener(null);
    tvReferAFriendView = null;
    llPointsView.setOnClickListener(null);
    llPointsView = null;
    rlFitnessView.setOnClickListener(null);
    rlFitnessView = null;
    // These two views are reachable only through this binding's own fields, so this is the one
    // place in it where their listeners are removed.
    rlUpcomingClassesView.setOnClickListener(null);
    rlUpcomingClassesView = null;
    rlFavoritesView.setOnClickListener(null);
    rlFavoritesView = null;
  }
}
