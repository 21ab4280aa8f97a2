/*
 * Connects ForgotPasswordActivity to its layout. The constructors look up each view by id, cast
 * it, store it in the matching field, and wire the retrieve button to getPassword through a
 * debouncing click listener. unbind reverses this by clearing the fields and the listener, and it
 * can run only once per binding.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Keeps the button itself so unbind can still remove its click listener after the activity's
   * field has been cleared.
   */
  private View view2131296343;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // With no source view given, lookups search the whole window, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.edt_user_email = Utils.findRequiredViewAsType(source, R.id.edt_user_email, "field 'edt_user_email'", EditText.class);
    target.tv_forgot_password_lable = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password_lable, "field 'tv_forgot_password_lable'", TextView.class);
    // A single lookup serves both the field and the click handler, which is why its description
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_retrieve, "field 'btn_retrieve' and method 'getPassword'");
    target.btn_retrieve = Utils.castView(view, R.id.btn_retrieve, "field 'btn_retrieve'", Button.class);
    view2131296343 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a rapid double tap
    // calls getPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPassword();
      }
    });
    target.iv_tick_user = Utils.findRequiredViewAsType(source, R.id.iv_tick_user, "field 'iv_tick_user'", ImageView.class);
    target.fl_user_name = Utils.findRequiredViewAsType(source, R.id.fl_user_name, "field 'fl_user_name'", FrameLayout.class);
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    target.iv_tick_username = Utils.findRequiredViewAsType(source, R.id.iv_tick_username, "field 'iv_tick_username'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_user_email = null;
    target.tv_forgot_password_lable = null;
    target.btn_retrieve = null;
    target.iv_tick_user = null;
    target.fl_user_name = null;
    target.edt_user_name = null;
    target.iv_tick_username = null;

    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
