/*
 * Binds a card-update form's views into an UpdateCreditCardFragment and sends six clicks to it.
 * Fourteen fields are looked up in source. The back view, the expiration month and year fields,
 * the state and country fields and the submit button each also get a debounced listener and a
 * private reference, so unbind can detach the listener. Card number, holder name, address lines,
 * city and zip code get no listener. The month, year, state and country EditTexts call
 * selectExpirationMonth, selectExpirationYear, openStateSpinner and openCountrySpinner when
 * clicked.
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

public class UpdateCreditCardFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment. unbind sets it to null, so a repeated unbind is rejected.
   */
  private UpdateCreditCardFragment target;

  /**
   * The back view is kept for unbind; the five View fields below each hold one clickable view in
   * the same way, for listener removal.
   */
  private View view7f090348;

  private View view7f090128;

  private View view7f090129;

  private View view7f090122;

  private View view7f0900c9;

  private View view7f090060;

  /**
   * Must run on the UI thread. A missing id, or a view that is not the expected class, throws from
   * the helper, and fields bound before the failure stay set on target.
   */
  @UiThread
  public UpdateCreditCardFragment_ViewBinding(final UpdateCreditCardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
    target.tv_update_credit_card = Utils.findRequiredViewAsType(source, R.id.tv_update_credit_card, "field 'tv_update_credit_card'", TextView.class);
    target.tv_billing_address = Utils.findRequiredViewAsType(source, R.id.tv_billing_address, "field 'tv_billing_address'", TextView.class);
    target.edt_card_number = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edt_card_number'", EditText.class);
    target.edt_card_holders_name = Utils.findRequiredViewAsType(source, R.id.edt_card_holders_name, "field 'edt_card_holders_name'", EditText.class);
    // This EditText also gets a click listener, so a tap on it calls selectExpirationMonth on the
    // fragment; the year field below works the same way.
    view = Utils.findRequiredView(source, R.id.edt_expiration_month, "field 'edt_expiration_month' and method 'selectExpirationMonth'");
    target.edt_expiration_month = Utils.castView(view, R.id.edt_expiration_month, "field 'edt_expiration_month'", EditText.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectExpirationMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_expiration_year, "field 'edt_expiration_year' and method 'selectExpirationYear'");
    target.edt_expiration_year = Utils.castView(view, R.id.edt_expiration_year, "field 'edt_expiration_year'", EditText.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectExpirationYear();
      }
    });
    target.edt_billing_address_one = Utils.findRequiredViewAsType(source, R.id.edt_billing_address_one, "field 'edt_billing_address_one'", EditText.class);
    target.edt_billing_address_two = Utils.findRequiredViewAsType(source, R.id.edt_billing_address_two, "field 'edt_billing_address_two'", EditText.class);
    target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", EditText.class);
    // State and country follow the same pattern and call openStateSpinner and openCountrySpinner;
    // the zip code field between them is bound by type only.
    view = Utils.findRequiredView(source, R.id.edt_state, "field 'edt_state' and method 'openStateSpinner'");
    target.edt_state = Utils.castView(view, R.id.edt_state, "field 'edt_state'", EditText.class);
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStateSpinner();
      }
    });
    target.edt_zipcode = Utils.findRequiredViewAsType(source, R.id.edt_zipcode, "field 'edt_zipcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_country, "field 'edt_country' and method 'openCountrySpinner'");
    target.edt_country = Utils.castView(view, R.id.edt_country, "field 'edt_country'", EditText.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCountrySpinner();
      }
    });
    // Submit is cast to Button. Its debounced listener drops the click if another debounced click
    // has not yet been re-enabled on the main thread.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'btnSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateCreditCardFragment target = this.target;
    // Copying target before nulling it lets the rest of unbind clear fields, while any later call
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back_icon = null;
    target.tv_update_credit_card = null;
    target.tv_billing_address = null;
    target.edt_card_number = null;
    target.edt_card_holders_name = null;
    target.edt_expiration_month = null;
    target.edt_expiration_year = null;
    target.edt_billing_address_one = null;
    target.edt_billing_address_two = null;
    target.edt_city = null;
    target.edt_state = null;
    target.edt_zipcode = null;
    target.edt_country = null;
    target.btn_submit = null;

    // Six listeners are removed, one per stored view, so the anonymous classes that capture target
    // stop keeping the fragment reachable from the view tree.
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
