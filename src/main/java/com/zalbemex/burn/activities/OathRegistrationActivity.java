/*
 * Collects registration input (username, password, confirmation, barcode, and an agreement number
 * unless the launching intent carries isFromMoso), validates it, and posts it to one of two
 * registration endpoints through ServerJSONAsyncTask. Every server reply comes back through
 * onComplete and is routed by its model type. A registration reply containing the success phrase
 * starts an automatic login with the entered credentials. A successful login stores session values
 * in shared preferences and then either uploads the chosen profile picture or opens the dashboard.
 * The picture is picked through CameraActivity, and its URI is held in the shared static
 * Constants.PROFILE_PIC_URI, which decides whether the upload step runs.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.models.CreateABCAccountModel;
import com.zalbemex.burn.models.ForgotUserNameModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.MosoAccountModel;
import com.zalbemex.burn.models.UpdateImageModel;
import com.zalbemex.burn.parser.CreateABCAccountParser;
import com.zalbemex.burn.parser.ForgotUserNameParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.MosoAccountParser;
import com.zalbemex.burn.parser.UpdateImageParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for the submit button and the picture-edit icon. It is also
 * the IAsyncCaller for every request it starts, so replies from all four endpoints arrive in the
 * single onComplete dispatcher.
 */
public class OathRegistrationActivity extends BaseActivity implements View.OnClickListener, IAsyncCaller {

    /**
     * Registration replies are matched against this phrase by substring in both the
     * CreateABCAccountModel and MosoAccountModel branches of onComplete. Only a message containing
     * it leads to the automatic login, so changing this text or the server's wording stops that
     * step.
     */
    public static final String YOU_HAVE_REGISTERED = "You have registered!";
    private EditText edt_oath_username, edt_oath_password, edt_oath_confirm_password, edt_oath_agre_no, edt_oath_bar_code;
    private TextView txt_oath_forgot_agreement_number;
    private LinearLayout lly_main;
    private View layout_password;
    /**
     * Location id from the launching intent. It is used only as the LocationID query value in the
     * retrieval dialog's request, and it stays null when the extra is absent.
     */
    private String str_selected_loaction_id;
    /**
     * Chooses the path on submit. True posts to profile/motionsoftregister without an agreement
     * number. False posts to CreateAccountABC and makes the agreement number a required field.
     */
    private boolean isFromMoso;
    private String mEmailId = "";
    private ImageView iv_profile_pic;
    /**
     * Base64 text of the uploaded PNG. It is set in postProfileImageToServer and saved under
     * NEW_IMAGE only once the upload reply arrives.
     */
    private String encoded;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.oath_registration_activity);
        // setUI must run before getIntentData, because getIntentData writes into the edit fields
        // and the forgot link that setUI looks up.
        setUI();
        getIntentData();
    }


    private void getIntentData() {
        Intent regIntent = getIntent();

        if (regIntent.hasExtra("str_selected_loaction_id"))
            str_selected_loaction_id = regIntent.getStringExtra("str_selected_loaction_id");

        // The presence of the extra, not its value, switches the layout: the username is prefilled
        // from email_id, the agreement field is hidden, and the link text changes to the barcode
        // wording. isFromMoso itself takes the boolean value, defaulting to false.
        if (regIntent.hasExtra("isFromMoso")) {
            isFromMoso = regIntent.getBooleanExtra("isFromMoso", false);
            mEmailId = regIntent.getStringExtra("email_id");
            edt_oath_username.setText(mEmailId);
            edt_oath_agre_no.setVisibility(View.GONE);
            txt_oath_forgot_agreement_number.setText(Utility.getResourcesString(this, R.string.forgot_barcode));
        } else {
            edt_oath_agre_no.setVisibility(View.VISIBLE);
        }

    }

    private void setUI() {
        edt_oath_username = (EditText) findViewById(R.id.edt_oath_username);
        edt_oath_password = (EditText) findViewById(R.id.edt_oath_password);
        edt_oath_confirm_password = (EditText) findViewById(R.id.edt_oath_confirm_password);
        edt_oath_agre_no = (EditText) findViewById(R.id.edt_oath_agre_no);
        edt_oath_bar_code = (EditText) findViewById(R.id.edt_oath_bar_code);
        layout_password = findViewById(R.id.layout_password);

        TextView tv_profile_pic_edit = (TextView) findViewById(R.id.tv_profile_pic_edit);
        iv_profile_pic = (ImageView) findViewById(R.id.iv_profile_pic);

        tv_profile_pic_edit.setTypeface(Utility.getThemeIcons(this));
        tv_profile_pic_edit.setBackground(Utility.getCircleThemeColor(this));
        tv_profile_pic_edit.setOnClickListener(this);
        Utility.setThemeColorToBackground(iv_profile_pic, this);

        TextView txt_registration_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        txt_oath_forgot_agreement_number = (TextView) findViewById(R.id.txt_oath_forgot_agreement_number);

        txt_oath_forgot_agreement_number.setPaintFlags(txt_oath_forgot_agreement_number.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_oath_forgot_agreement_number.setTextColor(Utility.getThemeColor(this));

        txt_registration_toolbar_title.setText(Utility.getResourcesString(this, R.string.str_create_account));
        txt_registration_toolbar_title.setTypeface(Utility.getOswaldLight(this));

        edt_oath_username.setTypeface(Utility.getOswaldLight(this));
        edt_oath_password.setTypeface(Utility.getOswaldLight(this));
        edt_oath_confirm_password.setTypeface(Utility.getOswaldLight(this));
        edt_oath_agre_no.setTypeface(Utility.getOswaldLight(this));
        edt_oath_bar_code.setTypeface(Utility.getOswaldLight(this));
        // The password hint layout is shown only while the password field has focus, and only when
        // SchedulingSystemHelper.isAbcFinancial returns true. Losing focus always hides it.
        edt_oath_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (SchedulingSystemHelper.isAbcFinancial(OathRegistrationActivity.this))
                        layout_password.setVisibility(View.VISIBLE);
                } else {
                    layout_password.setVisibility(View.GONE);
                }
            }
        });


        txt_oath_forgot_agreement_number.setTypeface(Utility.getOswaldLight(this));

        ImageView iv_img_tool_back = (ImageView) findViewById(R.id.iv_tool_back);

        iv_img_tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Button btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setTypeface(Utility.getOswaldRegular(this));
        btn_submit.setBackgroundColor(Utility.getThemeColor(this));
        btn_submit.setOnClickListener(this);

        lly_main = (LinearLayout) findViewById(R.id.lly_main);
        // The link opens the same email retrieval dialog in both flows; only its label differs.
        txt_oath_forgot_agreement_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayGetAgreementDialog();
            }
        });
    }

    /**
     * Full-width dialog anchored to the bottom. The camera and gallery buttons both start
     * CameraActivity with request code 1 and differ only in the INTENT_CAMERA_WHERE_FROM_KEY
     * extra, so onActivityResult treats both results alike.
     */
    private void showChooseFromDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_more);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        // With cancelable true and canceledOnTouchOutside false, the back key closes the dialog
        // but taps outside it do not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btn_camera = (Button) dialog.findViewById(R.id.btn_camera);
        btn_camera.setTypeface(Utility.getOswaldRegular(this), Typeface.BOLD);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(OathRegistrationActivity.this, CameraActivity.class);
                intent.putExtra("INTENT_CAMERA_WHERE_FROM_KEY", "INTENT_PROFILE_PIC_CAMERA_KEY");
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });

        Button btn_gallery = (Button) dialog.findViewById(R.id.btn_gallery);
        btn_gallery.setTypeface(Utility.getOswaldRegular(this), Typeface.BOLD);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OathRegistrationActivity.this, CameraActivity.class);
                intent.putExtra("INTENT_CAMERA_WHERE_FROM_KEY", "INTENT_PROFILE_PIC_GALLERY_KEY");
                startActivityForResult(intent, 1);
                dialog.dismiss();

            }
        });

        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setTypeface(Utility.getOswaldRegular(this), Typeface.BOLD);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acceptance rests on the request code and on data being non-null; resultCode is not read
        // here.
        if (data != null && requestCode == 1) {
            // This shared URI later decides, in the LoginModel branch of onComplete, whether an
            // image upload follows. Its path is also what postProfileImageToServer decodes.
            Constants.PROFILE_PIC_URI = data.getData();
            // Picasso loads the picked image at 400 by 400 pixels, passes it through
            // CircleTransform, and shows the placeholder drawable while loading.
            Picasso.with(this).load(Constants.PROFILE_PIC_URI).resize(400, 400)
                    .transform(new CircleTransform()).placeholder(R.drawable.user_pic_place_holder).into(iv_profile_pic);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void displayGetAgreementDialog() {
        final Dialog dialog_confirm = new Dialog(this);
        dialog_confirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_confirm.setContentView(R.layout.dialog_forgot_agreement);
        // The window's current attributes are copied and then widened to full width with wrapped
        // height. Both steps are skipped when the dialog has no window.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog_confirm.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null) {
            window.setAttributes(layoutParams);
        }
        dialog_confirm.setCancelable(true);
        Button btn_register = (Button) dialog_confirm.findViewById(R.id.btn_register);
        TextView txt_heading = (TextView) dialog_confirm.findViewById(R.id.txt_heading);
        final EditText edt_forgot_edit = (EditText) dialog_confirm.findViewById(R.id.edt_forgot_edit);
        // The hint asks for an email, while the empty-input toast below mentions email or
        // username; either text is sent as the Email query value.
        edt_forgot_edit.setHint("Enter Email Address");
        txt_heading.setBackgroundColor(Utility.getThemeColor(this));
        btn_register.setBackgroundColor(Utility.getThemeColor(this));

        Button btn_cancel = (Button) dialog_confirm.findViewById(R.id.btn_cancel);
        btn_cancel.setBackgroundColor(Utility.getThemeColor(this));
        txt_heading.setTypeface(Utility.getOswaldLight(this));
        edt_forgot_edit.setTypeface(Utility.getOswaldLight(this));
        btn_cancel.setTypeface(Utility.getOswaldRegular(this));
        btn_register.setTypeface(Utility.getOswaldRegular(this));

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utility.isValueNullOrEmpty(edt_forgot_edit.getText().toString().trim())) {
                    String emailOrUserId = edt_forgot_edit.getText().toString().trim().replace(" ", "%20");
                    Map<String, String> paramMap = new HashMap<>();
                    ForgotUserNameParser parser = new ForgotUserNameParser();

                    // Unlike the other requests, the app id here comes from shared preferences
                    // under appid rather than from APIUrls.APP_ID. The body is null, so all input
                    // travels in the URL. The reply reaches the ForgotUserNameModel branch of
                    // onComplete, which shows the server message, and the dialog stays open.
                    String serviceUrl = APIUrls.HOME_URL + Utility.getSharedPrefStringData(OathRegistrationActivity.this, "appid")
                            + "/RetrieveAccountABC?LocationID=" + str_selected_loaction_id
                            + "&Email=" + emailOrUserId;

                    Utility.execute(new ServerJSONAsyncTask(OathRegistrationActivity.this, Utility.getResourcesString(OathRegistrationActivity.this,
                            R.string.please_wait), true, serviceUrl, null, APIConstants.REQUEST_TYPE.POST, OathRegistrationActivity.this, parser, false));
                } else {
                    String str_msg = "Please Enter Email or UserName";
                    Utility.showToastMessage(OathRegistrationActivity.this, str_msg);
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_confirm.dismiss();
            }
        });

        dialog_confirm.show();

    }

    @Override
    public void onClick(View v) {
        // Only tv_profile_pic_edit and btn_submit register this activity as their listener in
        // setUI. The back arrow and the forgot link use their own anonymous listeners.
        int id = v.getId();
        switch (id) {
            case R.id.tv_profile_pic_edit:
                showChooseFromDialog();
                break;
            case R.id.btn_submit:
                // Both submit paths reset the field borders and validate before sending;
                // isFromMoso only picks the payload and endpoint.
                if (isFromMoso) {
                    sendMasoData();
                } else {
                    sendData();
                }
                break;
            case R.id.txt_registration_back:
                super.onBackPressed();
                break;

            default:
                break;
        }
    }

    private void sendMasoData() {
        defaultEditTextConfig();
        if (isValidFields()) {
            sendMasoDatatoApi();
        }
    }

    private void sendData() {
        defaultEditTextConfig();
        if (isValidFields()) {
            sendDatatoApi();
        }
    }

    /**
     * Checks stop at the first failure, which gets a red border, a message dialog and focus. The
     * order is: agreement number (only when not in the moso flow), barcode, username, password,
     * then an exact, case-sensitive match of password and confirmation. The checks read untrimmed
     * text, while the payload builders send trimmed values.
     */
    private boolean isValidFields() {

        if (!isFromMoso && Utility.isValueNullOrEmpty(edt_oath_agre_no.getText().toString())) {
            edt_oath_agre_no.setBackground(Utility.getDrawable(this, R.drawable.boder_select_red));
            setSnackBar(getString(R.string.enter_agreement_number));
            edt_oath_agre_no.requestFocus();
            return false;
        } else if (Utility.isValueNullOrEmpty(edt_oath_bar_code.getText().toString())) {
            edt_oath_bar_code.setBackground(Utility.getDrawable(this, R.drawable.boder_select_red));
            setSnackBar(getString(R.string.enter_barcode));
            edt_oath_bar_code.requestFocus();
            return false;
        }

        if (Utility.isValueNullOrEmpty(edt_oath_username.getText().toString())) {
            edt_oath_username.setBackground(Utility.getDrawable(this, R.drawable.boder_select_red));
            setSnackBar(getString(R.string.enter_user_name));
            edt_oath_username.requestFocus();
            return false;
        } else if (Utility.isValueNullOrEmpty(edt_oath_password.getText().toString())) {
            edt_oath_password.setBackground(Utility.getDrawable(this, R.drawable.boder_select_red));
            setSnackBar(getString(R.string.enter_password));
            edt_oath_password.requestFocus();
            return false;
        } else if (!edt_oath_password.getText().toString().equals(edt_oath_confirm_password.getText().toString())) {
            edt_oath_confirm_password.setBackground(Utility.getDrawable(this, R.drawable.boder_select_red));
            setSnackBar(getString(R.string.password_not_same));
            edt_oath_confirm_password.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Clears the red borders left by a previous failed attempt. It must run before isValidFields,
     * which marks only the first failing field.
     */
    private void defaultEditTextConfig() {
        edt_oath_username.setBackground(Utility.getDrawable(this, R.drawable.boder_et_un_select));
        edt_oath_password.setBackground(Utility.getDrawable(this, R.drawable.boder_et_un_select));
        edt_oath_confirm_password.setBackground(Utility.getDrawable(this, R.drawable.boder_et_un_select));
        edt_oath_bar_code.setBackground(Utility.getDrawable(this, R.drawable.boder_et_un_select));
        edt_oath_agre_no.setBackground(Utility.getDrawable(this, R.drawable.boder_et_un_select));
    }

    /**
     * Messages go to Utility's OK-only dialog rather than a snackbar.
     */
    private void setSnackBar(String msg) {
        Utility.showCustomOKOnlyDialog(this, msg);
    }

    private void sendDatatoApi() {
        // The URL is HOME_URL, APP_ID and CreateAccountABC joined with no separator added here.
        // The reply is parsed into a CreateABCAccountModel.
        JSONObject paramMap = getParamMap();
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "CreateAccountABC";
        CreateABCAccountParser parser = new CreateABCAccountParser();
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, url, paramMap, APIConstants.REQUEST_TYPE.POST, this, parser, false));
    }

    private void sendMasoDatatoApi() {
        JSONObject paramMap = getMosoParamMap();
        // HOME_URL, APP_ID and the path are formatted into one string. barcode and username are
        // then added as query parameters, which Uri.Builder percent-encodes, and the full JSON
        // map, password included, is also sent as the body.
        Uri.Builder uriBuilder = Uri.parse(String.format(Locale.US, "%1$s%2$sprofile/motionsoftregister", APIUrls.HOME_URL, APIUrls.APP_ID)).buildUpon();
        uriBuilder.appendQueryParameter("barcode", paramMap.optString("barcode"));
        uriBuilder.appendQueryParameter("username", paramMap.optString("username"));
        MosoAccountParser parser = new MosoAccountParser();
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, uriBuilder.build().toString(), paramMap, APIConstants.REQUEST_TYPE.POST, this, parser, false));
    }

    private JSONObject getParamMap() {
        // Values are trimmed, and middleInitial is always an empty string. A JSONException is only
        // logged, and the object built so far is still returned and sent.
        JSONObject paramMap = new JSONObject();
        try {
            paramMap.put("username", edt_oath_username.getText().toString().trim());
            paramMap.put("password", edt_oath_password.getText().toString().trim());
            paramMap.put("confirmpassword", edt_oath_confirm_password.getText().toString().trim());
            paramMap.put("middleInitial", "");
            paramMap.put("agreementNumber", edt_oath_agre_no.getText().toString().trim());
            paramMap.put("barcode", edt_oath_bar_code.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramMap;
    }

    private JSONObject getMosoParamMap() {
        // Same fields as getParamMap, but without agreementNumber and middleInitial, since the
        // agreement field is hidden in this flow.
        JSONObject paramMap = new JSONObject();
        try {
            paramMap.put("username", edt_oath_username.getText().toString().trim());
            paramMap.put("password", edt_oath_password.getText().toString().trim());
            paramMap.put("confirmpassword", edt_oath_confirm_password.getText().toString().trim());
            paramMap.put("barcode", edt_oath_bar_code.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramMap;
    }

    @Override
    public void onComplete(Model baseModel) {

        // A null model is ignored. Each request's parser decides which branch runs, giving the
        // chain registration reply, then login, then upload or dashboard, then dashboard.
        if (baseModel != null) {
            if (baseModel instanceof CreateABCAccountModel) {

                CreateABCAccountModel createAccountModel = (CreateABCAccountModel) baseModel;
                // The server message is toasted for every CreateABCAccountModel reply. Login
                // starts only when status is true and the message contains YOU_HAVE_REGISTERED; a
                // successful reply without that phrase shows its message again in a dialog.
                Utility.showToastMessage(this, "" + createAccountModel.getMessage());
                if (createAccountModel.isStatus()) {
                    if (createAccountModel.getMessage().contains(YOU_HAVE_REGISTERED)) {
                        signInForZalbemex();
                    } else {
                        Utility.showCustomOKOnlyDialog(this, createAccountModel.getMessage());
                    }

                }
            } else if (baseModel instanceof MosoAccountModel) {
                // For this reply type only the message text decides; status is not read.
                String mMessage = ((MosoAccountModel) baseModel).getMessage();

                if (mMessage.contains(YOU_HAVE_REGISTERED)) {
                    signInForZalbemex();
                } else {
                    Utility.showCustomOKOnlyDialog(this, mMessage);
                }
            } else if (baseModel instanceof LoginModel) {

                LoginModel mLoginModel = (LoginModel) baseModel;
                // On success, iSAppSignInOrSignup is set to done, the username is taken from the
                // field, and PROFILE_ID is taken from the reply. PROFILE_ID must be stored before
                // postProfileImageToServer, which builds its URL from it.
                if (mLoginModel.isStatus()) {
                    Utility.showToastMessage(this, baseModel.getMessage());
                    Utility.setSharedPrefStringData(this, "iSAppSignInOrSignup", "done");
                    Utility.setSharedPrefStringData(this, "USER_NAME", edt_oath_username.getText().toString().trim());
                    Utility.setSharedPrefStringData(this, "PROFILE_ID", mLoginModel.getProfileid());
                    Utility.setSharedPrefBooleanData(this, "PUSHALLOWED", true);
                    Utility.getUserAge(mLoginModel, this);
                    // A picked picture delays the dashboard until the upload reply reaches the
                    // UpdateImageModel branch. Without a picture, the dashboard opens now and this
                    // activity finishes.
                    if (Constants.PROFILE_PIC_URI != null) {
                        postProfileImageToServer();
                    } else {
                        Utility.showToastMessage(this, baseModel.getMessage());
                        startActivity(new Intent(this, DashboardActivity.class));
                        finish();
                    }
                } else {
                    Utility.showToastMessage(this, "Oops! The email and password do not match");
                }

            } else if (baseModel instanceof ForgotUserNameModel) {
                Utility.showCustomOKOnlyDialog(this, ((ForgotUserNameModel) baseModel).getMessage());
            } else if (baseModel instanceof CreateABCAccountModel) {

                CreateABCAccountModel createAccountModel = (CreateABCAccountModel) baseModel;
                Utility.showToastMessage(this, "" + createAccountModel.getMessage());
                if (createAccountModel.isStatus()) {
                    if (createAccountModel.getMessage().contains(YOU_HAVE_REGISTERED)) {
                        signInForZalbemex();
                    } else {
                        Utility.showCustomOKOnlyDialog(this, createAccountModel.getMessage());
                    }

                }
            } else if (baseModel instanceof UpdateImageModel) {

                // Any reply of this type saves the local Base64 under NEW_IMAGE and the server URL
                // under PROFILE_IMAGE. It then opens the dashboard and finishes, so back does not
                // return to registration.
                Utility.setSharedPrefStringData(this, "NEW_IMAGE", encoded);
                Utility.showToastMessage(this, "You have successfully registered.");

                Utility.setSharedPrefStringData(this, "PROFILE_IMAGE", ((UpdateImageModel) baseModel).getUrl());
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
            }
        }
    }

    private void postProfileImageToServer() {
        // The picture is decoded from the URI's path string and re-encoded as PNG. PNG is
        // lossless, so the quality value 100 has no effect, and the Base64 text is sent in the
        // base64string field.
        bitmap = ImageUtility.decodeSampledBitmapFromPath(this, Constants.PROFILE_PIC_URI.getPath());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        encoded = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        JSONObject jsonObjectUserDetail = null;
        try {
            jsonObjectUserDetail = new JSONObject();
            jsonObjectUserDetail.put("base64string", encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        UpdateImageParser parser = new UpdateImageParser();

        // The path is profile/{PROFILE_ID}/updateimage, with the id read back from shared
        // preferences where the login branch just stored it.
        String sericeUrl = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(this, "PROFILE_ID") + "/updateimage";

        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, sericeUrl, jsonObjectUserDetail, APIConstants.REQUEST_TYPE.POST, this, parser));
    }


    private void signInForZalbemex() {
        // Keys are upper-case here, unlike the registration payloads.
        JSONObject paramMap = new JSONObject();
        try {
            paramMap.put("USERNAME", edt_oath_username.getText().toString().trim());
            // The confirmation field is sent as the password. Validation has already required it
            // to equal the password field exactly, so the two hold the same text.
            paramMap.put("PASSWORD", edt_oath_confirm_password.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LoginParser parser = new LoginParser();

        // The location segment comes from KEY_MULTILOCATION_ID in shared preferences, not from
        // str_selected_loaction_id. The reply is parsed into a LoginModel and handled in
        // onComplete.
        String sericeUrl = APIUrls.HOME_URL + APIUrls.APP_ID + "login/" + Utility.getSharedPrefStringData(this, "KEY_MULTILOCATION_ID");

        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, sericeUrl, paramMap, APIConstants.REQUEST_TYPE.POST, this, parser, false));

    }

}
