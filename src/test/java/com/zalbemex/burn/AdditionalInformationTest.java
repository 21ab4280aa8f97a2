/*
 * Robolectric tests that sign in, open the additional-information form from account details, and
 * check both the fields shown afterwards and the member record kept in the stub server's JSON
 * data. Each test gets a fresh server from TestApp before signing in. The second test edits that
 * server's studio settings first, so the change is already in place when the session starts.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.widget.Switch;

import com.zalbemex.burn.datepicker.DatePickerDialog;
import com.zalbemex.burn.fragments.AccountDetailsFragment;
import com.zalbemex.burn.fragments.AdditionalInformationFragment;
import com.zalbemex.burn.stub.StudioServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Editing the member's heart-rate monitor, birthday, weight, gender, shoe size, nickname and emergency contact. */
@RunWith(RobolectricTestRunner.class)
public class AdditionalInformationTest {

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void theEditedInformationIsKeptByTheStudioAndShown() throws Exception {
        Activity dashboard = signIn();
        Fragment edit = openFromAccountDetails(dashboard, R.id.rl_additional_info_layout);
        assertTrue(edit instanceof AdditionalInformationFragment);
        // The form starts from the stored birthday, shown month/day/year.
        assertEquals("04/12/1990", text(edit, R.id.edt_select_bday));

        click(edit.getView().findViewById(R.id.edt_select_bday));
        DatePickerDialog date = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months are zero-based, so month index 4 is the fifth month. The details
        // screen then shows 05/03/1991 and the server stores 1991-05-03T00:00:00.
        date.getDatePicker().init(1991, 4, 3);
        click(date.getButton(AlertDialog.BUTTON_POSITIVE));
        click(edit.getView().findViewById(R.id.edt_select_gender));
        // The first item of the gender list is the one the details screen shows as M.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(edit, R.id.edt_hr_id, "HR-1234");
        type(edit, R.id.edt_select_weight, "150");
        type(edit, R.id.edt_screen_name, "JD");
        type(edit, R.id.edt_emergency_phone_number, "5125550177");
        ((Switch) edit.getView().findViewById(R.id.sw_email_updates)).setChecked(false);
        click(edit.getView().findViewById(R.id.btn_update));

        // Update returns to account details, whose labels must now show the new values.
        Fragment details = shown(dashboard);
        assertTrue(details instanceof AccountDetailsFragment);
        assertEquals("HR-1234", text(details, R.id.tv_heart_rate_monitor_id_value));
        assertEquals("05/03/1991", text(details, R.id.tv_date_of_birth_value));
        assertEquals("150", text(details, R.id.tv_weight_value));
        assertEquals("M", text(details, R.id.tv_gender_value));
        assertEquals("JD", text(details, R.id.tv_nickname_value));
        // The emergency contact line joins the contact's stored name with the number typed here.
        assertEquals("Sam Doe 5125550177", text(details, R.id.tv_emergency_contact_value));
        JSONObject jane = member(server, "5001");
        assertEquals("HR-1234", jane.getString("DEVICEID"));
        assertEquals("1991-05-03T00:00:00", jane.getString("BIRTHDATE"));
        assertFalse(jane.getBoolean("OPTIN"));
    }

    @Test
    public void requiredFieldsAndTheWeightAreCheckedBeforeSending() throws Exception {
        // Made before signIn so the heart-rate field is required for the whole session.
        server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId).put("REQUIREHEARTRATE", true);
        Activity dashboard = signIn();
        Fragment edit = openFromAccountDetails(dashboard, R.id.rl_additional_info_layout);

        click(edit.getView().findViewById(R.id.btn_update));
        // The first tap has an empty heart-rate ID, so the required-field message names that field
        // and nothing is sent.
        assertEquals(dashboard.getString(R.string.profile_field_required, "Heart Rate Monitor ID"), dialogMessage());

        type(edit, R.id.edt_hr_id, "HR-1234");
        // A non-numeric weight is refused with its own message, even once the required field is
        // filled.
        type(edit, R.id.edt_select_weight, "heavy");
        click(edit.getView().findViewById(R.id.btn_update));
        assertEquals(dashboard.getString(R.string.profile_enter_valid_weight), dialogMessage());
        // DEVICEID is still empty, which shows that neither tap reached the server.
        assertEquals("", member(server, "5001").getString("DEVICEID"));
    }
}
