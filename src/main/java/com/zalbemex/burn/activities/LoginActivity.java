/*
 * Runs the sign-in screen: onCreate binds the views, loads the stored configuration from shared
 * preferences, styles the fields and reads location extras from the launching intent. The login
 * button checks both fields and posts them as JSON to the login endpoint. The register button
 * branches by scheduling system into a confirmation dialog, an email-check dialog or straight to
 * BasicInfoActivity. Both network requests report back through onComplete, which tells them apart
 * by the model type it receives. mConfigurationsModel and the selected-location fields are shared
 * by several of these branches, and edt_email must be set by the email dialog before an integrator
 * reply is handled.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.ExistInIntegratorModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.ExistingIntegratorParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.RegistrationTextWatcher;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.ToolbarUtils;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * <h1>LoginActivity</h1>
 * This screen is used to login the App.
 * It takes two EditText Field(User name and Password) and
 * one Login Button as input. This Activity hits the server with User name and Password and get the valid response from server.
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener,IAsyncCaller {

    /**
     * These fields are filled in by LoginActivity_ViewBinding during ButterKnife.bind in onCreate.
     * They are package-private so that class can assign them, and they are null before binding and
     * after unbind.
     */
    @BindView(R.id.edt_user_name)
    EditText edt_user_name;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.tv_forgot_password)
    TextView tv_forgot_password;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.txt_or_label)
    TextView txt_or_label;
    @BindView(R.id.tv_login_with_fb)
    TextView tv_login_with_fb;
    @BindView(R.id.rl_login_with_fb)
    RelativeLayout rl_login_with_fb;
    /**
     * Parsed from the stored CONFIGURATION_RESPONSE and null while none is stored; several
     * branches parse it again before use so they read the latest stored value.
     */
    private ConfigurationsModel mConfigurationsModel;
    private String str_selected_state_name;
    /**
     * The "-1" default is kept unless the activity was opened with from set to prelogin, in which
     * case the extra replaces it even if that extra is null.
     */
    private String str_selected_loaction_id = "-1";
    private String str_selected_loaction_name ="";
    /**
     * Assigned only when the email dialog is shown. validateMosoResponse reads it, which works
     * because the integrator request is sent only from that dialog.
     */
    private EditText edt_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ToolbarUtils.setTranslateStatusBar(this);
        // Binding must come before setTypeFace, which dereferences every bound view.
        ButterKnife.bind(this);
        // Configuration is loaded before setTypeFace because the register-button visibility check
        // there reads mConfigurationsModel.
        initializeConfig();
        setTypeFace();
        getIntentData();
    }

    /**
     * Load the stored configuration response
     */
    private void initializeConfig() {
        String str_object = Utility.getSharedPrefStringData(this, "CONFIGURATION_RESPONSE");
        // A missing or empty stored response leaves the model null instead of being parsed.
        if(!Utility.isValueNullOrEmpty(str_object)) {
            ConfigurationsParser parser = new ConfigurationsParser();
            mConfigurationsModel = (ConfigurationsModel) parser.parseResponse(str_object, this);
        }
    }

    /**
     * set type face to screen fields
     */
    private void setTypeFace() {
        Typeface oswaldLight = Utility.getOswaldLight(this);
        Typeface oswaldRegular = Utility.getOswaldRegular(this);
        edt_user_name.setTypeface(oswaldLight);
        edt_password.setTypeface(oswaldLight);
        tv_forgot_password.setTypeface(oswaldRegular);
        btn_login.setTypeface(oswaldRegular);
        btn_login.setTextColor(Utility.getThemeFontColor(LoginActivity.this));
        btn_register.setTypeface(oswaldRegular);
        btn_register.setTextColor(Utility.getThemeFontColor(LoginActivity.this));
        tv_login_with_fb.setTypeface(oswaldRegular);
        txt_or_label.setTypeface(oswaldLight);
        rl_login_with_fb.setBackgroundColor(Utility.getThemeColor(LoginActivity.this));
        btn_login.setBackgroundColor(Utility.getThemeColor(LoginActivity.this));
        btn_register.setBackgroundColor(Utility.getThemeColor(LoginActivity.this));

        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_login_with_fb.setOnClickListener(this);
        rl_login_with_fb.setOnClickListener(this);

        edt_user_name.addTextChangedListener(new RegistrationTextWatcher(this,edt_user_name));
        edt_password.addTextChangedListener(new RegistrationTextWatcher(this,edt_password));

        // The hint and link text depend on the scheduling system: ABC and MotionSoft users sign in
        // with a user name and get two links, and everyone else signs in with an email and gets
        // one.
        final SpannableString forgotText;
        if(SchedulingSystemHelper.isAbcFinancial(this)){
            edt_user_name.setHint(R.string.str_user_name);
            forgotText = new SpannableString("Forgot Username or Password ?");
        }
        else if(SchedulingSystemHelper.isMotionSoft(this)){
            edt_user_name.setHint(R.string.str_user_name);
            forgotText = new SpannableString(Utility.getResourcesString(LoginActivity.this, R.string.forgot_username_or_password));
        }
        else{
            edt_user_name.setHint(R.string.str_email);
            forgotText = new SpannableString("Forgot Password ?");
        }

        // Each span opens ForgotPasswordActivity with its own FORGOT_TYPE value, so the tapped
        // word decides which flow starts.
        ClickableSpan forgotUsernameClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                tv_forgot_password.setText(forgotText);
                navigateToForgotPassword("FORGOT_USERNAME");
            }
        };
        ClickableSpan forgotPasswordClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                tv_forgot_password.setText(forgotText);
                navigateToForgotPassword("FORGOT_PASSWORD");
            }
        };
        if(SchedulingSystemHelper.isAbcFinancial(this)){
            // Offsets traced through "Forgot Username or Password ?": 7 to 16 covers "Username "
            // and 19 to 28 covers "Password " with exclusive ends, so "or" and "?" stay plain
            // text.
            forgotText.setSpan(forgotUsernameClick, 7, 16 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            forgotText.setSpan(forgotPasswordClick, 19, 28 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if(SchedulingSystemHelper.isMotionSoft(this)){
            // The ABC offsets are applied to the resource string as well, so they select the same
            // words only if that string has the same layout. A string shorter than 28 characters
            // makes setSpan throw.
            forgotText.setSpan(forgotUsernameClick, 7, 16 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            forgotText.setSpan(forgotPasswordClick, 19, 28 , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else{
            // In "Forgot Password ?", indices 0 to 16 cover "Forgot Password " and leave the
            // trailing "?" unlinked.
            forgotText.setSpan(forgotPasswordClick, 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_forgot_password.setText(forgotText);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        tv_forgot_password.setMovementMethod(LinkMovementMethod.getInstance());
        if(mConfigurationsModel != null) {
            // The register button and the "or" label are hidden only when a configuration was
            // loaded, it turns registration off, and the system is neither ABC nor MotionSoft.
            // With no stored configuration both stay visible.
            if (!mConfigurationsModel.isSHOWREGISTERBUTTON() && !SchedulingSystemHelper.isAbcFinancial(this) && !SchedulingSystemHelper.isMotionSoft(this)) {
                btn_register.setVisibility(View.GONE);
                txt_or_label.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Get the intent Data
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // Extras are read only when from equals prelogin, and otherwise the field defaults stay.
        if (intent.hasExtra("from")) {
            if (intent.getStringExtra("from").equals("prelogin")) {
                str_selected_state_name = intent.getStringExtra("str_selected_state_name");
                str_selected_loaction_id = intent.getStringExtra("str_selected_loaction_id");
                str_selected_loaction_name = intent.getStringExtra("str_selected_loaction_name");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                validateCredentials();
                break;
            case R.id.btn_register:
                // ABC users are first asked whether they are already members, MotionSoft users
                // have their email checked with the integrator, and everyone else goes straight to
                // registration.
                if (SchedulingSystemHelper.isAbcFinancial(this)) {
                    displayConfirmDialog();
                } else if(SchedulingSystemHelper.isMotionSoft(this)) {
                    displayEmailDialog();
                } else {
                    // The static profile picture URI is reset before a new registration starts.
                    Constants.PROFILE_PIC_URI = null;
                    String str_object = Utility.getSharedPrefStringData(LoginActivity.this, "CONFIGURATION_RESPONSE");
                    // Without a stored configuration this tap does nothing.
                    if(!Utility.isValueNullOrEmpty(str_object)) {
                        ConfigurationsParser parser = new ConfigurationsParser();
                        mConfigurationsModel = (ConfigurationsModel) parser.parseResponse(str_object, this);
                        Intent register_now = new Intent(LoginActivity.this, BasicInfoActivity.class);
                        register_now.putExtra("str_selected_loaction_name", str_selected_loaction_name);
                        register_now.putExtra("str_selected_state_name", str_selected_state_name);
                        register_now.putExtra("configuration", mConfigurationsModel);
                        startActivity(register_now);
                    }
                }
                break;
        }
    }

    /**
     * Builds a cancelable dialog with no title that asks for an email. A non-empty entry closes
     * the dialog and starts the integrator lookup. An empty entry shows a toast and leaves the
     * dialog open.
     */
    private void displayEmailDialog() {
        final Dialog dialog_email = new Dialog(LoginActivity.this);
        dialog_email.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_email.setContentView(R.layout.dialog_email_address);
        WindowManager.LayoutParams dialogAttributes = new WindowManager.LayoutParams();
        Window dialogWindow = dialog_email.getWindow();
        if (dialogWindow != null) {
            dialogAttributes.copyFrom(dialogWindow.getAttributes());
        }
        dialog_email.setCancelable(true);
        Button btn_submit = (Button) dialog_email.findViewById(R.id.btn_submit);
        btn_submit.setText(Utility.getResourcesString(LoginActivity.this, R.string.str_submit));
        edt_email = (EditText) dialog_email.findViewById(R.id.edt_email);

        edt_email.setTypeface(Utility.getOswaldLight(LoginActivity.this));
        btn_submit.setTypeface(Utility.getOswaldRegular(LoginActivity.this));
        btn_submit.setBackgroundColor(Utility.getThemeColor(LoginActivity.this));

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utility.isValueNullOrEmpty(edt_email.getText().toString())) {
                    dialog_email.dismiss();
                    callDoesEmailExistInIntegrator(edt_email.getText().toString());
                } else {
                    Utility.showToastMessage(LoginActivity.this, "Enter email id");
                }
            }
        });
        dialog_email.show();
    }

    private void callDoesEmailExistInIntegrator(String email) {
        if(Utility.isNetworkAvailable(this)) {
            ExistingIntegratorParser existingIntegratorParser = new ExistingIntegratorParser();
            JSONObject jsonObject = new JSONObject();
            String encodedEmail = email;
            try {
                jsonObject.put("Email", email);
                encodedEmail = URLEncoder.encode(email, "UTF-8");
            }catch (Exception e){
                e.printStackTrace();
            }
            String url = APIUrls.HOME_URL+ Constants.APP_ID + "/is-email-in-integrator?Email=" + encodedEmail;
            Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                    url, null, APIConstants.REQUEST_TYPE.POST, this, existingIntegratorParser, false));
        }
    }

    /**
     * Asks whether the user is already a member. Yes opens OathRegistrationActivity with the
     * selected location id. No cancels the dialog and picks a path from the configuration and the
     * stored ABCPLANID.
     */
    private void displayConfirmDialog() {
        final Dialog dialog_confirm = new Dialog(LoginActivity.this);
        dialog_confirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_confirm.setContentView(R.layout.dialog_confirm);
        WindowManager.LayoutParams dialogAttributes = new WindowManager.LayoutParams();
        Window dialogWindow = dialog_confirm.getWindow();
        if (dialogWindow != null) {
            dialogAttributes.copyFrom(dialogWindow.getAttributes());
        }
        dialog_confirm.setCancelable(true);
        Button btn_register = (Button) dialog_confirm.findViewById(R.id.btn_register);
        btn_register.setText(getResources().getString(R.string.str_yes));
        TextView txt_heading = (TextView) dialog_confirm.findViewById(R.id.txt_heading);
        txt_heading.setText("Registration");
        TextView txt_content = (TextView) dialog_confirm.findViewById(R.id.txt_content);
        ImageView imd_dialog_avtar = (ImageView) dialog_confirm.findViewById(R.id.imd_dialog_avtar);
        Utility.setThemeColorToImage(this, imd_dialog_avtar);
        txt_content.setTypeface(Utility.getOswaldRegular(this));
        txt_content.setText(getResources().getString(R.string.already_member) + " " + getResources().getString(R.string.app_name) + "?");
        txt_heading.setBackgroundColor(Utility.getThemeColor(LoginActivity.this));
        btn_register.setBackgroundColor(Utility.getThemeColor(LoginActivity.this));
        final Button btn_cancel = (Button) dialog_confirm.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getResources().getString(R.string.str_no));
        btn_cancel.setBackgroundColor(Utility.getThemeColor(LoginActivity.this));
        btn_cancel.setTypeface(Utility.getOswaldRegular(LoginActivity.this));
        btn_register.setTypeface(Utility.getOswaldRegular(LoginActivity.this));

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, OathRegistrationActivity.class);
                intent.putExtra("str_selected_loaction_id", str_selected_loaction_id);
                startActivity(intent);
                dialog_confirm.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_confirm.cancel();
                // When the configuration turns registration off, the user is told to contact the
                // front desk, with the ABC_PHONE value filling the string's placeholder.
                if (mConfigurationsModel != null && !mConfigurationsModel.isSHOWREGISTERBUTTON()) {
                    Utility.showCustomOKOnlyDialog(LoginActivity.this, getString(R.string.contact_front_desk, Utility.getSharedPrefStringData(LoginActivity.this, "ABC_PHONE")));
                } else {
                    if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(LoginActivity.this, "ABCPLANID"))) {
                        // A plan id containing http is treated as a web address and opened with a
                        // VIEW intent. Any other non-empty value leads to in-app registration, and
                        // an empty one leads to the front desk message.
                        if (Utility.getSharedPrefStringData(LoginActivity.this, "ABCPLANID").contains("http")) {
                            Intent viewIntent =
                                    new Intent("android.intent.action.VIEW",
                                            Uri.parse(Utility.getSharedPrefStringData(LoginActivity.this, "ABCPLANID")));
                            startActivity(viewIntent);
                        } else {
                            String str_object = Utility.getSharedPrefStringData(LoginActivity.this, "CONFIGURATION_RESPONSE");
                            // Registration starts only if a configuration is stored, and otherwise
                            // nothing further happens.
                            if (!Utility.isValueNullOrEmpty(str_object)) {
                                ConfigurationsParser parser = new ConfigurationsParser();
                                mConfigurationsModel = (ConfigurationsModel) parser.parseResponse(str_object, LoginActivity.this);
                                Intent register_now = new Intent(LoginActivity.this, BasicInfoActivity.class);
                                register_now.putExtra("str_selected_loaction_name", str_selected_loaction_name);
                                register_now.putExtra("str_selected_state_name", str_selected_state_name);
                                register_now.putExtra("configuration", mConfigurationsModel);
                                startActivity(register_now);
                            }
                        }
                    } else {
                        Utility.showCustomOKOnlyDialog(LoginActivity.this, getString(R.string.contact_front_desk, Utility.getSharedPrefStringData(LoginActivity.this, "ABC_PHONE")));
                    }
                }
            }
        });
        dialog_confirm.show();
    }

    //value is "FORGOT_USERNAME" for Forgot username
    //value is "FORGOT_PASSWORD" for Forgot password
    private void navigateToForgotPassword(String value) {
        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        intent.putExtra("FORGOT_TYPE",value);
        startActivity(intent);
    }

    /**
     * Validate User Credentials
     */
    private void validateCredentials() {
        // Each field is judged on its trimmed text. The user name is checked first, so when both
        // are blank only the user name prompt appears and focus moves to that field.
        if (!Utility.isValueNullOrEmpty(edt_user_name.getText().toString().trim()) && edt_user_name.getText().toString().length() > 0) {
            if (!Utility.isValueNullOrEmpty(edt_password.getText().toString().trim()) && edt_password.getText().toString().length() > 0) {
                postLoginDataToServer();
            } else {
                Utility.showCustomOKOnlyDialog(LoginActivity.this, Utility.getResourcesString(LoginActivity.this,R.string.str_pls_password));
                Utility.requestFocusError(edt_password, LoginActivity.this);
            }
        } else {
            Utility.showCustomOKOnlyDialog(LoginActivity.this, Utility.getResourcesString(LoginActivity.this, R.string.str_pls_enter_user_name));
            Utility.requestFocusError(edt_user_name, LoginActivity.this);
        }
    }

    /**
     * Post the entered credentials to the login service
     */
    private void postLoginDataToServer() {
        // The body carries USERNAME and PASSWORD taken from the trimmed field text, so leading and
        // trailing spaces are never sent.
        LoginParser parser = new LoginParser();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("USERNAME", edt_user_name.getText().toString().trim());
            jsonObject.put("PASSWORD", edt_password.getText().toString().trim());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL ends with the stored KEY_MULTILOCATION_ID, as HOME_URL + APP_ID + "/login/" +
        // that id. The request runs asynchronously behind a please-wait message and passes its
        // parsed model to onComplete.
        String url = APIUrls.HOME_URL + Constants.APP_ID + "/login/" + Utility.getSharedPrefStringData(LoginActivity.this, "KEY_MULTILOCATION_ID");
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                url, jsonObject, APIConstants.REQUEST_TYPE.POST, this, parser, false));
    }

    /**
     * Login response get from Model and decide user can come to Dash Board or not
     */
    @Override
    public void onComplete(Model model) {
        // A null model is reported as a credentials mismatch, whichever of the two requests
        // produced it.
        if (model != null) {
            if (model instanceof LoginModel) {
                LoginModel mLoginModel = (LoginModel) model;
                Utility.showToastMessage(LoginActivity.this, model.getMessage());
                // The server message is shown first, but a missing profile id still counts as a
                // failed login.
                if (Utility.isValueNullOrEmpty(mLoginModel.getProfileid())) {
                    Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(this, R.string.login_failed_with_unknown_error));
                } else {
                    // On success this stores the sign-in flag, the untrimmed user name, the
                    // profile id and push permission. It then parses the configuration again and
                    // opens the dashboard. The configuration extra is null when none is stored.
                    Utility.setSharedPrefStringData(this, "iSAppSignInOrSignup", "done");
                    Utility.setSharedPrefStringData(LoginActivity.this, "USER_NAME", edt_user_name.getText().toString());
                    Utility.setSharedPrefStringData(LoginActivity.this, "PROFILE_ID", mLoginModel.getProfileid());
                    Utility.setSharedPrefBooleanData(this, "PUSHALLOWED", true);
                    String str_object = Utility.getSharedPrefStringData(LoginActivity.this, "CONFIGURATION_RESPONSE");
                    if(!Utility.isValueNullOrEmpty(str_object)) {
                        ConfigurationsParser parser = new ConfigurationsParser();
                        mConfigurationsModel = (ConfigurationsModel) parser.parseResponse(str_object, this);
                    }
                    Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                    intent.putExtra("configuration", mConfigurationsModel);
                    startActivity(intent);
                }
            } else if (model instanceof ExistInIntegratorModel) {
                validateMosoResponse((ExistInIntegratorModel) model);
            }
        } else {
            Utility.showCustomOKOnlyDialog(LoginActivity.this, Utility.getResourcesString(LoginActivity.this, R.string.email_and_password_match));
        }
    }

    /**
     * Acts on the integrator's numeric result. 1 opens OathRegistrationActivity with isFromMoso
     * set, the entered email and the location id. 2 reports that the email already has a login. 3
     * starts in-app registration when the configuration allows it and otherwise shows the front
     * desk message. Any other number does nothing.
     */
    private void validateMosoResponse(ExistInIntegratorModel model) {
        switch (model.getmNumber()) {
            case 1:
                Intent intent= new Intent(LoginActivity.this, OathRegistrationActivity.class);
                intent.putExtra("isFromMoso",true);
                intent.putExtra("email_id",edt_email.getText().toString());
                intent.putExtra("str_selected_loaction_id",str_selected_loaction_id);
                startActivity(intent);
                break;
            case 2:
                // The entered email fills the you_already_have_login placeholder.
                Utility.showCustomOKOnlyDialog(LoginActivity.this, getString(R.string.you_already_have_login,edt_email.getText().toString()));
                break;
            case 3:
                String str_object = Utility.getSharedPrefStringData(LoginActivity.this, "CONFIGURATION_RESPONSE");
                if (!Utility.isValueNullOrEmpty(str_object)) {
                    ConfigurationsParser parser = new ConfigurationsParser();
                    mConfigurationsModel = (ConfigurationsModel) parser.parseResponse(str_object, this);
                }
                if(mConfigurationsModel != null && mConfigurationsModel.isSHOWREGISTERBUTTON()) {
                    Intent register_now = new Intent(LoginActivity.this, BasicInfoActivity.class);
                    register_now.putExtra("str_selected_loaction_name", str_selected_loaction_name);
                    register_now.putExtra("str_selected_state_name", str_selected_state_name);
                    register_now.putExtra("configuration", mConfigurationsModel);
                    startActivity(register_now);
                }else {
                    Utility.showCustomOKOnlyDialog(LoginActivity.this, getString(R.string.contact_front_desk, Utility.getSharedPrefStringData(LoginActivity.this, "ABC_PHONE")));
                }
                    break;
        }
    }

}
