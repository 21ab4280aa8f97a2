/*
 * Drives the personal-information screen opened from the account details. Edits are typed into the
 * fragment's fields, Update is tapped, and the result is read from the toast, the dialog message,
 * the fragment shown next and member 5001 in server.data. An accepted edit must change both the
 * studio's record and the account details, and a refused one must leave the record as it was. The
 * screen is driven through the helpers in Profiles and TestApp.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.Profiles.dialogMessage;
import static com.zalbemex.burn.Profiles.member;
import static com.zalbemex.burn.Profiles.openFromAccountDetails;
import static com.zalbemex.burn.Profiles.shown;
import static com.zalbemex.burn.Profiles.text;
import static com.zalbemex.burn.Profiles.type;
import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.zalbemex.burn.fragments.AccountDetailsFragment;
import com.zalbemex.burn.fragments.PersonalInformationFragment;
import com.zalbemex.burn.stub.StudioServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing the member's name, e-mail, address and phone from the account details. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationTest {

    /**
     * Replaced before each test; one test sets the studio's REQUIRE flags in this data before
     * signing in.
     */
    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void theEditedInformationIsKeptByTheStudioAndShown() throws Exception {
        Activity dashboard = signIn();
        // The account details row opens the edit form, and the returned fragment is whatever is
        // then shown.
        Fragment edit = openFromAccountDetails(dashboard, R.id.rl_personal_info_layout);
        assertTrue(edit instanceof PersonalInformationFragment);
        // The form opens filled in from the member's stored address.
        assertEquals("100 Main St", text(edit, R.id.et_address_one));

        type(edit, R.id.et_first_name, "Janet");
        type(edit, R.id.et_email, "janet.doe@example.com");
        type(edit, R.id.et_city, "Round Rock");
        type(edit, R.id.et_phone_number, "5125550100");
        // Only the four typed fields change, and the others keep their prefilled values.
        click(edit.getView().findViewById(R.id.btn_update));

        assertEquals("Profile has been successfully updated.", ShadowToast.getTextOfLatestToast());
        Fragment details = shown(dashboard);
        assertTrue(details instanceof AccountDetailsFragment);
        // The name line joins the first and last names, so only the first part changes: "Janet
        // Doe".
        assertEquals("Janet Doe", text(details, R.id.tv_personal_name));
        assertEquals("janet.doe@example.com", text(details, R.id.tv_personal_email));
        assertEquals("5125550100", text(details, R.id.tv_personal_mobile));
        // The address line joins street, city, state, zip and country with ", ", with a space
        // rather than a comma before the zip.
        assertEquals("100 Main St, Round Rock, TX 78701, United States", text(details, R.id.tv_personal_address));
        JSONObject jane = member(server, "5001");
        assertEquals("Janet", jane.getString("FIRSTNAME"));
        // The city is saved on the first entry of ProfileAddresses.
        assertEquals("Round Rock", jane.getJSONArray("ProfileAddresses").getJSONObject(0).getString("CITY"));
    }

    @Test
    public void theStudiosRulesAreCheckedBeforeSending() throws Exception {
        // The studio record is keyed by BuildConfig.AppId, and the flags are set before signIn so
        // they are in place when the app reads the studio.
        JSONObject studio = server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId);
        studio.put("REQUIREFIRSTNAME", true).put("REQUIRELASTNAME", true).put("REQUIREEMAIL", true)
                .put("REQUIREZIP", true).put("REQUIRECITY", true);
        Activity dashboard = signIn();
        Fragment edit = openFromAccountDetails(dashboard, R.id.rl_personal_info_layout);

        // Each call breaks one field only. The refused values are a one-letter first name, an
        // empty last name, an e-mail with no dot in the domain, a blank city, a two-digit zip and
        // a six-digit phone.
        assertEquals(dashboard.getString(R.string.str_fname_length_valditation), update(edit, R.id.et_first_name, "J"));
        assertEquals(dashboard.getString(R.string.str_enter_last_name), update(edit, R.id.et_last_name, ""));
        assertEquals(dashboard.getString(R.string.str_enter_valid_email), update(edit, R.id.et_email, "jane@example"));
        assertEquals(dashboard.getString(R.string.str_choose_city), update(edit, R.id.et_city, " "));
        assertEquals(dashboard.getString(R.string.str_enter_proper_zip), update(edit, R.id.et_zipcode, "78"));
        assertEquals(dashboard.getString(R.string.str_enter_valid_phone_no), update(edit, R.id.et_phone_number, "512555"));
        // After six refused updates the stored first name is still the original.
        assertEquals("Jane", member(server, "5001").getString("FIRSTNAME"));
    }

    @Test
    public void anEmailTheStudioKnowsForAnotherMemberIsRefused() throws Exception {
        Activity dashboard = signIn();
        Fragment edit = openFromAccountDetails(dashboard, R.id.rl_personal_info_layout);

        // This address belongs to another member in server.data.
        type(edit, R.id.et_email, "alex.brown@example.com");
        click(edit.getView().findViewById(R.id.btn_update));

        // The refusal shows in a dialog that quotes the address, and the form stays on screen.
        assertEquals("The email address alex.brown@example.com is already in use.", dialogMessage());
        assertTrue(shown(dashboard) instanceof PersonalInformationFragment);
        assertEquals("jane.doe@example.com", member(server, "5001").getString("EMAIL"));
    }

    /** Types one wrong value (the others left right), taps Update and returns the message shown; then puts it right. */
    private static String update(Fragment edit, int field, String wrong) {
        // The field's current text is saved so it can be typed back, leaving the next call a form
        // where only its own field is wrong.
        String right = text(edit, field);
        type(edit, field, wrong);
        click(edit.getView().findViewById(R.id.btn_update));
        type(edit, field, right);
        return dialogMessage();
    }
}
