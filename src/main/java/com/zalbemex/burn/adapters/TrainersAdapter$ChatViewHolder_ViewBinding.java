/*
 * Connects the eight view fields of a TrainersAdapter.ChatViewHolder to views inside its row, and
 * can disconnect them again. The constructor looks up each id in the source view and casts it to
 * the field's type, failing when a view is missing or has the wrong type. unbind sets every field
 * back to null and may be called only once.
 */
package com.zalbemex.burn.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class TrainersAdapter$ChatViewHolder_ViewBinding implements Unbinder {
  private TrainersAdapter.ChatViewHolder target;

  @UiThread
  public TrainersAdapter$ChatViewHolder_ViewBinding(TrainersAdapter.ChatViewHolder target,
      View source) {
    this.target = target;

    // Each lookup carries the field name in its description string, so a missing or wrongly typed
    // view can be reported by that name.
    target.lv_chat_history_right = Utils.findRequiredViewAsType(source, R.id.lv_chat_history_right, "field 'lv_chat_history_right'", LinearLayout.class);
    target.lv_chat_history_left = Utils.findRequiredViewAsType(source, R.id.lv_chat_history_left, "field 'lv_chat_history_left'", LinearLayout.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.tv_chat_history_right_msz = Utils.findRequiredViewAsType(source, R.id.tv_chat_history_right_msz, "field 'tv_chat_history_right_msz'", TextView.class);
    target.tv_chat_history_right_time = Utils.findRequiredViewAsType(source, R.id.tv_chat_history_right_time, "field 'tv_chat_history_right_time'", TextView.class);
    target.tv_chat_history_left_time = Utils.findRequiredViewAsType(source, R.id.tv_chat_history_left_time, "field 'tv_chat_history_left_time'", TextView.class);
    target.tv_chat_history_left_msz = Utils.findRequiredViewAsType(source, R.id.tv_chat_history_left_msz, "field 'tv_chat_history_left_msz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainersAdapter.ChatViewHolder target = this.target;
    // target is cleared on the first call, before the fields are nulled, so any second call ends
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_chat_history_right = null;
    target.lv_chat_history_left = null;
    target.ll_left = null;
    target.ll_right = null;
    target.tv_chat_history_right_msz = null;
    target.tv_chat_history_right_time = null;
    target.tv_chat_history_left_time = null;
    target.tv_chat_history_left_msz = null;
  }
}
