/*
 * Binds a LeaderBoardFragment to its layout. Seventeen fragment fields are filled from views under
 * source, and four debounced click listeners forward taps to thisMonth, thisWeek, backNavigation
 * and navigateToLeaderBoardPoints. For both month and week, the constructor binds a clickable
 * LinearLayout, a TextView and an untyped View. unbind clears the fields and the listeners and may
 * be called only once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageViewNew;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind throws if it is already null.
   */
  private LeaderBoardFragment target;

  private View view2131296452;

  private View view2131296453;

  private View view2131296664;

  private View view2131296512;

  @UiThread
  public LeaderBoardFragment_ViewBinding(final LeaderBoardFragment target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.txt_profile_name = Utils.findRequiredViewAsType(source, R.id.txt_profile_name, "field 'txt_profile_name'", TextView.class);
    // The field txt_rank_label is filled from the id spelled txt_rank_lable. The error text uses
    // the field name, so a failure here reports 'txt_rank_label' even though the layout must
    // contain txt_rank_lable.
    target.txt_rank_label = Utils.findRequiredViewAsType(source, R.id.txt_rank_lable, "field 'txt_rank_label'", TextView.class);
    target.txt_rank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txt_rank'", TextView.class);
    target.txt_visits = Utils.findRequiredViewAsType(source, R.id.txt_visits, "field 'txt_visits'", TextView.class);
    target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_this_month, "field 'lly_this_month' and method 'thisMonth'");
    target.lly_this_month = Utils.castView(view, R.id.lly_this_month, "field 'lly_this_month'", LinearLayout.class);
    view2131296452 = view;
    // Taps go through DebouncingOnClickListener, whose shared enabled flag ignores further taps on
    // any bound view until the next frame. Switching quickly between month and week therefore runs
    // only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thisMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_this_week, "field 'lly_this_week' and method 'thisWeek'");
    target.lly_this_week = Utils.castView(view, R.id.lly_this_week, "field 'lly_this_week'", LinearLayout.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thisWeek();
      }
    });
    target.tv_this_week = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
    // findRequiredView without a cast accepts any class, so these two may be any View subclass in
    // the layout.
    target.view_this_month = Utils.findRequiredView(source, R.id.view_this_month, "field 'view_this_month'");
    target.view_this_week = Utils.findRequiredView(source, R.id.view_this_week, "field 'view_this_week'");
    // iv_tool_back is both stored on the fragment and given the backNavigation listener; castView
    // throws IllegalStateException if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    // Fails at bind time unless the layout view is a CircularImageViewNew or a subclass of it.
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircularImageViewNew.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'll_header' and method 'navigateToLeaderBoardPoints'");
    target.ll_header = Utils.castView(view, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToLeaderBoardPoints();
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment at hand for nulling its fields after this.target is
    // cleared.
    LeaderBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.txt_profile_name = null;
    target.txt_rank_label = null;
    target.txt_rank = null;
    target.txt_visits = null;
    target.tv_this_month = null;
    target.lly_this_month = null;
    target.lly_this_week = null;
    target.tv_this_week = null;
    target.view_this_month = null;
    target.view_this_week = null;
    target.iv_tool_back = null;
    target.iv_profile_pic = null;
    target.rv_data = null;
    target.ll_no_data = null;
    target.ll_header = null;
    target.tv_no_data = null;

    // Listeners are detached after the fields are nulled. Each closure holds the target parameter,
    // so this step releases the fragment from these four views.
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
