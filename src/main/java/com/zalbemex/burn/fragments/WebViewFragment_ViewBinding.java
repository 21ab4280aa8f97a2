/*
 * Binds a WebViewFragment's four views from its layout into the fragment's fields and routes taps
 * on the back icon to backNavigation. unbind nulls those fields and detaches the listener. The
 * constructor runs on the UI thread once the layout exists, and unbind can be called only once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  /**
   * Kept so unbind can detach the back-icon listener after the fragment's iv_tool_back field is
   * cleared.
   */
  private View tool_back_view;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    // Throws if source has no web_view id or that view is not a WebView.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.iv_tool_back = Utils.castView(tool_back_view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'"), R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    tool_back_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.rly_parent = Utils.findRequiredViewAsType(source, R.id.rly_parent, "field 'rly_parent'", RelativeLayout.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.iv_tool_back = null;
    target.rly_parent = null;
    target.tv_toolbar_title = null;

    // Detaching the listener drops the anonymous class's captured reference to the fragment.
    tool_back_view.setOnClickListener(null);
    tool_back_view = null;
  }
}
