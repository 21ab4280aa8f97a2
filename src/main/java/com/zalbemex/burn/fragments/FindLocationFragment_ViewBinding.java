/*
 * Binds a FindLocationFragment to its layout with ButterKnife. The constructor assigns six
 * required views, and wires the location view to deviceScan and the toolbar left icon to
 * backNavigation through debounced listeners. unbind nulls the six fields, detaches both
 * listeners, and throws if it is called a second time.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class FindLocationFragment_ViewBinding implements Unbinder {
  private FindLocationFragment target;

  /**
   * These two view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131296634;

  private View view2131296650;

  @UiThread
  public FindLocationFragment_ViewBinding(final FindLocationFragment target, View source) {
    this.target = target;

    View view;
    // The lookup uses id R.id.iv_loaction while the field is iv_location. It throws if no view in
    // the layout has that id.
    view = Utils.findRequiredView(source, R.id.iv_loaction, "field 'iv_location' and method 'deviceScan'");
    // The view is cast to TextView, so binding fails here if the layout defines any other widget
    // class for this id.
    target.iv_location = Utils.castView(view, R.id.iv_loaction, "field 'iv_location'", TextView.class);
    view2131296634 = view;
    // The listener captures target, and debouncing ignores repeat taps that come in before the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceScan();
      }
    });
    // The toolbar left icon must be an ImageView, and its taps call backNavigation.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    // The search field, the list, and the empty-state text and container are required views
    // without listeners.
    target.et_search_location = Utils.findRequiredViewAsType(source, R.id.et_search_location, "field 'et_search_location'", EditText.class);
    target.rv_locations = Utils.findRequiredViewAsType(source, R.id.rv_locations, "field 'rv_locations'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindLocationFragment target = this.target;
    // Because the first unbind nulls target, any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_location = null;
    target.iv_toolbar_left_icon = null;
    target.et_search_location = null;
    target.rv_locations = null;
    target.tv_no_data = null;
    target.ll_no_data = null;

    // Removing both listeners releases the fragment reference each one captured in the
    // constructor.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
