/*
 * Runs the first registration screen. onCreate binds and styles the views, attaches validation
 * text watchers, then reads the configuration and any preselected state or location from the
 * launching intent to prefill and configure fields. The location, state and country fields open
 * picker dialogs through onClick. The profile-picture button opens a bottom dialog that starts
 * CameraActivity for a result, and the returned image URI is kept in a static field so that
 * onResume can redraw it. The Next button validates all fields against the configuration and, if
 * they pass, packs them into a transfer model that is sent with the configuration to
 * AdditionalInfoActivity.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.customviews.CustomProgressDialog;
import com.zalbemex.burn.models.BasicInfoDataTransferModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.RegistrationTextWatcher;
import com.zalbemex.burn.utils.RegistrationValidation;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

public class BasicInfoActivity extends BaseActivity implements View.OnClickListener {
@BindView(R.id.iv_profile_pic)
ImageView iv_profile_pic;
@BindView(R.id.iv_tool_back)
ImageView iv_tool_back;
@BindView(R.id.edt_select_location)
EditText edt_select_location;
@BindView(R.id.edt_first_name)
EditText edt_first_name;
@BindView(R.id.edt_last_name)
EditText edt_last_name;
@BindView(R.id.edt_user_name)
EditText edt_user_name;
@BindView(R.id.edt_email)
EditText edt_email;
@BindView(R.id.edt_password)
EditText edt_password;
@BindView(R.id.edt_address_one)
EditText edt_address_one;
@BindView(R.id.edt_address_two)
EditText edt_address_two;
@BindView(R.id.edt_state)
EditText edt_state;
@BindView(R.id.edt_city)
EditText edt_city;
@BindView(R.id.edt_zipcode)
EditText edt_zipcode;
@BindView(R.id.edt_country)
EditText edt_country;
@BindView(R.id.edt_phone_number)
EditText edt_phone_number;

@BindView(R.id.btn_next)
Button btn_next;
@BindView(R.id.tv_password_icon)
TextView tv_password_icon;
@BindView(R.id.tv_one)
TextView tv_one;
@BindView(R.id.tv_one_message)
TextView tv_one_message;
@BindView(R.id.tv_second)
TextView tv_second;
@BindView(R.id.tv_second_message)
TextView tv_second_message;
@BindView(R.id.tv_third)
TextView tv_third;
@BindView(R.id.tv_third_message)
TextView tv_third_message;
@BindView(R.id.tv_fourth)
TextView tv_fourth;
@BindView(R.id.tv_fourth_message)
TextView tv_fourth_message;
@BindView(R.id.tv_fifth)
TextView tv_fifth;
@BindView(R.id.tv_fifth_message)
TextView tv_fifth_message;
@BindView(R.id.tv_sixth)
TextView tv_sixth;
@BindView(R.id.tv_sixth_message)
TextView tv_sixth_message;

@BindView(R.id.layout_password)
View layout_password;

@BindView(R.id.v_basic_info)
View v_basic_info;
@BindView(R.id.tv_profile_pic_edit)
TextView tv_profile_pic_edit;
@BindView(R.id.tv_toolbar_title)
TextView tv_toolbar_title;
/**
 * Country id from the last state or country click. It starts empty and keeps its previous value
 * whenever the country field is blank at click time.
 */
private String str_countryId = "";
/**
 * Read from the "configuration" extra and may be null when that extra is absent. In that case
 * location setup and display validation are skipped.
 */
private ConfigurationsModel mConfigurationsModel;
/**
 * Built once in onCreate and reused for every country picker.
 */
private ArrayList<String> countryList;
/**
 * An empty list until setLocationForField replaces it. The location picker opens only when it is
 * non-empty.
 */
private ArrayList<String> list_locations;
/**
 * True while the password is shown as plain text. It starts false, which matches the masked
 * default.
 */
private boolean bool_visible_password = false;
public CustomProgressDialog dialog;

/**
 * The steps run in this order for these reasons. Binding comes before any view access. The country
 * list and location list exist before any click can arrive. Watchers are attached in setTypeFace
 * before getIntentData calls setText, so the prefilled text also passes through them.
 */
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.basic_info_activity);
    ButterKnife.bind(this);
    dialog = new CustomProgressDialog(this);
    countryList = new RegistrationValidation().getCountryNames(BasicInfoActivity.this);
    list_locations = new ArrayList<>();
    setUI();
    setTypeFace();
    getIntentData();
}


/**
 * Applies fonts and theme colours, attaches a RegistrationTextWatcher to every input (the three
 * name fields pass an extra false flag), and installs the focus behaviour of the password field.
 */
private void setTypeFace() {
    Typeface typeFace = Utility.getOswaldLight(this);
    edt_select_location.setTypeface(typeFace);
    edt_first_name.setTypeface(typeFace);
    edt_last_name.setTypeface(typeFace);
    edt_email.setTypeface(typeFace);
    edt_password.setTypeface(typeFace);
    edt_address_one.setTypeface(typeFace);
    edt_address_two.setTypeface(typeFace);
    edt_state.setTypeface(typeFace);
    edt_city.setTypeface(typeFace);
    edt_zipcode.setTypeface(typeFace);
    edt_country.setTypeface(typeFace);
    edt_phone_number.setTypeface(typeFace);
    edt_user_name.setTypeface(typeFace);
    btn_next.setTypeface(Utility.getOswaldRegular(this));
    btn_next.setTextColor(Utility.getThemeFontColor(this));

    tv_toolbar_title.setTypeface(typeFace);
    tv_password_icon.setTypeface(Utility.getFontAwesomeWebFont(this));
    tv_toolbar_title.setText(Utility.getResourcesString(BasicInfoActivity.this, R.string.str_basic_info));
    v_basic_info.setBackgroundColor(Utility.getThemeColor(this));

    edt_select_location.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_select_location));
    edt_first_name.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_first_name, false));
    edt_last_name.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_last_name, false));
    edt_user_name.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_user_name, false));
    edt_email.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_email));
    edt_password.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_password));
    edt_address_one.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_address_one));
    edt_address_two.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_address_two));
    edt_state.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_state));
    edt_city.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_city));
    edt_zipcode.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_zipcode));
    edt_country.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_country));
    edt_phone_number.addTextChangedListener(new RegistrationTextWatcher(BasicInfoActivity.this, edt_phone_number));

    // The step-number labels and their messages use the same light font as the inputs.
    Typeface icomoonTypeface = Utility.getOswaldLight(this);
    tv_one.setTypeface(icomoonTypeface);
    tv_second.setTypeface(icomoonTypeface);
    tv_third.setTypeface(icomoonTypeface);
    tv_fourth.setTypeface(icomoonTypeface);
    tv_fifth.setTypeface(icomoonTypeface);
    tv_sixth.setTypeface(icomoonTypeface);

    tv_one_message.setTypeface(icomoonTypeface);
    tv_second_message.setTypeface(icomoonTypeface);
    tv_third_message.setTypeface(icomoonTypeface);
    tv_fourth_message.setTypeface(icomoonTypeface);
    tv_fifth_message.setTypeface(icomoonTypeface);
    tv_sixth_message.setTypeface(icomoonTypeface);

    // Password rules are shown only while the field has focus, and only for ABC Financial
    edt_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (SchedulingSystemHelper.isAbcFinancial(BasicInfoActivity.this)) {
                    layout_password.setVisibility(View.VISIBLE);
                }

            } else {
                layout_password.setVisibility(View.GONE);
            }
        }
    });
}

/**
 * Reloads the profile picture every time the screen comes to the front, using the URI that
 * onActivityResult stored in the static Constants field. The picked image therefore survives a
 * return from another screen. The image is resized to 400 by 400, passed through CircleTransform,
 * and shows the placeholder while loading.
 */
@Override
protected void onResume() {
    super.onResume();
    if (Constants.PROFILE_PIC_URI != null) {
        Picasso.with(this)
                .load(Constants.PROFILE_PIC_URI)
                .resize(400, 400)
                .transform(new CircleTransform())
                .placeholder(R.drawable.user_pic_place_holder).into(iv_profile_pic);
    }
}

/**
 * State and country are always clickable. Location gets a listener only in setLocationForField,
 * and only when there are several locations.
 */
private void setUI() {
    edt_state.setOnClickListener(this);
    edt_country.setOnClickListener(this);
    btn_next.setBackgroundColor(Utility.getThemeColor(this));
    tv_profile_pic_edit.setTypeface(Utility.getThemeIcons(this));
    tv_profile_pic_edit.setBackground(Utility.getCircleThemeColor(this));
    Utility.setThemeColorToBackground(iv_profile_pic, this);
}

/**
 * Reads the current field values through RegistrationValidation into a transfer model. It sends
 * that model as "basic_info" and the configuration as "configuration" to AdditionalInfoActivity.
 */
private void navigateToAdditionalInfoActivity() {
    RegistrationValidation registrationValidation = new RegistrationValidation();
    BasicInfoDataTransferModel mBasicInfoDataTransferModel = registrationValidation.getFilledValues
            (BasicInfoActivity.this,
                    mConfigurationsModel, edt_select_location, edt_first_name,
                    edt_last_name, edt_email,
                    edt_password, edt_address_one, edt_address_two, edt_state, edt_city,
                    edt_zipcode, edt_country, edt_phone_number, edt_user_name);
    Intent intent = new Intent(BasicInfoActivity.this, AdditionalInfoActivity.class);
    intent.putExtra("basic_info", mBasicInfoDataTransferModel);
    intent.putExtra("configuration", mConfigurationsModel);
    startActivity(intent);
}

/**
 * A non-empty state name from the intent prefills the state field. A non-empty location name
 * prefills the location field. Without a location name, the location options come from the
 * configuration instead. Display rules are applied only when a configuration arrived.
 */
private void getIntentData() {
    Intent mIntent = getIntent();
    mConfigurationsModel = (ConfigurationsModel) mIntent.getSerializableExtra("configuration");
    ConfigurationsModel mConfigResponse = mConfigurationsModel;
    String str_selected_state_name = mIntent.getStringExtra("str_selected_state_name");
    String str_selected_loaction_name = mIntent.getStringExtra("str_selected_loaction_name");
    if (!Utility.isValueNullOrEmpty(str_selected_state_name)) {
        edt_state.setText(str_selected_state_name);
    }
    if (!Utility.isValueNullOrEmpty(str_selected_loaction_name)) {
        edt_select_location.setText(str_selected_loaction_name);
    } else {
        setLocationForField();
    }
    if (mConfigResponse != null) {
        RegistrationValidation registrationValidation = new RegistrationValidation();
        registrationValidation.validateForDisplay(BasicInfoActivity.this, mConfigResponse,
                edt_select_location, edt_first_name, edt_last_name, edt_email, edt_password, edt_address_one,
                edt_address_two, edt_state, edt_city, edt_zipcode, edt_country, edt_phone_number, edt_user_name);
    }
}

/**
 * Chooses how the location field behaves from the configured locations. For example, with three
 * locations the list has size 3, so the field becomes clickable and the picker offers all three.
 * With one location the field is filled with it and its compound drawables are cleared, and no
 * picker is attached. If the converted list is empty, only the drawables are cleared. If the
 * configuration or its location list is null or empty, nothing changes.
 */
private void setLocationForField() {
    if (mConfigurationsModel != null) {
        if (mConfigurationsModel.getLocationsModels() != null) {
            if (mConfigurationsModel.getLocationsModels().size() > 0) {
                RegistrationValidation registrationValidation = new RegistrationValidation();
                list_locations = registrationValidation.getLocationsList(mConfigurationsModel.getLocationsModels());
                if (list_locations.size() == 1) {
                    edt_select_location.setText(list_locations.get(0));
                    edt_select_location.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else if (list_locations.size() > 1) {
                    edt_select_location.setOnClickListener(this);
                } else {
                    edt_select_location.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        }
    }
}

/**
 * Dispatches on the clicked view's id. Only the views registered with this listener in setUI and
 * setLocationForField can arrive here.
 */
@Override
public void onClick(View v) {
    int id = v.getId();
    switch (id) {
        case R.id.edt_select_location:
            // The guard also covers the case where a location came from the intent, which leaves
            // the list empty.
            if (list_locations != null && list_locations.size() > 0) {
                Utility.showSpinnerDialog(BasicInfoActivity.this, "Home Location", list_locations, edt_select_location);
            }
            break;
        // Refreshes the country id from the current country text, then loads that country's
        // states. For example, with a country filled in, its id is looked up, and the states are
        // sorted alphabetically in place and shown. With a blank country the previous id, or the
        // initial empty string, is used. If no states come back, an OK-only dialog names the
        // country text.
        case R.id.edt_state:
            String str_selected_country_name = edt_country.getText().toString().trim();
            if (!Utility.isValueNullOrEmpty(str_selected_country_name)) {
                str_countryId = new RegistrationValidation().getCountryID(BasicInfoActivity.this, str_selected_country_name);
            }
            ArrayList<String> stateList = new RegistrationValidation().getStateNames(BasicInfoActivity.this, str_countryId);
            if (stateList.size() > 0) {
                Collections.sort(stateList);
                Utility.showSpinnerDialog(BasicInfoActivity.this, "Choose State", stateList, edt_state);
            } else {
                Utility.showCustomOKOnlyDialog(BasicInfoActivity.this, getResources().getString(R.string
                                .str_no_states_available_for_counrty, edt_country.getText().toString())
                        );
            }
            break;
        // The id is computed from the country text before the picker opens, so it reflects the
        // previous selection. The state click recomputes it from whatever was chosen.
        case R.id.edt_country:
            str_selected_country_name = edt_country.getText().toString().trim();
            if (!Utility.isValueNullOrEmpty(str_selected_country_name)) {
                str_countryId = new RegistrationValidation().getCountryID(BasicInfoActivity.this, str_selected_country_name);
            }
            Utility.showSpinnerDialog(BasicInfoActivity.this, " Choose Country", countryList, edt_country);
            break;
        default:
            break;
    }
}

/**
 * Toggles between plain and masked password display. A null transformation method shows the raw
 * text, and PasswordTransformationMethod masks it again. Both branches swap the eye icon text and
 * clear any error shown on the field.
 */
@OnClick(R.id.tv_password_icon)
void visiblePassword() {
    if (!bool_visible_password) {
        bool_visible_password = true;
        edt_password.setTransformationMethod(null);
        tv_password_icon.setText(Utility.getResourcesString(BasicInfoActivity.this, R.string.icon_eye));
        Utility.removeFocusError(edt_password, BasicInfoActivity.this);
    } else {
        bool_visible_password = false;
        edt_password.setTransformationMethod(new PasswordTransformationMethod());
        tv_password_icon.setText(Utility.getResourcesString(BasicInfoActivity.this, R.string.icon_eye_visible));
        Utility.removeFocusError(edt_password, BasicInfoActivity.this);
    }
}

@OnClick(R.id.iv_tool_back)
void navigateToBack() {
    onBackPressed();
}

/**
 * Opens the camera, gallery or cancel chooser rather than the camera directly.
 */
@OnClick(R.id.tv_profile_pic_edit)
void navigateToCamera() {
    showChooseFromDialog();
}

/**
 * The Next button is passed to the validator along with the fields. Navigation and saving happen
 * only when validation returns true. startActivity only queues the next screen, so the save that
 * follows it still runs on this instance.
 */
@OnClick(R.id.btn_next)
void validateAndNavigateToNextScreen() {
    RegistrationValidation registrationValidation = new RegistrationValidation();
    boolean isNextScreen = registrationValidation.validateForNextScreen(BasicInfoActivity.this,
            mConfigurationsModel, edt_select_location, edt_first_name, edt_last_name, edt_email,
            edt_password, edt_address_one,
            edt_address_two, edt_state, edt_city, edt_zipcode, edt_country, edt_phone_number, btn_next, edt_user_name);
    if (isNextScreen) {
        navigateToAdditionalInfoActivity();
        saveUserCredentials();
    }
}

/**
 * Stores the trimmed email text in shared preferences under the key "USER_NAME".
 */
private void saveUserCredentials() {
    Utility.setSharedPrefStringData(this, "USER_NAME", edt_email.getText().toString().trim());
}

/**
 * Request code 1 is used by both the camera and gallery buttons, so either result lands here. Only
 * a non-null intent and the request code are checked. The URI is written to the static field so
 * that onResume can redraw it later, and the image is drawn immediately as well.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (data != null) {
        if (requestCode == 1) {
            Constants.PROFILE_PIC_URI = data.getData();
            Picasso.with(this)
                    .load(Constants.PROFILE_PIC_URI)
                    .resize(400, 400)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.user_pic_place_holder)
                    .into(iv_profile_pic);
        }
    }
    super.onActivityResult(requestCode, resultCode, data);
}

/**
 * Shows a full-width dialog anchored at the bottom, with a transparent window background. The
 * local dialog here is separate from the progress-dialog field of the same name.
 */
private void showChooseFromDialog() {
    final Dialog dialog = new Dialog(BasicInfoActivity.this);
    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_more);
    dialog.getWindow().setGravity(Gravity.BOTTOM);
    dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    dialog.setCancelable(true);
    // The back key can cancel the dialog, but a touch outside it does not.
    dialog.setCanceledOnTouchOutside(false);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    Button btn_camera = (Button) dialog.findViewById(R.id.btn_camera);
    btn_camera.setTypeface(Utility.getOswaldRegular(BasicInfoActivity.this), Typeface.BOLD);
    btn_camera.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Camera and gallery both launch CameraActivity with request code 1. They differ only
            // in the value of INTENT_CAMERA_WHERE_FROM_KEY, and the chooser is dismissed once the
            // launch is requested.
            final Intent intent = new Intent(BasicInfoActivity.this, CameraActivity.class);
            intent.putExtra("INTENT_CAMERA_WHERE_FROM_KEY", "INTENT_PROFILE_PIC_CAMERA_KEY");
            startActivityForResult(intent, 1);
            dialog.dismiss();
        }
    });
    Button btn_gallery = (Button) dialog.findViewById(R.id.btn_gallery);
    btn_gallery.setTypeface(Utility.getOswaldRegular(BasicInfoActivity.this), Typeface.BOLD);
    btn_gallery.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Intent intent = new Intent(BasicInfoActivity.this, CameraActivity.class);
            intent.putExtra("INTENT_CAMERA_WHERE_FROM_KEY", "INTENT_PROFILE_PIC_GALLERY_KEY");
            startActivityForResult(intent, 1);
            dialog.dismiss();
        }
    });
    Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
    btn_cancel.setTypeface(Utility.getOswaldRegular(BasicInfoActivity.this), Typeface.BOLD);
    btn_cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.cancel();
        }
    });
    dialog.show();
}

}
