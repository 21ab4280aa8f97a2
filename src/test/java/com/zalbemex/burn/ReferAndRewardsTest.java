/*
 * Exercises the refer-a-friend and guest pass screens, which read the phone's contacts and send
 * texts, plus a rewards menu item that opens a web page. setUp registers PhoneContacts as the
 * contacts provider, installs a proxy SMS service so SmsManager calls reach Robolectric's
 * ShadowSmsManager, and grants the contact, SMS and phone-state permissions, all before a test
 * signs in. Tests pick contacts with tick, which scrolls the RecyclerView to a row and taps its
 * check mark, then send and read the outcome from the latest dialog, the last text and the
 * server's referrals or guestpasses arrays.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.IInterface;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbemex.burn.fragments.ReferFriendFragment;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Referring friends and sending guest passes from the phone's contacts, and the rewards page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp") // a phone tall enough for the contact list below the refer screen's header
public class ReferAndRewardsTest {

    /** The phone's contacts: name and number. */
    private static final String[][] CONTACTS = {
            {"Anna Lee", "5125550101"}, {"Bob Stone", "5125550102"}, {"Carla Diaz", "5125550103"}, {"Gym 55", "5125550155"}};

    /**
     * Reassigned by setUp before each test; tests add records to its data and read the referrals
     * and guest passes the app sends.
     */
    private StudioServer server;
    /**
     * Set by each test through signIn; shown, contact, tick and openMenuItem all read it, so a
     * test must sign in before calling them.
     */
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Registered under ContactsContract.AUTHORITY so the app's contact queries reach
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        smsService();
        // Granting these up front means the screens find the permissions already held and no
        // permission request is involved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void referredFriendsGetTheStudiosTextAndStayGreyed() throws Exception {
        dashboard = signIn();
        click(dashboard.findViewById(R.id.btn_refer_friend));
        assertTrue(shown() instanceof ReferFriendFragment);
        // The invitation ends with the member's profile id, 5001.
        String invitation = "Jane thinks you'd love Burn Downtown. Your first class is on us: https://www.studio-service.example/refer/5001";
        assertEquals(invitation, text(shown().getView(), R.id.tv_message));

        // Rows follow CONTACTS order, so rows 0 and 2 are the first and third contacts; the button
        // label then counts 2 friends.
        tick(0);
        tick(2);
        assertEquals("REFER 2 FRIENDS", text(shown().getView(), R.id.btn_refer));
        click(shown().getView().findViewById(R.id.btn_refer));

        assertEquals(dashboard.getString(R.string.dashb_friends_referred), message());
        // The last multipart text went to the last picked contact, row 2's number; joining its
        // parts gives back the whole invitation.
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("5125550103", sms.getDestinationAddress());
        assertEquals(invitation, String.join("", sms.getParts()));
        JSONArray referrals = server.data.getJSONArray("referrals");
        // One referral per picked contact, recorded in pick order, each carrying the member's
        // profile id.
        assertEquals(2, referrals.length());
        assertEquals("Anna Lee", referrals.getJSONObject(0).getString("NAME"));
        assertEquals("5125550103", referrals.getJSONObject(1).getString("PHONE"));
        assertEquals("5001", referrals.getJSONObject(1).getString("PROFILEID"));

        // Tapping an already referred contact does not select it again: the button keeps its plain
        // label, and the row keeps its checked icon and grey colour while row 1 stays unchecked.
        tick(0);
        assertEquals(dashboard.getString(R.string.str_refer_caps), text(shown().getView(), R.id.btn_refer));
        assertEquals(Utility.getColor(dashboard, R.color.very_dark_gray), check(0).getCurrentTextColor());
        assertEquals(dashboard.getString(R.string.icon_circle_checked), check(0).getText().toString());
        assertEquals(dashboard.getString(R.string.icon_circle_unchecked), check(1).getText().toString());
    }

    @Test
    public void searchingShowsEachMatchingContactOnceFromTheWholeList() throws Exception {
        dashboard = signIn();
        click(dashboard.findViewById(R.id.btn_refer_friend));
        EditText search = (EditText) shown().getView().findViewById(R.id.edt_search);

        // Every number contains 55 and the fourth contact also has it in its name, yet each
        // contact appears once, so name and number matches are merged.
        search.setText("55");
        assertEquals("[Anna Lee, Bob Stone, Carla Diaz, Gym 55]", names().toString());
        // Lower-case queries find capitalised names, so matching ignores case; clearing the search
        // brings all 4 contacts back.
        search.setText("anna");
        assertEquals("[Anna Lee]", names().toString());
        search.setText("bob");
        assertEquals("[Bob Stone]", names().toString());
        search.setText("zoe");
        assertEquals("[]", names().toString());
        search.setText("");
        assertEquals(4, names().size());
    }

    @Test
    public void guestPassesGoToThePickedContactsAndCountForTheMonth() throws Exception {
        dashboard = signIn();
        // The count starts at 0 of a monthly limit of 2 taken from the server's data.
        openMenuItem("GUEST PASS");
        assertTrue(shown() instanceof SendGuestPassFragment);
        assertEquals("0", text(shown().getView(), R.id.tv_send));
        assertEquals("OF 2 GUEST PASSES", text(shown().getView(), R.id.tv_guest_pass));

        tick(1);
        tick(3);
        assertEquals("SEND 2 GUEST PASSES", text(shown().getView(), R.id.btn_refer));
        click(shown().getView().findViewById(R.id.btn_refer));

        assertEquals(dashboard.getString(R.string.dashb_guest_pass_sent, 2), message());
        assertEquals("2", text(shown().getView(), R.id.tv_send));
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("5125550155", sms.getDestinationAddress());
        // The array already held one pass before this test sent two, so index 2 is the last one
        // sent; its CODE is made by the server and must appear in the text.
        JSONObject pass = server.data.getJSONArray("guestpasses").getJSONObject(2);
        assertEquals("Jane Doe sent you a guest pass for one free class at Burn Downtown this month. "
                + "Show this text at the front desk: https://www.studio-service.example/guestpass/" + pass.getString("CODE"),
                String.join("", sms.getParts()));
        assertEquals("Gym 55", pass.getString("NAME"));
        assertEquals(3, server.data.getJSONArray("guestpasses").length());
    }

    @Test
    public void passesBeyondTheMonthlyLimitAreRefused() throws Exception {
        JSONArray passes = server.data.getJSONArray("guestpasses");
        // A pass sent today (DAYSAGO 0) by this member uses one of the 2 monthly passes, so the
        // count reads 1.
        passes.put(new JSONObject().put("PROFILEID", "5001").put("NAME", "Dan Wu").put("PHONE", "5125550199").put("DAYSAGO", 0));
        dashboard = signIn();
        openMenuItem("GUEST PASS");
        assertEquals("1", text(shown().getView(), R.id.tv_send));

        tick(0);
        tick(1);
        click(shown().getView().findViewById(R.id.btn_refer));
        // Picking two contacts with one pass left is refused locally, with the remaining count, 1,
        // in the message.
        assertEquals(dashboard.getString(R.string.dashb_guest_pass_remaining, 1), message());

        // the last pass of the month is sent from elsewhere meanwhile: the stand-in refuses, the app reads the count again
        passes.put(new JSONObject().put("PROFILEID", "5001").put("NAME", "Eve Hart").put("PHONE", "5125550198").put("DAYSAGO", 0));
        // Tapping row 1 again unpicks it, so only row 0 is left to send.
        tick(1);
        click(shown().getView().findViewById(R.id.btn_refer));
        assertEquals(dashboard.getString(R.string.str_pls_try_again), message());
        // After the server refuses, the app reloads the count, now 2; the array still holds 3
        // entries (the earlier one, the first seeded pass and the one sent from elsewhere), so
        // nothing new was recorded.
        assertEquals("2", text(shown().getView(), R.id.tv_send));
        assertEquals(3, passes.length());

        // With the reloaded count at the limit, pressing send now gives the limit-reached message.
        click(shown().getView().findViewById(R.id.btn_refer));
        assertEquals(dashboard.getString(R.string.dashb_guest_pass_limit_reached), message());
    }

    @Test
    public void theRewardsMenuOpensTheStudiosRewardsPage() throws Exception {
        // Adds a REWARDS item with an empty URL to the studio's menu items before signIn, so the
        // dashboard's side menu lists it.
        server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId).getJSONArray("MENUITEMS").put(new JSONObject()
                .put("POSITION", "10").put("LABEL", "REWARDS").put("ICON", "&#f06b;").put("URL", "").put("MENUID", "REWARDS"));
        dashboard = signIn();

        openMenuItem("REWARDS");

        assertTrue(shown() instanceof WebViewFragment);
        assertEquals("REWARDS", text(shown().getView(), R.id.tv_toolbar_title));
        // The page is loaded through /home/redirect, which carries the rewards address and the
        // member's profile id as query parameters.
        Uri page = Uri.parse(shadowOf((WebView) shown().getView().findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("/home/redirect", page.getPath());
        assertEquals("https://www.studio-service.example/rewards", page.getQueryParameter("url"));
        assertEquals("5001", page.getQueryParameter("profileID"));
    }

    /** The phone's SMS service, which Robolectric lacks: it answers with defaults; ShadowSmsManager keeps the texts. */
    @SuppressWarnings("unchecked")
    private static void smsService() throws ClassNotFoundException {
        // ISms is loaded by name through reflection, since it is only reachable that way.
        Class<? extends IInterface> sms = (Class<? extends IInterface>) Class.forName("com.android.internal.telephony.ISms");
        Binder binder = new Binder();
        // The proxy answers asBinder with one fixed Binder, int methods with 0, boolean methods
        // with false and all others with null; primitive returns need these values because a proxy
        // returning null for a primitive throws NullPointerException.
        Object service = Proxy.newProxyInstance(sms.getClassLoader(), new Class<?>[]{sms}, (proxy, method, args) ->
                method.getName().equals("asBinder") ? binder : method.getReturnType() == int.class ? (Object) 0
                        : method.getReturnType() == boolean.class ? (Object) false : null);
        // Registered as the "isms" service so SmsManager finds it.
        ShadowServiceManager.addBinderService("isms", sms, (IInterface) service);
    }

    /** The phone's contacts provider, holding {@link #CONTACTS}. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor's columns are exactly the requested projection; a column gets the
            // contact's number when it is Phone.NUMBER and the name otherwise, so an id or
            // display-name column both hold the name.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Selection and sort order are ignored: every query returns all four contacts in array
            // order.
            for (String[] contact : CONTACTS) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? contact[1] : contact[0];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes change nothing here: insert returns null and delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Opens the side menu, then scans its rows for an exact label match and taps the first one; an
     * AssertionError names any label that is missing.
     */
    private void openMenuItem(String label) {
        click(dashboard.findViewById(R.id.img_menu_open));
        ViewGroup rows = (ViewGroup) dashboard.findViewById(R.id.lly_menu_item);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.equals(text(rows.getChildAt(i), R.id.tv_left_menu_list_name))) {
                click(rows.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + label);
    }

    /**
     * The fragment currently in the dashboard's content frame.
     */
    private Fragment shown() {
        return ((FragmentActivity) dashboard).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** A contact row, scrolled into view (valid until the next scroll). */
    private View contact(int position) {
        RecyclerView list = (RecyclerView) shown().getView().findViewById(R.id.rv_contacts);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled and the main looper idled first.
        list.scrollToPosition(position);
        TestApp.idle(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A contact row's check mark (the adapter gives it the row's position as id). */
    private TextView check(int position) {
        // The adapter gives each check mark its row position as id, so row 2's check is found by
        // id 2 inside that row.
        return (TextView) contact(position).findViewById(position);
    }

    private void tick(int position) {
        click(check(position));
    }

    private List<String> names() {
        // Idles first so a filter started by the last search text has updated the adapter.
        TestApp.idle(0);
        List<String> names = new ArrayList<>();
        // Walks the adapter's full count and scrolls to each row, so rows below the screen are
        // read as well.
        for (int i = 0; i < ((RecyclerView) shown().getView().findViewById(R.id.rv_contacts)).getAdapter().getItemCount(); i++) {
            names.add(text(contact(i), R.id.tv_contact_name));
        }
        return names;
    }

    private static String text(View parent, int id) {
        TextView view = (TextView) parent.findViewById(id);
        // Fails with an assertion instead of a NullPointerException when the row or dialog lacks
        // the view.
        assertNotNull(view);
        return view.getText().toString();
    }

    private static String message() {
        // Reads the heading text of the dialog shown last.
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.txt_heading).getRootView(), R.id.txt_heading);
    }
}
