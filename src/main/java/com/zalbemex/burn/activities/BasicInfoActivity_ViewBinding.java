/*
 * Connects a BasicInfoActivity to its layout by looking up each view by id, storing it in the
 * activity's fields, and routing clicks on four views to activity methods. The constructor does
 * all the lookups in one pass and fails at once if a view is missing or has the wrong type. Each
 * clickable view is also kept in a private field here so unbind can detach its listener. unbind
 * reverses the work and may run only once per instance, because the cleared target is what marks
 * it as done.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind call. A null value here is what makes
   * any later unbind throw.
   */
  private BasicInfoActivity target;

  /**
   * These are the same view objects as the matching target fields. They are held separately
   * because unbind nulls the target fields before it clears the listeners.
   */
  private View btnNextView;
  private View tvPasswordIconView;
  private View tvProfilePicEditView;
  private View ivToolBackView;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // With no source given, lookups search the whole window through its decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view cannot be cast to
    // the given class. The quoted text names the field in that error message.
    target.edt_select_location = Utils.findRequiredViewAsType(source, R.id.edt_select_location, "field 'edt_select_location'", EditText.class);
    target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", EditText.class);
    target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.edt_address_one = Utils.findRequiredViewAsType(source, R.id.edt_address_one, "field 'edt_address_one'", EditText.class);
    target.edt_address_two = Utils.findRequiredViewAsType(source, R.id.edt_address_two, "field 'edt_address_two'", EditText.class);
    target.edt_state = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edt_state'", EditText.class);
    target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", EditText.class);
    target.edt_zipcode = Utils.findRequiredViewAsType(source, R.id.edt_zipcode, "field 'edt_zipcode'", EditText.class);
    target.edt_country = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edt_country'", EditText.class);
    target.edt_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edt_phone_number'", EditText.class);
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    // The lookup and cast are split into two steps because the untyped view is still needed to
    // attach the listener and to keep for unbind. The message names both the field and the click
    // method so a missing view is traced to either one.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'validateAndNavigateToNextScreen'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    // Keeping this reference lets unbind remove the listener even after target.btn_next has been
    // set to null.
    btnNextView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // one tap runs validateAndNavigateToNextScreen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateAndNavigateToNextScreen();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The password icon toggles through visiblePassword. It is bound the same way as btn_next:
    // find, cast to TextView, keep, then listen.
    view = Utils.findRequiredView(source, R.id.tv_password_icon, "field 'tv_password_icon' and method 'visiblePassword'");
    target.tv_password_icon = Utils.castView(view, R.id.tv_password_icon, "field 'tv_password_icon'", TextView.class);
    tvPasswordIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visiblePassword();
      }
    });
    // Tapping the profile-picture edit label calls navigateToCamera on the activity.
    view = Utils.findRequiredView(source, R.id.tv_profile_pic_edit, "field 'tv_profile_pic_edit' and method 'navigateToCamera'");
    target.tv_profile_pic_edit = Utils.castView(view, R.id.tv_profile_pic_edit, "field 'tv_profile_pic_edit'", TextView.class);
    tvProfilePicEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToCamera();
      }
    });
    // The toolbar back image calls navigateToBack rather than relying on the system back handling.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    ivToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBack();
      }
    });
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", ImageView.class);
    // These two are stored as plain View with no cast, so any widget type at these ids is
    // accepted.
    target.v_basic_info = Utils.findRequiredView(source, R.id.v_basic_info, "field 'v_basic_info'");
    target.layout_password = Utils.findRequiredView(source, R.id.layout_password, "field 'layout_password'");
    // The six numbered labels and their six message labels are found here but get no listeners.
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
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    BasicInfoActivity target = this.target;
    // A second call finds target already null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_select_location = null;
    target.edt_first_name = null;
    target.edt_last_name = null;
    target.edt_email = null;
    target.edt_password = null;
    target.edt_address_one = null;
    target.edt_address_two = null;
    target.edt_state = null;
    target.edt_city = null;
    target.edt_zipcode = null;
    target.edt_country = null;
    target.edt_phone_number = null;
    target.edt_user_name = null;
    target.btn_next = null;
    target.tv_toolbar_title = null;
    target.tv_password_icon = null;
    target.tv_profile_pic_edit = null;
    target.iv_tool_back = null;
    target.iv_profile_pic = null;
    target.v_basic_info = null;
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

    // Clearing each listener removes the view's link back to the activity through the anonymous
    // listener, which captured target when it was created.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvPasswordIconView.setOnClickListener(null);
    tvPasswordIconView = null;
    tvProfilePicEditView.setOnClickListener(null);
    tvProfilePicEditView = null;
    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
  }
}
