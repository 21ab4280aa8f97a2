/*
 * Binds a ChangePasswordFragment to the views under an inflated layout root using ButterKnife. The
 * constructor looks up each required view, assigns it to a field on the fragment, and attaches
 * debounced click listeners that call callBack and changePassword. unbind undoes this by nulling
 * those fragment fields and detaching both listeners, and it can run only once per binding.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and uses that to detect a
   * repeated call.
   */
  private ChangePasswordFragment target;

  /**
   * Holds the back-icon view only so unbind can remove its click listener. Views without listeners
   * are not kept on this binding.
   */
  private View view2131297054;

  /**
   * Holds the update button for the same reason: unbind needs it to detach the listener.
   */
  private View view2131296350;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description names both
    // the field and the method, so the error message says what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    // castView checks that the found view is a TextView before assigning it. A layout that changes
    // the widget type therefore fails here, at bind time.
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    view2131297054 = view;
    // The anonymous listener captures target, so it keeps the fragment reachable until unbind
    // clears it. Debouncing ignores taps that come in before an earlier tap has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
    target.tv_change_password = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tv_change_password'", TextView.class);
    target.et_current_password = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'et_current_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    // Same lookup-then-cast pattern as the back icon: btn_update must exist and be a Button, and
    // its taps go to changePassword.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'changePassword'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    // layout_password only has to exist. It is stored as a plain View, with no type check.
    target.layout_password = Utils.findRequiredView(source, R.id.layout_password, "field 'layout_password'");
    // Each of the twelve lookups from here on is a required TextView. If any one is missing,
    // binding stops with an exception, and the fields assigned before it stay set.
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tv_third = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tv_third'", TextView.class);
    target.tv_fourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
    target.tv_fifth = Utils.findRequiredViewAsType(source, R.id.tv_fifth, "field 'tv_fifth'", TextView.class);
    target.tv_sixth = Utils.findRequiredViewAsType(source, R.id.tv_sixth, "field 'tv_sixth'", TextView.class);
    target.tv_one_message = Utils.findRequiredViewAsType(source, R.id.tv_one_message, "field 'tv_one_message'", TextView.class);
    target.tv_second_message = Utils.findRequiredViewAsType(source, R.id.tv_second_message, "field 'tv_second_message'", TextView.class);
    target.tv_third_message = Utils.findRequiredViewAsType(source, R.id.tv_third_message, "field 'tv_third_message'", TextView.class);
    target.tv_fourth_message = Utils.findRequiredViewAsType(source, R.id.tv_fourth_message, "field 'tv_fourth_message'", TextView.class);
    target.tv_fifth_message = Utils.findRequiredViewAsType(source, R.id.tv_fifth_message, "field 'tv_fifth_message'", TextView.class);
    target.tv_sixth_message = Utils.findRequiredViewAsType(source, R.id.tv_sixth_message, "field 'tv_sixth_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second call to unbind reaches this check, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views so the fragment no longer keeps the view
    // tree alive.
    target.tv_back_icon = null;
    target.tv_change_password = null;
    target.et_current_password = null;
    target.et_new_password = null;
    target.et_confirm_password = null;
    target.btn_update = null;
    target.layout_password = null;
    target.tv_one = null;
    target.tv_second = null;
    target.tv_third = null;
    target.tv_fourth = null;
    target.tv_fifth = null;
    target.tv_sixth = null;
    target.tv_one_message = null;
    target.tv_second_message = null;
    target.tv_third_message = null;
    target.tv_fourth_message = null;
    target.tv_fifth_message = null;
    target.tv_sixth_message = null;

    // Removing each listener breaks the reference from the view back to the fragment that the
    // listener captured.
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
