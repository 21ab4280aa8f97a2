/*
 * Binds the buy-details layout to a BuyDetailsFragment and unbinds it again. The constructor
 * stores the back icon, pricing text, RecyclerView and background image on the fragment and wires
 * the back icon to callBack. unbind clears those fields and the listener. Only the back icon is
 * clickable, so it alone is also kept here for unbind.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class BuyDetailsFragment_ViewBinding implements Unbinder {
  private BuyDetailsFragment target;

  private View tvBackIconView;

  @UiThread
  public BuyDetailsFragment_ViewBinding(final BuyDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    tvBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
    target.tv_pricing = Utils.findRequiredViewAsType(source, R.id.tv_pricing, "field 'tv_pricing'", TextView.class);
    target.recycle_bye = Utils.findRequiredViewAsType(source, R.id.recycle_bye, "field 'recycle_bye'", RecyclerView.class);
    target.img_schedule_bg = Utils.findRequiredViewAsType(source, R.id.img_schedule_bg, "field 'img_schedule_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyDetailsFragment target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back_icon = null;
    target.tv_pricing = null;
    target.recycle_bye = null;
    target.img_schedule_bg = null;

    // Detaches the listener that captured the fragment, then drops the view reference.
    tvBackIconView.setOnClickListener(null);
    tvBackIconView = null;
  }
}
