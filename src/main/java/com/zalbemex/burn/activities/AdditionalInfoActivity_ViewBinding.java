/*
 * Connects the view fields of AdditionalInfoActivity to the views in its layout, and later
 * disconnects them. The constructor looks up each view by resource id in a source view tree,
 * assigns it to the matching field on the activity, and wires two of the views to activity methods
 * through click listeners. unbind must be called at most once after that: it nulls every field it
 * set and removes both listeners. The activity must expose these fields and the methods
 * navigateToCamera and navigateToBack with at least package visibility for this class to reach
 * them.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class AdditionalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private AdditionalInfoActivity target;

  /**
   * Holds the tv_profile_pic_edit view only so unbind can detach the click listener attached to it
   * in the constructor.
   */
  private View view2131297219;

  /**
   * Holds the iv_tool_back view only so unbind can detach its click listener.
   */
  private View view2131296649;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's window
   * can be found.
   */
  @UiThread
  public AdditionalInfoActivity_ViewBinding(AdditionalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from the source tree or the view has the
   * wrong type, and the quoted text names the field (and method) in that error. So the layout must
   * contain every id listed here, or construction fails.
   */
  @UiThread
  public AdditionalInfoActivity_ViewBinding(final AdditionalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.edt_hr_id = Utils.findRequiredViewAsType(source, R.id.edt_hr_id, "field 'edt_hr_id'", EditText.class);
    target.edt_select_bday = Utils.findRequiredViewAsType(source, R.id.edt_select_bday, "field 'edt_select_bday'", EditText.class);
    target.edt_select_weight = Utils.findRequiredViewAsType(source, R.id.edt_select_weight, "field 'edt_select_weight'", EditText.class);
    target.edt_select_gender = Utils.findRequiredViewAsType(source, R.id.edt_select_gender, "field 'edt_select_gender'", EditText.class);
    target.edt_select_shoe_size = Utils.findRequiredViewAsType(source, R.id.edt_select_shoe_size, "field 'edt_select_shoe_size'", EditText.class);
    target.edt_screen_name = Utils.findRequiredViewAsType(source, R.id.edt_screen_name, "field 'edt_screen_name'", EditText.class);
    target.edt_emergency_name = Utils.findRequiredViewAsType(source, R.id.edt_emergency_name, "field 'edt_emergency_name'", EditText.class);
    target.edt_refered_by = Utils.findRequiredViewAsType(source, R.id.edt_refered_by, "field 'edt_refered_by'", EditText.class);
    target.edt_emergency_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_emergency_phone_number, "field 'edt_emergency_phone_number'", EditText.class);
    target.lly_shoes = Utils.findRequiredViewAsType(source, R.id.lly_shoes, "field 'lly_shoes'", LinearLayout.class);
    target.lly_want_to_participate = Utils.findRequiredViewAsType(source, R.id.lly_want_to_participate, "field 'lly_want_to_participate'", LinearLayout.class);
    target.tv_shoes = Utils.findRequiredViewAsType(source, R.id.tv_shoes, "field 'tv_shoes'", TextView.class);
    target.tv_want_participate_studio_performance = Utils.findRequiredViewAsType(source, R.id.tv_want_participate_studio_performance, "field 'tv_want_participate_studio_performance'", TextView.class);
    target.tv_email_updates = Utils.findRequiredViewAsType(source, R.id.tv_email_updates, "field 'tv_email_updates'", TextView.class);
    target.tv_terms_condition = Utils.findRequiredViewAsType(source, R.id.tv_terms_condition, "field 'tv_terms_condition'", TextView.class);
    target.tv_zalbemex_by_mindbody = Utils.findRequiredViewAsType(source, R.id.tv_zalbemex_by_mindbody, "field 'tv_zalbemex_by_mindbody'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // For the two clickable views, the view is found once, cast into the field, remembered for
    // unbind, and then given a listener. Finding and casting are separate steps so that the error
    // text can name both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_profile_pic_edit, "field 'tv_profile_pic_edit' and method 'navigateToCamera'");
    target.tv_profile_pic_edit = Utils.castView(view, R.id.tv_profile_pic_edit, "field 'tv_profile_pic_edit'", TextView.class);
    view2131297219 = view;
    // The debouncing listener forwards to doClick while dropping rapid repeat clicks, so a double
    // tap does not open the picture chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBack();
      }
    });
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", ImageView.class);
    // v_add_info is found without a type cast, so the field receives a plain View.
    target.v_add_info = Utils.findRequiredView(source, R.id.v_add_info, "field 'v_add_info'");
    target.sw_terms_conditions = Utils.findRequiredViewAsType(source, R.id.sw_terms_conditions, "field 'sw_terms_conditions'", Switch.class);
    target.sw_zalbemex_by_mindbody = Utils.findRequiredViewAsType(source, R.id.sw_zalbemex_by_mindbody, "field 'sw_zalbemex_by_mindbody'", Switch.class);
    target.sw_email_updates = Utils.findRequiredViewAsType(source, R.id.sw_email_updates, "field 'sw_email_updates'", Switch.class);
    target.sw_want_participate_studio_performance = Utils.findRequiredViewAsType(source, R.id.sw_want_participate_studio_performance, "field 'sw_want_participate_studio_performance'", Switch.class);
    target.sw_shoes = Utils.findRequiredViewAsType(source, R.id.sw_shoes, "field 'sw_shoes'", Switch.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.ll_zalbemex_by_mindbody = Utils.findRequiredViewAsType(source, R.id.ll_zalbemex_by_mindbody, "field 'll_zalbemex_by_mindbody'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any other work. A second call then hits the null check
    // and throws instead of running the cleanup again.
    AdditionalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_hr_id = null;
    target.edt_select_bday = null;
    target.edt_select_weight = null;
    target.edt_select_gender = null;
    target.edt_select_shoe_size = null;
    target.edt_screen_name = null;
    target.edt_emergency_name = null;
    target.edt_refered_by = null;
    target.edt_emergency_phone_number = null;
    target.lly_shoes = null;
    target.lly_want_to_participate = null;
    target.tv_shoes = null;
    target.tv_want_participate_studio_performance = null;
    target.tv_email_updates = null;
    target.tv_terms_condition = null;
    target.tv_zalbemex_by_mindbody = null;
    target.tv_toolbar_title = null;
    target.tv_profile_pic_edit = null;
    target.iv_tool_back = null;
    target.iv_profile_pic = null;
    target.v_add_info = null;
    target.sw_terms_conditions = null;
    target.sw_zalbemex_by_mindbody = null;
    target.sw_email_updates = null;
    target.sw_want_participate_studio_performance = null;
    target.sw_shoes = null;
    target.btn_next = null;
    target.ll_zalbemex_by_mindbody = null;

    // The listeners are removed because the anonymous listeners capture the activity, and the
    // retained views would otherwise keep referring to it after unbinding.
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
