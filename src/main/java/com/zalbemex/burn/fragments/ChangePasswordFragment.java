/*
 * Lets the member change their password. setUI styles the form, attaches a watcher to each field
 * and shows the password rules panel while the new password has focus. On Update, the current
 * password is checked for blank input and PasswordValidator checks the new and confirmation
 * fields. Each validation exception maps to a message and to the field that gets focus. A valid
 * form is POSTed as JSON to the profile's changepassword endpoint. The LoginParser reply comes
 * back in onComplete, which either confirms and leaves the screen or shows the server's message.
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
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.exceptions.PasswordDontMatchException;
import com.zalbemex.burn.exceptions.PasswordEmptyException;
import com.zalbemex.burn.exceptions.PasswordLengthException;
import com.zalbemex.burn.exceptions.PasswordLetterException;
import com.zalbemex.burn.exceptions.PasswordNumericException;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.PasswordValidator;
import com.zalbemex.burn.utils.RegistrationTextWatcher;
import com.zalbemex.burn.utils.SchedulingSystemHelper;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the member's password: current password, new password and its confirmation.
 */
public class ChangePasswordFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "ChangePasswordFragment";

    @BindView(R.id.tv_back_icon)
    TextView tv_back_icon;
    @BindView(R.id.tv_change_password)
    TextView tv_change_password;
    @BindView(R.id.et_current_password)
    EditText et_current_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.btn_update)
    Button btn_update;
    /**
     * Rules panel toggled by the focus listener in setUI; the tv_one…tv_sixth rows and their
     * messages only get a typeface in this class.
     */
    @BindView(R.id.layout_password)
    View layout_password;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_third)
    TextView tv_third;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    @BindView(R.id.tv_fifth)
    TextView tv_fifth;
    @BindView(R.id.tv_sixth)
    TextView tv_sixth;
    @BindView(R.id.tv_one_message)
    TextView tv_one_message;
    @BindView(R.id.tv_second_message)
    TextView tv_second_message;
    @BindView(R.id.tv_third_message)
    TextView tv_third_message;
    @BindView(R.id.tv_fourth_message)
    TextView tv_fourth_message;
    @BindView(R.id.tv_fifth_message)
    TextView tv_fifth_message;
    @BindView(R.id.tv_sixth_message)
    TextView tv_sixth_message;

    /**
     * Only BaseActivity features are needed here, so the host does not have to be the dashboard.
     */
    private BaseActivity mParent;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        mParent = (BaseActivity) getActivity();
        setUI();
        return view;
    }

    private void setUI() {
        Typeface oswaldLight = Utility.getOswaldLight(mParent);
        // EditText extends TextView, so the input fields share the array and the loop with the
        // labels.
        TextView[] texts = {et_current_password, et_new_password, et_confirm_password, tv_one, tv_second, tv_third,
                tv_fourth, tv_fifth, tv_sixth, tv_one_message, tv_second_message, tv_third_message, tv_fourth_message,
                tv_fifth_message, tv_sixth_message};
        for (TextView textView : texts) {
            textView.setTypeface(oswaldLight);
        }
        tv_change_password.setTypeface(Utility.getOswaldRegular(mParent));
        btn_update.setTypeface(Utility.getOswaldRegular(mParent));
        btn_update.setTextColor(Utility.getThemeFontColor(mParent));
        btn_update.setBackgroundColor(Utility.getThemeColor(mParent));
        // Each watcher is built with its own field, so each reacts to that field alone.
        et_current_password.addTextChangedListener(new RegistrationTextWatcher(mParent, et_current_password));
        et_new_password.addTextChangedListener(new RegistrationTextWatcher(mParent, et_new_password));
        et_confirm_password.addTextChangedListener(new RegistrationTextWatcher(mParent, et_confirm_password));

        // Password rules are shown only while the new password has focus, and only for ABC Financial
        et_new_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Recomputed on every focus change, so leaving the field hides the panel again,
                // and the scheduling-system check is made each time.
                layout_password.setVisibility(hasFocus && SchedulingSystemHelper.isAbcFinancial(mParent) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.tv_back_icon)
    void callBack() {
        mParent.onBackPressed();
    }

    /**
     * Checks the three fields and posts the change; the server answers with the profile on success.
     */
    @OnClick(R.id.btn_update)
    void changePassword() {
        // The keyboard is hidden first so it doesn't cover the dialogs below.
        Utility.hideSoftKeyboard(mParent, btn_update);
        String currentPassword = et_current_password.getText().toString();
        String newPassword = et_new_password.getText().toString();
        // Only blank input is rejected; the check trims, but the untrimmed value is sent.
        if (Utility.isValueNullOrEmpty(currentPassword.trim())) {
            showError(R.string.str_enter_password, et_current_password);
            return;
        }
        try {
            // Returns normally only when the new password passes every rule and matches the
            // confirmation; the first failing rule decides which catch runs.
            PasswordValidator.validatePassword(newPassword, et_confirm_password.getText().toString());
        } catch (PasswordEmptyException e) {
            showError(R.string.str_enter_password, et_new_password);
            return;
        } catch (PasswordLengthException e) {
            showError(R.string.str_enter_valid_pass_length, et_new_password);
            return;
        } catch (PasswordNumericException | PasswordLetterException e) {
            showError(R.string.str_enter_valid_pass_num_char, et_new_password);
            return;
        } catch (PasswordDontMatchException e) {
            showError(R.string.password_not_same, et_confirm_password);
            return;
        }
        // Both passwords are sent as plain fields of the JSON body under OLDPASSWORD and
        // NEWPASSWORD.
        JSONObject body = new JSONObject();
        try {
            body.put("OLDPASSWORD", currentPassword);
            body.put("NEWPASSWORD", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The profile id comes from shared preferences; with id 42 the path ends in
        // profile/42/changepassword.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(mParent, "PROFILE_ID")
                + "/changepassword";
        // A POST with the JSON body; LoginParser's result is delivered to onComplete.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, body, APIConstants.REQUEST_TYPE.POST, this, new LoginParser()));
    }

    private void showError(int message, EditText field) {
        // The message is shown first, then the offending field takes focus.
        Utility.showCustomOKOnlyDialog(mParent, message);
        Utility.requestFocusError(field, mParent);
    }

    @Override
    public void onComplete(Model model) {
        // Only LoginModel replies are handled, and only while attached.
        if (model instanceof LoginModel && isAdded()) {
            if (model.isStatus()) {
                Utility.showCustomOKOnlyDialog(mParent, getString(R.string.password_updated), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog can be dismissed after the fragment is gone, so attachment is
                        // checked again before navigating.
                        if (isAdded()) {
                            mParent.onBackPressed();
                        }
                    }
                });
            } else {
                // The server's message is shown when there is one; otherwise a generic try-again
                // text.
                Utility.showCustomOKOnlyDialog(mParent, Utility.isValueNullOrEmpty(model.getMessage())
                        ? getString(R.string.str_pls_try_again) : model.getMessage());
            }
        }
    }
}
