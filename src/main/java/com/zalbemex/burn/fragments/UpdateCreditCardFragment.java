/*
 * Loads the member's payment options, prefills the form from the first card and, on submit,
 * validates every field before posting the new card to the same URL. The id of the prefilled card
 * is sent with the new details so the server knows which card to replace; with no card on file it
 * goes out as the initial empty value. Month, year, state and country open selection dialogs when
 * tapped, and the state list depends on the country already in its field. Both replies arrive in
 * onComplete, told apart by model type, and a successful update shows a dialog whose OK leaves the
 * screen.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PaymentOptionsDataModel;
import com.zalbemex.burn.models.PaymentOptionsModel;
import com.zalbemex.burn.models.UpdateCreditCardModel;
import com.zalbemex.burn.parser.PaymentOptionsParser;
import com.zalbemex.burn.parser.UpdateCreditCardParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.CreditCardDrawableTextWatcher;
import com.zalbemex.burn.utils.CreditCardHelper;
import com.zalbemex.burn.utils.RegistrationValidation;
import com.zalbemex.burn.utils.UpdateInfoValidations;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Update credit card: the member's card on file (billing address prefilled from the server) is replaced
 * by the one entered here after the number passes the Luhn check and the expiry is not past.
 */
public class UpdateCreditCardFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "UpdateCreditCardFragment";

    @BindView(R.id.tv_back_icon)
    TextView tv_back_icon;
    @BindView(R.id.tv_update_credit_card)
    TextView tv_update_credit_card;
    @BindView(R.id.tv_billing_address)
    TextView tv_billing_address;
    @BindView(R.id.edt_card_number)
    EditText edt_card_number;
    @BindView(R.id.edt_card_holders_name)
    EditText edt_card_holders_name;
    @BindView(R.id.edt_expiration_month)
    EditText edt_expiration_month;
    @BindView(R.id.edt_expiration_year)
    EditText edt_expiration_year;
    @BindView(R.id.edt_billing_address_one)
    EditText edt_billing_address_one;
    @BindView(R.id.edt_billing_address_two)
    EditText edt_billing_address_two;
    @BindView(R.id.edt_city)
    EditText edt_city;
    @BindView(R.id.edt_state)
    EditText edt_state;
    @BindView(R.id.edt_zipcode)
    EditText edt_zipcode;
    @BindView(R.id.edt_country)
    EditText edt_country;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private DashboardActivity mParent;
    /**
     * Id of the card on file, set by prefill; it stays at its initial value when the server lists
     * no card.
     */
    private String mCardId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_credit_card, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        setTypeFace();
        // The watcher is attached before the GET starts, so it is in place for the first typed
        // digit.
        edt_card_number.addTextChangedListener(new CreditCardDrawableTextWatcher(edt_card_number));
        getPaymentOptions();
        return view;
    }

    private void setTypeFace() {
        tv_back_icon.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        tv_update_credit_card.setTypeface(Utility.getOswaldRegular(mParent));
        tv_billing_address.setTypeface(Utility.getOswaldRegular(mParent));
        // One loop gives every input field the same light face.
        EditText[] fields = {edt_card_number, edt_card_holders_name, edt_expiration_month, edt_expiration_year,
                edt_billing_address_one, edt_billing_address_two, edt_city, edt_state, edt_zipcode, edt_country};
        for (EditText field : fields) {
            field.setTypeface(Utility.getOswaldLight(mParent));
        }
        btn_submit.setTypeface(Utility.getOswaldRegular(mParent));
        btn_submit.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_submit.setTextColor(Utility.getThemeFontColor(mParent));
    }

    /**
     * The member's cards: …/profile/&lt;PROFILE_ID&gt;/paymentoptions (GET lists them, POST replaces the card)
     */
    private String getPaymentOptionsUrl() {
        return APIUrls.GET_LOGIN_RESPONSE + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/paymentoptions";
    }

    private void getPaymentOptions() {
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getPaymentOptionsUrl(), null, APIConstants.REQUEST_TYPE.GET, this, new PaymentOptionsParser()));
    }

    /**
     * Fills the form with the card on file; its number is never sent back, only its last four digits.
     */
    private void prefill(PaymentOptionsDataModel card) {
        mCardId = card.getID();
        // The stored number is never put in the field, only a hint with its last four digits, so
        // submitting requires typing the full number again.
        edt_card_number.setHint(getString(R.string.dashb_card_ending, card.getLASTFOUR()));
        edt_card_holders_name.setText(card.getCARDHOLDER());
        edt_expiration_month.setText(card.getEXPMONTH());
        edt_expiration_year.setText(card.getEXPYEAR());
        edt_billing_address_one.setText(card.getADDRESS());
        edt_city.setText(card.getCITY());
        edt_state.setText(card.getSTATE());
        edt_zipcode.setText(card.getPOSTAL());
        String country = card.getCOUNTRY();
        // A numeric country value is taken as a country id and turned into its name, so the field
        // holds a name that getStates can map back to an id.
        if (!Utility.isValueNullOrEmpty(country) && Utility.isNumeric(country)) {
            country = new RegistrationValidation().getCountryName(mParent, country);
        }
        edt_country.setText(country);
    }

    @OnClick(R.id.edt_expiration_month)
    void selectExpirationMonth() {
        UpdateInfoValidations updateInfoValidations = new UpdateInfoValidations();
        updateInfoValidations.diaplaySpinnerForSelection(edt_expiration_month, updateInfoValidations.getMonthList(), mParent,
                Utility.getResourcesString(mParent, R.string.dashb_expiration_month));
    }

    @OnClick(R.id.edt_expiration_year)
    void selectExpirationYear() {
        UpdateInfoValidations updateInfoValidations = new UpdateInfoValidations();
        updateInfoValidations.diaplaySpinnerForSelection(edt_expiration_year, updateInfoValidations.getYearList(), mParent,
                Utility.getResourcesString(mParent, R.string.dashb_expiration_year));
    }

    @OnClick(R.id.edt_state)
    void openStateSpinner() {
        // State choices depend on the country field; while it is blank the member is told to pick
        // a country first.
        ArrayList<String> states = getStates();
        if (states.isEmpty()) {
            Utility.showCustomOKOnlyDialog(mParent, R.string.dashb_select_country_first);
            return;
        }
        new UpdateInfoValidations().diaplaySpinnerForSelection(edt_state, states, mParent,
                Utility.getResourcesString(mParent, R.string.str_choose_state));
    }

    @OnClick(R.id.edt_country)
    void openCountrySpinner() {
        new UpdateInfoValidations().diaplaySpinnerForSelection(edt_country, new RegistrationValidation().getCountryNames(mParent),
                mParent, Utility.getResourcesString(mParent, R.string.str_choose_country));
    }

    /** States of the chosen country (assets/states.json); empty if no country is chosen. */
    private ArrayList<String> getStates() {
        String country = edt_country.getText().toString().trim();
        if (Utility.isValueNullOrEmpty(country)) {
            return new ArrayList<>();
        }
        RegistrationValidation registrationValidation = new RegistrationValidation();
        // The country name is turned back into an id before its states are read.
        return registrationValidation.getStateNames(mParent, registrationValidation.getCountryID(mParent, country));
    }

    /**
     * Shows the message, moves focus to the field and returns false, so each check in isValid can
     * end with return showError(...).
     */
    private boolean showError(EditText field, int messageId) {
        Utility.showCustomOKOnlyDialog(mParent, messageId);
        Utility.requestFocusError(field, mParent);
        return false;
    }

    private static boolean isEmpty(EditText field) {
        return Utility.isValueNullOrEmpty(field.getText().toString().trim());
    }

    private boolean isValid() {
        // Spaces are removed before checking, so a number typed in groups of four is checked as
        // one run of digits.
        String cardNumber = edt_card_number.getText().toString().replace(" ", "");
        // The number must pass the CreditCardHelper check and be of a known type, since the type
        // is needed for CARDTYPE.
        if (Utility.isValueNullOrEmpty(cardNumber) || !CreditCardHelper.isValidCreditCardNumber(cardNumber)
                || CreditCardHelper.getCreditCardType(cardNumber) == CreditCardHelper.CC_UNKNOWN) {
            return showError(edt_card_number, R.string.dashb_enter_card_number);
        }
        if (isEmpty(edt_card_holders_name)) {
            return showError(edt_card_holders_name, R.string.dashb_enter_card_holder);
        }
        // Month and year must be numeric before they are parsed a few lines below.
        if (!Utility.isNumeric(edt_expiration_month.getText().toString().trim())) {
            return showError(edt_expiration_month, R.string.dashb_select_expiration);
        }
        if (!Utility.isNumeric(edt_expiration_year.getText().toString().trim())) {
            return showError(edt_expiration_year, R.string.dashb_select_expiration);
        }
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(edt_expiration_year.getText().toString().trim());
        int month = Integer.parseInt(edt_expiration_month.getText().toString().trim());
        // Calendar.MONTH counts from 0, hence the +1; a card is expired when its year is past, or
        // it is the current year and its month is earlier. Example: in month 6 of this year,
        // 5/this year fails while 6/this year passes.
        if (year < now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1)) {
            return showError(edt_expiration_month, R.string.dashb_card_expired);
        }
        if (isEmpty(edt_billing_address_one)) {
            return showError(edt_billing_address_one, R.string.str_enter_address);
        }
        if (isEmpty(edt_city)) {
            return showError(edt_city, R.string.dashb_enter_city);
        }
        if (isEmpty(edt_country)) {
            return showError(edt_country, R.string.dashb_select_country);
        }
        // State is required only when the chosen country has states listed.
        if (isEmpty(edt_state) && !getStates().isEmpty()) {
            return showError(edt_state, R.string.str_enter_state);
        }
        if (isEmpty(edt_zipcode)) {
            return showError(edt_zipcode, R.string.str_enter_zip);
        }
        return true;
    }

    /**
     * Maps CreditCardHelper's type codes to the names sent as CARDTYPE; unknown codes give an
     * empty name, which isValid keeps from reaching the request.
     */
    private static String getCardTypeName(int type) {
        switch (type) {
            case CreditCardHelper.CC_VISA:
                return "VISA";
            case CreditCardHelper.CC_AMEX:
                return "AMEX";
            case CreditCardHelper.CC_MASTERCARD:
                return "MASTERCARD";
            case CreditCardHelper.CC_DISCOVER:
                return "DISCOVER";
            default:
                return "";
        }
    }

    @OnClick(R.id.btn_submit)
    void btnSubmit() {
        if (!isValid()) {
            return;
        }
        // Read again without spaces, exactly as isValid checked it.
        String cardNumber = edt_card_number.getText().toString().replace(" ", "");
        JSONObject body = new JSONObject();
        try {
            // Ties the new details to the card on file that was prefilled.
            body.put("ID", mCardId);
            body.put("CARDNUMBER", cardNumber);
            body.put("CARDTYPE", getCardTypeName(CreditCardHelper.getCreditCardType(cardNumber)));
            body.put("CARDHOLDER", edt_card_holders_name.getText().toString().trim());
            body.put("EXPMONTH", edt_expiration_month.getText().toString().trim());
            body.put("EXPYEAR", edt_expiration_year.getText().toString().trim());
            body.put("ADDRESS", edt_billing_address_one.getText().toString().trim());
            body.put("ADDRESS2", edt_billing_address_two.getText().toString().trim());
            body.put("CITY", edt_city.getText().toString().trim());
            body.put("STATE", edt_state.getText().toString().trim());
            body.put("POSTAL", edt_zipcode.getText().toString().trim());
            body.put("COUNTRY", edt_country.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getPaymentOptionsUrl(), body, APIConstants.REQUEST_TYPE.POST, this, new UpdateCreditCardParser()));
    }

    @OnClick(R.id.tv_back_icon)
    void callBack() {
        mParent.onBackPressed();
    }

    @Override
    public void onComplete(Model model) {
        if (!isAdded()) {
            return;
        }
        if (model instanceof PaymentOptionsModel) {
            PaymentOptionsModel paymentOptionsModel = (PaymentOptionsModel) model;
            // Only the first payment option prefills the form; a failed or empty list leaves the
            // form blank.
            if (paymentOptionsModel.isStatus() && paymentOptionsModel.getPaymentOptionsDataModels() != null
                    && !paymentOptionsModel.getPaymentOptionsDataModels().isEmpty()) {
                prefill(paymentOptionsModel.getPaymentOptionsDataModels().get(0));
            }
        } else if (model instanceof UpdateCreditCardModel) {
            UpdateCreditCardModel updateModel = (UpdateCreditCardModel) model;
            // The screen is left only after the member dismisses the success dialog.
            if (updateModel.isSuccess()) {
                Utility.showCustomOKOnlyDialog(mParent, Utility.getResourcesString(mParent, R.string.dashb_card_updated),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mParent.onBackPressed();
                            }
                        });
            } else {
                // A failure shows the server's message, or a generic retry text when it gives
                // none.
                Utility.showCustomOKOnlyDialog(mParent, Utility.isValueNullOrEmpty(updateModel.getMessage())
                        ? Utility.getResourcesString(mParent, R.string.str_pls_try_again) : updateModel.getMessage());
            }
        }
    }
}
