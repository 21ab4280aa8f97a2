/*
 * The two switches are never flipped locally: both start off, a GET for this device's settings
 * sets them, and a tap POSTs the desired pair of values, the switches changing only when the
 * server's reply confirms. Both replies land in onComplete, which tells them apart by model type
 * and leaves the switches unchanged on a failed reply. The privacy policy text comes from the
 * configuration response cached in shared preferences, and the remaining rows each open another
 * screen or dialog.
 */
package com.zalbemex.burn.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PushNotificationAllowModel;
import com.zalbemex.burn.models.PushNotificationUpdateModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.PushNotificationUpdateParser;
import com.zalbemex.burn.parser.PushNotificatonAllowParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.CommonRateDialog;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.SettingsValidations;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings (side menu SETTINGS): push notification and class reminder switches kept on the server,
 * privacy policy, rate the app, feedback and Fitbit authorisation.
 */
public class SettingsFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "SettingsFragment";

    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.tv_rate_app)
    TextView tv_rate_app;
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;
    @BindView(R.id.tv_str_authorise_fitbit)
    TextView tv_str_authorise_fitbit;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.sw_notification_action)
    ImageView sw_notification_action;
    @BindView(R.id.sw_reminder_action)
    ImageView sw_reminder_action;
    @BindView(R.id.sw_notification)
    TextView sw_notification;
    @BindView(R.id.sw_reminder)
    TextView sw_reminder;

    private DashboardActivity mParent;
    /**
     * Null when no configuration is cached, in which case the privacy policy row does nothing.
     */
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Mirror the server's state; they stay false until the GET reply arrives, and no tap changes
     * them directly.
     */
    private boolean mIsNotificationOn;
    private boolean mIsReminderOn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        String configResponse = Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(configResponse)) {
            mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(configResponse, mParent);
        }
        setTypeFace();
        // Draws both switches off until the settings request answers.
        updateSwitches();
        getNotificationSettings();
        return view;
    }

    private void setTypeFace() {
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        tv_privacy_policy.setTypeface(Utility.getOswaldLight(mParent));
        tv_rate_app.setTypeface(Utility.getOswaldLight(mParent));
        tv_feedback.setTypeface(Utility.getOswaldLight(mParent));
        tv_str_authorise_fitbit.setTypeface(Utility.getOswaldLight(mParent));
        sw_notification.setTypeface(Utility.getOswaldLight(mParent));
        sw_reminder.setTypeface(Utility.getOswaldLight(mParent));
    }

    /**
     * Shows each switch on (theme colour) or off (grey).
     */
    private void updateSwitches() {
        setSwitch(sw_notification_action, mIsNotificationOn);
        setSwitch(sw_reminder_action, mIsReminderOn);
    }

    /**
     * Builds a fresh drawable on every call, with corners of 12dp converted to pixels for the
     * screen, and sets the view's selected flag to match the state.
     */
    private void setSwitch(ImageView imageView, boolean isOn) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(Utility.convertDpToPixel(12, mParent));
        shape.setColor(isOn ? Utility.getThemeColor(mParent) : Utility.getColor(mParent, R.color.very_dark_gray));
        imageView.setImageDrawable(shape);
        imageView.setSelected(isOn);
    }

    /**
     * URL of this member's device settings: …/profile/&lt;PROFILE_ID&gt;/mobiledevice
     */
    private String getSettingsUrl() {
        return APIUrls.GET_LOGIN_RESPONSE + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/mobiledevice";
    }

    private void getNotificationSettings() {
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getSettingsUrl(), null, APIConstants.REQUEST_TYPE.GET, this, new PushNotificatonAllowParser()));
    }

    /**
     * Sends the complete desired state, not just the switch that changed, with OPTOUT as the
     * inverse of notifications: notifications on and reminders off post OPTOUT false and
     * RECEIVEAUTONOTIFICATIONS false. The device is identified by the DEVICE_TOKEN kept in
     * preferences.
     */
    private void updateNotificationSettings(boolean notificationOn, boolean reminderOn) {
        JSONObject body = new JSONObject();
        try {
            body.put("MOBILEDEVICEID", Utility.getSharedPrefStringData(mParent, "DEVICE_TOKEN"));
            body.put("MOBILEDEVICETYPE", "android");
            body.put("OPTOUT", !notificationOn);
            body.put("RECEIVEAUTONOTIFICATIONS", reminderOn);
            body.put("PROFILEID", Utility.getSharedPrefStringData(mParent, "PROFILE_ID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getSettingsUrl(), body, APIConstants.REQUEST_TYPE.POST, this, new PushNotificationUpdateParser()));
    }

    @OnClick({R.id.sw_notification_action, R.id.sw_notification})
    void callNotification() {
        // Asks for the opposite notification state while keeping the reminder as is; the switch
        // only moves when the reply confirms it.
        updateNotificationSettings(!mIsNotificationOn, mIsReminderOn);
    }

    @OnClick({R.id.sw_reminder_action, R.id.sw_reminder})
    void callReminder() {
        // Same as above for the reminder, keeping the notification state.
        updateNotificationSettings(mIsNotificationOn, !mIsReminderOn);
    }

    @OnClick(R.id.tv_privacy_policy)
    void navigateToTermsandCondition() {
        if (mConfigurationsModel != null) {
            new SettingsValidations().displayTermsAndConditionsHtml(mParent, mConfigurationsModel.getPrivacypolicy());
        }
    }

    @OnClick(R.id.tv_rate_app)
    void navigateRateApp() {
        String appPackageName = mParent.getPackageName();
        try {
            // Tries the store app's market link first and falls back to the web page when no app
            // can open it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @OnClick(R.id.tv_feedback)
    void navigateFeedback() {
        new CommonRateDialog().displayFeedBackDialog(mParent, "app");
    }

    @OnClick(R.id.tv_str_authorise_fitbit)
    void navigateToFitbit() {
        // Opens the authorisation screen inside the dashboard under the tag "FitbitFragment".
        Utility.navigateDashBoardFragment(new FitbitFragment(), "FitbitFragment", null, mParent);
    }

    @OnClick(R.id.iv_tool_back)
    void navigateToBack() {
        mParent.onBackPressed();
    }

    @Override
    public void onComplete(Model model) {
        if (!isAdded()) {
            return;
        }
        if (model instanceof PushNotificationAllowModel) {
            PushNotificationAllowModel allowModel = (PushNotificationAllowModel) model;
            if (allowModel.isStatus()) {
                // Opted out means notifications off, hence the inversion.
                mIsNotificationOn = !allowModel.isOPTOUT();
                mIsReminderOn = allowModel.isRECEIVEAUTONOTIFICATIONS();
                updateSwitches();
            }
        } else if (model instanceof PushNotificationUpdateModel) {
            PushNotificationUpdateModel updateModel = (PushNotificationUpdateModel) model;
            if (updateModel.isStatus()) {
                // The update reply carries opt-out as a string; Boolean.parseBoolean reads only
                // "true" in any case as opted out, so any other value, null included, shows
                // notifications on.
                mIsNotificationOn = !Boolean.parseBoolean(updateModel.getOptout());
                mIsReminderOn = updateModel.isRECEIVEAUTONOTIFICATIONS();
                updateSwitches();
                // The server's own message is shown as confirmation only on success.
                Utility.showToastMessage(mParent, updateModel.getMessage());
            }
        }
    }
}
