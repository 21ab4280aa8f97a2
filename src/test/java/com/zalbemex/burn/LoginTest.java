/*
 * Walks the screens before the dashboard against the stub studio server. Launch is followed to the
 * login screen, or first to a state and location chooser when the studio sets
 * SHOWMEMBERSLOCATIONSPECIFIC. Each test types into fields and taps, then checks the next started
 * activity, the latest toast or the OK message. The forgot screen is reached by invoking the
 * clickable span of one word in the forgot link. Registration goes through an e-mail dialog whose
 * answer picks the follow-on screen.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.RegionAndLocationTest.choose;
import static com.zalbemex.burn.RegionAndLocationTest.okMessage;
import static com.zalbemex.burn.RegionAndLocationTest.regions;
import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.follow;
import static com.zalbemex.burn.TestApp.launch;
import static com.zalbemex.burn.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbemex.burn.activities.BasicInfoActivity;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.ForgotPasswordActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.activities.OathRegistrationActivity;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in, recovering a forgotten password or user name, and the MotionSoft e-mail check before registering. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void theRightPasswordOpensTheDashboard() throws Exception {
        Activity login = follow(launch());
        assertEquals(View.GONE, login.findViewById(R.id.rl_login_with_fb).getVisibility()); // no Facebook login
        type(login, R.id.edt_user_name, "jane.doe@example.com");
        type(login, R.id.edt_password, TestApp.PASSWORD);
        click(login.findViewById(R.id.btn_login));

        assertTrue(follow(login) instanceof DashboardActivity);
        // The greeting uses the first name. On success the sign-in flag, profile id 5001 and a
        // user token are all stored.
        assertEquals("Welcome back, Jane", ShadowToast.getTextOfLatestToast());
        assertEquals("done", Utility.getSharedPrefStringData(login, "iSAppSignInOrSignup"));
        assertEquals("5001", Utility.getSharedPrefStringData(login, "PROFILE_ID"));
        assertNotNull(AuthManager.getInstance().getUserToken());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        Activity login = follow(launch());
        type(login, R.id.edt_user_name, TestApp.MEMBER);
        // A password other than TestApp.PASSWORD: the refusal comes as an OK message, no profile
        // id is stored and no activity starts.
        type(login, R.id.edt_password, "Burn2025");
        click(login.findViewById(R.id.btn_login));

        assertEquals(login.getString(R.string.email_and_password_match), okMessage());
        assertEquals("", Utility.getSharedPrefStringData(login, "PROFILE_ID"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theUserNameAndPasswordAreRequired() throws Exception {
        Activity login = follow(launch());

        // The user name is checked before the password. An empty form gets the user-name message,
        // and only once that field is filled does the password message appear.
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.str_pls_enter_user_name), okMessage());
        type(login, R.id.edt_user_name, TestApp.MEMBER);
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.str_pls_password), okMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aForgottenPasswordIsSentForAKnownEmail() throws Exception {
        Activity forgot = forgotScreen(follow(launch()), "Password");
        // On the password path the user-name field is hidden, so only the e-mail is asked for.
        assertEquals(View.GONE, forgot.findViewById(R.id.fl_user_name).getVisibility());

        type(forgot, R.id.edt_user_email, "jane.doe@example.com");
        click(forgot.findViewById(R.id.btn_retrieve));
        assertEquals("We have sent a link to reset your password to jane.doe@example.com.", okMessage());
        // Closing the confirmation starts the login screen again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));

        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordNeedsTheEmailOfAMember() throws Exception {
        Activity forgot = forgotScreen(follow(launch()), "Password");

        click(forgot.findViewById(R.id.btn_retrieve));
        assertEquals(forgot.getString(R.string.str_please_enter_email), okMessage());
        // An address without a domain is rejected as not valid. A well-formed address the server
        // does not know gets a toast instead of the OK message.
        type(forgot, R.id.edt_user_email, "jane.doe@");
        click(forgot.findViewById(R.id.btn_retrieve));
        assertEquals(forgot.getString(R.string.str_please_enter_valid_email), okMessage());
        type(forgot, R.id.edt_user_email, "john.roe@example.com");
        click(forgot.findViewById(R.id.btn_retrieve));
        assertEquals("Oops! The email doesn't match", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAbcMemberRecoversTheUserName() throws Exception {
        // from the start, through the location of the ABC Financial studio
        server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId).put("SHOWMEMBERSLOCATIONSPECIFIC", true);
        // With that flag set, launch leads to a chooser. The state is picked first, then the
        // location from the same list container, and Next opens the login screen.
        Activity locations = follow(launch());
        click(locations.findViewById(R.id.edt_select_state));
        choose(R.id.lly_states, "Washington");
        click(locations.findViewById(R.id.edt_select_location));
        choose(R.id.lly_states, "Burn Capitol Hill");
        click(locations.findViewById(R.id.btn_next));
        Activity forgot = forgotScreen(follow(locations), "Username");
        assertEquals(View.GONE, forgot.findViewById(R.id.fl_user_name).getVisibility());

        type(forgot, R.id.edt_user_email, "alex.brown@example.com");
        click(forgot.findViewById(R.id.btn_retrieve));

        assertEquals("Your username is abcmember.", okMessage());
    }

    @Test
    public void aMotionSoftMemberRecoversTheUserNameWithTheBarcode() throws Exception {
        // For this studio the user-name field stays visible with a Barcode hint. Recovery needs a
        // barcode that matches the e-mail's member, not the e-mail alone.
        Activity forgot = forgotScreen(motionSoftLogin(), "Username");
        assertEquals("Barcode", ((EditText) forgot.findViewById(R.id.edt_user_name)).getHint().toString());

        type(forgot, R.id.edt_user_email, "maria.garcia@example.com");
        type(forgot, R.id.edt_user_name, "900300499");
        // The same e-mail with a non-matching barcode gets the mismatch toast. Only the member's
        // own barcode returns the user name.
        click(forgot.findViewById(R.id.btn_retrieve));
        assertEquals("Oops! The email doesn't match", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.edt_user_name, "900300400");
        click(forgot.findViewById(R.id.btn_retrieve));

        assertEquals("Your username is mosomember.", okMessage());
    }

    @Test
    public void theMotionSoftEmailCheckChoosesTheRegistration() throws Exception {
        Activity login = motionSoftLogin();

        // An empty address stops at a toast and starts nothing.
        register(login, "");
        assertEquals("Enter email id", ShadowToast.getTextOfLatestToast());
        register(login, "mia.lopez@example.com");
        // This address leads to OathRegistrationActivity with isFromMoso set, the e-mail passed on
        // and location id "-1".
        Intent oath = shadowOf(login).getNextStartedActivity();
        assertEquals(OathRegistrationActivity.class.getName(), oath.getComponent().getClassName());
        assertTrue(oath.getBooleanExtra("isFromMoso", false));
        assertEquals("mia.lopez@example.com", oath.getStringExtra("email_id"));
        assertEquals("-1", oath.getStringExtra("str_selected_loaction_id"));

        register(login, "maria.garcia@example.com");
        // An address that already has a login gets the you-already-have-login message with the
        // address filled in.
        assertEquals(login.getString(R.string.you_already_have_login, "maria.garcia@example.com"), okMessage());

        register(login, "new.member@example.com");
        // A new address goes to BasicInfoActivity instead.
        assertEquals(BasicInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The login screen of the MotionSoft studio, reached through its region. */
    private static Activity motionSoftLogin() throws Exception {
        // Starts from the region chooser; choosing Chicago and then Next leads to this studio's
        // login screen.
        Activity regions = regions();
        click(regions.findViewById(R.id.edt_select_region));
        choose(R.id.lly_locations, "Chicago");
        click(regions.findViewById(R.id.btn_next));
        return follow(regions);
    }

    /** Taps the word of the login screen's forgot link and opens the screen it starts. */
    private static Activity forgotScreen(Activity login, String word) throws Exception {
        TextView link = login.findViewById(R.id.tv_forgot_password);
        Spanned text = (Spanned) link.getText();
        // indexOf locates the word so getSpans returns the span covering it. That span's onClick
        // is called directly, because a plain click on the TextView cannot target one word. Index
        // [0] throws if no span covers the word.
        int at = text.toString().indexOf(word);
        text.getSpans(at, at + word.length(), ClickableSpan.class)[0].onClick(link);
        Activity forgot = follow(login);
        assertTrue(forgot instanceof ForgotPasswordActivity);
        return forgot;
    }

    /** Taps Register and submits the e-mail dialog. */
    private static void register(Activity login, String email) {
        click(login.findViewById(R.id.btn_register));
        // getLatestDialog returns the dialog this tap opened, so repeated calls within one test
        // each fill and submit their own dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_email)).setText(email);
        click(dialog.findViewById(R.id.btn_submit));
    }
}
