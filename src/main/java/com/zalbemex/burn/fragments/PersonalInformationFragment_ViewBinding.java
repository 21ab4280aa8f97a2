/*
 * Wires a PersonalInformationFragment to the views in its layout and later undoes that wiring. The
 * constructor looks up each id under the given source view, checks its widget type and stores it
 * in the matching fragment field. For the back icon, state field, country field and update button
 * it also attaches a click listener that calls a method on the fragment. Those four views are kept
 * in this object's own fields as well, because unbind nulls the fragment's fields first and still
 * needs the views afterwards to detach their listeners.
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

public class PersonalInformationFragment_ViewBinding implements Unbinder {
  private PersonalInformationFragment target;

  private View tvBackIconView;

  private View etStateView;

  private View etCountryView;

  private View btnUpdateView;

  /**
   * Runs on the main thread. A missing id or a view of the wrong class makes Utils throw
   * IllegalStateException carrying the description string. For example, a layout without
   * R.id.et_state fails with a message naming field 'et_state' and method 'openStateSpinner'.
   * Lookups run top to bottom, so the fields bound before the failing one stay assigned.
   */
  @UiThread
  public PersonalInformationFragment_ViewBinding(final PersonalInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first so that the same instance can be cast into the fragment
    // field and also kept in tvBackIconView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    tvBackIconView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run, so a quick double tap calls callBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callBack();
      }
    });
    target.tv_personal_information = Utils.findRequiredViewAsType(source, R.id.tv_personal_information, "field 'tv_personal_information'", TextView.class);
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", EditText.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_address_one = Utils.findRequiredViewAsType(source, R.id.et_address_one, "field 'et_address_one'", EditText.class);
    target.et_address_two = Utils.findRequiredViewAsType(source, R.id.et_address_two, "field 'et_address_two'", EditText.class);
    // et_state is an EditText, yet it also takes a click listener: a tap on it calls
    // openStateSpinner on the fragment.
    view = Utils.findRequiredView(source, R.id.et_state, "field 'et_state' and method 'openStateSpinner'");
    target.et_state = Utils.castView(view, R.id.et_state, "field 'et_state'", EditText.class);
    etStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openStateSpinner();
      }
    });
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.et_zipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'et_zipcode'", EditText.class);
    // et_country follows the same pattern as et_state, with a tap forwarding to
    // openCountrySpinner.
    view = Utils.findRequiredView(source, R.id.et_country, "field 'et_country' and method 'openCountrySpinner'");
    target.et_country = Utils.castView(view, R.id.et_country, "field 'et_country'", EditText.class);
    etCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCountrySpinner();
      }
    });
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'updatePersonalInformation'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePersonalInformation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationFragment target = this.target;
    // Copying the field into a local before nulling it lets the rest of the method still reach the
    // fragment. The null check makes a second unbind on the same instance throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the fragment no longer references these views; fragment code
    // that reads them after this point sees null.
    target.tv_back_icon = null;
    target.tv_personal_information = null;
    target.et_first_name = null;
    target.et_last_name = null;
    target.et_email = null;
    target.et_address_one = null;
    target.et_address_two = null;
    target.et_state = null;
    target.et_city = null;
    target.et_zipcode = null;
    target.et_country = null;
    target.edt_user_name = null;
    target.et_phone_number = null;
    target.btn_update = null;

    // The anonymous listeners captured the constructor's target parameter, not this.target. They
    // keep referencing the fragment until they are removed from each saved view here.
    tvBackIconView.setOnClickListener(null);
    tvBackIconView = null;
    etStateView.setOnClickListener(null);
    etStateView = null;
    etCountryView.setOnClickListener(null);
    etCountryView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
