/*
 * Hides, checks and collects the fields of the registration and profile forms. validateForDisplay
 * hides each field whose ConfigurationsModel display flag is off. The two validateForNextScreen
 * methods walk the fields in a fixed order and stop at the first failure, with a dialog and focus
 * on that field. getFilledValues copies the field texts into a BasicInfoDataTransferModel. List
 * pickers are built as dialogs that write the tapped entry back into an EditText. Every lookup
 * between country names, country ids and state abbreviations re-reads and re-parses the bundled
 * country.json or states.json through loadJSONFromAsset, so nothing parsed is kept between calls.
 */
package com.zalbemex.burn.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.BasicInfoActivity;
import com.zalbemex.burn.models.BasicInfoDataTransferModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.SpinnerModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of calls; each method works only on its
 * arguments, the Utility and SchedulingSystemHelper helpers and the app's assets.
 */
public class RegistrationValidation {

    /**
     * Visibility of field
     */
    public void validateForDisplay(BasicInfoActivity activity, ConfigurationsModel configurationsModel,
                                   EditText edt_location,
                                   EditText edt_first_name,
                                   EditText edt_last_name,
                                   EditText edt_email,
                                   EditText edt_password,
                                   EditText edt_address1,
                                   EditText edt_address2,
                                   EditText edt_state,
                                   EditText edt_city,
                                   EditText edt_zip,
                                   EditText edt_country,
                                   EditText edt_phone_number,
                                   EditText edt_user_name) {
        // Each field is set to GONE when its display flag is off. Nothing here sets VISIBLE, so a
        // field hidden by an earlier call stays hidden even if a later call finds its flag on.
        if (!configurationsModel.isDisplayfirstname())
            edt_first_name.setVisibility(View.GONE);
        if (!configurationsModel.isDisplaylastname())
            edt_last_name.setVisibility(View.GONE);
        if (!configurationsModel.isDisplayemail())
            edt_email.setVisibility(View.GONE);
        if (!configurationsModel.isDisplaypassword())
            edt_password.setVisibility(View.GONE);
        if (!configurationsModel.isDisplayaddress())
            edt_address1.setVisibility(View.GONE);
        if (!configurationsModel.isDisplayaddress2())
            edt_address2.setVisibility(View.GONE);
        if (!configurationsModel.isDisplaystate())
            edt_state.setVisibility(View.GONE);
        if (!configurationsModel.isDisplaycity())
            edt_city.setVisibility(View.GONE);
        if (!configurationsModel.isDisplayzip())
            edt_zip.setVisibility(View.GONE);
        if (!configurationsModel.isDisplaycountry())
            edt_country.setVisibility(View.GONE);
        if (!configurationsModel.isDisplayphone())
            edt_phone_number.setVisibility(View.GONE);
        // The user name field is kept only when SchedulingSystemHelper.isAbcFinancial is true for
        // the activity; in every other setup it is hidden.
        if (!SchedulingSystemHelper.isAbcFinancial(activity))
            edt_user_name.setVisibility(View.GONE);
    }


    /**
     * @param context
     * @return true--> if validate ,false -> if  failed
     */
    public boolean validateForNextScreen(Context context, ConfigurationsModel configurationsModel,
                                         EditText edt_location,
                                         EditText edt_first_name,
                                         EditText edt_last_name,
                                         EditText edt_email,
                                         EditText edt_password,
                                         EditText edt_address1,
                                         EditText edt_address2,
                                         EditText edt_state,
                                         EditText edt_city,
                                         EditText edt_zip,
                                         EditText edt_country,
                                         EditText edt_phone_number,
                                         Button btn_sign_in, EditText edt_user_name
    ) {

        // Checks run top to bottom, and the first failure shows one OK dialog, moves focus to that
        // field through Utility.requestFocusError and returns false, so the user sees one message
        // at a time in field order. A null edt_location skips the location check; a non-null one
        // must hold non-blank text.
        if (edt_location != null) {
            if (Utility.isValueNullOrEmpty(edt_location.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_Location));
                Utility.requestFocusError(edt_location, context);
                return false;
            }

        }


        // Blankness is judged on the trimmed text, so a name made only of spaces counts as empty
        // and gets the enter-name message, not the length message.
        if (configurationsModel.isRequirefirstname() && Utility.isValueNullOrEmpty(edt_first_name.getText().toString().trim())) {
            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_first_name));
            Utility.requestFocusError(edt_first_name, context);
            return false;
        }
        // The length rule applies only when the first name is required: "J" trims to length 1 and
        // fails, while "Jo" passes. With the require flag off, a one-letter name is accepted.
        if (configurationsModel.isRequirefirstname() && !Utility.isValueNullOrEmpty(edt_first_name.getText().toString().trim())) {

            if (edt_first_name.getText().toString().trim().length() < 2) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_fname_length_valditation));
                Utility.requestFocusError(edt_first_name, context);
                return false;
            }
        }
        if (configurationsModel.isRequirelastname() && Utility.isValueNullOrEmpty(edt_last_name.getText().toString().trim())) {
            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_last_name));
            Utility.requestFocusError(edt_last_name, context);
            return false;
        }
        // Same two-character minimum as the first name, again only when the last name is required.
        if (configurationsModel.isRequirelastname() && !Utility.isValueNullOrEmpty(edt_last_name.getText().toString().trim())) {

            if (edt_last_name.getText().toString().trim().length() < 2) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_lname_length_valditation));
                Utility.requestFocusError(edt_last_name, context);
                return false;
            }
        }

        // The email checks depend only on isRequireemail, not on the display flag, unlike the
        // address-to-phone checks further down.
        if (configurationsModel.isRequireemail() && Utility.isValueNullOrEmpty(edt_email.getText().toString().trim())) {
            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_email));
            Utility.requestFocusError(edt_email, context);
            return false;
        }
        if (configurationsModel.isRequireemail() && !Utility.isValueNullOrEmpty(edt_email.getText().toString().trim())) {
            if (!(edt_email.getText().toString().trim().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z]+)*(\\.[A-Za-z]{2,})$"))) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_valid_email));
                Utility.requestFocusError(edt_email, context);
                return false;
            }
        }
        // A null edt_password skips this rule and both password checks below, since each one tests
        // edt_password != null.
        if (edt_password != null) {
            if (configurationsModel.isRequirepassword() && Utility.isValueNullOrEmpty(edt_password.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_password));
                Utility.requestFocusError(edt_password, context);
                return false;

            }
        }
        // This length rule runs whether or not a password is required, as long as text was typed
        // and isAbcFinancial is false. A 5-character entry stops here with the length message,
        // before the pattern test below.
        if (!SchedulingSystemHelper.isAbcFinancial(context) && edt_password != null && !Utility.isValueNullOrEmpty(edt_password.getText().toString().trim()) && edt_password.getText().toString().trim().length() < 8) {
            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_valid_pass_length));
            Utility.requestFocusError(edt_password, context);
            return false;
        }
        if (!SchedulingSystemHelper.isAbcFinancial(context)) {
            if (edt_password != null) {
                if (configurationsModel.isRequirepassword()) {
                    if (!Utility.isValueNullOrEmpty(edt_password.getText().toString().trim())) {
                        // The pattern needs at least one digit, at least one ASCII letter and 8 to
                        // 16 characters in total. "abc12345" passes; "abcdefgh" fails for lacking
                        // a digit; a 17-character entry fails on the upper bound, which the length
                        // check above does not test.
                        if (!(edt_password.getText().toString().trim().matches("^(?=.*\\d)(?=.*[a-zA-Z]).{8,16}$"))) {
                            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_valid_pass_num_char));
                            Utility.requestFocusError(edt_password, context);
                            return false;

                        }
                    }
                }
            }
        }

        // From here to the phone number, a field is demanded only when both its display and
        // require flags are on, so a field hidden by validateForDisplay is never required.
        if (configurationsModel.isDisplayaddress() && configurationsModel.isRequireaddress() && Utility.isValueNullOrEmpty(edt_address1.getText().toString().trim())) {

            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_address));
            Utility.requestFocusError(edt_address1, context);
            return false;
        }
        // The second address line shows the same message resource as the first one.
        if (configurationsModel.isDisplayaddress2() && configurationsModel.isRequireaddress2() && Utility.isValueNullOrEmpty(edt_address2.getText().toString().trim())) {

            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_address));
            Utility.requestFocusError(edt_address2, context);
            return false;
        }
        // State, city and country are tested only for blank text; there is no check that the text
        // names a known entry in the assets.
        if (configurationsModel.isDisplaystate() && configurationsModel.isRequirestate() && Utility.isValueNullOrEmpty(edt_state.getText().toString().trim())) {

            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_choose_state));
            Utility.requestFocusError(edt_state, context);
            return false;
        }
        if (configurationsModel.isDisplaycity() && configurationsModel.isRequirecity()) {
            if (Utility.isValueNullOrEmpty(edt_city.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_choose_city));
                Utility.requestFocusError(edt_city, context);
                return false;
            }
        }
        if (configurationsModel.isDisplayzip() && configurationsModel.isRequirezip()) {
            if (Utility.isValueNullOrEmpty(edt_zip.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_zip));
                Utility.requestFocusError(edt_zip, context);
                return false;
            }
        }
        // A zip that is shown and required must reach 3 trimmed characters: "12" fails and "123"
        // passes. Any characters count, so letters and spaces inside the zip are accepted.
        if (configurationsModel.isDisplayzip() && configurationsModel.isRequirezip()) {
            if (!Utility.isValueNullOrEmpty(edt_zip.getText().toString().trim())) {
                if (edt_zip.getText().toString().trim().length() < 3) {
                    Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_proper_zip));
                    Utility.requestFocusError(edt_zip, context);
                    return false;

                }
            }
        }
        if (configurationsModel.isDisplaycountry() && configurationsModel.isRequirecountry()) {
            if (Utility.isValueNullOrEmpty(edt_country.getText().toString().trim())) {

                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_choose_country));
                Utility.requestFocusError(edt_country, context);
                return false;
            }
        }

        if (configurationsModel.isDisplaycountry() && configurationsModel.isRequirecountry()) {
            if (Utility.isValueNullOrEmpty(edt_country.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_choose_country));
                Utility.requestFocusError(edt_country, context);
                return false;
            }
        }

        // An empty phone number is refused only when the field is both shown and required.
        if (configurationsModel.isDisplayphone() && configurationsModel.isRequirephone()) {
            if (Utility.isValueNullOrEmpty(edt_phone_number.getText().toString().trim())) {

                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_phone));
                Utility.requestFocusError(edt_phone_number, context);
                return false;
            }
        }

        // Unlike the checks above, this rule applies whenever a phone number was typed, whatever
        // the flags say. Trimmed text shorter than 10 characters fails: "555-1234" has 8 and
        // fails, while "(555) 123-4567" has 14 and passes, because separators are counted too.
        if (!(Utility.isValueNullOrEmpty(edt_phone_number.getText().toString().trim()))) {

            if (!(edt_phone_number.getText().toString().trim().length() >= 10)) {

                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_valid_phone_no));
                Utility.requestFocusError(edt_phone_number, context);
                return false;
            }
        }
        // A user name is demanded only for isAbcFinancial setups. A null field skips the check.
        if (edt_user_name != null) {
            if (SchedulingSystemHelper.isAbcFinancial(context)) {
                if (Utility.isValueNullOrEmpty(edt_user_name.getText().toString().trim())) {
                    Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_user_name));
                    Utility.requestFocusError(edt_user_name, context);
                    return false;
                }
            }
        }


        // Reached only when no check above returned false.
        return true;
    }

    /**
     * Copies each location's name in list order, so index i of the result matches index i of the
     * input. An empty input gives an empty list.
     */
    public ArrayList<String> getLocationsList(ArrayList<LocationsModel> locationsModel) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < locationsModel.size(); i++) {
            arrayList.add(locationsModel.get(i).getName());

        }
        return arrayList;

    }


    /**
     * Shows a title-less dialog that lists arrayListData, one inflated row per entry. Tapping a
     * row writes that entry into edit_text, clears the field's error state through
     * Utility.removeFocusError and closes the dialog. An empty list gives a dialog with only the
     * heading.
     */
    public void diaplaySpinnerForSelection(final EditText edit_text,
                                           ArrayList<String> arrayListData,
                                           final Activity mContext,
                                           String header) {

        // A new Dialog is built on every call, so repeated taps on a field open separate dialogs,
        // each with its own listeners.
        final Dialog dialog_location = new Dialog(mContext);
        dialog_location.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_location.setContentView(R.layout.dialog_spinner);

        TextView tv_heading = dialog_location.findViewById(R.id.tv_heading);

        tv_heading.setTypeface(Utility.getOswaldRegular(mContext), Typeface.BOLD);
        tv_heading.setBackgroundColor(Utility.getThemeColor(mContext));
        // The heading text comes from the caller, unlike the country picker, which fixes its own
        // heading.
        tv_heading.setText(header);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog_location.getWindow();

        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
        }

        dialog_location.setCancelable(true);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // With a transparent window background, only the dialog_spinner layout draws what the user
        // sees, not the default dialog frame.
        if (dialog_location.getWindow() != null)
            dialog_location.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout lly_parent = (LinearLayout) dialog_location.findViewById(R.id.lly_parent);
        for (int i = 0; i < arrayListData.size(); i++) {
            // Each row is inflated with a null parent, then added to lly_parent, so the rows
            // appear in the same order as arrayListData.
            LinearLayout linearLayout = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.row_spinner_dialog, null);

            TextView tv_title = (TextView) linearLayout.findViewById(R.id.tv_title);
            tv_title.setTypeface(Utility.getOswaldLight(mContext));
            tv_title.setText(arrayListData.get(i));
            lly_parent.addView(linearLayout);
            // The tag carries the entry's text, so the click handler reads the chosen value from
            // the tapped view itself.
            tv_title.setTag(arrayListData.get(i));
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String nameStr = (String) v.getTag();
                    edit_text.setText(nameStr);
                    Utility.removeFocusError(edit_text, mContext);
                    dialog_location.dismiss();
                }
            });
        }
        // Touches outside the dialog do not close it, but setCancelable(true) above still lets the
        // back button dismiss it and leave edit_text unchanged.
        dialog_location.setCanceledOnTouchOutside(false);
        dialog_location.show();


    }


    /**
     * Parses country.json, whose root object holds a "countries" array of records with NAME and
     * COUNTRYID, into SpinnerModel items whose last two constructor arguments are empty. Any
     * exception is printed and the items parsed so far are returned, so a bad asset yields a short
     * or empty list instead of an error.
     */
    public ArrayList<SpinnerModel> getCountryList(Context mContext) {
        ArrayList<SpinnerModel> spinner_countrylist = new ArrayList<>();

        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(mContext, "country.json"));

            JSONArray jsonArray = obj.getJSONArray("countries");

            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject rec = jsonArray.getJSONObject(i);

                // optString gives an empty string for a missing key, so a record lacking NAME or
                // COUNTRYID still produces an item with a blank value.
                String countryName = rec.optString("NAME");
                String COUNTRYID = rec.optString("COUNTRYID");

                spinner_countrylist.add(new SpinnerModel(countryName, COUNTRYID, "", ""));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spinner_countrylist;

    }

    /**
     * Reads the asset into one buffer sized by available() and decodes it as UTF-8. On an
     * IOException it prints the trace and returns null. Every caller in this class parses the
     * result inside a catch of Exception.
     */
    public String loadJSONFromAsset(Context mContext, String filename) {
        String json = null;
        try {

            InputStream is = mContext.getAssets().open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Decoding is fixed to UTF-8, so the JSON assets must be stored in that encoding for
            // accented names to read correctly.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Same parse as getCountryList, but it keeps only the NAME strings, in asset order. On any
     * exception it returns the names read so far.
     */
    public ArrayList<String> getCountryNames(Activity activity) {
        ArrayList<String> spinner_countrylist = new ArrayList<String>();

        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(activity, "country.json"));

            JSONArray jsonArray = obj.getJSONArray("countries");

            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject rec = jsonArray.getJSONObject(i);

                String countryName = rec.optString("NAME");

                spinner_countrylist.add(countryName);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spinner_countrylist;

    }

    /**
     * Reads states.json, whose "states" array links each NAME to a COUNTRYID, and keeps the names
     * whose COUNTRYID equals countryID, ignoring case. For example, countryID "ab" matches records
     * with "AB". An id with no matching records gives an empty list.
     */
    public ArrayList<String> getStateNames(Activity activity, String countryID) {
        ArrayList<String> spinner_statelist = new ArrayList<String>();

        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(activity, "states.json"));

            JSONArray jsonArray = obj.getJSONArray("states");

            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject rec = jsonArray.getJSONObject(i);

                String statename = rec.optString("NAME");
                String countryid = rec.optString("COUNTRYID");
                //comparing with selected country id
                if (countryID.equalsIgnoreCase(countryid))
                    spinner_statelist.add(statename);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spinner_statelist;

    }



    /**
     * Builds the transfer model from the form without running any checks, so validation has to
     * happen beforehand. Each blank field becomes an empty string rather than null. Most values
     * are trimmed, but the password, country, city and user name are stored as typed. The location
     * and state texts are converted before storing.
     */
    public BasicInfoDataTransferModel getFilledValues(Activity activity, ConfigurationsModel configurationsModel,
                                                      EditText edt_location,
                                                      EditText edt_first_name,
                                                      EditText edt_last_name,
                                                      EditText edt_email,
                                                      EditText edt_password,
                                                      EditText edt_address1,
                                                      EditText edt_address2,
                                                      EditText edt_state,
                                                      EditText edt_city,
                                                      EditText edt_zip,
                                                      EditText edt_country,
                                                      EditText edt_phone_number,
                                                      EditText edt_user_name) {

        BasicInfoDataTransferModel basicInfoDataTransferModel = new BasicInfoDataTransferModel();

        // When edt_location is null, setmLocation is never called and the model keeps its own
        // default. The same holds for the password and user name fields below.
        if (edt_location != null) {
            if (!Utility.isValueNullOrEmpty(edt_location.getText().toString().trim())) {
                // Stores the facility id found by getLocationId, not the typed name. A name that
                // matches no location becomes an empty string.
                basicInfoDataTransferModel.setmLocation(getLocationId(edt_location.getText().toString().trim(), configurationsModel));
            } else {
                basicInfoDataTransferModel.setmLocation("");
            }
        }
        if (!Utility.isValueNullOrEmpty(edt_first_name.getText().toString().trim())) {
            basicInfoDataTransferModel.setmFirst_name(edt_first_name.getText().toString().trim());
        } else {
            basicInfoDataTransferModel.setmFirst_name("");
        }
        if (!Utility.isValueNullOrEmpty(edt_last_name.getText().toString().trim())) {
            basicInfoDataTransferModel.setmLast_name(edt_last_name.getText().toString().trim());
        } else {
            basicInfoDataTransferModel.setmLast_name("");
        }
        if (!Utility.isValueNullOrEmpty(edt_email.getText().toString().trim())) {
            basicInfoDataTransferModel.setmEmail(edt_email.getText().toString().trim());
        } else {
            basicInfoDataTransferModel.setmEmail("");
        }
        if (edt_password != null) {
            if (!Utility.isValueNullOrEmpty(edt_password.getText().toString().trim())) {
                // Blankness is tested on the trimmed text, but the stored password is the raw
                // text, so leading or trailing spaces are kept.
                basicInfoDataTransferModel.setmPassword(edt_password.getText().toString());
            } else {
                basicInfoDataTransferModel.setmPassword("");
            }
        }
        if (!Utility.isValueNullOrEmpty(edt_address1.getText().toString().trim())) {
            basicInfoDataTransferModel.setmAddressOne(edt_address1.getText().toString().trim());
        } else {
            basicInfoDataTransferModel.setmAddressOne("");
        }
        if (!Utility.isValueNullOrEmpty(edt_address2.getText().toString().trim())) {
            basicInfoDataTransferModel.setmAddressTwo(edt_address2.getText().toString().trim());
        } else {
            basicInfoDataTransferModel.setmAddressTwo("");
        }
        if (!Utility.isValueNullOrEmpty(edt_zip.getText().toString().trim())) {
            basicInfoDataTransferModel.setmZip_Code(edt_zip.getText().toString().trim());
        } else {
            basicInfoDataTransferModel.setmZip_Code("");
        }

        if (!Utility.isValueNullOrEmpty(edt_state.getText().toString().trim())) {
            // The state name is replaced by its ABBREVIATION from states.json. Text that matches
            // no NAME, even ignoring case, stores an empty string.
            basicInfoDataTransferModel.setmState(getStateAbbrevation(activity, edt_state.getText().toString()));
        } else {
            basicInfoDataTransferModel.setmState("");
        }


        if (!Utility.isValueNullOrEmpty(edt_country.getText().toString().trim())) {
            // The country is stored as the displayed name; it is not turned into an id the way the
            // location is.
            basicInfoDataTransferModel.setmCountry(edt_country.getText().toString());
        } else {
            basicInfoDataTransferModel.setmCountry("");
        }

        if (!Utility.isValueNullOrEmpty(edt_city.getText().toString().trim())) {
            basicInfoDataTransferModel.setmCity(edt_city.getText().toString());
        } else {
            basicInfoDataTransferModel.setmCity("");
        }

        if (!Utility.isValueNullOrEmpty(edt_phone_number.getText().toString().trim())) {
            basicInfoDataTransferModel.setmPhone_number(edt_phone_number.getText().toString().trim());
        } else {
            basicInfoDataTransferModel.setmPhone_number("");
        }
        // Besides filling the model, this hides the user name field when isAbcFinancial is false,
        // so calling it changes the form. In that case setmUser_name is not called.
        if (edt_user_name != null) {
            if (SchedulingSystemHelper.isAbcFinancial(activity)) {
                if (!Utility.isValueNullOrEmpty(edt_user_name.getText().toString().trim())) {
                    basicInfoDataTransferModel.setmUser_name(edt_user_name.getText().toString());
                } else {
                    basicInfoDataTransferModel.setmUser_name("");
                }
            } else {
                edt_user_name.setVisibility(View.GONE);
            }
        }


        return basicInfoDataTransferModel;
    }



    /**
     * Scans every configured location without stopping and compares its trimmed name to
     * mLocationName, ignoring case, so the last match wins. With locations "Downtown" and
     * "Uptown", the input "uptown" returns Uptown's facility location id. No match returns an
     * empty string.
     */
    private String getLocationId(String mLocationName, ConfigurationsModel configurationsModel) {
        String locationId = "";
        for (int i = 0; i < configurationsModel.getLocationsModels().size(); i++) {
            if (configurationsModel.getLocationsModels().get(i).getName().trim().equalsIgnoreCase(mLocationName)) {

                locationId = configurationsModel.getLocationsModels().get(i).getFacilitylocationid();

            }

        }

        return locationId;
    }

    /**
     * Scans every state record without stopping, so when records in different countries share a
     * name, the last one's ABBREVIATION is returned. No match, or any exception while loading or
     * parsing, returns an empty string.
     */
    public String getStateAbbrevation(Context context, String statename) {

        String ABBREVIATION = "";
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(context, "states.json"));

            JSONArray jsonArray = obj.getJSONArray("states");

            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject rec = jsonArray.getJSONObject(i);

                String statename1 = rec.optString("NAME");
                if (statename.equalsIgnoreCase(statename1))
                    ABBREVIATION = rec.optString("ABBREVIATION");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return ABBREVIATION;
    }


    /**
     * Builds the same kind of list dialog as diaplaySpinnerForSelection, but with a fixed heading,
     * an extra state field to reset, and a BasicInfoActivity in place of a plain Activity.
     */
    public void diaplaySpinnerForCountrySelection(final EditText edit_text_country,
                                                  ArrayList<String> arrayListData,
                                                  final BasicInfoActivity mContext,
                                                  String header, final EditText edt_state) {

        final Dialog dialog_location = new Dialog(mContext);
        dialog_location.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_location.setContentView(R.layout.dialog_spinner);

        TextView tv_heading = dialog_location.findViewById(R.id.tv_heading);
        tv_heading.setBackgroundColor(Utility.getThemeColor(mContext));

        tv_heading.setTypeface(Utility.getOswaldRegular(mContext), Typeface.BOLD);
        // The heading is a literal string, so it does not follow the string resources used for the
        // other texts.
        tv_heading.setText("Choose Country");
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog_location.getWindow();

        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
        }

        dialog_location.setCancelable(true);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        if (dialog_location.getWindow() != null)
            dialog_location.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        LinearLayout lly_parent = (LinearLayout) dialog_location.findViewById(R.id.lly_parent);
        for (int i = 0; i < arrayListData.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.row_spinner_dialog, null);

            TextView tv_title = (TextView) linearLayout.findViewById(R.id.tv_title);
            tv_title.setTypeface(Utility.getOswaldLight(mContext));
            tv_title.setText(arrayListData.get(i));
            lly_parent.addView(linearLayout);
            tv_title.setTag(arrayListData.get(i));
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String nameStr = (String) v.getTag();
                    // The state field is emptied before the country is written, because
                    // getStateNames filters states by country id and a state picked under the old
                    // country need not belong to the new one. Unlike the generic picker, this
                    // listener does not call removeFocusError.
                    edt_state.setText("");
                    edit_text_country.setText(nameStr);
                    dialog_location.dismiss();
                }
            });
        }

        dialog_location.setCanceledOnTouchOutside(false);
        dialog_location.show();
        // Runs right after show(), dismissing the progress shown through the activity's dialog
        // field. This field access is why the method takes a BasicInfoActivity rather than any
        // Activity.
        mContext.dialog.dismissProgress();
    }

    /**
     * Maps a NAME in country.json to its COUNTRYID, ignoring case. The loop does not stop at a
     * match, so the last record with that name decides. An unknown name or any exception returns
     * an empty string. The local named ABBREVIATION holds the COUNTRYID value.
     */
    public String getCountryID(Context context, String countryname) {

        String ABBREVIATION = "";
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(context, "country.json"));

            JSONArray jsonArray = obj.getJSONArray("countries");

            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject rec = jsonArray.getJSONObject(i);

                String name = rec.optString("NAME");
                if (countryname.equalsIgnoreCase(name))
                    ABBREVIATION = rec.optString("COUNTRYID");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return ABBREVIATION;
    }

    /**
     * Returns the NAME of the first record whose COUNTRYID equals countryid, ignoring case, so
     * here the first match wins, unlike getCountryID. When no record matches, or parsing fails,
     * the result is an empty string.
     */
    public String getCountryName(Context context, String countryid) {

        String name = "";
        ArrayList<String> arrayList = new ArrayList<String>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(context, "country.json"));

            JSONArray jsonArray = obj.getJSONArray("countries");

            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject rec = jsonArray.getJSONObject(i);

                name = rec.optString("NAME");
                arrayList.add(name);
                if (countryid.equalsIgnoreCase(rec.optString("COUNTRYID")))
                    return rec.optString("NAME");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Edit profile update msg check
     *
     * @param context
     * @return true--> if validate ,false -> if  failed
     */
    public boolean validateForNextScreen_profile(Context context, ConfigurationsModel configurationsModel,
                                                 EditText edt_location,
                                                 EditText edt_first_name,
                                                 EditText edt_last_name,
                                                 EditText edt_email,
                                                 EditText edt_password,
                                                 EditText edt_address1,
                                                 EditText edt_address2,
                                                 EditText edt_state,
                                                 EditText edt_city,
                                                 EditText edt_zip,
                                                 EditText edt_country,
                                                 EditText edt_phone_number,
                                                 Button btn_sign_in,
                                                 Button btn_change_pass,
                                                 EditText edt_user_name
    ) {
        // Follows the same first-failure-wins order as validateForNextScreen, with the same
        // location, name and email rules. The differences begin at the password and address
        // checks.
        if (edt_location != null) {
            if (Utility.isValueNullOrEmpty(edt_location.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_Location));
                Utility.requestFocusError(edt_location, context);
                return false;
            }
        }


        // As in registration, the name length rules apply only when the name is required; trimmed
        // blanks get the enter-name message first.
        if (configurationsModel.isRequirefirstname() && Utility.isValueNullOrEmpty(edt_first_name.getText().toString().trim())) {
            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_first_name));
            Utility.requestFocusError(edt_first_name, context);
            return false;
        }
        if (configurationsModel.isRequirefirstname() && !Utility.isValueNullOrEmpty(edt_first_name.getText().toString().trim())) {

            if (edt_first_name.getText().toString().trim().length() < 2) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_fname_length_valditation));
                Utility.requestFocusError(edt_first_name, context);
                return false;
            }
        }
        if (configurationsModel.isRequirelastname() && Utility.isValueNullOrEmpty(edt_last_name.getText().toString().trim())) {
            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_last_name));
            Utility.requestFocusError(edt_last_name, context);
            return false;
        }
        if (configurationsModel.isRequirelastname() && !Utility.isValueNullOrEmpty(edt_last_name.getText().toString().trim())) {

            if (edt_last_name.getText().toString().trim().length() < 2) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_lname_length_valditation));
                Utility.requestFocusError(edt_last_name, context);
                return false;
            }
        }

        if (configurationsModel.isRequireemail() && Utility.isValueNullOrEmpty(edt_email.getText().toString().trim())) {
            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_email));
            Utility.requestFocusError(edt_email, context);
            return false;
        }
        // Uses the same email pattern as registration, so "a@b" is refused here too for lacking a
        // final dot and two letters.
        if (configurationsModel.isRequireemail() && !Utility.isValueNullOrEmpty(edt_email.getText().toString().trim())) {
            if (!(edt_email.getText().toString().trim().matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z]+)*(\\.[A-Za-z]{2,})$"))) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_valid_email));
                Utility.requestFocusError(edt_email, context);
                return false;
            }
        }
        // Here the required-password check also needs isDisplaypassword, so a hidden password
        // field is never demanded even when isRequirepassword is on.
        if (configurationsModel.isDisplaypassword() && edt_password != null) {
            if (configurationsModel.isRequirepassword() && Utility.isValueNullOrEmpty(edt_password.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_password));
                Utility.requestFocusError(edt_password, context);
                return false;

            }
        }

        // Profile passwords need only 7 or more trimmed characters, with no digit-and-letter
        // pattern and no isAbcFinancial exception: "abcdefg" passes here but would fail the
        // registration rules. The rule runs only when a password is required and text was typed.
        if (edt_password != null) {
            if (configurationsModel.isRequirepassword()) {
                if (!Utility.isValueNullOrEmpty(edt_password.getText().toString().trim())) {
                    if (edt_password.getText().toString().trim().length() < 7) {
                        Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_valid_pass));
                        Utility.requestFocusError(edt_password, context);
                        return false;
                    }

                }
            }
        }

        // The address-to-phone checks use the profile display flags (isDISPLAYPROFILE...) in place
        // of the registration ones, paired with the same require flags.
        if (configurationsModel.isDISPLAYPROFILEADDRESS() && configurationsModel.isRequireaddress() && Utility.isValueNullOrEmpty(edt_address1.getText().toString().trim())) {

            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_address));
            Utility.requestFocusError(edt_address1, context);
            return false;
        }
        if (configurationsModel.isDISPLAYPROFILEADDRESS2() && configurationsModel.isRequireaddress2() && Utility.isValueNullOrEmpty(edt_address2.getText().toString().trim())) {

            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_address));
            Utility.requestFocusError(edt_address2, context);
            return false;
        }
        if (configurationsModel.isDISPLAYPROFILESTATE() && configurationsModel.isRequirestate() && Utility.isValueNullOrEmpty(edt_state.getText().toString().trim())) {

            Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_choose_state));
            Utility.requestFocusError(edt_state, context);
            return false;
        }
        if (configurationsModel.isDISPLAYPROFILECITY() && configurationsModel.isRequirecity()) {
            if (Utility.isValueNullOrEmpty(edt_city.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_choose_city));
                Utility.requestFocusError(edt_city, context);
                return false;
            }
        }
        if (configurationsModel.isDISPLAYPROFILEZIP() && configurationsModel.isRequirezip()) {
            if (Utility.isValueNullOrEmpty(edt_zip.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_zip));
                Utility.requestFocusError(edt_zip, context);
                return false;
            }
        }
        // Same 3-character zip minimum as registration, gated by the profile zip display flag.
        if (configurationsModel.isDISPLAYPROFILEZIP() && configurationsModel.isRequirezip()) {
            if (!Utility.isValueNullOrEmpty(edt_zip.getText().toString().trim())) {
                if (edt_zip.getText().toString().trim().length() < 3) {
                    Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_proper_zip));
                    Utility.requestFocusError(edt_zip, context);
                    return false;

                }
            }
        }
        if (configurationsModel.isDISPLAYPROFILECOUNTRY() && configurationsModel.isRequirecountry()) {
            if (Utility.isValueNullOrEmpty(edt_country.getText().toString().trim())) {

                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_choose_country));
                Utility.requestFocusError(edt_country, context);
                return false;
            }
        }

        if (configurationsModel.isDISPLAYPROFILECOUNTRY() && configurationsModel.isRequirecountry()) {
            if (Utility.isValueNullOrEmpty(edt_country.getText().toString().trim())) {
                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_choose_country));
                Utility.requestFocusError(edt_country, context);
                return false;
            }
        }

        // An empty phone number is refused only when the profile phone flag and isRequirephone are
        // both on.
        if (configurationsModel.isDISPLAYPROFILEPHONE() && configurationsModel.isRequirephone()) {
            if (Utility.isValueNullOrEmpty(edt_phone_number.getText().toString().trim())) {

                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_phone));
                Utility.requestFocusError(edt_phone_number, context);
                return false;
            }
        }

        // Any typed phone number must still reach 10 trimmed characters, whatever the profile
        // flags say.
        if (!(Utility.isValueNullOrEmpty(edt_phone_number.getText().toString().trim()))) {

            if (!(edt_phone_number.getText().toString().trim().length() >= 10)) {

                Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_valid_phone_no));
                Utility.requestFocusError(edt_phone_number, context);
                return false;
            }
        }
        // As in registration, a user name is demanded only for isAbcFinancial setups, and a null
        // field skips the check.
        if (edt_user_name != null) {
            if (SchedulingSystemHelper.isAbcFinancial(context)) {
                if (Utility.isValueNullOrEmpty(edt_user_name.getText().toString().trim())) {
                    Utility.showCustomOKOnlyDialog(context, Utility.getResourcesString(context, R.string.str_enter_user_name));
                    Utility.requestFocusError(edt_user_name, context);
                    return false;
                }
            }

        }


        // True only when every profile check passed.
        return true;
    }





}
