/*
 * Robolectric tests of the change-password screen. Each test signs in, opens the screen from
 * account details, fills the three fields through changePassword and reads the resulting dialog
 * message, then checks the PASSWORD stored for member 5001 in the stub server. Local checks must
 * stop bad input before it is sent, while a wrong current password is refused by the server
 * itself. The first test also logs out and back in to prove the new password is the one that
 * works.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.Profiles.dialogMessage;
import static com.zalbemex.burn.Profiles.member;
import static com.zalbemex.burn.Profiles.openFromAccountDetails;
import static com.zalbemex.burn.Profiles.shown;
import static com.zalbemex.burn.Profiles.type;
import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.follow;
import static com.zalbemex.burn.TestApp.launch;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.AccountDetailsFragment;
import com.zalbemex.burn.fragments.ChangePasswordFragment;
import com.zalbemex.burn.stub.StudioServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Changing the password from the account details. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void theNewPasswordIsTheOneTheNextLoginUses() throws Exception {
        Activity dashboard = signIn();
        Fragment change = openFromAccountDetails(dashboard, R.id.tv_change_password);
        assertTrue(change instanceof ChangePasswordFragment);

        // Success is confirmed by the password_updated message. Its OK button must be tapped to
        // get back to account details.
        assertEquals(dashboard.getString(R.string.password_updated), changePassword(change, TestApp.PASSWORD, "Sweat2025", "Sweat2025"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(shown(dashboard) instanceof AccountDetailsFragment);

        // The server keeps the new password, and the next login from the start screen must accept
        // it.
        assertEquals("Sweat2025", member(server, "5001").getString("PASSWORD"));
        Profiles.logOut(dashboard);
        assertTrue(logIn("Sweat2025") instanceof DashboardActivity);
    }

    @Test
    public void thePasswordRulesAreCheckedBeforeSending() throws Exception {
        Activity dashboard = signIn();
        Fragment change = openFromAccountDetails(dashboard, R.id.tv_change_password);

        // An empty current password and an empty new password give the same message.
        assertEquals(dashboard.getString(R.string.str_enter_password), changePassword(change, "", "Sweat2025", "Sweat2025"));
        assertEquals(dashboard.getString(R.string.str_enter_password), changePassword(change, TestApp.PASSWORD, "", ""));
        // Length is checked before content. The seven-character Swe2025 fails on length, the
        // eight-letter Sweating passes length but fails for having no digit, and the all-digit
        // 20252025 fails for having no letter.
        assertEquals(dashboard.getString(R.string.str_enter_valid_pass_length), changePassword(change, TestApp.PASSWORD, "Swe2025", "Swe2025"));
        assertEquals(dashboard.getString(R.string.str_enter_valid_pass_num_char), changePassword(change, TestApp.PASSWORD, "Sweating", "Sweating"));
        assertEquals(dashboard.getString(R.string.str_enter_valid_pass_num_char), changePassword(change, TestApp.PASSWORD, "20252025", "20252025"));
        // Matching is checked last, so a valid password with a different confirmation gives
        // password_not_same.
        assertEquals(dashboard.getString(R.string.password_not_same), changePassword(change, TestApp.PASSWORD, "Sweat2025", "Sweat2026"));
        // None of these attempts changed the stored password.
        assertEquals(TestApp.PASSWORD, member(server, "5001").getString("PASSWORD"));
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedByTheStudio() throws Exception {
        Activity dashboard = signIn();
        Fragment change = openFromAccountDetails(dashboard, R.id.tv_change_password);

        // This message is the server's reply, not a local check, and the screen stays open for
        // another try.
        assertEquals("The current password is incorrect.", changePassword(change, "Guess2024", "Sweat2025", "Sweat2025"));
        assertTrue(shown(dashboard) instanceof ChangePasswordFragment);
        assertEquals(TestApp.PASSWORD, member(server, "5001").getString("PASSWORD"));
    }

    /** Fills the three fields, taps Update and returns the message shown. */
    private static String changePassword(Fragment change, String current, String password, String confirmation) {
        type(change, R.id.et_current_password, current);
        type(change, R.id.et_new_password, password);
        type(change, R.id.et_confirm_password, confirmation);
        click(change.getView().findViewById(R.id.btn_update));
        return dialogMessage();
    }

    /** Logs in as the test member from the app's start; the screen it opens. */
    private static Activity logIn(String password) throws Exception {
        // Starts the app afresh and follows it to the login screen, as after a logout.
        Activity login = follow(launch());
        TestApp.type(login, R.id.edt_user_name, TestApp.MEMBER);
        TestApp.type(login, R.id.edt_password, password);
        click(login.findViewById(R.id.btn_login));
        // Returns the screen the login leads to; the first test expects the dashboard.
        return follow(login);
    }
}
