package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.follow;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.launch;
import static com.zalbemex.burn.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zalbemex.burn.activities.AdditionalInfoActivity;
import com.zalbemex.burn.activities.BasicInfoActivity;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.datepicker.DatePickerDialog;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Registering from the login screen: a new member, an ABC Financial or MotionSoft member, and the checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private static final String EMAIL = "max.power@example.com";
    private static final String PASSWORD = "Lift2024";

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void aNewMemberRegistersWithPhotoAndConsentAndCanLogInLater() throws Exception {
        Activity additional = additionalInfo(EMAIL);
        choose(additional, R.id.edt_select_gender, "F");
        click(additional.findViewById(R.id.edt_select_bday));
        DatePickerDialog birthday = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        birthday.getDatePicker().init(1992, 5, 15);
        click(birthday.getButton(AlertDialog.BUTTON_POSITIVE));
        choose(additional, R.id.edt_hr_id, "HW702");
        type(additional, R.id.edt_hr_id, "40412");
        choose(additional, R.id.edt_refered_by, "Friend");
        click(additional.findViewById(R.id.sw_terms_conditions));
        click(additional.findViewById(R.id.sw_zalbemex_by_mindbody));
        pickPhoto(additional);

        click(additional.findViewById(R.id.btn_next));

        JSONObject member = member("EMAIL", EMAIL);
        assertEquals(member.getString("PROFILEID"), Utility.getSharedPrefStringData(additional, "PROFILE_ID"));
        assertTrue(follow(additional) instanceof DashboardActivity);
        assertEquals("1992-06-15T00:00:00", member.getString("BIRTHDATE"));
        assertEquals("TX", member.getJSONArray("ProfileAddresses").getJSONObject(0).getString("STATE"));
        assertEquals("Friend", member.getString("REFERRAL"));
        assertEquals("HW702", member.getString("DEVICETYPE"));
        assertTrue(member.getBoolean("GDPRACCEPTED"));
        assertTrue(member.getString("IMAGE").endsWith(member.getString("PROFILEID") + ".png"));

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_user_name, EMAIL);
        type(login, R.id.edt_password, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        assertTrue(follow(login) instanceof DashboardActivity);
    }

    // region helpers

    /** From the app's start through the login screen and a filled-in basic-info screen to the additional info. */
    private static Activity additionalInfo(String email) throws Exception {
        Activity login = follow(launch());
        click(login.findViewById(R.id.btn_register));
        Activity basic = follow(login);
        choose(basic, R.id.edt_select_location, "Burn Downtown");
        type(basic, R.id.edt_first_name, "Max");
        type(basic, R.id.edt_last_name, "Power");
        type(basic, R.id.edt_email, email);
        type(basic, R.id.edt_password, PASSWORD);
        type(basic, R.id.edt_address_one, "12 Oak St");
        choose(basic, R.id.edt_country, "United States");
        choose(basic, R.id.edt_state, "Texas");
        type(basic, R.id.edt_city, "Austin");
        type(basic, R.id.edt_zipcode, "78701");
        type(basic, R.id.edt_phone_number, "5125550142");
        click(basic.findViewById(R.id.btn_next));
        return follow(basic);
    }

    /** Taps a field that opens a list and picks an entry by its text. */
    private static void choose(Activity activity, int field, String entry) {
        click(activity.findViewById(field));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter entries = dialog.getListView().getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            if (entry.equals(String.valueOf(entries.getItem(i)))) {
                shadowOf(dialog).clickOnItem(i);
                idle(0);
                return;
            }
        }
        throw new AssertionError(entry + " is not offered");
    }

    /** Chooses a picture from the gallery: the camera screen answers with a PNG file. */
    private static void pickPhoto(Activity activity) throws Exception {
        click(activity.findViewById(R.id.tv_profile_pic_edit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery));
        File file = new File(activity.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(0);
    }

    /** The stand-in's member whose {@code key} is {@code value}. */
    private JSONObject member(String key, String value) throws Exception {
        for (int i = 0; i < server.data.getJSONArray("members").length(); i++) {
            JSONObject member = server.data.getJSONArray("members").getJSONObject(i);
            if (value.equals(member.optString(key))) {
                return member;
            }
        }
        throw new AssertionError("no member with " + key + " " + value);
    }

    /** The text of the OK dialog shown last. */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.txt_heading)).getText().toString();
    }

    // endregion
}
