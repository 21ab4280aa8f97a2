/*
 * Binds a NativeGalleryFragment to its layout. Three display views and the back arrow are stored
 * on the fragment, and the back arrow calls onBackPress through a debounced listener. unbind nulls
 * those four fields, removes the listener and refuses a second call.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class NativeGalleryFragment_ViewBinding implements Unbinder {
  private NativeGalleryFragment target;

  private View view2131296664;

  @UiThread
  public NativeGalleryFragment_ViewBinding(final NativeGalleryFragment target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.gv_album = Utils.findRequiredViewAsType(source, R.id.gv_album, "field 'gv_album'", GridView.class);
    // The id and the field both keep the mixed-case spelling tv_no_Data, so the layout id must
    // match it exactly.
    target.tv_no_Data = Utils.findRequiredViewAsType(source, R.id.tv_no_Data, "field 'tv_no_Data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'onBackPress'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeGalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.gv_album = null;
    target.tv_no_Data = null;
    target.iv_tool_back = null;

    // Removing the listener drops the closure's reference to target, which was the link set up
    // here from the back arrow view to the fragment.
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
  }
}
