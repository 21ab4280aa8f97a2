/*
 * Connects LoginActivity's annotated view fields to the views in its layout and clears them again
 * on unbind.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null to detect a second call.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks the views up from the window's decor view, so setContentView must already have run, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, and the quoted
    // field name appears in that error.
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.tv_forgot_password = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tv_forgot_password'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
    target.txt_or_label = Utils.findRequiredViewAsType(source, R.id.txt_or_label, "field 'txt_or_label'", TextView.class);
    target.tv_login_with_fb = Utils.findRequiredViewAsType(source, R.id.tv_login_with_fb, "field 'tv_login_with_fb'", TextView.class);
    target.rl_login_with_fb = Utils.findRequiredViewAsType(source, R.id.rl_login_with_fb, "field 'rl_login_with_fb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.edt_user_name = null;
    target.edt_password = null;
    target.tv_forgot_password = null;
    target.btn_login = null;
    target.btn_register = null;
    target.txt_or_label = null;
    target.tv_login_with_fb = null;
    target.rl_login_with_fb = null;
  }
}
