/*
 * Collects a new member's extra profile details, validates and posts them as a new profile, then
 * chains further server calls before opening the dashboard. onCreate binds the views, reads the
 * configuration and basic-info extras and shows only the fields that configuration asks for. The
 * Next button validates and posts to profile/new. onComplete then routes on the returned model
 * type: a successful registration triggers login, login leads to a picture upload if one was
 * picked and otherwise to the GDPR step, the upload result also leads to the GDPR step, and the
 * GDPR result opens the dashboard. The picked picture is shared through the static
 * Constants.PROFILE_PIC_URI.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.models.BasicInfoDataTransferModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.GdprModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.models.UpdateImageModel;
import com.zalbemex.burn.parser.GDPRParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.RegistrationParser;
import com.zalbemex.burn.parser.UpdateImageParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.AdditionalInfoValidations;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.RegistrationTextWatcher;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * This Activity class is for to get No of additional information
 * before moving to main page
 **/
public class AdditionalInfoActivity extends BaseActivity implements View.OnClickListener, IAsyncCaller {

    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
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
    @BindView(R.id.sw_terms_conditions)
    Switch sw_terms_conditions;
    @BindView(R.id.sw_email_updates)
    Switch sw_email_updates;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_email_updates)
    TextView tv_email_updates;
    @BindView(R.id.tv_shoes)
    TextView tv_shoes;
    @BindView(R.id.sw_shoes)
    Switch sw_shoes;
    @BindView(R.id.v_add_info)
    View v_add_info;
    @BindView(R.id.tv_terms_condition)
    TextView tv_terms_condition;
    @BindView(R.id.lly_shoes)
    LinearLayout lly_shoes;
    @BindView(R.id.lly_want_to_participate)
    LinearLayout lly_want_to_participate;
    @BindView(R.id.sw_zalbemex_by_mindbody)
    Switch sw_zalbemex_by_mindbody;
    @BindView(R.id.tv_zalbemex_by_mindbody)
    TextView tv_zalbemex_by_mindbody;
    @BindView(R.id.ll_zalbemex_by_mindbody)
    LinearLayout ll_zalbemex_by_mindbody;
    @BindView(R.id.iv_profile_pic)
    ImageView iv_profile_pic;
    @BindView(R.id.tv_profile_pic_edit)
    TextView tv_profile_pic_edit;
    @BindView(R.id.sw_want_participate_studio_performance)
    Switch sw_want_participate_studio_performance;
    @BindView(R.id.tv_want_participate_studio_performance)
    TextView tv_want_participate_studio_performance;
    /**
     * Shoe-size choices, loaded once in onCreate and reused each time the shoe-size field is
     * tapped.
     */
    private ArrayList<String> list_shoes;
    /**
     * Holds the decoded profile picture between decoding and PNG compression in
     * postProfileImageToServer.
     */
    private Bitmap bitmap = null;
    /**
     * Configuration read from the "configuration" extra; it decides which fields are shown and
     * validated, whether the GDPR switch appears, and it is forwarded to the dashboard.
     */
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Registration details from the "basic_info" extra: location for referrals, and the user name,
     * email and password used for the automatic login.
     */
    private BasicInfoDataTransferModel mBasicInfoDataTransferModel;
    public String deviceType;
    /**
     * Base64 text of the uploaded picture, kept so the upload's onComplete branch can store it
     * under "NEW_IMAGE".
     */
    private String encoded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_info_activity);
        ButterKnife.bind(this);
        list_shoes = new AdditionalInfoValidations().getShoeSizeList();
        setUI();
        setTypeface();
        // Must run before setUIBasedOnValidation, which reads mBasicInfoDataTransferModel that
        // this call assigns.
        getIntentData();
        // Hides or shows fields according to the configuration loaded just before.
        setUIBasedOnValidation();
        // Runs after setUI, so its second checkedModeUI call on sw_email_updates, using the theme
        // color, comes after setUI's call using the border color.
        onClickListeners();
    }

    /**
     * Shows only the fields the configuration enables, then shapes the referral field from the
     * referral list for the user's location.
     */
    private void setUIBasedOnValidation() {
        if (mConfigurationsModel != null) {
            new AdditionalInfoValidations().displayValidFields(this,
                    mConfigurationsModel, edt_hr_id, edt_select_bday, edt_select_weight,
                    edt_select_gender, edt_select_shoe_size,
                    edt_screen_name, edt_emergency_name, edt_refered_by,
                    edt_emergency_phone_number, lly_shoes, lly_want_to_participate, sw_want_participate_studio_performance, sw_shoes);
        }
        // An empty list makes the referral field typeable and removes its arrow. A null or
        // non-empty list keeps the down arrow, so the field acts as a picker.
        ArrayList<String> list_refered = new AdditionalInfoValidations().getReferralsList(mConfigurationsModel, mBasicInfoDataTransferModel.getmLocation());
        if (list_refered != null && list_refered.size() == 0) {
            edt_refered_by.setFocusableInTouchMode(true);
            edt_refered_by.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            edt_refered_by.setCompoundDrawablesWithIntrinsicBounds(null, null, Utility.getDrawable(this, R.drawable.icon_down_arrow), null);
        }
    }

    /**
     * Applies fonts and theme colors, loads any picture picked earlier, and attaches a
     * RegistrationTextWatcher to each text field.
     */
    private void setTypeface() {
        Typeface tf = Utility.getOswaldLight(this);
        edt_hr_id.setTypeface(tf);
        edt_select_bday.setTypeface(tf);
        edt_select_weight.setTypeface(tf);
        edt_select_gender.setTypeface(tf);
        edt_select_shoe_size.setTypeface(tf);
        edt_screen_name.setTypeface(tf);
        edt_emergency_name.setTypeface(tf);
        edt_refered_by.setTypeface(tf);
        edt_emergency_phone_number.setTypeface(tf);
        tv_email_updates.setTypeface(tf);
        tv_shoes.setTypeface(tf);
        tv_terms_condition.setTypeface(tf);
        tv_zalbemex_by_mindbody.setTypeface(tf);
        tv_want_participate_studio_performance.setTypeface(tf);
        tv_toolbar_title.setTypeface(tf);
        tv_toolbar_title.setText(Utility.getResourcesString(this, R.string.str_additional_info));
        btn_next.setTypeface(Utility.getOswaldRegular(this));
        btn_next.setTextColor(Utility.getThemeFontColor(this));
        v_add_info.setBackgroundColor(Utility.getThemeColor(this));
        btn_next.setBackgroundColor(Utility.getThemeColor(this));
        //profile pic
        Utility.setThemeColorToBackground(iv_profile_pic, this);

        // The URI is static, so a picture picked earlier in this screen or elsewhere is shown
        // again when the activity is recreated.
        if(Constants.PROFILE_PIC_URI!=null)
        {
            // Picasso scales the image to 400x400 and crops it to a circle, showing the
            // placeholder until loading finishes.
            Picasso.with(this)
                    .load(Constants.PROFILE_PIC_URI)
                    .resize(400, 400)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.user_pic_place_holder)
                    .into(iv_profile_pic);
        }

        // The edit badge uses the theme icon font and a circular background in the theme color.
        tv_profile_pic_edit.setTypeface(Utility.getThemeIcons(this));
        tv_profile_pic_edit.setBackground(Utility.getCircleThemeColor(this));
        edt_hr_id.addTextChangedListener(new RegistrationTextWatcher(this, edt_hr_id));
        edt_select_bday.addTextChangedListener(new RegistrationTextWatcher(this, edt_select_bday));
        edt_select_weight.addTextChangedListener(new RegistrationTextWatcher(this, edt_select_weight));
        edt_select_gender.addTextChangedListener(new RegistrationTextWatcher(this, edt_select_gender));
        edt_select_shoe_size.addTextChangedListener(new RegistrationTextWatcher(this, edt_select_shoe_size));
        edt_screen_name.addTextChangedListener(new RegistrationTextWatcher(this, edt_screen_name));
        edt_emergency_name.addTextChangedListener(new RegistrationTextWatcher(this, edt_emergency_name));
        edt_refered_by.addTextChangedListener(new RegistrationTextWatcher(this, edt_refered_by));
        edt_emergency_phone_number.addTextChangedListener(new RegistrationTextWatcher(this, edt_emergency_phone_number));
        edt_emergency_phone_number.addTextChangedListener(new RegistrationTextWatcher(this, edt_emergency_phone_number));
    }

    /**Get data from the starting intent.
     *
     */
    private void getIntentData() {
        // Both extras are Serializable objects under the keys "configuration" and "basic_info".
        Intent intent = getIntent();
        mConfigurationsModel = (ConfigurationsModel) intent.getSerializableExtra("configuration");
        // The GDPR opt-in row and its switch are visible only when the configuration enables GDPR
        // opt-in; updateToGDPR checks the same flag later.
        if (mConfigurationsModel.isGDPROPTIN()) {
            ll_zalbemex_by_mindbody.setVisibility(View.VISIBLE);
            sw_zalbemex_by_mindbody.setVisibility(View.VISIBLE);
        } else {
            ll_zalbemex_by_mindbody.setVisibility(View.GONE);
            sw_zalbemex_by_mindbody.setVisibility(View.GONE);
        }
        mBasicInfoDataTransferModel = (BasicInfoDataTransferModel) intent.getSerializableExtra("basic_info");
    }

    /**
     * set UI to Switch on & Off
     */
    private void setUI() {
        // Gives each switch its checked-state look in the border color, then lets the validations
        // helper format the terms text.
        Utility.checkedModeUI(Utility.getColor(this, R.color.border_et_select), true, sw_email_updates);
        Utility.checkedModeUI(Utility.getColor(this, R.color.border_et_select), true, sw_shoes);
        Utility.checkedModeUI(Utility.getColor(this, R.color.border_et_select), true, sw_terms_conditions);
        Utility.checkedModeUI(Utility.getColor(this, R.color.border_et_select), true, sw_zalbemex_by_mindbody);
        Utility.checkedModeUI(Utility.getColor(this, R.color.border_et_select), true, sw_want_participate_studio_performance);
        new AdditionalInfoValidations().displayUI(tv_terms_condition);
    }

    /**
     * Set OnClick Listeners where ever necessary
     */
    private void onClickListeners() {
        // Taps on the picker fields open dialogs instead of the keyboard; the two
        // switchWithEnableTextView calls tie the shoe-size and screen-name fields to their
        // switches.
        btn_next.setOnClickListener(this);
        edt_select_bday.setOnClickListener(this);
        edt_select_gender.setOnClickListener(this);
        tv_terms_condition.setOnClickListener(this);
        edt_select_shoe_size.setOnClickListener(this);
        edt_hr_id.setOnClickListener(this);
        edt_refered_by.setOnClickListener(this);
        Utility.checkedModeUI(Utility.getThemeColor(this), true, sw_email_updates);
        new AdditionalInfoValidations().switchWithEnableTextView(this, sw_shoes, edt_select_shoe_size);
        new AdditionalInfoValidations().switchWithEnableTextView(this, sw_want_participate_studio_performance, edt_screen_name);
        new AdditionalInfoValidations().switchOnOff(this, sw_email_updates);
        new AdditionalInfoValidations().switchOnOff(this, sw_terms_conditions);
        new AdditionalInfoValidations().switchOnOff(this, sw_zalbemex_by_mindbody);
    }

    /**
     * Routes every registered tap by view id: Next starts validation, picker fields open list or
     * date dialogs, and the terms text shows the terms HTML.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                navigateToDashboard();
                break;
            case R.id.edt_select_gender:
                ArrayList<String> list = new AdditionalInfoValidations().getGenderList();
                // The gender dialog opens only for a non-null, non-empty list; otherwise the tap
                // does nothing.
                if (list != null && list.size() > 0) {
                    Utility.showSpinnerDialog(this, "Gender", list, edt_select_gender);
                }
                break;
            case R.id.edt_hr_id:
                new AdditionalInfoValidations().chooseHeartRateMonitor(this, edt_hr_id);
                break;
            case R.id.tv_terms_condition:
                new AdditionalInfoValidations().displayTermsAndConditionsHtml(this, mConfigurationsModel);
                break;
            case R.id.edt_select_bday:
                Utility.showDateOfBirthDialog(this, getString(R.string.str_bday), edt_select_bday);
                break;
            case R.id.edt_select_shoe_size:
                if (list_shoes != null && list_shoes.size() > 0) {
                    Utility.showSpinnerDialog(this, "Choose Shoe Size", list_shoes, edt_select_shoe_size);
                }
                break;
            case R.id.edt_refered_by:
                // The referral list is rebuilt on each tap. An empty or null list makes the field
                // typeable instead of opening a picker.
                ArrayList<String> list_referral = new AdditionalInfoValidations().getReferralsList(mConfigurationsModel, mBasicInfoDataTransferModel.getmLocation());
                if (list_referral != null && list_referral.size() > 0) {
                    Utility.showSpinnerDialog(this, "Referred By", list_referral, edt_refered_by);
                } else {
                    edt_refered_by.setFocusableInTouchMode(true);
                }
                break;

        }
    }

    /**
     * Validates the fields and posts them to the server
     */
    private void navigateToDashboard() {
        // The helper checks the fields against the configuration's rules, including the terms and
        // GDPR switches; nothing is sent unless it returns true.
        boolean isValidated = new AdditionalInfoValidations().validate(this, mConfigurationsModel,
                edt_hr_id, edt_select_bday, edt_select_weight,
                edt_select_gender, edt_select_shoe_size,
                edt_screen_name, edt_emergency_name,
                edt_refered_by, edt_emergency_phone_number,
                sw_terms_conditions, sw_zalbemex_by_mindbody);

        if (isValidated) {
            postValuesToServer();
        }
    }


    /**
     * Method to post the registration values to the server
     */
    public void postValuesToServer() {
        // The request body combines the entered fields, the switch states and the earlier
        // basic-info data.
        JSONObject mJsonObject = new AdditionalInfoValidations().postJsonBoject(AdditionalInfoActivity.this, edt_hr_id, edt_select_bday,
                edt_select_weight, edt_select_gender, edt_select_shoe_size,
                edt_screen_name, edt_emergency_name,
                edt_refered_by, edt_emergency_phone_number, sw_email_updates,
                sw_want_participate_studio_performance, sw_shoes,
                mBasicInfoDataTransferModel);
        RegistrationParser mRegistrationParser = new RegistrationParser();
        // The heart-rate field supplies the device id; with an empty field the URL has no query
        // string at all.
        String deviceId = edt_hr_id.getText().toString();
        String queryParams = "";
        if (!Utility.isValueNullOrEmpty(deviceId))
            queryParams = "?DEVICEID=" + Uri.encode(deviceId) + "&DEVICETYPE=" + Constants.DEVICETYPE.replace(" ", "%20");
        // Posts to HOME_URL + APP_ID + "profile/new" with a progress dialog. The response is
        // parsed by RegistrationParser and delivered to onComplete because this activity is the
        // caller.
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait),
                true, APIUrls.HOME_URL + APIUrls.APP_ID + "profile/new" + queryParams, mJsonObject, APIConstants.REQUEST_TYPE.POST, this, mRegistrationParser, false));
    }


    @OnClick(R.id.iv_tool_back)
    void navigateToBack() {
        onBackPressed();
    }

    /**
     * Single callback for all four requests, told apart by the model's runtime type; a null model
     * is ignored.
     */
    @Override
    public void onComplete(Model mModel) {
        if (mModel != null) {
            if (mModel instanceof RegistrationModel) {
                RegistrationModel mRegistrationModel = (RegistrationModel) mModel;
                // On a failed status the screen stays open and the server's message is shown in an
                // OK dialog.
                if (mRegistrationModel.isStatus()) {
                    // Marks sign-up as done and allows push before the login request is sent.
                    Utility.setSharedPrefStringData(this, "iSAppSignInOrSignup", "done");
                    Utility.setSharedPrefBooleanData(this, "PUSHALLOWED", true);
                    loginUser();
                } else {
                    Utility.showCustomOKOnlyDialog(this, mModel.getMessage());
                }

            } else if (mModel instanceof UpdateImageModel) {
                // encoded was set by postProfileImageToServer before this request, so it still
                // holds the uploaded image.
                Utility.setSharedPrefStringData(this, "NEW_IMAGE", encoded);
                Utility.showToastMessage(this, getString(R.string.registration_success));
                UpdateImageModel updateImageModel = (UpdateImageModel) mModel;
                // Stores the image URL returned by the server, then moves to the GDPR step just as
                // the no-picture path does.
                Utility.setSharedPrefStringData(this, "PROFILE_IMAGE", updateImageModel.getUrl());
                updateToGDPR();
            }else if(mModel instanceof GdprModel){
                // navigateToDashBoardActivity calls finish, but the method keeps running, so the
                // acceptance flag is still saved.
                navigateToDashBoardActivity();
                Utility.setSharedPrefBooleanData(this,"IS_GDPR_ACCEPTANCE",true);
            }
            else if (mModel instanceof LoginModel) {


                // The next step depends only on whether a picture was picked: upload it, or show
                // the login message and go to the GDPR step.
                if(Constants.PROFILE_PIC_URI!=null)
                {
                    postProfileImageToServer();
                }
                else {
                    Utility.showToastMessage(this, mModel.getMessage());
                    updateToGDPR();
                }
            }
        }
    }

    /**
     * Method to login the user if registration is successful
     */
    private void loginUser() {
        // Logs in with the newly registered credentials. For the ABC Financial scheduling system
        // the user name is used; otherwise the email.
        LoginParser lparser = new LoginParser();
        JSONObject loginObject = null;
        try {
            loginObject = new JSONObject();
            if (SchedulingSystemHelper.isAbcFinancial(this)) {
                loginObject.put("USERNAME", mBasicInfoDataTransferModel.getmUser_name());
            } else loginObject.put("USERNAME", mBasicInfoDataTransferModel.getmEmail());
            loginObject.put("PASSWORD", mBasicInfoDataTransferModel.getmPassword());
        } catch (Exception e) {
            Timber.e("Exception while parsing login object");
        }
        // Builds HOME_URI/APP_ID/login/{multi-location id}; appendPath encodes each segment on its
        // own.
        String url = APIUrls.HOME_URI.buildUpon()
                .appendPath(Constants.APP_ID)
                .appendPath("login")
                .appendPath(Utility.getSharedPrefStringData(this, "KEY_MULTILOCATION_ID")).toString();
        Utility.execute(new ServerJSONAsyncTask(this, getString(R.string.please_wait), true, url, loginObject,
                APIConstants.REQUEST_TYPE.POST, this, lparser, false));

    }

    /**
     * Sends the GDPR consent only when the configuration offers opt-in and the user switched it
     * on; otherwise it goes straight to the dashboard.
     */
    private void updateToGDPR() {
        if (mConfigurationsModel.isGDPROPTIN() && sw_zalbemex_by_mindbody.isChecked()) {
            // Without a network connection nothing is sent and no navigation happens, so the user
            // stays on this screen.
            if (Utility.isNetworkAvailable(this)) {
                GDPRParser gdprParser = new GDPRParser();
                // Builds HOME_URL/APP_ID/profile/{PROFILE_ID}/gdpr and posts it with no body. The
                // GdprModel result then opens the dashboard.
                String url = Uri.parse(APIUrls.HOME_URL).buildUpon()
                        .appendPath(Constants.APP_ID).appendPath("profile")
                        .appendPath(Utility.getSharedPrefStringData(AdditionalInfoActivity.this, "PROFILE_ID"))
                        .appendPath("gdpr").build().toString();
                Utility.execute(new ServerJSONAsyncTask(AdditionalInfoActivity.this,
                        Utility.getResourcesString(AdditionalInfoActivity.this, R.string.please_wait), true,
                        url, null, APIConstants.REQUEST_TYPE.POST, AdditionalInfoActivity.this, gdprParser));

            }
        } else {
            navigateToDashBoardActivity();
        }

    }

    @OnClick(R.id.tv_profile_pic_edit)
    void navigateToCamera() {
        showChooseFromDialog();
    }

    /**
     * Builds a bottom-aligned, full-width sheet with a transparent background. Back closes it, but
     * a tap outside does not.
     */
    private void showChooseFromDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_more);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button camera = (Button) dialog.findViewById(R.id.btn_camera);
        camera.setTypeface(Utility.getOswaldRegular(this), Typeface.BOLD);
        camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Camera and gallery both open CameraActivity with request code 1 and differ only
                // in the extra's value, so onActivityResult handles both the same way.
                Intent mIntent = new Intent(AdditionalInfoActivity.this, CameraActivity.class);
                mIntent.putExtra("INTENT_CAMERA_WHERE_FROM_KEY", "INTENT_PROFILE_PIC_CAMERA_KEY");
                startActivityForResult(mIntent, 1);
                dialog.dismiss();
            }
        });


        Button gallery = (Button) dialog.findViewById(R.id.btn_gallery);
        gallery.setTypeface(Utility.getOswaldRegular(this), Typeface.BOLD);
        gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(AdditionalInfoActivity.this, CameraActivity.class);
                mIntent.putExtra("INTENT_CAMERA_WHERE_FROM_KEY", "INTENT_PROFILE_PIC_GALLERY_KEY");
                startActivityForResult(mIntent, 1);
                dialog.dismiss();
            }
        });

        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        cancel.setTypeface(Utility.getOswaldRegular(this), Typeface.BOLD);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * Handles only request code 1 with a non-null intent. The result code is not consulted, so any
     * returned data URI replaces the shared picture and is shown at once.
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
        // The superclass still receives every result, including those ignored above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Method to call ServerJSONAsynctask to update the profile image.
     * <p/>
     * It will route to onComplete upon completion.
     * <p/>
     * This will pass the request to modify profile image to the server
     */
    private void postProfileImageToServer() {
        // Decodes from the URI's path, so the URI must point at a readable file path. Decoding is
        // sampled rather than full size.
        bitmap = ImageUtility.decodeSampledBitmapFromPath(this, Constants.PROFILE_PIC_URI.getPath());
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT below inserts
        // line breaks into the encoded text.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        encoded = Base64.encodeToString(b, Base64.DEFAULT);
        JSONObject mJsonObject = null;

        try {
            mJsonObject = new JSONObject();
            mJsonObject.put("base64string", encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UpdateImageParser mUpdateImageParser = new UpdateImageParser();
        // Posts to HOME_URL + APP_ID + "profile/{PROFILE_ID}/updateimage"; UpdateImageParser's
        // model returns to onComplete.
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, APIUrls.HOME_URL + APIUrls.APP_ID +
                "profile/" + Utility.getSharedPrefStringData(this, "PROFILE_ID") +
                "/updateimage", mJsonObject, APIConstants.REQUEST_TYPE.POST, this, mUpdateImageParser));
    }


    /**
     * The last step of every successful path: it logs a Flurry "Registration" event with the
     * location name and opens the dashboard with the same configuration.
     */
    private void navigateToDashBoardActivity() {
        Utility.postFlurryEvent(Utility.getLocationName(this,""),"Registration");
        Intent dashboardIntent = new Intent(AdditionalInfoActivity.this, DashboardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("configuration", mConfigurationsModel);
        dashboardIntent.putExtras(bundle);
        startActivity(dashboardIntent);
        // finish removes this screen, so Back from the dashboard does not return to the
        // registration form.
        finish();
    }

}
