/*
 * Robolectric tests that drive the registration screens by tapping and typing, then check what the
 * screens show and what the server's data holds afterwards. One path runs from launch through the
 * login, basic-info and additional-info screens to the dashboard. Another picks a region to reach
 * the login screen of the ABC_APP_ID or MOSO_APP_ID studio and registers on the Oath screen. The
 * remaining tests tap Next or Submit with one field missing or wrong, and expect that field's
 * message, its error border and no new screen. The helpers rely on Robolectric's record of the
 * latest dialog, so choose() and message() must run right after the tap that opened the dialog
 * they read.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.follow;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.launch;
import static com.zalbemex.burn.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zalbemex.burn.activities.AdditionalInfoActivity;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.activities.OathRegistrationActivity;
import com.zalbemex.burn.activities.SelectRegionActivity;
import com.zalbemex.burn.datepicker.DatePickerDialog;
import com.zalbemex.burn.exceptions.PasswordDontMatchException;
import com.zalbemex.burn.exceptions.PasswordEmptyException;
import com.zalbemex.burn.exceptions.PasswordLengthException;
import com.zalbemex.burn.exceptions.PasswordLetterException;
import com.zalbemex.burn.exceptions.PasswordNumericException;
import com.zalbemex.burn.models.AppIdsModel;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PasswordValidator;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Registering from the login screen: a new member, an ABC Financial or MotionSoft member, and the checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Used by every registration here except the taken-email test, which passes its own address to
     * additionalInfo.
     */
    private static final String EMAIL = "max.power@example.com";
    /**
     * Passes validatePassword against itself, and is later used to log in, so a registered member
     * can sign in with it.
     */
    private static final String PASSWORD = "Lift2024";

    /**
     * The tests change studio settings in its data before opening a screen and search its members
     * after a tap.
     */
    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        // Taken fresh before each test so that member() and the studio changes below all act on
        // TestApp.server()'s data.
        server = TestApp.server();
        Constants.PROFILE_PIC_URI = null; // a photo chosen in an earlier test stays in this static
    }

    @Test
    public void aNewMemberRegistersWithPhotoAndConsentAndCanLogInLater() throws Exception {
        // Location and basic info are already filled in and accepted, so this screen opens with
        // the given e-mail.
        Activity additional = additionalInfo(EMAIL);
        choose(additional, R.id.edt_select_gender, "F");
        click(additional.findViewById(R.id.edt_select_bday));
        DatePickerDialog birthday = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months count from zero, so month index 5 is stored as month 06 in BIRTHDATE.
        birthday.getDatePicker().init(1992, 5, 15);
        click(birthday.getButton(AlertDialog.BUTTON_POSITIVE));
        // The heart-rate field is first tapped to pick a device from its list and then typed into;
        // the picked entry ends up as DEVICETYPE.
        choose(additional, R.id.edt_hr_id, "HW702");
        type(additional, R.id.edt_hr_id, "40412");
        choose(additional, R.id.edt_refered_by, "Friend");
        // The terms switch must be on before Next is accepted, and the second switch is what makes
        // GDPR true.
        click(additional.findViewById(R.id.sw_terms_conditions));
        click(additional.findViewById(R.id.sw_zalbemex_by_mindbody));
        // The photo is picked before Next so that registration uploads it and stores its key in
        // IMAGE.
        pickPhoto(additional);

        click(additional.findViewById(R.id.btn_next));

        JSONObject member = member("EMAIL", EMAIL);
        // The profile id saved in shared preferences must be the one the server gave the new
        // member.
        assertEquals(member.getString("PROFILEID"), Utility.getSharedPrefStringData(additional, "PROFILE_ID"));
        assertTrue(follow(additional) instanceof DashboardActivity);
        assertEquals("1992-06-15T00:00:00", member.getString("BIRTHDATE"));
        // The state was picked by its name "Texas", yet the address stores its code.
        assertEquals("TX", member.getJSONArray("ProfileAddresses").getJSONObject(0).getString("STATE"));
        assertEquals("Friend", member.getString("REFERRAL"));
        assertEquals("HW702", member.getString("DEVICETYPE"));
        assertTrue(member.getBoolean("GDPR"));
        // The member's IMAGE value has to be a key in the server's images map, which shows the
        // upload reached the server.
        assertTrue(server.data.getJSONObject("images").has(member.getString("IMAGE")));

        // A fresh login screen built on its own shows that the stored credentials work apart from
        // the registration flow.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_user_name, EMAIL);
        type(login, R.id.edt_password, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        assertTrue(follow(login) instanceof DashboardActivity);
    }

    @Test
    public void anAbcMemberGetsALoginWithAgreementNumberAndBarcode() throws Exception {
        Activity login = loginScreenOf("ABC_APP_ID");
        click(login.findViewById(R.id.btn_register));
        // Tapping the dialog's register button leads to the Oath screen rather than to basic info.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_register));
        Activity oath = follow(login);
        // Focusing the password field opens the rules panel, whose first line is the length rule.
        oath.findViewById(R.id.edt_oath_password).requestFocus();
        assertEquals(View.VISIBLE, oath.findViewById(R.id.layout_password).getVisibility());
        assertEquals(oath.getString(R.string.reg_password_rule_length),
                ((TextView) oath.findViewById(R.id.tv_one_message)).getText().toString());
        fillOath(oath, "chrislee", "Chris2024", "A-20011", "800200311");

        click(oath.findViewById(R.id.btn_submit));

        assertTrue(follow(oath) instanceof DashboardActivity);
        // The Oath registration also stores the server's profile id in shared preferences.
        assertEquals("5004", Utility.getSharedPrefStringData(oath, "PROFILE_ID"));
        // The member is found by barcode, since this flow asks for no e-mail.
        assertEquals("chrislee", member("BARCODEID", "800200311").getString("USERNAME"));
    }

    @Test
    public void aMotionSoftMemberGetsALoginWithBarcode() throws Exception {
        Activity login = loginScreenOf("MOSO_APP_ID");
        click(login.findViewById(R.id.btn_register));
        // For this studio, Register opens a dialog that asks for an e-mail before the Oath screen
        // opens.
        Dialog emailCheck = ShadowDialog.getLatestDialog();
        ((EditText) emailCheck.findViewById(R.id.edt_email)).setText("sam.rivera@example.com");
        click(emailCheck.findViewById(R.id.btn_submit));
        Activity oath = follow(login);
        // The agreement field is hidden here, so fillOath gets null for it and for the user name.
        assertEquals(View.GONE, oath.findViewById(R.id.edt_oath_agre_no).getVisibility());
        fillOath(oath, null, "Sam2024x", null, "900300411");

        click(oath.findViewById(R.id.btn_submit));

        assertTrue(follow(oath) instanceof DashboardActivity);
        assertEquals("5005", Utility.getSharedPrefStringData(oath, "PROFILE_ID"));
        // With no user name typed, the e-mail from the dialog becomes the member's USERNAME.
        assertEquals("sam.rivera@example.com", member("BARCODEID", "900300411").getString("USERNAME"));
    }

    @Test
    public void basicInfoAsksForEachRequiredFieldInTurn() throws Exception {
        Activity login = follow(launch());
        click(login.findViewById(R.id.btn_register));
        Activity basic = follow(login);
        // Each row holds the field, its message and a valid value, in the order the screen checks
        // them; if the order differs, the first assertion fails on another field's message.
        Object[][] steps = {
                {R.id.edt_select_location, R.string.str_enter_Location, "Burn Downtown"},
                {R.id.edt_first_name, R.string.str_enter_first_name, "Max"},
                {R.id.edt_last_name, R.string.str_enter_last_name, "Power"},
                {R.id.edt_email, R.string.str_enter_email, EMAIL},
                {R.id.edt_password, R.string.str_enter_password, PASSWORD},
                {R.id.edt_address_one, R.string.str_enter_address, "12 Oak St"},
                {R.id.edt_state, R.string.str_choose_state, "Texas"},
                {R.id.edt_city, R.string.str_choose_city, "Austin"},
                {R.id.edt_zipcode, R.string.str_enter_zip, "78701"},
                {R.id.edt_country, R.string.str_choose_country, "United States"},
                {R.id.edt_phone_number, R.string.str_enter_phone, "5125550142"},
        };
        for (Object[] step : steps) {
            // Every field from this row on is still empty, so Next must stop at this one.
            assertRefused(basic, R.id.btn_next, (int) step[1], (int) step[0], R.drawable.border_et_error);
            type(basic, (int) step[0], (String) step[2]);
        }
        // All eleven fields are filled now, so Next goes on.
        click(basic.findViewById(R.id.btn_next));
        assertTrue(follow(basic) instanceof AdditionalInfoActivity);
    }

    @Test
    public void lengthsAndFormatsAreCheckedOnBothScreens() throws Exception {
        Activity login = follow(launch());
        click(login.findViewById(R.id.btn_register));
        Activity basic = follow(login);
        choose(basic, R.id.edt_select_location, "Burn Downtown");
        // Everything starts valid, so in each case below only the field under test is wrong.
        fillBasicInfo(basic, EMAIL, PASSWORD);
        Object[][] basicCases = {
                {R.id.edt_first_name, "M", R.string.str_fname_length_valditation, "Max"},
                {R.id.edt_last_name, "P", R.string.str_lname_length_valditation, "Power"},
                {R.id.edt_email, "max.power@example", R.string.str_enter_valid_email, EMAIL},
                {R.id.edt_password, "Lift24", R.string.str_enter_valid_pass_length, PASSWORD},
                {R.id.edt_password, "Liftingweights", R.string.str_enter_valid_pass_num_char, PASSWORD},
                {R.id.edt_password, "Liftingweights2024", R.string.str_enter_valid_pass_num_char, PASSWORD},
                {R.id.edt_zipcode, "78", R.string.str_enter_proper_zip, "78701"},
                {R.id.edt_phone_number, "512555014", R.string.str_enter_valid_phone_no, "5125550142"},
        };
        assertEachRefused(basic, basicCases);
        click(basic.findViewById(R.id.btn_next));
        Activity additional = follow(basic);
        // Birthday and gender are typed straight in, so only the cases' own fields can stop Next.
        type(additional, R.id.edt_select_bday, "6/15/1992");
        type(additional, R.id.edt_select_gender, "F");
        Object[][] additionalCases = {
                {R.id.edt_select_weight, "150 lb", R.string.str_enter_valid_weight, "150"},
                {R.id.edt_emergency_phone_number, "555014", R.string.str_enter_valid_phone_no, "5125550143"},
        };
        assertEachRefused(additional, additionalCases);
    }

    @Test
    public void additionalInfoAsksForWhatTheStudioRequiresAndRegistersWithoutPhotoOrConsent() throws Exception {
        // Settings of the studio this build runs as, changed here before the screens are opened.
        JSONObject studio = server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId);
        // Each of the six flags becomes REQUIREHEARTRATE, REQUIREWEIGHT and so on.
        for (String field : new String[]{"HEARTRATE", "WEIGHT", "SHOESIZE", "INSTUDIO", "EMERGENCY", "REFERREDBY"}) {
            studio.put("REQUIRE" + field, true);
        }
        Activity additional = additionalInfo(EMAIL);
        Object[][] steps = {
                {R.id.edt_hr_id, R.string.str_enter_heart_rate_id, "40412"},
                {R.id.edt_select_bday, R.string.str_select_birthday, "6/15/1992"},
                {R.id.edt_select_weight, R.string.str_enter_weight, "150"},
                {R.id.edt_select_gender, R.string.str_select_gender, "M"},
                {R.id.sw_shoes, 0, null},
                {R.id.edt_select_shoe_size, R.string.str_select_shoe_size, "10"},
                {R.id.sw_want_participate_studio_performance, 0, null},
                {R.id.edt_screen_name, R.string.str_enter_screen_name, "MaxP"},
                {R.id.edt_emergency_name, R.string.str_enter_emergency_name, "Ann Power"},
                {R.id.edt_emergency_phone_number, R.string.str_enter_emergency_phone, "5125550143"},
                {R.id.edt_refered_by, R.string.str_enter_referred_by, "Friend"},
        };
        for (Object[] step : steps) {
            if (step[2] == null) {
                // the shoe size and screen name are asked for once their switch is on
                click(additional.findViewById((int) step[0]));
                continue;
            }
            // The fields after this row are still empty, so this is the one Next must stop at.
            assertRefused(additional, R.id.btn_next, (int) step[1], (int) step[0], R.drawable.border_et_error);
            type(additional, (int) step[0], (String) step[2]);
        }
        // The terms switch is still off, so this tap is refused with its own message even though
        // every field is filled.
        click(additional.findViewById(R.id.btn_next));
        assertEquals(additional.getString(R.string.str_accept_terms), message());
        assertNull(shadowOf(additional).getNextStartedActivity());

        // Turning the terms switch on is all that was missing.
        click(additional.findViewById(R.id.sw_terms_conditions));
        click(additional.findViewById(R.id.btn_next));
        assertTrue(follow(additional) instanceof DashboardActivity);
        JSONObject member = member("EMAIL", EMAIL);
        assertEquals("10", member.getString("SHOESIZE"));
        assertEquals("MaxP", member.getString("NICKNAME"));
        // No photo was picked, so IMAGE is stored empty rather than left out.
        assertEquals("", member.getString("IMAGE"));
        // The consent switch was never tapped, so GDPR is left out altogether rather than stored
        // as false.
        assertFalse(member.has("GDPR"));
    }

    @Test
    public void aShoeSizeAskedWithoutTheRentalSwitchRentsNoShoes() throws Exception {
        // With DISPLAYSHOERENTAL false, the shoe size can be typed without first turning a rental
        // switch on.
        server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId).put("DISPLAYSHOERENTAL", false);
        Activity additional = additionalInfo(EMAIL);
        type(additional, R.id.edt_select_bday, "6/15/1992");
        type(additional, R.id.edt_select_gender, "F");
        type(additional, R.id.edt_select_shoe_size, "9");
        click(additional.findViewById(R.id.sw_terms_conditions));

        click(additional.findViewById(R.id.btn_next));

        JSONObject member = member("EMAIL", EMAIL);
        assertEquals("9", member.getString("SHOESIZE"));
        // A shoe size alone does not rent shoes.
        assertFalse(member.getBoolean("SHOERENTAL"));
    }

    @Test
    public void anAbcStudioAsksForAUserNameButNotForThePasswordRules() throws Exception {
        // Setting ABCPLANID leads this studio's basic-info screen to ask for a user name.
        server.data.getJSONObject("studios").getJSONObject("ABC_APP_ID").put("ABCPLANID", "PLAN-1");
        Activity login = loginScreenOf("ABC_APP_ID");
        click(login.findViewById(R.id.btn_register));
        // Cancel on the dialog leads to the basic-info screen instead of the Oath screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        Activity basic = follow(login);
        // "lift" breaks the password rules, yet the refusal below is about the user name.
        fillBasicInfo(basic, EMAIL, "lift");
        // The location is typed instead of picked, since this region's list may not offer the
        // default one.
        type(basic, R.id.edt_select_location, "Burn Ballard");

        assertRefused(basic, R.id.btn_next, R.string.str_enter_user_name, R.id.edt_user_name, R.drawable.border_et_error);
    }

    @Test
    public void theOathScreenChecksEachFieldInTurn() {
        // Built without extras, so every field starts empty.
        Activity oath = Robolectric.buildActivity(OathRegistrationActivity.class).setup().get();
        Object[][] steps = {
                {R.id.edt_oath_agre_no, R.string.enter_agreement_number, "A-20011"},
                {R.id.edt_oath_bar_code, R.string.enter_barcode, "800200311"},
                {R.id.edt_oath_username, R.string.enter_user_name, "chrislee"},
                {R.id.edt_oath_password, R.string.enter_password, "Chris2024"},
                {R.id.edt_oath_confirm_password, R.string.password_not_same, "Chris2024"},
        };
        for (Object[] step : steps) {
            // This screen marks a wrong field with a different drawable than the other two screens
            // do.
            assertRefused(oath, R.id.btn_submit, (int) step[1], (int) step[0], R.drawable.boder_select_red);
            // At the last row the confirmation is still empty while the password holds
            // "Chris2024", so the refusal is the mismatch message.
            type(oath, (int) step[0], (String) step[2]);
        }
    }

    @Test
    public void thePasswordRulesAreCheckedInOrder() throws Exception {
        // Each value passes the rules before its own: "Lift24" is not empty, "Liftingweights" is
        // long enough, "20242024" has digits, and PASSWORD plus "!" fails only the match with
        // PASSWORD.
        Object[][] cases = {
                {"", PasswordEmptyException.class},
                {"Lift24", PasswordLengthException.class},
                {"Liftingweights", PasswordNumericException.class},
                {"20242024", PasswordLetterException.class},
                {PASSWORD + "!", PasswordDontMatchException.class},
        };
        for (Object[] rule : cases) {
            try {
                PasswordValidator.validatePassword((String) rule[0], PASSWORD);
                // An AssertionError is an Error and not an Exception, so the catch below does not
                // swallow it and the test fails.
                throw new AssertionError("accepted " + rule[0]);
            } catch (Exception e) {
                assertEquals(rule[1], e.getClass());
            }
        }
        // A password that meets every rule and matches must not throw.
        PasswordValidator.validatePassword(PASSWORD, PASSWORD);
    }

    @Test
    public void aTakenEmailIsRefusedWithTheStudiosMessage() throws Exception {
        // This address is expected to be a member already, so registration is refused.
        Activity additional = additionalInfo("jane.doe@example.com");
        // Counted before Next so it can be shown afterwards that no member was added.
        int members = server.data.getJSONArray("members").length();
        type(additional, R.id.edt_select_gender, "F");
        type(additional, R.id.edt_select_bday, "6/15/1992");
        click(additional.findViewById(R.id.sw_terms_conditions));

        click(additional.findViewById(R.id.btn_next));

        assertTrue(message().startsWith("An account with this e-mail address"));
        assertNull(shadowOf(additional).getNextStartedActivity());
        assertEquals(members, server.data.getJSONArray("members").length());
    }

    @Test
    public void anUnknownAbcMembershipIsRefusedWithTheStudiosMessage() throws Exception {
        Activity login = loginScreenOf("ABC_APP_ID");
        click(login.findViewById(R.id.btn_register));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_register));
        Activity oath = follow(login);
        // The agreement number matches no membership, though the barcode does.
        fillOath(oath, "chrislee", "Chris2024", "A-99999", "800200311");

        click(oath.findViewById(R.id.btn_submit));

        // The refusal text comes from the server, so only its start is checked.
        assertTrue(message().startsWith("We could not find a membership"));
        assertNull(shadowOf(oath).getNextStartedActivity());
    }

    @Test
    public void aForgottenAgreementNumberIsToldToAMembersEmailOnly() throws Exception {
        Activity login = loginScreenOf("ABC_APP_ID");
        click(login.findViewById(R.id.btn_register));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_register));
        // The link on the Oath screen opens a dialog that asks for an e-mail.
        click(follow(login).findViewById(R.id.txt_oath_forgot_agreement_number));
        Dialog forgot = ShadowDialog.getLatestDialog();

        ((EditText) forgot.findViewById(R.id.edt_forgot_edit)).setText("chris.lee@example.com");
        // The same dialog is used for both lookups, and each one shows its answer in a new OK
        // dialog.
        click(forgot.findViewById(R.id.btn_register));
        assertEquals("Your agreement number is A-20011 and your barcode is 800200311.", message());

        ((EditText) forgot.findViewById(R.id.edt_forgot_edit)).setText("john.roe@example.com");
        click(forgot.findViewById(R.id.btn_register));
        // An e-mail that belongs to no membership gets a message without numbers.
        assertEquals("We could not find a membership with that e-mail address.", message());
    }

    // region helpers

    /** From the app's start through the login screen and a filled-in basic-info screen to the additional info. */
    private static Activity additionalInfo(String email) throws Exception {
        // Launch is followed to the login screen; Register then opens basic info.
        Activity login = follow(launch());
        click(login.findViewById(R.id.btn_register));
        Activity basic = follow(login);
        // The location is picked first, since fillBasicInfo leaves it out.
        choose(basic, R.id.edt_select_location, "Burn Downtown");
        fillBasicInfo(basic, email, PASSWORD);
        // Every basic field is valid here, so Next goes on to the additional-info screen.
        click(basic.findViewById(R.id.btn_next));
        return follow(basic);
    }

    /** Fills in the basic-info screen but for the location. */
    private static void fillBasicInfo(Activity basic, String email, String password) {
        type(basic, R.id.edt_first_name, "Max");
        type(basic, R.id.edt_last_name, "Power");
        type(basic, R.id.edt_email, email);
        // The password is passed in so callers can try one that breaks the rules.
        type(basic, R.id.edt_password, password);
        type(basic, R.id.edt_address_one, "12 Oak St");
        choose(basic, R.id.edt_country, "United States");
        choose(basic, R.id.edt_state, "Texas");
        type(basic, R.id.edt_city, "Austin");
        type(basic, R.id.edt_zipcode, "78701");
        type(basic, R.id.edt_phone_number, "5125550142");
    }

    /** The login screen of another of the studio's regions, reached through the region screen. */
    private static Activity loginScreenOf(String appId) throws Exception {
        // The region's name is set to its app id; it is picked by position below, not by that
        // name.
        AppIdsModel region = new AppIdsModel();
        region.setLocationName(appId);
        region.setAppId(appId);
        region.setCOUNTRY("US");
        AppIdsModel regions = new AppIdsModel();
        // The region list is carried in a model passed under "list_app_ids", the extra the region
        // screen is given here.
        regions.setList_ids(new ArrayList<>(Collections.singletonList(region)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRegionActivity.class)
                .putExtra("list_app_ids", regions);
        Activity select = Robolectric.buildActivity(SelectRegionActivity.class, intent).setup().get();
        click(select.findViewById(R.id.edt_select_region));
        // With one region in the list, the first row of the picker dialog is that region and its
        // first child is what gets tapped.
        ViewGroup row = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lly_locations)).getChildAt(0);
        click(row.getChildAt(0));
        // Next on the region screen leads to the chosen studio's login screen.
        click(select.findViewById(R.id.btn_next));
        return follow(select);
    }

    /** Fills in the Oath registration screen; null leaves a field as it is. */
    private static void fillOath(Activity oath, String userName, String password, String agreement, String barcode) {
        if (userName != null) {
            type(oath, R.id.edt_oath_username, userName);
        }
        // The same password goes into both fields, so the confirmation always matches.
        type(oath, R.id.edt_oath_password, password);
        type(oath, R.id.edt_oath_confirm_password, password);
        if (agreement != null) {
            type(oath, R.id.edt_oath_agre_no, agreement);
        }
        // The barcode is always typed, since both studios ask for it.
        type(oath, R.id.edt_oath_bar_code, barcode);
    }

    /** Each case types a wrong value, expects the message and the field marked, then types the right one. */
    private static void assertEachRefused(Activity activity, Object[][] cases) {
        for (Object[] rule : cases) {
            // The wrong value replaces whatever the field held.
            type(activity, (int) rule[0], (String) rule[1]);
            assertRefused(activity, R.id.btn_next, (int) rule[2], (int) rule[0], R.drawable.border_et_error);
            // Putting the valid value back keeps later cases to one wrong field each.
            type(activity, (int) rule[0], (String) rule[3]);
        }
    }

    /** Tapping {@code button} shows {@code message}, marks {@code field} and opens no screen. */
    private static void assertRefused(Activity activity, int button, int message, int field, int mark) {
        click(activity.findViewById(button));
        // The message is read from the newest dialog, which this tap must have opened.
        assertEquals(activity.getString(message), message());
        // Robolectric records the resource a drawable was made from, so the error border is
        // checked by its drawable id.
        assertEquals(mark, shadowOf(activity.findViewById(field).getBackground()).getCreatedFromResId());
        // getNextStartedActivity also removes the intent it returns, so null means this tap
        // started no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Taps a field that opens a list and picks an entry by its text. */
    private static void choose(Activity activity, int field, String entry) {
        click(activity.findViewById(field));
        // The list dialog this tap opened is now the newest alert dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter entries = dialog.getListView().getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            // Entries are compared through String.valueOf, so items that are not strings match by
            // their toString text.
            if (entry.equals(String.valueOf(entries.getItem(i)))) {
                shadowOf(dialog).clickOnItem(i);
                idle(0);
                return;
            }
        }
        // Fails when the list offers no entry with this text.
        throw new AssertionError(entry + " is not offered");
    }

    /** Chooses a picture from the gallery: the camera screen answers with a PNG file. */
    private static void pickPhoto(Activity activity) throws Exception {
        click(activity.findViewById(R.id.tv_profile_pic_edit));
        // Tapping the gallery button starts a screen for a result, which is answered below.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery));
        // The file is written before the result is delivered, so the activity can read it when it
        // gets the URI.
        File file = new File(activity.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap is enough for a valid PNG; the quality value does not matter for
            // lossless PNG.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The intent the gallery button started for a result; receiveResult needs it to route the
        // answer back.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_OK with a file URI as data, the way a picked picture is returned.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(0);
    }

    /** The stand-in's member whose {@code key} is {@code value}. */
    private JSONObject member(String key, String value) throws Exception {
        // The members array is read again on each pass, so it reflects the latest server changes.
        for (int i = 0; i < server.data.getJSONArray("members").length(); i++) {
            JSONObject member = server.data.getJSONArray("members").getJSONObject(i);
            // optString gives an empty string for a missing key, so a member without this key
            // never matches a non-empty value.
            if (value.equals(member.optString(key))) {
                return member;
            }
        }
        // Fails the test when no member holds the value, instead of returning null.
        throw new AssertionError("no member with " + key + " " + value);
    }

    /** The text of the OK dialog shown last. */
    private static String message() {
        // The dialog shown last is read, so this has to be called right after the tap that showed
        // the message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.txt_heading)).getText().toString();
    }

    // endregion
}
