/*
 * Runs the screen where a user asks for a forgotten password or username by email. onCreate reads
 * the FORGOT_TYPE extra and any cached configuration, then setUI and handleCases choose the label
 * and whether the username field is shown. Text watchers show tick icons as the input becomes
 * valid. The retrieve button's getPassword checks the email and sends one of two POST requests,
 * and onComplete reports the reply. FORGOT_TYPE and the visibility of fl_user_name, both settled
 * during onCreate, steer the later branches.
 */
package com.zalbemex.burn.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.ForgotParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.ToolbarUtils;
import com.zalbemex.burn.utils.Utility;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IAsyncCaller so it can pass itself to the request tasks it starts, with onComplete
 * handling the Model that comes back.
 */
public class ForgotPasswordActivity extends BaseActivity implements IAsyncCaller {

    @BindView(R.id.edt_user_email)
    EditText edt_user_email;

    @BindView(R.id.tv_forgot_password_lable)
    TextView tv_forgot_password_lable;

    @BindView(R.id.btn_retrieve)
    Button btn_retrieve;

    @BindView(R.id.iv_tick_user)
    ImageView iv_tick_user;

    @BindView(R.id.fl_user_name)
    FrameLayout fl_user_name;

    @BindView(R.id.edt_user_name)
    EditText edt_user_name;

    @BindView(R.id.iv_tick_username)
    ImageView iv_tick_username;

    /**
     * Compared case-insensitively against "FORGOT_PASSWORD" and "FORGOT_USERNAME". The empty
     * default, or any other value, takes the username path in getPassword and the username label
     * in setUI.
     */
    private String FORGOT_TYPE = "";
    /**
     * Sent as the LocationID query parameter of the username request; it starts as "-1".
     */
    private String str_location_id = "-1";

    private ConfigurationsModel configurationsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_activity);
        ToolbarUtils.setTranslateStatusBar(this);
        // Binding must follow setContentView, because each view is looked up by id in the window's
        // decor view.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // The empty default is replaced only when the extra is present, so later comparisons see
        // either the passed value or the empty string.
        if (bundle.containsKey("FORGOT_TYPE")) {
            FORGOT_TYPE = bundle.getString("FORGOT_TYPE");
        }

        String config_details = Utility.getSharedPrefStringData(ForgotPasswordActivity.this, "CONFIGURATION_RESPONSE");
        // The cached configuration is parsed only when the stored string is non-empty; otherwise
        // configurationsModel stays null.
        if (!Utility.isValueNullOrEmpty(config_details)) {
            ConfigurationsParser parser = new ConfigurationsParser();
            configurationsModel = (ConfigurationsModel) parser.parseResponse(config_details, ForgotPasswordActivity.this);
        }

        // setUI runs after FORGOT_TYPE is read, because both handleCases and the label choice
        // compare against it.
        setUI();
        setTypeFace();
    }

    /**
     * Styles the three text inputs and the label with the app's light font, and paints the button
     * with the theme colour and its matching font colour.
     */
    private void setTypeFace() {
        edt_user_email.setTypeface(Utility.getOswaldLight(ForgotPasswordActivity.this));
        edt_user_name.setTypeface(Utility.getOswaldLight(ForgotPasswordActivity.this));
        tv_forgot_password_lable.setTypeface(Utility.getOswaldLight(ForgotPasswordActivity.this));
        btn_retrieve.setTypeface(Utility.getOswaldRegular(ForgotPasswordActivity.this));

        btn_retrieve.setBackgroundColor(Utility.getThemeColor(ForgotPasswordActivity.this));
        btn_retrieve.setTextColor(Utility.getThemeFontColor(ForgotPasswordActivity.this));
    }

    private void setUI() {
        // Field visibility is settled first, so later reads of fl_user_name's visibility, which
        // decide the request body, see the final state.
        handleCases();
        Drawable btn_plans = Utility.getDrawable(ForgotPasswordActivity.this, R.drawable.icon_right_mark);
        // MULTIPLY tints the tick icon with the theme colour. Only the email tick gets this tint;
        // the username tick keeps its layout drawable.
        btn_plans.setColorFilter(new PorterDuffColorFilter(Utility.getThemeColor(this), PorterDuff.Mode.MULTIPLY));
        iv_tick_user.setImageDrawable(btn_plans);

        // Only a case-insensitive "FORGOT_PASSWORD" gets the password label; any other type shows
        // the username label.
        if (FORGOT_TYPE.equalsIgnoreCase("FORGOT_PASSWORD")) {
            tv_forgot_password_lable.setText(Utility.getResourcesString(ForgotPasswordActivity.this, R.string.str_forgot_lable_text));
        } else {
            tv_forgot_password_lable.setText(Utility.getResourcesString(ForgotPasswordActivity.this, R.string.str_forgot_username_lable_text));
        }

        edt_user_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = edt_user_email.getText().toString().trim();
                String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                        + "[A-Za-z0-9-]+(\\.[A-Za-z]+)*(\\.[A-Za-z]{2,})$";
                if (str.matches(emailPattern)) {
                    iv_tick_user.setVisibility(View.VISIBLE);
                } else {
                    iv_tick_user.setVisibility(View.GONE);
                }
            }
        });

        edt_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This text is not trimmed, and the tick needs more than four characters: "abcde"
                // shows it and "abcd" hides it. The tick is only a hint, because getPassword never
                // checks this field.
                String str = edt_user_name.getText().toString();
                if (str.length() > 4) {
                    iv_tick_username.setVisibility(View.VISIBLE);
                } else {
                    iv_tick_username.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Method to handle the multiple cases of the Scheduler System's. Eg: Abc Financial hides the UserName field
     * for Forgot Username, MotionSoft shows it (as Barcode for Forgot Username), and the other systems
     * hide it for both Forgot Username and Forgot Password.
     */
    private void handleCases() {
        // When none of the inner conditions match, for example when FORGOT_TYPE is empty,
        // fl_user_name keeps whatever visibility the layout gave it.
        if (SchedulingSystemHelper.isAbcFinancial(ForgotPasswordActivity.this)) {
            if (FORGOT_TYPE.equalsIgnoreCase("FORGOT_USERNAME")) {
                fl_user_name.setVisibility(View.GONE);
            }
        } else if (SchedulingSystemHelper.isMotionSoft(ForgotPasswordActivity.this)) {
            if (FORGOT_TYPE.equalsIgnoreCase("FORGOT_USERNAME")) {
                fl_user_name.setVisibility(View.VISIBLE);
                // Only the hint changes. The same edt_user_name text is later sent as the Barcode
                // query parameter and, because the field is visible, as "username" in the body.
                edt_user_name.setHint("Barcode");
            } else if (FORGOT_TYPE.equalsIgnoreCase("FORGOT_PASSWORD")) {
                fl_user_name.setVisibility(View.VISIBLE);
            }
        } else {
            /* Normal Kind */
            if (FORGOT_TYPE.equalsIgnoreCase("FORGOT_USERNAME")) {
                fl_user_name.setVisibility(View.GONE);
            } else if (FORGOT_TYPE.equalsIgnoreCase("FORGOT_PASSWORD")) {
                fl_user_name.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_retrieve)
    void getPassword() {
        // The check trims the input, but both requests read the untrimmed text, so an email with
        // surrounding spaces passes the check and is sent with those spaces.
        String str = edt_user_email.getText().toString().trim();
        if (!Utility.isValueNullOrEmpty(str)) {
            String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                    + "[A-Za-z0-9-]+(\\.[A-Za-z]+)*(\\.[A-Za-z]{2,})$";

            if (str.matches(emailPattern)) {
                // Any type other than FORGOT_PASSWORD, including the empty default, sends the
                // username request.
                if (FORGOT_TYPE.equalsIgnoreCase("FORGOT_PASSWORD")) {
                    getPasswordFromServer();
                } else {
                    getUserNameFromServer();
                }
            } else {
                Utility.showCustomOKOnlyDialog(ForgotPasswordActivity.this, Utility.getResourcesString(ForgotPasswordActivity.this, R.string.str_please_enter_valid_email));
            }
        } else {
            Utility.showCustomOKOnlyDialog(ForgotPasswordActivity.this, Utility.getResourcesString(ForgotPasswordActivity.this, R.string.str_please_enter_email));
        }
    }

    /* Retrieves Username from Server */
    private void getUserNameFromServer() {
        // Without a network, the method returns without sending anything and shows nothing here.
        if (Utility.isNetworkAvailable(ForgotPasswordActivity.this)) {
            JSONObject object = new JSONObject();
            try {
                object.put("email", edt_user_email.getText().toString());
                // The username is added only while its field is shown, which handleCases decided
                // from the scheduling-system checks and FORGOT_TYPE.
                if (fl_user_name.getVisibility() == View.VISIBLE) {
                    object.put("username", edt_user_name.getText().toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final String URL = edt_user_email.getText().toString();
            // Builds HOME_URL + APP_ID + "profile/ForgotUsername" and then appends the email and
            // location as query parameters, so the email travels in both the query and the body.
            String urlnew = String.format(Locale.US, "%1$s%2$sprofile/ForgotUsername", APIUrls.HOME_URL, APIUrls.APP_ID);
            Uri.Builder uri_builder = Uri.parse(urlnew).buildUpon();
            uri_builder.appendQueryParameter("Email", URL);
            uri_builder.appendQueryParameter("LocationID", str_location_id);

            // This part is to check whether the application is running on MotionSoft or not.
            if (SchedulingSystemHelper.isMotionSoft(ForgotPasswordActivity.this))
                uri_builder.appendQueryParameter("Barcode", edt_user_name.getText().toString());

            ForgotParser parser = new ForgotParser();
            // Passes this activity as the IAsyncCaller, a ForgotParser and a "please wait" message
            // to the task, and Utility.execute starts it.
            ServerJSONAsyncTask asynctask = new ServerJSONAsyncTask(ForgotPasswordActivity.this,
                    Utility.getResourcesString(ForgotPasswordActivity.this, R.string.please_wait),
                    true, uri_builder.build().toString(), object, APIConstants.REQUEST_TYPE.POST,
                    this, parser, false);
            Utility.execute(asynctask);
        }
    }

    /* Requests password recovery from Server */
    private void getPasswordFromServer() {

        if (Utility.isNetworkAvailable(ForgotPasswordActivity.this)) {
            JSONObject object = new JSONObject();
            try {
                object.put("email", edt_user_email.getText().toString());
                if (fl_user_name.getVisibility() == View.VISIBLE) {
                    object.put("username", edt_user_name.getText().toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ForgotParser parser = new ForgotParser();
            // Unlike the username request, this URL has no query parameters; only the JSON body
            // identifies the account.
            ServerJSONAsyncTask asynctask = new ServerJSONAsyncTask(ForgotPasswordActivity.this, Utility.getResourcesString(ForgotPasswordActivity.this, R.string.please_wait), true, APIUrls.HOME_URL + APIUrls.APP_ID + "profile/recoverpassword", object, APIConstants.REQUEST_TYPE.POST, this, parser, false);
            Utility.execute(asynctask);
        }
    }

    /* Receives the response from Server */
    @Override
    public void onComplete(Model result) {
        if (result != null) {
            // A successful status shows the server's message, and pressing OK opens LoginActivity
            // without finishing this screen here.
            if (result.isStatus()) {
                Utility.showCustomOKOnlyDialog(ForgotPasswordActivity.this, result.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                // A failed status and a null result show the same toast, so the user sees no
                // difference between a rejection and a missing reply.
                Utility.showToastMessage(ForgotPasswordActivity.this, "Oops! The email doesn't match");
            }
        } else {
            Utility.showToastMessage(ForgotPasswordActivity.this, "Oops! The email doesn't match");
        }
    }
}
