/*
 * Drives the settings screen of a signed-in member under Robolectric and checks each action
 * against the screen and the StudioServer's data. The switches update the member's device record,
 * the privacy policy loads the studio's text into a dialog's web view, and rating starts a market
 * view intent. Feedback is either stored or refused, and the Fitbit row swaps in FitbitFragment.
 * The before-method signs in and opens the SETTINGS menu row, so every test starts on that screen.
 * Dialogs are found by a view id they contain, using NotificationsTest helpers.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.NotificationsTest.dialogWith;
import static com.zalbemex.burn.NotificationsTest.openMenu;
import static com.zalbemex.burn.NotificationsTest.shown;
import static com.zalbemex.burn.NotificationsTest.text;
import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.zalbemex.burn.fragments.FitbitFragment;
import com.zalbemex.burn.stub.StudioServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings (side menu SETTINGS): push and reminder switches, privacy policy, rating, feedback and Fitbit. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private StudioServer server;
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        // Kept so tests can inspect what the app wrote to the server's data after an action.
        server = TestApp.server();
        dashboard = signIn();
        openMenu(dashboard, "SETTINGS");
    }

    @Test
    public void theSwitchesAreReadFromAndSavedToTheStandIn() throws Exception {
        // Starting state as read from the server: notifications on, reminders off; the click below
        // flips only the reminder switch.
        assertTrue(dashboard.findViewById(R.id.sw_notification_action).isSelected());
        assertFalse(dashboard.findViewById(R.id.sw_reminder_action).isSelected());

        click(dashboard.findViewById(R.id.sw_reminder_action));

        assertTrue(dashboard.findViewById(R.id.sw_reminder_action).isSelected());
        assertEquals("Settings are updated successfully", ShadowToast.getTextOfLatestToast());
        // Only the first mobile device record is checked: the reminder switch shows up as
        // RECEIVEAUTONOTIFICATIONS, and OPTOUT stays false while notifications are on.
        JSONObject device = server.data.getJSONArray("mobiledevices").getJSONObject(0);
        assertTrue(device.getBoolean("RECEIVEAUTONOTIFICATIONS"));
        assertFalse(device.getBoolean("OPTOUT"));

        // Tapping sw_notification, not its action view, turns push off: the action view loses its
        // selected state and OPTOUT becomes true on the same device record.
        click(dashboard.findViewById(R.id.sw_notification));

        assertFalse(dashboard.findViewById(R.id.sw_notification_action).isSelected());
        assertTrue(device.getBoolean("OPTOUT"));
    }

    @Test
    public void thePrivacyPolicyShowsTheStudiosText() {
        click(dashboard.findViewById(R.id.tv_privacy_policy));

        Dialog policy = dialogWith(R.id.web_terms_conditions);
        assertEquals("PRIVACY POLICY", text(policy, R.id.tv_toolbar_title));
        WebView page = policy.findViewById(R.id.web_terms_conditions);
        // The page is loaded as data with a base URL, so the shadow's last loadDataWithBaseURL
        // call holds the exact policy text.
        assertEquals("We keep your data private.", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void rateTheAppOpensTheStoreListing() {
        click(dashboard.findViewById(R.id.tv_rate_app));

        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The intent's data is the market URI built from the running package name, so it follows
        // whatever application id the build uses.
        assertEquals("market://details?id=" + dashboard.getPackageName(), store.getDataString());
    }

    @Test
    public void connectFitbitOpensTheFitbitScreen() {
        click(dashboard.findViewById(R.id.tv_str_authorise_fitbit));

        assertTrue(shown(dashboard) instanceof FitbitFragment);
    }

    @Test
    public void feedbackIsStoredAndThanked() throws Exception {
        click(dashboard.findViewById(R.id.tv_feedback));
        Dialog feedback = dialogWith(R.id.edt_enter_text);
        ((EditText) feedback.findViewById(R.id.edt_enter_text)).setText("More morning rides, please.");

        click(feedback.findViewById(R.id.btn_submit));

        // After a successful submit the dialog swaps panes: the bottom part shows and the top
        // entry part is hidden.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, feedback.findViewById(R.id.ll_top).getVisibility());
        JSONObject stored = server.data.getJSONArray("feedback").getJSONObject(0);
        assertEquals("More morning rides, please.", stored.getString("COMMENT"));
        // The stored record carries profile id 5001 along with the comment.
        assertEquals("5001", stored.getString("PROFILEID"));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        click(dashboard.findViewById(R.id.tv_feedback));

        // Submits with the text field left empty.
        click(dialogWith(R.id.edt_enter_text).findViewById(R.id.btn_submit));

        // The refusal is a separate dialog whose heading holds the err_enter_feedback string, and
        // the feedback array keeps length 0.
        assertEquals(dashboard.getString(R.string.err_enter_feedback), text(dialogWith(R.id.txt_heading), R.id.txt_heading));
        assertEquals(0, server.data.getJSONArray("feedback").length());
    }
}
