/*
 * Binds the views of the account-details layout to fields of an AccountDetailsFragment, wires
 * their click handlers, and later undoes both. The constructor looks up each view id under the
 * given root, casts it to the field's widget type and stores it on the fragment. Ten clickable
 * views also get a debouncing listener that calls a fragment method, and each of those views is
 * kept in a private field of this binding. unbind is meant to follow the constructor once: it
 * nulls the fragment's view fields, then uses the private fields to detach the ten listeners.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class AccountDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it and unbind resets it to null,
   * which is how a second unbind is detected.
   */
  private AccountDetailsFragment target;

  /**
   * Each clickable view is kept here as well as on the fragment. unbind nulls the fragment's
   * fields first, so it needs these copies to remove the listeners afterwards.
   */
  private View tvBackIconView;

  private View edtProfileHomeLocationView;

  private View tvSpinnerArrowView;

  private View tvChangePasswordView;

  private View tvDeleteAccountView;

  private View llHomeLocationView;

  private View tvCreditcardEditView;

  private View tvAddCardView;

  private View rlPersonalInfoLayoutView;

  private View rlAdditionalInfoLayoutView;

  /**
   * Must run on the main thread, since it touches views and sets listeners. If an id is missing
   * from source or has a different widget type, the lookup throws, and the quoted description in
   * that error names the field and method. A layout change that drops or retypes one of these ids
   * therefore fails here, not at first use.
   */
  @UiThread
  public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched untyped and then cast in a second step. The untyped View is kept
    // for the listener, and the typed one is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    tvBackIconView = view;
    // The anonymous listener captures the final target parameter, not this.target. The debouncing
    // base class ignores further clicks until the main thread has moved past the current one, so a
    // quick double tap on back calls callBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
    // Display-only views are fetched and cast in one call and get no listener, so unbind has
    // nothing to detach for them.
    target.tv_account_details = Utils.findRequiredViewAsType(source, R.id.tv_account_details, "field 'tv_account_details'", TextView.class);
    target.tv_home_location = Utils.findRequiredViewAsType(source, R.id.tv_home_location, "field 'tv_home_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_profile_home_location, "field 'edt_profile_home_location' and method 'showLocationDialog'");
    target.edt_profile_home_location = Utils.castView(view, R.id.edt_profile_home_location, "field 'edt_profile_home_location'", EditText.class);
    edtProfileHomeLocationView = view;
    // The home-location field, the spinner arrow and the ll_home_location row all call
    // showLocationDialog. Each of the three has its own listener and its own private field here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spinner_arrow, "field 'tv_spinner_arrow' and method 'showLocationDialog'");
    target.tv_spinner_arrow = Utils.castView(view, R.id.tv_spinner_arrow, "field 'tv_spinner_arrow'", TextView.class);
    tvSpinnerArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationDialog();
      }
    });
    target.tv_personal_information = Utils.findRequiredViewAsType(source, R.id.tv_personal_information, "field 'tv_personal_information'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_additional_information = Utils.findRequiredViewAsType(source, R.id.tv_additional_information, "field 'tv_additional_information'", TextView.class);
    target.tv_additional_edit = Utils.findRequiredViewAsType(source, R.id.tv_additional_edit, "field 'tv_additional_edit'", TextView.class);
    target.tv_personal_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tv_personal_name'", TextView.class);
    target.tv_personal_email = Utils.findRequiredViewAsType(source, R.id.tv_personal_email, "field 'tv_personal_email'", TextView.class);
    target.tv_personal_mobile = Utils.findRequiredViewAsType(source, R.id.tv_personal_mobile, "field 'tv_personal_mobile'", TextView.class);
    target.tv_personal_address = Utils.findRequiredViewAsType(source, R.id.tv_personal_address, "field 'tv_personal_address'", TextView.class);
    target.tv_heart_rate_monitor_id = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_monitor_id, "field 'tv_heart_rate_monitor_id'", TextView.class);
    target.tv_heart_rate_monitor_id_value = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_monitor_id_value, "field 'tv_heart_rate_monitor_id_value'", TextView.class);
    target.tv_date_of_birth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'tv_date_of_birth'", TextView.class);
    target.tv_date_of_birth_value = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth_value, "field 'tv_date_of_birth_value'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_weight_value = Utils.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'tv_weight_value'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_nickname_value = Utils.findRequiredViewAsType(source, R.id.tv_nickname_value, "field 'tv_nickname_value'", TextView.class);
    target.tv_shoe_size = Utils.findRequiredViewAsType(source, R.id.tv_shoe_size, "field 'tv_shoe_size'", TextView.class);
    target.tv_shoe_size_value = Utils.findRequiredViewAsType(source, R.id.tv_shoe_size_value, "field 'tv_shoe_size_value'", TextView.class);
    target.tv_emergency_contact = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contact, "field 'tv_emergency_contact'", TextView.class);
    target.tv_emergency_contact_value = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contact_value, "field 'tv_emergency_contact_value'", TextView.class);
    // A tap on the change-password text hands off to navigateToChangePassword on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tv_change_password' and method 'navigateToChangePassword'");
    target.tv_change_password = Utils.castView(view, R.id.tv_change_password, "field 'tv_change_password'", TextView.class);
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_account, "field 'tv_delete_account' and method 'deleteAccountAction'");
    target.tv_delete_account = Utils.castView(view, R.id.tv_delete_account, "field 'tv_delete_account'", TextView.class);
    tvDeleteAccountView = view;
    // Debouncing keeps a fast double tap from calling deleteAccountAction twice in the same
    // main-thread turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccountAction();
      }
    });
    // The profile row layouts are only stored for the fragment's own use and have no click
    // handling here.
    target.lly_profile_dob = Utils.findRequiredViewAsType(source, R.id.lly_profile_dob, "field 'lly_profile_dob'", LinearLayout.class);
    target.lly_profile_hrt = Utils.findRequiredViewAsType(source, R.id.lly_profile_hrt, "field 'lly_profile_hrt'", LinearLayout.class);
    target.lly_profile_weight = Utils.findRequiredViewAsType(source, R.id.lly_profile_weight, "field 'lly_profile_weight'", LinearLayout.class);
    target.lly_profile_gender = Utils.findRequiredViewAsType(source, R.id.lly_profile_gender, "field 'lly_profile_gender'", LinearLayout.class);
    // The whole location row is clickable, so a tap anywhere in it opens the same dialog as the
    // field and the arrow.
    view = Utils.findRequiredView(source, R.id.ll_home_location, "field 'll_home_location' and method 'showLocationDialog'");
    target.ll_home_location = Utils.castView(view, R.id.ll_home_location, "field 'll_home_location'", LinearLayout.class);
    llHomeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationDialog();
      }
    });
    target.lly_profile_shoe_size = Utils.findRequiredViewAsType(source, R.id.lly_profile_shoe_size, "field 'lly_profile_shoe_size'", LinearLayout.class);
    target.lly_profile_emer_contact = Utils.findRequiredViewAsType(source, R.id.lly_profile_emer_contact, "field 'lly_profile_emer_contact'", LinearLayout.class);
    // The credit-card layouts and texts are stored without listeners; only the edit and add texts
    // below respond to taps.
    target.rl_creditcard_info_layout = Utils.findRequiredViewAsType(source, R.id.rl_creditcard_info_layout, "field 'rl_creditcard_info_layout'", RelativeLayout.class);
    target.ll_credit_card = Utils.findRequiredViewAsType(source, R.id.ll_credit_card, "field 'll_credit_card'", LinearLayout.class);
    target.tv_creditcard_information = Utils.findRequiredViewAsType(source, R.id.tv_creditcard_information, "field 'tv_creditcard_information'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_creditcard_edit, "field 'tv_creditcard_edit' and method 'cardEdit'");
    target.tv_creditcard_edit = Utils.castView(view, R.id.tv_creditcard_edit, "field 'tv_creditcard_edit'", TextView.class);
    tvCreditcardEditView = view;
    // cardEdit and addCard each get a separate listener, so the two card actions never share a
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tv_add_card' and method 'addCard'");
    target.tv_add_card = Utils.castView(view, R.id.tv_add_card, "field 'tv_add_card'", TextView.class);
    tvAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    target.tv_card_icon = Utils.findRequiredViewAsType(source, R.id.tv_card_icon, "field 'tv_card_icon'", TextView.class);
    target.tv_ending = Utils.findRequiredViewAsType(source, R.id.tv_ending, "field 'tv_ending'", TextView.class);
    target.tv_expires = Utils.findRequiredViewAsType(source, R.id.tv_expires, "field 'tv_expires'", TextView.class);
    target.ll_card_details_layout = Utils.findRequiredViewAsType(source, R.id.ll_card_details_layout, "field 'll_card_details_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_info_layout, "field 'rl_personal_info_layout' and method 'navigateToPersonalInformationEdit'");
    target.rl_personal_info_layout = Utils.castView(view, R.id.rl_personal_info_layout, "field 'rl_personal_info_layout'", RelativeLayout.class);
    rlPersonalInfoLayoutView = view;
    // A tap on the personal-information block calls its editor. The additional-information block
    // below does the same for its own editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToPersonalInformationEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_additional_info_layout, "field 'rl_additional_info_layout' and method 'navigateToAdditionalInformationEdit'");
    target.rl_additional_info_layout = Utils.castView(view, R.id.rl_additional_info_layout, "field 'rl_additional_info_layout'", RelativeLayout.class);
    rlAdditionalInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToAdditionalInformationEdit();
      }
    });
    target.lly_card_info = Utils.findRequiredViewAsType(source, R.id.lly_card_info, "field 'lly_card_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the rest of the method can still
    // write to the fragment.
    AccountDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the fragment. This way the fragment holds no
    // views once its layout is gone.
    target.tv_back_icon = null;
    target.tv_account_details = null;
    target.tv_home_location = null;
    target.edt_profile_home_location = null;
    target.tv_spinner_arrow = null;
    target.tv_personal_information = null;
    target.tv_edit = null;
    target.tv_additional_information = null;
    target.tv_additional_edit = null;
    target.tv_personal_name = null;
    target.tv_personal_email = null;
    target.tv_personal_mobile = null;
    target.tv_personal_address = null;
    target.tv_heart_rate_monitor_id = null;
    target.tv_heart_rate_monitor_id_value = null;
    target.tv_date_of_birth = null;
    target.tv_date_of_birth_value = null;
    target.tv_weight = null;
    target.tv_weight_value = null;
    target.tv_nickname = null;
    target.tv_nickname_value = null;
    target.tv_shoe_size = null;
    target.tv_shoe_size_value = null;
    target.tv_emergency_contact = null;
    target.tv_emergency_contact_value = null;
    target.tv_change_password = null;
    target.tv_delete_account = null;
    target.lly_profile_dob = null;
    target.lly_profile_hrt = null;
    target.lly_profile_weight = null;
    target.lly_profile_gender = null;
    target.ll_home_location = null;
    target.lly_profile_shoe_size = null;
    target.lly_profile_emer_contact = null;
    target.rl_creditcard_info_layout = null;
    target.ll_credit_card = null;
    target.tv_creditcard_information = null;
    target.tv_creditcard_edit = null;
    target.tv_add_card = null;
    target.tv_card_icon = null;
    target.tv_ending = null;
    target.tv_expires = null;
    target.ll_card_details_layout = null;
    target.rl_personal_info_layout = null;
    target.rl_additional_info_layout = null;
    target.lly_card_info = null;

    // Listeners are removed because each anonymous listener captured the fragment. A view left
    // with one would keep the fragment reachable and could still call into it after unbind.
    tvBackIconView.setOnClickListener(null);
    tvBackIconView = null;
    edtProfileHomeLocationView.setOnClickListener(null);
    edtProfileHomeLocationView = null;
    tvSpinnerArrowView.setOnClickListener(null);
    tvSpinnerArrowView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    tvDeleteAccountView.setOnClickListener(null);
    tvDeleteAccountView = null;
    llHomeLocationView.setOnClickListener(null);
    llHomeLocationView = null;
    tvCreditcardEditView.setOnClickListener(null);
    tvCreditcardEditView = null;
    tvAddCardView.setOnClickListener(null);
    tvAddCardView = null;
    rlPersonalInfoLayoutView.setOnClickListener(null);
    rlPersonalInfoLayoutView = null;
    rlAdditionalInfoLayoutView.setOnClickListener(null);
    rlAdditionalInfoLayoutView = null;
  }
}
