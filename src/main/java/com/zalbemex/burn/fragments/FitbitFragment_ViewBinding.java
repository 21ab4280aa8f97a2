/*
 * Binds a FitbitFragment to its layout. The constructor looks up five views under source and
 * stores them on the fragment, then wires two debounced click listeners that call connectFitbit
 * and backNavigation. Each clicked view is also kept in a field so that unbind can detach its
 * listener later, and unbind may run only once per binding.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class FitbitFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private FitbitFragment target;

  private View view2131296664;

  private View view2131296887;

  @UiThread
  public FitbitFragment_ViewBinding(final FitbitFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name_header = Utils.findRequiredViewAsType(source, R.id.tv_name_header, "field 'tv_name_header'", TextView.class);
    target.img_app_logo = Utils.findRequiredViewAsType(source, R.id.img_app_logo, "field 'img_app_logo'", ImageView.class);
    target.tv_fitbit = Utils.findRequiredViewAsType(source, R.id.tv_fitbit, "field 'tv_fitbit'", TextView.class);
    target.tv_fitbit_message = Utils.findRequiredViewAsType(source, R.id.tv_fitbit_message, "field 'tv_fitbit_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_connect_fitbit, "field 'tv_connect_fitbit' and method 'connectFitbit'");
    target.tv_connect_fitbit = Utils.castView(view, R.id.tv_connect_fitbit, "field 'tv_connect_fitbit'", TextView.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectFitbit();
      }
    });
    // The back arrow is looked up only for its click, and no fragment field receives it, so unbind
    // has only its listener to clear.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'backNavigation'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FitbitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name_header = null;
    target.img_app_logo = null;
    target.tv_fitbit = null;
    target.tv_fitbit_message = null;
    target.tv_connect_fitbit = null;

    // The listeners capture the final target parameter rather than this.target, so they keep the
    // fragment reachable until they are removed here.
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
  }
}
