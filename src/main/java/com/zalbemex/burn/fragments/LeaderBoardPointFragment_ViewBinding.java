/*
 * Binds a LeaderBoardPointFragment to its layout. It fills five fields from views under source and
 * makes the back arrow call backNavigation through a debounced click listener. The back arrow view
 * is kept in view2131296664 so that unbind can detach its listener after nulling the fields, and a
 * second unbind throws IllegalStateException.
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

public class LeaderBoardPointFragment_ViewBinding implements Unbinder {
  private LeaderBoardPointFragment target;

  private View view2131296664;

  @UiThread
  public LeaderBoardPointFragment_ViewBinding(final LeaderBoardPointFragment target, View source) {
    this.target = target;

    View view;
    // The back arrow is looked up first, so a layout missing it fails before any other field is
    // set; castView rejects anything but an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the null check instead of dereferencing
    // the already cleared listener view.
    this.target = null;

    target.iv_tool_back = null;
    target.tv_toolbar_title = null;
    target.tv_no_data = null;
    target.rv_data = null;
    target.ll_no_data = null;

    view2131296664.setOnClickListener(null);
    view2131296664 = null;
  }
}
