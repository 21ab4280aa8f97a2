/*
 * Serves the second registration screen, which passes in its own views. displayValidFields hides
 * fields and sets which ones can be edited; the switch helpers keep fields and colours in step
 * with their switches; validate stops at the first missing or malformed entry; and postJsonBoject
 * merges both steps into one JSON body. The class keeps no state of its own; the only shared value
 * it writes is Constants.DEVICETYPE, in chooseHeartRateMonitor. validate and postJsonBoject both
 * read whether the shoe size and screen name fields are enabled, so displayValidFields and the
 * switch wiring have to run before them.
 */
package com.zalbemex.burn.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.models.BasicInfoDataTransferModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.ReferredbyModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Fields of the second registration step (AdditionalInfoActivity): which are shown and required
 * (configuration DISPLAY* / REQUIRE* flags), their choice lists, and the body of the new profile.
 */
public class AdditionalInfoValidations {

    /**
     * Heart-rate straps the app works with; the choice is sent as DEVICETYPE with the monitor id.
     */
    private static final String[] HEART_RATE_MONITORS = {"HW702", "H603B"};

    /**
     * @return US shoe sizes, 4 to 15 in half sizes
     */
    public ArrayList<String> getShoeSizeList() {
        // Produces 23 entries, 4, 4.5, … 14.5, 15, in ascending order.
        ArrayList<String> shoeSizeList = new ArrayList<>();
        for (int size = 4; size <= 15; size++) {
            shoeSizeList.add("" + size);
            // There is no half size after 15.
            if (size < 15) {
                shoeSizeList.add(size + ".5");
            }
        }
        return shoeSizeList;
    }

    /**
     * @return the genders to choose from, as the server stores them (M, F)
     */
    public ArrayList<String> getGenderList() {
        ArrayList<String> genderList = new ArrayList<>();
        genderList.add("M");
        genderList.add("F");
        return genderList;
    }

    /**
     * @param configurationsModel configuration, may be null
     * @param facilityLocationId  the member's home location
     * @return the referral types of the configuration for that location (or for every location)
     */
    public ArrayList<String> getReferralsList(ConfigurationsModel configurationsModel, String facilityLocationId) {
        ArrayList<String> referralsList = new ArrayList<>();
        // A null configuration or a null referral list gives an empty list, never null.
        if (configurationsModel == null || configurationsModel.getReferredbyModels() == null) {
            return referralsList;
        }
        for (ReferredbyModel referredbyModel : configurationsModel.getReferredbyModels()) {
            String locationId = referredbyModel.getFacilitylocationid();
            // A location id that is empty, null, the text "null" or "0" marks a referral type
            // offered at every location.
            boolean isForAllLocations = Utility.isValueNullOrEmpty(locationId) || locationId.equals("null")
                    || locationId.equals("0");
            String referralType = referredbyModel.getReferraltype();
            // Order follows the configuration and duplicates are dropped. For example, entries (0,
            // Friend), (12, Flyer), (15, Web) and (12, Friend) with home location 12 give [Friend,
            // Flyer].
            if ((isForAllLocations || locationId.equals(facilityLocationId))
                    && !Utility.isValueNullOrEmpty(referralType) && !referralsList.contains(referralType)) {
                referralsList.add(referralType);
            }
        }
        return referralsList;
    }

    /**
     * Hides the fields the configuration does not display and enables the shoe size and screen
     * name fields according to their switches.
     */
    public void displayValidFields(Activity activity, ConfigurationsModel configurationsModel,
                                   EditText edt_hr_id,
                                   EditText edt_select_bday,
                                   EditText edt_select_weight,
                                   EditText edt_select_gender,
                                   EditText edt_select_shoe_size,
                                   EditText edt_screen_name,
                                   EditText edt_emergency_name,
                                   EditText edt_refered_by,
                                   EditText edt_emergency_phone_number,
                                   LinearLayout lly_shoes,
                                   LinearLayout lly_want_to_participate,
                                   Switch sw_want_participate,
                                   Switch sw_shoes) {
        // configurationsModel must not be null here. The in-studio flag controls both the
        // participation row and the screen name, and the emergency flag controls both the
        // emergency name and the phone.
        setVisible(edt_hr_id, configurationsModel.isDisplayheartrate());
        setVisible(edt_select_bday, configurationsModel.isDisplaybirthday());
        setVisible(edt_select_weight, configurationsModel.isDisplayweight());
        setVisible(edt_select_gender, configurationsModel.isDisplaygender());
        setVisible(lly_shoes, configurationsModel.isDisplayshoerental());
        setVisible(edt_select_shoe_size, configurationsModel.isDisplayshoesize());
        setVisible(lly_want_to_participate, configurationsModel.isDisplayinstudio());
        setVisible(edt_screen_name, configurationsModel.isDisplayinstudio());
        setVisible(edt_emergency_name, configurationsModel.isDisplayemergency());
        setVisible(edt_emergency_phone_number, configurationsModel.isDisplayemergency());
        setVisible(edt_refered_by, configurationsModel.isDisplayreferredby());

        // without the rental switch the shoe size is asked directly
        edt_select_shoe_size.setEnabled(!configurationsModel.isDisplayshoerental() || sw_shoes.isChecked());
        // The screen name starts out editable only when the participation switch is on;
        // switchWithEnableTextView updates it after that.
        edt_screen_name.setEnabled(sw_want_participate.isChecked());
    }

    private void setVisible(View view, boolean isVisible) {
        // GONE also frees the field's space in the layout.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks the terms text as a link to the terms and conditions.
     */
    public void displayUI(TextView tv_terms_condition) {
        // OR-ing in the flag adds the underline and keeps the other paint flags.
        tv_terms_condition.setPaintFlags(tv_terms_condition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * The switch enables the text field (shoe rental → shoe size, studio performance → screen name)
     * and shows the theme colour when on.
     */
    public void switchWithEnableTextView(final Activity activity, final Switch aSwitch, final EditText editText) {
        // Colours the switch for its current state straight away; the field's starting enabled
        // state comes from displayValidFields, not from here. Setting the listener replaces any
        // earlier listener on this switch.
        setSwitchColor(activity, aSwitch, aSwitch.isChecked());
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setSwitchColor(activity, aSwitch, isChecked);
                editText.setEnabled(isChecked);
            }
        });
    }

    /**
     * The switch shows the theme colour when on.
     */
    public void switchOnOff(final Activity activity, final Switch aSwitch) {
        // Only the colour follows the switch here; no field is enabled or disabled.
        setSwitchColor(activity, aSwitch, aSwitch.isChecked());
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                setSwitchColor(activity, aSwitch, isChecked);
            }
        });
    }

    private void setSwitchColor(Context context, Switch aSwitch, boolean isChecked) {
        // Off uses the border colour; on uses the theme colour.
        int color = isChecked ? Utility.getThemeColor(context) : Utility.getColor(context, R.color.border_et_select);
        Utility.checkedModeUI(color, isChecked, aSwitch);
    }

    /**
     * Lets the member pick the type of heart-rate monitor (kept in {@link Constants#DEVICETYPE})
     * and then type its id.
     */
    public void chooseHeartRateMonitor(final Activity activity, final EditText edt_hr_id) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.str_choose_heart_rate_monitor)
                .setItems(HEART_RATE_MONITORS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A global static that outlives this dialog, and a later pick overwrites
                        // it. Only the monitor type is kept here; the id itself is typed into
                        // edt_hr_id.
                        Constants.DEVICETYPE = HEART_RATE_MONITORS[which];
                        // Made focusable in touch mode so that requestFocus can take effect and
                        // the keyboard opens on the id field.
                        edt_hr_id.setFocusableInTouchMode(true);
                        edt_hr_id.requestFocus();
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getSystemService can return null, so the keyboard request is skipped
                        // then.
                        if (imm != null) {
                            imm.showSoftInput(edt_hr_id, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                })
                .show();
    }

    /**
     * Shows the configuration's terms and conditions (HTML).
     */
    public void displayTermsAndConditionsHtml(Activity activity, ConfigurationsModel configurationsModel) {
        final Dialog dialogTerms = new Dialog(activity);
        dialogTerms.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTerms.setContentView(R.layout.dialog_terms_conditions_webview);
        // The window is made full size with a transparent background.
        if (dialogTerms.getWindow() != null) {
            dialogTerms.getWindow().setGravity(Gravity.CENTER);
            dialogTerms.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialogTerms.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog closes on a tap outside as well as on the back icon.
        dialogTerms.setCanceledOnTouchOutside(true);

        TextView tv_toolbar_title = (TextView) dialogTerms.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(activity));
        tv_toolbar_title.setText(Utility.getResourcesString(activity, R.string.str_terms_and_conditions));

        WebView web_terms_conditions = (WebView) dialogTerms.findViewById(R.id.web_terms_conditions);
        // A null configuration or null terms load an empty page; the base URL is null.
        String terms = configurationsModel != null ? configurationsModel.getTermsandconditions() : "";
        web_terms_conditions.loadDataWithBaseURL(null, terms == null ? "" : terms, "text/html", "UTF-8", null);

        ImageView iv_tool_back = (ImageView) dialogTerms.findViewById(R.id.iv_tool_back);
        iv_tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTerms.dismiss();
            }
        });
        dialogTerms.show();
    }

    /**
     * Checks the required fields in screen order; the first missing one is shown in an OK dialog
     * and marked. The GDPR opt-in is optional.
     *
     * @return true if the member can be registered
     */
    public boolean validate(Activity activity, ConfigurationsModel configurationsModel,
                            EditText edt_hr_id,
                            EditText edt_select_bday,
                            EditText edt_select_weight,
                            EditText edt_select_gender,
                            EditText edt_select_shoe_size,
                            EditText edt_screen_name,
                            EditText edt_emergency_name,
                            EditText edt_refered_by,
                            EditText edt_emergency_phone_number,
                            Switch sw_terms_conditions,
                            Switch sw_gdpr) {
        // Each required check also needs the field to be displayed, so a hidden field never blocks
        // registration. The method returns at the first failure, so only one message shows at a
        // time.
        if (configurationsModel.isDisplayheartrate() && configurationsModel.isRequireheartrate()
                && isEmpty(edt_hr_id)) {
            return showError(activity, edt_hr_id, R.string.str_enter_heart_rate_id);
        }
        if (configurationsModel.isDisplaybirthday() && configurationsModel.isRequirebirthday()
                && isEmpty(edt_select_bday)) {
            return showError(activity, edt_select_bday, R.string.str_select_birthday);
        }
        if (configurationsModel.isDisplayweight() && configurationsModel.isRequireweight()
                && isEmpty(edt_select_weight)) {
            return showError(activity, edt_select_weight, R.string.str_enter_weight);
        }
        // Applies whenever a weight is filled in, required or not: only 1 to 4 digits pass, so
        // "150" passes while "150.5" and "12345" fail. This keeps Integer.parseInt in
        // postJsonBoject within int range.
        if (!isEmpty(edt_select_weight) && !getText(edt_select_weight).matches("\\d{1,4}")) {
            return showError(activity, edt_select_weight, R.string.str_enter_valid_weight);
        }
        if (configurationsModel.isDisplaygender() && configurationsModel.isRequiregender()
                && isEmpty(edt_select_gender)) {
            return showError(activity, edt_select_gender, R.string.str_select_gender);
        }
        // A shoe size or screen name disabled by its switch is not required, even when the
        // configuration requires it.
        if (configurationsModel.isDisplayshoesize() && configurationsModel.isRequireshoesize()
                && edt_select_shoe_size.isEnabled() && isEmpty(edt_select_shoe_size)) {
            return showError(activity, edt_select_shoe_size, R.string.str_select_shoe_size);
        }
        if (configurationsModel.isDisplayinstudio() && configurationsModel.isRequireinstudio()
                && edt_screen_name.isEnabled() && isEmpty(edt_screen_name)) {
            return showError(activity, edt_screen_name, R.string.str_enter_screen_name);
        }
        // The emergency name is checked before the phone number, and both must be filled.
        if (configurationsModel.isDisplayemergency() && configurationsModel.isRequireemergency()) {
            if (isEmpty(edt_emergency_name)) {
                return showError(activity, edt_emergency_name, R.string.str_enter_emergency_name);
            }
            if (isEmpty(edt_emergency_phone_number)) {
                return showError(activity, edt_emergency_phone_number, R.string.str_enter_emergency_phone);
            }
        }
        // Any filled phone number needs at least 10 characters after trimming, with spaces and
        // symbols counted; "555123456" (9 characters) fails.
        if (!isEmpty(edt_emergency_phone_number) && getText(edt_emergency_phone_number).length() < 10) {
            return showError(activity, edt_emergency_phone_number, R.string.str_enter_valid_phone_no);
        }
        if (configurationsModel.isDisplayreferredby() && configurationsModel.isRequirereferredby()
                && isEmpty(edt_refered_by)) {
            return showError(activity, edt_refered_by, R.string.str_enter_referred_by);
        }
        // The terms switch has no text field to mark, so only the dialog is shown.
        if (configurationsModel.isDisplayterms() && configurationsModel.isRequireterms()
                && !sw_terms_conditions.isChecked()) {
            Utility.showCustomOKOnlyDialog(activity, Utility.getResourcesString(activity, R.string.str_accept_terms));
            return false;
        }
        return true;
    }

    private boolean isEmpty(EditText editText) {
        // Whitespace-only text counts as empty.
        return Utility.isValueNullOrEmpty(getText(editText));
    }

    private String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    private boolean showError(Context context, EditText editText, int message) {
        // Returns false so that each check in validate can return its result directly.
        Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, message));
        Utility.requestFocusError(editText, context);
        return false;
    }

    /**
     * Builds the body of POST profile/new from both registration steps.
     */
    public JSONObject postJsonBoject(Activity activity,
                                     EditText edt_hr_id,
                                     EditText edt_select_bday,
                                     EditText edt_select_weight,
                                     EditText edt_select_gender,
                                     EditText edt_select_shoe_size,
                                     EditText edt_screen_name,
                                     EditText edt_emergency_name,
                                     EditText edt_refered_by,
                                     EditText edt_emergency_phone_number,
                                     Switch sw_email_updates,
                                     Switch sw_want_participate,
                                     Switch sw_shoes,
                                     BasicInfoDataTransferModel basicInfo) {
        JSONObject object = new JSONObject();
        try {
            // These values come from the first registration step through basicInfo.
            object.put("FIRSTNAME", basicInfo.getmFirst_name());
            object.put("LASTNAME", basicInfo.getmLast_name());
            object.put("EMAIL", basicInfo.getmEmail());
            object.put("PASSWORD", basicInfo.getmPassword());
            // USERNAME is added only when SchedulingSystemHelper.isAbcFinancial returns true for
            // this activity.
            if (SchedulingSystemHelper.isAbcFinancial(activity)) {
                object.put("USERNAME", basicInfo.getmUser_name());
            }
            object.put("MOBILEPHONE", basicInfo.getmPhone_number());
            object.put("PRIMARYLOCATIONID", basicInfo.getmLocation());

            object.put("GENDER", getText(edt_select_gender));
            // An empty birthday is sent as "".
            object.put("BIRTHDATE", getServerDate(getText(edt_select_bday)));
            String weight = getText(edt_select_weight);
            // An empty weight is sent as the number 0; otherwise it is sent as an int, which
            // validate has limited to four digits.
            object.put("WEIGHT", weight.isEmpty() ? 0 : Integer.parseInt(weight));
            // A disabled shoe size field (rental switch off) sends "" even if a size was typed
            // earlier.
            String shoeSize = edt_select_shoe_size.isEnabled() ? getText(edt_select_shoe_size) : "";
            object.put("SHOESIZE", shoeSize);
            object.put("SHOERENTAL", sw_shoes.isChecked());
            object.put("NICKNAME", getText(edt_screen_name));
            object.put("SCREENOPTIN", sw_want_participate.isChecked());
            object.put("OPTIN", sw_email_updates.isChecked());
            object.put("EMERGENCYNAME", getText(edt_emergency_name));
            object.put("EMERGENCYPHONE", getText(edt_emergency_phone_number));
            object.put("REFERRAL", getText(edt_refered_by));
            object.put("DEVICEID", getText(edt_hr_id));

            // The address goes into a one-element array under ProfileAddresses, and COMPANY is
            // always empty.
            JSONObject address = new JSONObject();
            address.put("STREET1", basicInfo.getmAddressOne());
            address.put("STREET2", basicInfo.getmAddressTwo());
            address.put("CITY", basicInfo.getmCity());
            address.put("STATE", basicInfo.getmState());
            address.put("ZIP", basicInfo.getmZip_Code());
            address.put("COMPANY", "");
            address.put("COUNTRY", basicInfo.getmCountry());
            object.put("ProfileAddresses", new JSONArray().put(address));
        } catch (JSONException | NumberFormatException e) {
            Timber.e(e, "Can't build the registration body");
        }
        return object;
    }

    /**
     * @param date birthday as the date picker writes it, M/d/yyyy
     * @return the same day in the server's format ({@link Constants#TIME_FORMAT}), or "" when empty
     */
    private String getServerDate(String date) {
        if (Utility.isValueNullOrEmpty(date)) {
            return "";
        }
        try {
            // Text in M/d/yyyy form, with one- or two-digit month and day, is parsed and written
            // again in TIME_FORMAT.
            return new SimpleDateFormat(Constants.TIME_FORMAT, Locale.US)
                    .format(new SimpleDateFormat("M/d/yyyy", Locale.US).parse(date));
        } catch (ParseException e) {
            // Text that does not parse is sent exactly as typed.
            return date;
        }
    }
}
