/*
 * Lets the member edit the additional part of the profile and post it to the server. onCreateView
 * reads the stored configuration and profile; setUI applies fonts, hides the fields the
 * configuration turns off and wires the switches; setData then fills every field. On update,
 * validate checks the required fields and the weight, the stored profile body from
 * AccountDetailsFragment.profileJson is overwritten with this screen's values, and the result is
 * posted. A successful reply closes the screen.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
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
import com.zalbemex.burn.utils.AdditionalInfoValidations;
import com.zalbemex.burn.utils.RegistrationTextWatcher;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Edits the member's heart-rate monitor id, birthday, weight, gender, shoe size, nickname,
 * emergency contact, referral and the email / in-studio / shoe-rental switches.
 */
public class AdditionalInformationFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "AdditionalInformationFragment";

    @BindView(R.id.tv_back_icon)
    TextView tv_back_icon;
    @BindView(R.id.tv_additional_information)
    TextView tv_additional_information;
    @BindView(R.id.edt_hr_id)
    EditText edt_hr_id;
    @BindView(R.id.edt_select_bday)
    EditText edt_select_bday;
    @BindView(R.id.edt_select_weight)
    EditText edt_select_weight;
    @BindView(R.id.edt_select_gender)
    EditText edt_select_gender;
    @BindView(R.id.edt_select_shoe_size)
    EditText edt_select_shoe_size;
    @BindView(R.id.edt_screen_name)
    EditText edt_screen_name;
    @BindView(R.id.edt_emergency_name)
    EditText edt_emergency_name;
    @BindView(R.id.edt_refered_by)
    EditText edt_refered_by;
    @BindView(R.id.edt_emergency_phone_number)
    EditText edt_emergency_phone_number;
    @BindView(R.id.lly_shoes)
    LinearLayout lly_shoes;
    @BindView(R.id.lly_want_to_participate)
    LinearLayout lly_want_to_participate;
    @BindView(R.id.tv_shoes)
    TextView tv_shoes;
    @BindView(R.id.tv_want_participate_studio_performance)
    TextView tv_want_participate_studio_performance;
    @BindView(R.id.tv_email_updates)
    TextView tv_email_updates;
    @BindView(R.id.sw_email_updates)
    Switch sw_email_updates;
    @BindView(R.id.sw_want_participate_studio_performance)
    Switch sw_want_participate_studio_performance;
    @BindView(R.id.sw_shoes)
    Switch sw_shoes;
    @BindView(R.id.btn_update)
    Button btn_update;

    private BaseActivity mParent;
    /**
     * May be null, in which case setUI leaves every field at its layout visibility and validate
     * blocks every update.
     */
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Read from the same stored response that AccountDetailsFragment shows; used as the base of
     * the update body.
     */
    private LoginModel mLoginModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_additional_information, container, false);
        ButterKnife.bind(this, view);
        mParent = (BaseActivity) getActivity();
        mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(
                Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE"), mParent);
        mLoginModel = AccountDetailsFragment.readProfile(mParent);
        // setUI attaches the switch listeners before setData sets the switches, so a change of
        // state caused by the stored values also recolours the switch and enables its dependent
        // field.
        setUI();
        setData();
        return view;
    }

    /**
     * Used by setUI only; validate keeps its own order, which leaves out the screen name.
     */
    private EditText[] fields() {
        return new EditText[]{edt_hr_id, edt_select_bday, edt_select_weight, edt_select_gender, edt_select_shoe_size,
                edt_screen_name, edt_emergency_name, edt_refered_by, edt_emergency_phone_number};
    }

    private void setUI() {
        Typeface oswaldLight = Utility.getOswaldLight(mParent);
        for (EditText editText : fields()) {
            editText.setTypeface(oswaldLight);
            editText.addTextChangedListener(new RegistrationTextWatcher(mParent, editText));
        }
        tv_shoes.setTypeface(oswaldLight);
        tv_want_participate_studio_performance.setTypeface(oswaldLight);
        tv_email_updates.setTypeface(oswaldLight);
        tv_additional_information.setTypeface(Utility.getOswaldRegular(mParent));
        btn_update.setTypeface(Utility.getOswaldRegular(mParent));
        btn_update.setTextColor(Utility.getThemeFontColor(mParent));
        btn_update.setBackgroundColor(Utility.getThemeColor(mParent));
        if (mConfigurationsModel != null) {
            show(edt_hr_id, mConfigurationsModel.isDISPLAYPROFILEHEARTRATE());
            show(edt_select_bday, mConfigurationsModel.isDISPLAYPROFILEBIRTHDAY());
            show(edt_select_weight, mConfigurationsModel.isDISPLAYPROFILEWEIGHT());
            show(edt_select_gender, mConfigurationsModel.isDISPLAYPROFILEGENDER());
            show(edt_select_shoe_size, mConfigurationsModel.isDISPLAYPROFILESHOESIZE());
            show(lly_shoes, mConfigurationsModel.isDISPLAYPROFILESHOERENTAL());
            show(lly_want_to_participate, mConfigurationsModel.isDISPLAYPROFILEINSTUDIO());
            // The nickname field and the in-studio switch row are driven by the same
            // DISPLAYPROFILEINSTUDIO flag.
            show(edt_screen_name, mConfigurationsModel.isDISPLAYPROFILEINSTUDIO());
            show(edt_emergency_name, mConfigurationsModel.isDISPLAYPROFILEEMERGENCY());
            show(edt_emergency_phone_number, mConfigurationsModel.isDISPLAYPROFILEEMERGENCY());
            show(edt_refered_by, mConfigurationsModel.isDisplayreferredby());
        }
        // The shoe size field is enabled only while shoe rental is on, and the screen name only
        // while in-studio participation is on. The email switch has no dependent field and only
        // changes colour.
        linkSwitch(sw_shoes, edt_select_shoe_size);
        linkSwitch(sw_want_participate_studio_performance, edt_screen_name);
        linkSwitch(sw_email_updates, null);
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Colours the switch in the theme colour and lets it enable the field that depends on it.
     */
    private void linkSwitch(Switch aSwitch, final EditText dependentField) {
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Utility.checkedModeUI(Utility.getThemeColor(mParent), isChecked, (Switch) buttonView);
                if (dependentField != null) {
                    dependentField.setEnabled(isChecked);
                }
            }
        });
    }

    private void setData() {
        edt_hr_id.setText(mLoginModel.getDeviceid());
        edt_select_bday.setText(AccountDetailsFragment.displayDate(mLoginModel.getBirthdate()));
        // A weight of 0 or less is left blank; an empty field is sent back as 0.
        edt_select_weight.setText(mLoginModel.getWeight() > 0 ? "" + mLoginModel.getWeight() : "");
        edt_select_gender.setText(mLoginModel.getGender());
        edt_select_shoe_size.setText(mLoginModel.getShoesize());
        edt_screen_name.setText(mLoginModel.getNickname());
        edt_emergency_name.setText(mLoginModel.getEmergencyname());
        edt_refered_by.setText(mLoginModel.getReferral());
        edt_emergency_phone_number.setText(mLoginModel.getEmergencyphone());
        sw_email_updates.setChecked(mLoginModel.isOptin());
        sw_want_participate_studio_performance.setChecked(mLoginModel.isScreenoptin());
        sw_shoes.setChecked(mLoginModel.isShoerental());
        // Set here as well, because setChecked only notifies the listener when the state actually
        // changes.
        edt_select_shoe_size.setEnabled(sw_shoes.isChecked());
        edt_screen_name.setEnabled(sw_want_participate_studio_performance.isChecked());
        Utility.checkedModeUI(Utility.getThemeColor(mParent), true, sw_email_updates);
        Utility.checkedModeUI(Utility.getThemeColor(mParent), true, sw_shoes);
        Utility.checkedModeUI(Utility.getThemeColor(mParent), true, sw_want_participate_studio_performance);
    }

    @OnClick(R.id.tv_back_icon)
    void callBack() {
        mParent.onBackPressed();
    }

    @OnClick(R.id.edt_select_bday)
    void displayDateDialog() {
        // The dialog writes the chosen date into the field; updateAdditionalInformation later
        // converts it with serverDate as M/d/yyyy.
        Utility.showDateOfBirthDialog(mParent, getString(R.string.str_bday), edt_select_bday);
    }

    @OnClick(R.id.edt_select_gender)
    void getGenders() {
        ArrayList<String> list = new AdditionalInfoValidations().getGenderList();
        if (list != null && list.size() > 0) {
            Utility.showSpinnerDialog(mParent, "Gender", list, edt_select_gender);
        }
    }

    @OnClick(R.id.edt_select_shoe_size)
    void getShoeSize() {
        ArrayList<String> list = new AdditionalInfoValidations().getShoeSizeList();
        if (list != null && list.size() > 0) {
            Utility.showSpinnerDialog(mParent, "Choose Shoe Size", list, edt_select_shoe_size);
        }
    }

    /**
     * The studio's referral types for the home location; with none the field is typed freely.
     */
    @OnClick(R.id.edt_refered_by)
    void getReferralData() {
        // Referral types come from the configuration for the location id stored under
        // PRIMARYLOCATIONID.
        ArrayList<String> list = new AdditionalInfoValidations().getReferralsList(mConfigurationsModel,
                Utility.getSharedPrefStringData(mParent, "PRIMARYLOCATIONID"));
        if (list != null && list.size() > 0) {
            Utility.showSpinnerDialog(mParent, "Referred By", list, edt_refered_by);
        } else {
            // With no list to pick from, the field is made focusable so the member can type a
            // referral.
            edt_refered_by.setFocusableInTouchMode(true);
            edt_refered_by.requestFocus();
        }
    }

    /**
     * @return false (after telling the member) if a shown field the studio requires is empty
     */
    private boolean validate() {
        if (mConfigurationsModel == null) {
            // With no configuration, the required flags are unknown, so the update stops here
            // without a message.
            return false;
        }
        // This array and the required array below are matched by index and must change together.
        // For example, index 4 (shoe size) is required only when the studio requires it and the
        // shoe switch is on, and both emergency fields share isRequireemergency.
        EditText[] fields = {edt_hr_id, edt_select_bday, edt_select_weight, edt_select_gender, edt_select_shoe_size,
                edt_emergency_name, edt_emergency_phone_number, edt_refered_by};
        boolean[] required = {mConfigurationsModel.isRequireheartrate(), mConfigurationsModel.isRequirebirthday(),
                mConfigurationsModel.isRequireweight(), mConfigurationsModel.isRequiregender(),
                mConfigurationsModel.isRequireshoesize() && sw_shoes.isChecked(), mConfigurationsModel.isRequireemergency(),
                mConfigurationsModel.isRequireemergency(), mConfigurationsModel.isRequirereferredby()};
        for (int i = 0; i < fields.length; i++) {
            // A hidden field never blocks the update, even when it is flagged as required.
            if (required[i] && fields[i].getVisibility() == View.VISIBLE && Utility.isValueNullOrEmpty(text(fields[i]))) {
                // The message names the missing field by its hint.
                Utility.showCustomOKOnlyDialog(mParent, getString(R.string.profile_field_required, fields[i].getHint()));
                Utility.requestFocusError(fields[i], mParent);
                return false;
            }
        }
        String weight = text(edt_select_weight);
        // An entered weight must be 1 to 4 digits. For example, "180" passes while "180.5" and
        // "12345" are rejected, which keeps the later Integer.parseInt from throwing.
        if (!Utility.isValueNullOrEmpty(weight) && !weight.matches("\\d{1,4}")) {
            Utility.showCustomOKOnlyDialog(mParent, getString(R.string.profile_enter_valid_weight));
            Utility.requestFocusError(edt_select_weight, mParent);
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_update)
    void updateAdditionalInformation() {
        // The keyboard is hidden first so it does not cover a validation dialog.
        Utility.hideSoftKeyboard(mParent, btn_update);
        if (!validate()) {
            return;
        }
        try {
            // Starting from the stored profile keeps the values of fields that this screen does
            // not edit.
            JSONObject body = AccountDetailsFragment.profileJson(mParent, mLoginModel);
            String deviceId = text(edt_hr_id);
            body.put("DEVICEID", deviceId);
            String birthday = text(edt_select_bday);
            // An empty birthday is sent as ""; otherwise, for example, "3/7/1990" is converted to
            // the server format by serverDate.
            body.put("BIRTHDATE", Utility.isValueNullOrEmpty(birthday) ? "" : AccountDetailsFragment.serverDate(birthday));
            String weight = text(edt_select_weight);
            // Safe to parse because validate has accepted only 1 to 4 digits; an empty field is
            // sent as 0.
            body.put("WEIGHT", Utility.isValueNullOrEmpty(weight) ? 0 : Integer.parseInt(weight));
            body.put("GENDER", text(edt_select_gender));
            body.put("SHOESIZE", text(edt_select_shoe_size));
            body.put("NICKNAME", text(edt_screen_name));
            body.put("EMERGENCYNAME", text(edt_emergency_name));
            body.put("EMERGENCYPHONE", text(edt_emergency_phone_number));
            body.put("REFERRAL", text(edt_refered_by));
            body.put("OPTIN", sw_email_updates.isChecked());
            body.put("SCREENOPTIN", sw_want_participate_studio_performance.isChecked());
            body.put("SHOERENTAL", sw_shoes.isChecked());
            // The device id is passed again so it is also added as the DEVICEID query whenever it
            // is not empty.
            AccountDetailsFragment.postProfileUpdate(mParent, body, deviceId, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static String text(EditText editText) {
        // Surrounding spaces are trimmed, so a field holding only spaces counts as empty in
        // validate.
        return editText.getText().toString().trim();
    }

    @Override
    public void onComplete(Model model) {
        // Only profile replies that arrive while the fragment is still attached are handled.
        // Success shows the message and closes the screen, while failure keeps the screen open so
        // the member can correct and retry.
        if (model instanceof RegistrationModel && isAdded()) {
            if (model.isStatus()) {
                Utility.showToastMessage(mParent, model.getMessage());
                mParent.onBackPressed();
            } else {
                Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
            }
        }
    }
}
