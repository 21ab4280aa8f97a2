/*
 * Shows the signed-in member's stored profile, home location and first saved payment card, and
 * sends profile updates, payment-option lookups and account deletion to the server. onCreateView
 * binds the views, parses the stored configuration, applies fonts and visibility in setUI, fills
 * the fields in setProfileData and then asks for payment options. Every server reply reaches
 * onComplete, which routes it by model type: payment options fill the card area, a profile reply
 * shows its message and refills the fields, and a confirmed delete logs out. The static helpers
 * that read the profile, build the full update body and post it are also used by
 * AdditionalInformationFragment.
 */
package com.zalbemex.burn.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.DeleteIdentityModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PaymentOptionsDataModel;
import com.zalbemex.burn.models.PaymentOptionsModel;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.DeleteIdentityModelParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.PaymentOptionsParser;
import com.zalbemex.burn.parser.RegistrationParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.CreditCardHelper;
import com.zalbemex.burn.utils.RegistrationValidation;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Account details: personal and additional information, home location, credit card,
 * with the ways to edit them, change the password and delete the account.
 */
public class AccountDetailsFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "AccountDetailsFragment";

    @BindView(R.id.tv_back_icon)
    TextView tv_back_icon;
    @BindView(R.id.tv_account_details)
    TextView tv_account_details;
    @BindView(R.id.tv_home_location)
    TextView tv_home_location;
    @BindView(R.id.edt_profile_home_location)
    EditText edt_profile_home_location;
    @BindView(R.id.tv_spinner_arrow)
    TextView tv_spinner_arrow;
    @BindView(R.id.tv_personal_information)
    TextView tv_personal_information;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_additional_information)
    TextView tv_additional_information;
    @BindView(R.id.tv_additional_edit)
    TextView tv_additional_edit;
    @BindView(R.id.tv_personal_name)
    TextView tv_personal_name;
    @BindView(R.id.tv_personal_email)
    TextView tv_personal_email;
    @BindView(R.id.tv_personal_mobile)
    TextView tv_personal_mobile;
    @BindView(R.id.tv_personal_address)
    TextView tv_personal_address;
    @BindView(R.id.tv_heart_rate_monitor_id)
    TextView tv_heart_rate_monitor_id;
    @BindView(R.id.tv_heart_rate_monitor_id_value)
    TextView tv_heart_rate_monitor_id_value;
    @BindView(R.id.tv_date_of_birth)
    TextView tv_date_of_birth;
    @BindView(R.id.tv_date_of_birth_value)
    TextView tv_date_of_birth_value;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_weight_value)
    TextView tv_weight_value;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_nickname_value)
    TextView tv_nickname_value;
    @BindView(R.id.tv_shoe_size)
    TextView tv_shoe_size;
    @BindView(R.id.tv_shoe_size_value)
    TextView tv_shoe_size_value;
    @BindView(R.id.tv_emergency_contact)
    TextView tv_emergency_contact;
    @BindView(R.id.tv_emergency_contact_value)
    TextView tv_emergency_contact_value;
    @BindView(R.id.tv_change_password)
    TextView tv_change_password;
    @BindView(R.id.tv_delete_account)
    TextView tv_delete_account;
    @BindView(R.id.lly_profile_dob)
    LinearLayout lly_profile_dob;
    @BindView(R.id.lly_profile_hrt)
    LinearLayout lly_profile_hrt;
    @BindView(R.id.lly_profile_weight)
    LinearLayout lly_profile_weight;
    @BindView(R.id.lly_profile_gender)
    LinearLayout lly_profile_gender;
    @BindView(R.id.ll_home_location)
    LinearLayout ll_home_location;
    @BindView(R.id.lly_profile_shoe_size)
    LinearLayout lly_profile_shoe_size;
    @BindView(R.id.lly_profile_emer_contact)
    LinearLayout lly_profile_emer_contact;
    @BindView(R.id.rl_creditcard_info_layout)
    RelativeLayout rl_creditcard_info_layout;
    @BindView(R.id.ll_credit_card)
    LinearLayout ll_credit_card;
    @BindView(R.id.tv_creditcard_information)
    TextView tv_creditcard_information;
    @BindView(R.id.tv_creditcard_edit)
    TextView tv_creditcard_edit;
    @BindView(R.id.tv_add_card)
    TextView tv_add_card;
    @BindView(R.id.tv_card_icon)
    TextView tv_card_icon;
    @BindView(R.id.tv_ending)
    TextView tv_ending;
    @BindView(R.id.tv_expires)
    TextView tv_expires;
    @BindView(R.id.ll_card_details_layout)
    LinearLayout ll_card_details_layout;
    @BindView(R.id.rl_personal_info_layout)
    RelativeLayout rl_personal_info_layout;
    @BindView(R.id.rl_additional_info_layout)
    RelativeLayout rl_additional_info_layout;
    @BindView(R.id.lly_card_info)
    LinearLayout lly_card_info;

    /**
     * Looked up with findViewById in onCreateView instead of being bound by ButterKnife with the
     * other views.
     */
    private TextView tv_gender_value;
    private BaseActivity mParent;
    /**
     * Parsed from the stored CONFIGURATION_RESPONSE and may be null. When it is null, setUI hides
     * the card section and the location dialog and location update do nothing.
     */
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Reread from storage on every setProfileData call, so it always reflects the last stored
     * profile response.
     */
    private LoginModel mLoginModel;
    /**
     * True only while setProfileData writes the home location field. The text watcher checks it so
     * that refilling the field does not post a profile update.
     */
    private boolean isSettingData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_details, container, false);
        ButterKnife.bind(this, view);
        // The host activity must be a BaseActivity; the cast fails for any other activity.
        mParent = (BaseActivity) getActivity();
        tv_gender_value = (TextView) view.findViewById(R.id.tv_gender_value);
        mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(
                Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE"), mParent);
        // setUI must run before getPaymentOptions, because the lookup depends on the card section
        // visibility that setUI decides.
        setUI();
        setProfileData();
        // The watcher is attached after the first fill, so the initial text never reaches it.
        // Later refills from onComplete are held back by isSettingData.
        edt_profile_home_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isSettingData) {
                    // Any other change to the field, such as a name picked in the location dialog,
                    // is treated as a new home location.
                    updateHomeLocation(s.toString());
                }
            }
        });
        // Sends the request only when the card section is visible; the reply fills the card area
        // in onComplete.
        getPaymentOptions();
        return view;
    }

    private void setUI() {
        Typeface oswaldRegular = Utility.getOswaldRegular(mParent);
        Typeface oswaldLight = Utility.getOswaldLight(mParent);
        // tv_change_password appears in both the headings list and the actions list below, so it
        // gets the regular font and the theme colour.
        TextView[] headings = {tv_account_details, tv_home_location, tv_personal_information, tv_additional_information,
                tv_creditcard_information, tv_change_password, tv_delete_account};
        for (TextView textView : headings) {
            textView.setTypeface(oswaldRegular);
        }
        TextView[] values = {tv_personal_name, tv_personal_email, tv_personal_mobile, tv_personal_address,
                tv_heart_rate_monitor_id, tv_heart_rate_monitor_id_value, tv_date_of_birth, tv_date_of_birth_value,
                tv_weight, tv_weight_value, tv_nickname, tv_nickname_value, tv_shoe_size, tv_shoe_size_value,
                tv_emergency_contact, tv_emergency_contact_value, tv_gender_value, tv_ending, tv_expires,
                edt_profile_home_location};
        for (TextView textView : values) {
            textView.setTypeface(oswaldLight);
        }
        TextView[] actions = {tv_edit, tv_additional_edit, tv_creditcard_edit, tv_add_card, tv_change_password};
        for (TextView textView : actions) {
            textView.setTextColor(Utility.getThemeColor(mParent));
        }

        // Each optional profile row is shown only when its configuration flag is set. The nickname
        // label and value share DISPLAYPROFILEINSTUDIO. Without configuration, only the card
        // section is changed, and the rows keep their layout visibility.
        if (mConfigurationsModel != null) {
            lly_profile_dob.setVisibility(mConfigurationsModel.isDISPLAYPROFILEBIRTHDAY() ? View.VISIBLE : View.GONE);
            lly_profile_hrt.setVisibility(mConfigurationsModel.isDISPLAYPROFILEHEARTRATE() ? View.VISIBLE : View.GONE);
            lly_profile_weight.setVisibility(mConfigurationsModel.isDISPLAYPROFILEWEIGHT() ? View.VISIBLE : View.GONE);
            lly_profile_gender.setVisibility(mConfigurationsModel.isDISPLAYPROFILEGENDER() ? View.VISIBLE : View.GONE);
            lly_profile_shoe_size.setVisibility(mConfigurationsModel.isDISPLAYPROFILESHOESIZE() ? View.VISIBLE : View.GONE);
            lly_profile_emer_contact.setVisibility(mConfigurationsModel.isDISPLAYPROFILEEMERGENCY() ? View.VISIBLE : View.GONE);
            int nicknameVisibility = mConfigurationsModel.isDISPLAYPROFILEINSTUDIO() ? View.VISIBLE : View.GONE;
            tv_nickname.setVisibility(nicknameVisibility);
            tv_nickname_value.setVisibility(nicknameVisibility);
            tv_change_password.setVisibility(mConfigurationsModel.isDISPLAYPROFILEPASSWORD() ? View.VISIBLE : View.GONE);
            ll_credit_card.setVisibility(mConfigurationsModel.isDisplaycreditcard() ? View.VISIBLE : View.GONE);
        } else {
            ll_credit_card.setVisibility(View.GONE);
        }
        // The card details and both card actions start hidden; setCardData decides what to show
        // once payment options arrive.
        ll_card_details_layout.setVisibility(View.GONE);
        tv_creditcard_edit.setVisibility(View.GONE);
        tv_add_card.setVisibility(View.GONE);
    }

    private void setProfileData() {
        // Raised before any field is written, because the home location text below would otherwise
        // trigger the watcher.
        isSettingData = true;
        mLoginModel = readProfile(mParent);
        tv_personal_name.setText(join(" ", mLoginModel.getFirstname(), mLoginModel.getLastname()));
        tv_personal_email.setText(mLoginModel.getEmail());
        tv_personal_mobile.setText(mLoginModel.getMobilephone());
        // Parts are joined only when they are present. For example, Street1 "12 Main St", an empty
        // Street2, City "Austin", State "TX", Zip "78701" and Country "US" give "TX 78701" from
        // the inner join and "12 Main St, Austin, TX 78701, US" overall.
        tv_personal_address.setText(join(", ", mLoginModel.getStreet1(), mLoginModel.getStreet2(), mLoginModel.getCity(),
                join(" ", mLoginModel.getState(), mLoginModel.getZip()), mLoginModel.getCountry()));
        tv_heart_rate_monitor_id_value.setText(mLoginModel.getDeviceid());
        tv_date_of_birth_value.setText(displayDate(mLoginModel.getBirthdate()));
        // A weight of 0 or less is shown as an empty field.
        tv_weight_value.setText(mLoginModel.getWeight() > 0 ? "" + mLoginModel.getWeight() : "");
        tv_gender_value.setText(mLoginModel.getGender());
        tv_nickname_value.setText(mLoginModel.getNickname());
        tv_shoe_size_value.setText(mLoginModel.getShoesize());
        tv_emergency_contact_value.setText(join(" ", mLoginModel.getEmergencyname(), mLoginModel.getEmergencyphone()));
        String locationId = mLoginModel.getPrimarylocationid();
        // The stored location id is turned into a display name through the configuration; with no
        // configuration or no id, the field is cleared.
        edt_profile_home_location.setText(mConfigurationsModel == null || Utility.isValueNullOrEmpty(locationId)
                ? "" : Utility.getLocationName(locationId, mConfigurationsModel));
        isSettingData = false;
    }

    /**
     * Joins the non-empty parts with the separator.
     */
    private static String join(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // Skips null, empty and literal "null" parts. Emptiness is tested before trimming.
            if (!Utility.isValueNullOrEmpty(part) && !"null".equals(part)) {
                // The separator goes only between kept parts, so the result never starts or ends
                // with it. For example, join(" ", "Ann", null, "Lee") gives "Ann Lee".
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part.trim());
            }
        }
        return builder.toString();
    }

    /**
     * The server's birth date (yyyy-MM-dd…) as MM/dd/yyyy, or "" if there is none.
     */
    static String displayDate(String birthdate) {
        // Strings shorter than 10 characters cannot hold the yyyy-MM-dd prefix, so they give ""
        // and never reach editDOB.
        if (Utility.isValueNullOrEmpty(birthdate) || birthdate.length() < 10) {
            return "";
        }
        return Utility.editDOB(birthdate);
    }

    /**
     * A date typed as M/d/yyyy (as the date dialog writes it) in the server's date-time format.
     */
    static String serverDate(String date) {
        try {
            // The text is parsed as month/day/year and re-formatted with Constants.TIME_FORMAT;
            // for example, "3/7/1990" is read as March 7, 1990. Text that fails to parse is
            // returned unchanged.
            return new SimpleDateFormat(Constants.TIME_FORMAT, Locale.US)
                    .format(new SimpleDateFormat("M/d/yyyy", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The signed-in member's profile as stored at login or after the last update.
     */
    static LoginModel readProfile(Context context) {
        // Parses the profile JSON saved under REGISTRATION_RESPONSE.
        return (LoginModel) new LoginParser().parseResponse(
                Utility.getSharedPrefStringData(context, "REGISTRATION_RESPONSE"), context);
    }

    /**
     * Full profile-update body built from the stored profile; callers overwrite the fields they edit.
     */
    static JSONObject profileJson(Context context, LoginModel model) throws JSONException {
        // Every stored field is copied so the server receives the full profile, and fields a
        // screen does not edit are sent with their stored values.
        JSONObject object = new JSONObject();
        // The profile id comes from its own stored preference, not from the model.
        object.put("PROFILEID", Utility.getSharedPrefStringData(context, "PROFILE_ID"));
        object.put("FIRSTNAME", model.getFirstname());
        object.put("LASTNAME", model.getLastname());
        object.put("GENDER", model.getGender());
        object.put("BIRTHDATE", model.getBirthdate());
        object.put("EMAIL", model.getEmail());
        object.put("OPTIN", model.isOptin());
        object.put("SCREENOPTIN", model.isScreenoptin());
        object.put("EMERGENCYNAME", model.getEmergencyname());
        object.put("EMERGENCYEMAIL", model.getEmergencyemail());
        object.put("EMERGENCYRELATIONSHIP", model.getEmergencyrelationship());
        object.put("EMERGENCYPHONE", model.getEmergencyphone());
        object.put("HEIGHTFEET", model.getHeightfeet());
        object.put("HEIGHTINCHES", model.getHeightinches());
        object.put("WEIGHT", model.getWeight());
        object.put("NICKNAME", model.getNickname());
        object.put("SHOESIZE", model.getShoesize());
        object.put("EXTERNALID", model.getExternalid());
        // ACTIVE is always sent as the string "true", not a boolean.
        object.put("ACTIVE", "true");
        object.put("SHOERENTAL", model.isShoerental());
        object.put("HOMEPHONE", model.getHomephone());
        object.put("WORKPHONE", model.getWorkphone());
        object.put("MOBILEPHONE", model.getMobilephone());
        object.put("NOTES", model.getNotes());
        object.put("HRZONE0START", model.getHrzone0start());
        object.put("HRZONE0END", model.getHrzone0end());
        object.put("HRZONE1START", model.getHrzone1start());
        object.put("HRZONE1END", model.getHrzone1end());
        object.put("HRZONE2START", model.getHrzone2start());
        object.put("HRZONE2END", model.getHrzone2end());
        object.put("HRZONE3START", model.getHrzone3start());
        object.put("HRZONE3END", model.getHrzone3end());
        object.put("HRZONE4START", model.getHrzone4start());
        object.put("HRZONE4END", model.getHrzone4end());
        object.put("USEPROFILEZONES", model.isUseprofilezones());
        object.put("MAXHEARTRATEOVERRIDE", model.getMaxheartrateoverride());
        object.put("DEVICEID", model.getDeviceid());
        object.put("CHALLENGEOPTIN", model.isChallengeoptin());
        object.put("FIRSTTIMEVISITOR", model.isFirsttimevisitor());
        object.put("ISVIP", model.isvip());
        object.put("IMAGE", model.getImage());
        object.put("REFERRAL", model.getReferral());
        object.put("FACEBOOKID", model.getFacebookid());
        object.put("FACEBOOKTOKEN", model.getFacebooktoken());
        object.put("PRIMARYLOCATIONID", model.getPrimarylocationid());
        // The address goes in as the only element of the ProfileAddresses array, with COMPANY
        // always empty.
        JSONObject address = new JSONObject();
        address.put("PROFILEADDRESSID", model.getProfileaddressid());
        address.put("STREET1", model.getStreet1());
        address.put("STREET2", model.getStreet2());
        address.put("CITY", model.getCity());
        address.put("STATE", model.getState());
        address.put("ZIP", model.getZip());
        address.put("COMPANY", "");
        address.put("COUNTRY", model.getCountry());
        object.put("ProfileAddresses", new JSONArray().put(address));
        object.put("sendEmail", "1");
        return object;
    }

    /**
     * POSTs the profile update (with the heart-rate monitor id as query when there is one);
     * the answer comes to the caller as a RegistrationModel.
     */
    static void postProfileUpdate(BaseActivity activity, JSONObject body, String deviceId, IAsyncCaller caller) {
        // With a null or empty device id, no query string is added. For example, the id "AB 12"
        // gives "?DEVICEID=AB%2012&DEVICETYPE=" followed by Constants.DEVICETYPE with its spaces
        // replaced by %20.
        String queryParams = "";
        if (!Utility.isValueNullOrEmpty(deviceId)) {
            queryParams = "?DEVICEID=" + Uri.encode(deviceId) + "&DEVICETYPE=" + Constants.DEVICETYPE.replace(" ", "%20");
        }
        // The URL has the form HOME_URL + APP_ID + "profile/<PROFILE_ID>/update", with the query
        // string at the end.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(activity, "PROFILE_ID")
                + "/update" + queryParams;
        // The reply is parsed by RegistrationParser for the given caller; both fragments handle it
        // as a RegistrationModel in onComplete.
        Utility.execute(new ServerJSONAsyncTask(activity, Utility.getResourcesString(activity, R.string.please_wait), true,
                url, body, APIConstants.REQUEST_TYPE.POST, caller, new RegistrationParser()));
    }

    private void getPaymentOptions() {
        // The card section is visible only when the configuration enables credit cards, so no
        // lookup is sent otherwise.
        if (ll_credit_card.getVisibility() == View.VISIBLE) {
            String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(mParent, "PROFILE_ID")
                    + "/paymentoptions";
            // A GET request with no body, parsed by PaymentOptionsParser.
            Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), false,
                    url, null, APIConstants.REQUEST_TYPE.GET, this, new PaymentOptionsParser()));
        }
    }

    private void setCardData(PaymentOptionsModel paymentOptionsModel) {
        // Editing or adding a card needs both a configuration and its ALLOWCREDITCARDUPDATE flag.
        boolean allowUpdate = mConfigurationsModel != null && mConfigurationsModel.isALLOWCREDITCARDUPDATE();
        ArrayList<PaymentOptionsDataModel> cards = paymentOptionsModel.getPaymentOptionsDataModels();
        // Only the first card is shown. A failed status, a null list or an empty list all lead to
        // the else branch, which shows the add-card action only when updates are allowed.
        if (paymentOptionsModel.isStatus() && cards != null && !cards.isEmpty()) {
            PaymentOptionsDataModel card = cards.get(0);
            ll_card_details_layout.setVisibility(View.VISIBLE);
            tv_add_card.setVisibility(View.GONE);
            tv_creditcard_edit.setVisibility(allowUpdate ? View.VISIBLE : View.GONE);
            tv_card_icon.setText(card.getCARDTYPE());
            // The card type text is set first; the helper then adds the symbol for the mapped card
            // constant.
            CreditCardHelper.setCardSymbol(tv_card_icon, cardType(card.getCARDTYPE()), Gravity.START);
            tv_ending.setText(getString(R.string.profile_card_ending, card.getLASTFOUR()));
            tv_expires.setText(getString(R.string.profile_card_expires, card.getEXPMONTH(), card.getEXPYEAR()));
        } else {
            ll_card_details_layout.setVisibility(View.GONE);
            tv_creditcard_edit.setVisibility(View.GONE);
            tv_add_card.setVisibility(allowUpdate ? View.VISIBLE : View.GONE);
        }
    }

    private static int cardType(String cardType) {
        // Matching is a case-insensitive substring test, checked in the order below. For example,
        // "MasterCard" becomes "mastercard" and maps to CC_MASTERCARD, "American Express" maps to
        // CC_AMEX, and null becomes "" and maps to CC_UNKNOWN.
        String type = cardType == null ? "" : cardType.toLowerCase(Locale.US);
        if (type.contains("visa")) {
            return CreditCardHelper.CC_VISA;
        } else if (type.contains("master")) {
            return CreditCardHelper.CC_MASTERCARD;
        } else if (type.contains("amex") || type.contains("american")) {
            return CreditCardHelper.CC_AMEX;
        } else if (type.contains("discover")) {
            return CreditCardHelper.CC_DISCOVER;
        }
        return CreditCardHelper.CC_UNKNOWN;
    }

    @OnClick(R.id.tv_back_icon)
    void callBack() {
        mParent.onBackPressed();
    }

    /**
     * Lets the member pick another home location; picking one saves it to the profile.
     */
    @OnClick({R.id.edt_profile_home_location, R.id.tv_spinner_arrow, R.id.ll_home_location})
    void showLocationDialog() {
        // The dialog opens only when the configuration lists more than one location; with one or
        // none, the tap does nothing.
        if (mConfigurationsModel != null && mConfigurationsModel.getLocationsModels() != null) {
            ArrayList<String> locations = new RegistrationValidation().getLocationsList(mConfigurationsModel.getLocationsModels());
            if (locations.size() > 1) {
                // The home location field is handed to the dialog; any change to its text reaches
                // updateHomeLocation through the watcher set in onCreateView.
                Utility.showSpinnerDialog(mParent, getString(R.string.profile_home_location), locations, edt_profile_home_location);
            }
        }
    }

    private void updateHomeLocation(String locationName) {
        if (mConfigurationsModel == null || mConfigurationsModel.getLocationsModels() == null) {
            return;
        }
        String locationId = null;
        for (LocationsModel locationsModel : mConfigurationsModel.getLocationsModels()) {
            // Names are compared without regard to case, and the first match wins.
            if (locationsModel.getName().equalsIgnoreCase(locationName)) {
                locationId = locationsModel.getFacilitylocationid();
                break;
            }
        }
        // An unknown name, or the location the profile already has, sends no request.
        if (locationId == null || locationId.equals(mLoginModel.getPrimarylocationid())) {
            return;
        }
        try {
            JSONObject body = profileJson(mParent, mLoginModel);
            // The full stored profile is sent with only the primary location replaced.
            body.put("PRIMARYLOCATIONID", locationId);
            // A null device id means no DEVICEID query is added to the URL.
            postProfileUpdate(mParent, body, null, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_personal_info_layout)
    void navigateToPersonalInformationEdit() {
        Utility.navigateDashBoardFragment(new PersonalInformationFragment(), PersonalInformationFragment.TAG, null, mParent);
    }

    @OnClick(R.id.rl_additional_info_layout)
    void navigateToAdditionalInformationEdit() {
        Utility.navigateDashBoardFragment(new AdditionalInformationFragment(), AdditionalInformationFragment.TAG, null, mParent);
    }

    @OnClick(R.id.tv_change_password)
    void navigateToChangePassword() {
        Utility.navigateDashBoardFragment(new ChangePasswordFragment(), ChangePasswordFragment.TAG, null, mParent);
    }

    @OnClick(R.id.tv_creditcard_edit)
    void cardEdit() {
        // The tag is passed as a literal string, not taken from a TAG field.
        Utility.navigateDashBoardFragment(new UpdateCreditCardFragment(), "UpdateCreditCardFragment", null, mParent);
    }

    @OnClick(R.id.tv_add_card)
    void addCard() {
        // Adding a card opens the same screen as editing one.
        cardEdit();
    }

    /**
     * Asks for confirmation, then deletes the member's account and logs out.
     */
    @OnClick(R.id.tv_delete_account)
    void deleteAccountAction() {
        // Reuses the log-out dialog layout, replacing the question text and the yes-button label.
        final Dialog dialog_log_out = new Dialog(mParent);
        dialog_log_out.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_log_out.setContentView(R.layout.dialog_log_out);
        TextView txt_dialog_message = (TextView) dialog_log_out.findViewById(R.id.txt_dialog_message);
        txt_dialog_message.setTypeface(Utility.getOswaldRegular(mParent));
        txt_dialog_message.setText(getString(R.string.profile_delete_account_question));
        Button btn_no = (Button) dialog_log_out.findViewById(R.id.btn_no);
        btn_no.setTypeface(Utility.getOswaldRegular(mParent));
        Button btn_yes_log_out = (Button) dialog_log_out.findViewById(R.id.btn_yes_log_out);
        btn_yes_log_out.setText(getString(R.string.profile_delete_account));
        btn_yes_log_out.setTypeface(Utility.getOswaldRegular(mParent));
        btn_yes_log_out.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_log_out.dismiss();
            }
        });
        btn_yes_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_log_out.dismiss();
                // A DELETE to profile/<PROFILE_ID> with no body; the DeleteIdentityModel reply is
                // handled in onComplete.
                String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(mParent, "PROFILE_ID");
                Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                        url, null, APIConstants.REQUEST_TYPE.DELETE, AccountDetailsFragment.this, new DeleteIdentityModelParser()));
            }
        });
        dialog_log_out.show();
    }

    @Override
    public void onComplete(Model model) {
        // Replies that arrive after the fragment has left its activity are dropped, because
        // getString and the views need an attached fragment.
        if (model == null || !isAdded()) {
            return;
        }
        if (model instanceof PaymentOptionsModel) {
            setCardData((PaymentOptionsModel) model);
        } else if (model instanceof RegistrationModel) {
            // Success shows a toast and failure shows an OK dialog; in both cases the fields are
            // then refilled from the stored profile.
            if (model.isStatus()) {
                Utility.showToastMessage(mParent, model.getMessage());
            } else {
                Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
            }
            // setProfileData raises isSettingData, so refilling the location field does not post
            // another update.
            setProfileData();
        } else if (model instanceof DeleteIdentityModel) {
            DeleteIdentityModel deleteIdentityModel = (DeleteIdentityModel) model;
            // Logging out needs a true status and a value equal to Boolean.TRUE; a null or false
            // value counts as a failure.
            if (deleteIdentityModel.isStatus() && Boolean.TRUE.equals(deleteIdentityModel.getValue())) {
                ProfileFragment.logOut(mParent);
            } else {
                Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_pls_try_again));
            }
        }
    }
}
