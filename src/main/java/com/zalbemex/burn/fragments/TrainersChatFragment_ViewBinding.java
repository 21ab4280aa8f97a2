/*
 * Binds a chat screen's views into a TrainersChatFragment. Eight fields are looked up in source,
 * and the back and send views get debounced listeners that call navigateBack and sendMessage.
 * Those two views are also kept here so unbind, which may run only once, can detach their
 * listeners after nulling the fragment's fields.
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

public class TrainersChatFragment_ViewBinding implements Unbinder {
  private TrainersChatFragment target;

  /**
   * The back view is held only so unbind can remove its listener; view7f090342 does the same for
   * the send view.
   */
  private View view7f090348;

  private View view7f090342;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class makes the lookup throw
   * with the quoted description.
   */
  @UiThread
  public TrainersChatFragment_ViewBinding(final TrainersChatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'navigateBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateBack();
      }
    });
    target.tv_instructor_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_name, "field 'tv_instructor_name'", TextView.class);
    target.iv_instructor = Utils.findRequiredViewAsType(source, R.id.iv_instructor, "field 'iv_instructor'", ImageView.class);
    // The message list, the empty-state container and text, and the input box are bound for
    // display only and get no listeners here.
    target.recycle_message = Utils.findRequiredViewAsType(source, R.id.recycle_message, "field 'recycle_message'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'sendMessage'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f090342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainersChatFragment target = this.target;
    // A second call throws, because this.target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back_icon = null;
    target.tv_instructor_name = null;
    target.iv_instructor = null;
    target.recycle_message = null;
    target.ll_no_data = null;
    target.tv_no_data = null;
    target.et_message = null;
    target.tv_send = null;

    // Removing both listeners releases the anonymous classes that capture target.
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
  }
}
