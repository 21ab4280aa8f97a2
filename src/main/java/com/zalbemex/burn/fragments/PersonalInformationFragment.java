/*
 * Lets the member edit their profile fields and posts the changes to the server. onCreateView
 * parses the stored configuration and reads the saved profile; setUI then decides which fields are
 * shown and setData fills them. The update button validates the fields, starts from the existing
 * profile JSON built by AccountDetailsFragment, overwrites the edited values and posts it.
 * onComplete handles the RegistrationModel result: on success it saves the user name and goes
 * back, otherwise it shows the server message. The user-name field is shown, sent and saved only
 * when the SchedulingSystemHelper check is true.
 */
package com.zalbemex.burn.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.RegistrationTextWatcher;
import com.zalbemex.burn.utils.RegistrationValidation;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Edits the member's name, email, address, phone and (ABC Financial) user name.
 */
public class PersonalInformationFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "PersonalInformationFragment";

    @BindView(R.id.tv_back_icon)
    TextView tv_back_icon;
    @BindView(R.id.tv_personal_information)
    TextView tv_personal_information;
    @BindView(R.id.et_first_name)
    EditText et_first_name;
    @BindView(R.id.et_last_name)
    EditText et_last_name;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_address_one)
    EditText et_address_one;
    @BindView(R.id.et_address_two)
    EditText et_address_two;
    @BindView(R.id.et_state)
    EditText et_state;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.et_zipcode)
    EditText et_zipcode;
    @BindView(R.id.et_country)
    EditText et_country;
    @BindView(R.id.edt_user_name)
    EditText edt_user_name;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.btn_update)
    Button btn_update;

    private BaseActivity mParent;
    /**
     * Null when no configuration was parsed. setUI then leaves the configurable fields at their
     * layout visibility, and the update button stops before posting.
     */
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Provides the initial field values and forms the base of the update request body.
     */
    private LoginModel mLoginModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_information, container, false);
        ButterKnife.bind(this, view);
        mParent = (BaseActivity) getActivity();
        mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(
                Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE"), mParent);
        mLoginModel = AccountDetailsFragment.readProfile(mParent);
        // setUI runs first, so the RegistrationTextWatcher on each field also sees the text that
        // setData puts in.
        setUI();
        setData();
        return view;
    }

    /**
     * A single list of every editable field, used to give each one the same font and its own
     * RegistrationTextWatcher.
     */
    private EditText[] fields() {
        return new EditText[]{et_first_name, et_last_name, et_email, et_address_one, et_address_two, et_state,
                et_city, et_zipcode, et_country, edt_user_name, et_phone_number};
    }

    private void setUI() {
        Typeface oswaldLight = Utility.getOswaldLight(mParent);
        for (EditText editText : fields()) {
            editText.setTypeface(oswaldLight);
            editText.addTextChangedListener(new RegistrationTextWatcher(mParent, editText));
        }
        tv_personal_information.setTypeface(Utility.getOswaldRegular(mParent));
        btn_update.setTypeface(Utility.getOswaldRegular(mParent));
        btn_update.setTextColor(Utility.getThemeFontColor(mParent));
        btn_update.setBackgroundColor(Utility.getThemeColor(mParent));
        if (mConfigurationsModel != null) {
            show(et_first_name, mConfigurationsModel.isDISPLAYPROFILEFIRSTNAME());
            show(et_last_name, mConfigurationsModel.isDISPLAYPROFILELASTNAME());
            show(et_email, mConfigurationsModel.isDISPLAYPROFILEEMAIL());
            show(et_address_one, mConfigurationsModel.isDISPLAYPROFILEADDRESS());
            show(et_address_two, mConfigurationsModel.isDISPLAYPROFILEADDRESS2());
            show(et_state, mConfigurationsModel.isDISPLAYPROFILESTATE());
            show(et_city, mConfigurationsModel.isDISPLAYPROFILECITY());
            show(et_zipcode, mConfigurationsModel.isDISPLAYPROFILEZIP());
            show(et_country, mConfigurationsModel.isDISPLAYPROFILECOUNTRY());
            show(et_phone_number, mConfigurationsModel.isDISPLAYPROFILEPHONE());
        }
        // The user-name field's visibility comes from the scheduling-system check rather than the
        // configuration, so it is set even when no configuration was parsed.
        show(edt_user_name, SchedulingSystemHelper.isAbcFinancial(mParent));
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setData() {
        et_first_name.setText(mLoginModel.getFirstname());
        et_last_name.setText(mLoginModel.getLastname());
        et_email.setText(mLoginModel.getEmail());
        et_address_one.setText(mLoginModel.getStreet1());
        et_address_two.setText(mLoginModel.getStreet2());
        et_state.setText(mLoginModel.getState());
        et_city.setText(mLoginModel.getCity());
        et_zipcode.setText(mLoginModel.getZip());
        // The stored country value is mapped to a display name for the field. If no name is found,
        // the raw stored value is shown; an empty value leaves the field blank.
        String country = mLoginModel.getCountry();
        if (!Utility.isValueNullOrEmpty(country)) {
            String countryName = new RegistrationValidation().getCountryName(mParent, country);
            et_country.setText(Utility.isValueNullOrEmpty(countryName) ? country : countryName);
        }
        et_phone_number.setText(mLoginModel.getMobilephone());
        // The user name comes from shared preferences rather than from the profile, and onComplete
        // writes it back there.
        edt_user_name.setText(Utility.getSharedPrefStringData(mParent, "USER_NAME"));
    }

    @OnClick(R.id.tv_back_icon)
    void callBack() {
        mParent.onBackPressed();
    }

    @OnClick(R.id.et_state)
    void openStateSpinner() {
        // With no country entered, the state lookup runs with an empty id. If that lookup yields
        // no states, the dialog reports that none are available for the typed country.
        String countryId = "";
        String countryName = et_country.getText().toString().trim();
        if (!Utility.isValueNullOrEmpty(countryName)) {
            countryId = new RegistrationValidation().getCountryID(mParent, countryName);
        }
        ArrayList<String> stateList = new RegistrationValidation().getStateNames(mParent, countryId);
        if (stateList.size() > 0) {
            // State names are sorted alphabetically before display. The dialog helper writes the
            // chosen name into et_state.
            Collections.sort(stateList);
            Utility.showSpinnerDialog(mParent, "Choose State", stateList, et_state);
        } else {
            Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_no_states_available_for_counrty, countryName));
        }
    }

    @OnClick(R.id.et_country)
    void openCountrySpinner() {
        Utility.showSpinnerDialog(mParent, "Choose Country", new RegistrationValidation().getCountryNames(mParent), et_country);
    }

    /**
     * Validates the fields as the studio configures them and posts the updated profile.
     */
    @OnClick(R.id.btn_update)
    void updatePersonalInformation() {
        Utility.hideSoftKeyboard(mParent, btn_update);
        // Stops without posting if no configuration was parsed or validation fails. The validator
        // receives null for the fields this screen does not have.
        if (mConfigurationsModel == null || !new RegistrationValidation().validateForNextScreen_profile(mParent, mConfigurationsModel,
                null, et_first_name, et_last_name, et_email, null, et_address_one, et_address_two, et_state, et_city,
                et_zipcode, et_country, et_phone_number, btn_update, null, edt_user_name)) {
            return;
        }
        try {
            // Starting from the full existing profile keeps the fields this screen does not edit
            // in the request.
            JSONObject body = AccountDetailsFragment.profileJson(mParent, mLoginModel);
            body.put("FIRSTNAME", text(et_first_name));
            body.put("LASTNAME", text(et_last_name));
            body.put("EMAIL", text(et_email));
            body.put("MOBILEPHONE", text(et_phone_number));
            // Only the first entry of ProfileAddresses is edited, and the array is then rebuilt
            // holding just that entry.
            JSONObject address = body.getJSONArray("ProfileAddresses").getJSONObject(0);
            address.put("STREET1", text(et_address_one));
            address.put("STREET2", text(et_address_two));
            address.put("CITY", text(et_city));
            // A state name with a known abbreviation is sent as that abbreviation; otherwise the
            // typed text is sent as is.
            String stateAbbreviation = new RegistrationValidation().getStateAbbrevation(mParent, text(et_state));
            address.put("STATE", Utility.isValueNullOrEmpty(stateAbbreviation) ? text(et_state) : stateAbbreviation);
            address.put("ZIP", text(et_zipcode));
            // The country is sent as the text shown in the field, which is the display name when
            // setData or the picker filled it.
            address.put("COUNTRY", text(et_country));
            body.put("ProfileAddresses", new JSONArray().put(address));
            if (SchedulingSystemHelper.isAbcFinancial(mParent)) {
                body.put("USERNAME", text(edt_user_name));
            }
            // Passes this fragment as the IAsyncCaller, so its onComplete receives the outcome.
            AccountDetailsFragment.postProfileUpdate(mParent, body, null, this);
        } catch (JSONException e) {
            // A JSON error is only logged, and no request is sent.
            e.printStackTrace();
        }
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onComplete(Model model) {
        // isAdded guards against acting on a result that arrives after the fragment has left its
        // activity.
        if (model instanceof RegistrationModel && isAdded()) {
            if (model.isStatus()) {
                if (SchedulingSystemHelper.isAbcFinancial(mParent)) {
                    // The user name is stored only after the server reports success, and it is
                    // read from the field as it stands at that moment.
                    Utility.setSharedPrefStringData(mParent, "USER_NAME", text(edt_user_name));
                }
                Utility.showToastMessage(mParent, model.getMessage());
                mParent.onBackPressed();
            } else {
                Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
            }
        }
    }
}
