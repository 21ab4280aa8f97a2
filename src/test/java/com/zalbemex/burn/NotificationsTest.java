/*
 * Exercises push handling, push-token delivery and the trainer chat in the running app under
 * Robolectric, with StudioServer's JSON data as the studio's side. Each push test hands a data map
 * to MyFirebaseMessagingService, then builds DashboardActivity from the intent saved in the
 * notification held under id 0, so the test checks where the notification leads. Token tests set a
 * token on FirebaseInstanceId, fire the refresh service and read the first entry of
 * "mobiledevices" in server.data. The package-visible helpers (openMenu, shown, dialogWith, text)
 * read views by id and throw AssertionError when a menu row or a dialog is missing.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.signIn;
import static com.zalbemex.burn.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fcm.MyFirebaseInstanceIDService;
import com.zalbemex.burn.fcm.MyFirebaseMessagingService;
import com.zalbemex.burn.fragments.NotificationsFragment;
import com.zalbemex.burn.stub.StudioServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Push messages, the push token and the trainer chat (side menu NOTIFICATIONS). */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Replaced in setUp before each test; tests seed or read server.data directly through it.
     */
    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void aPushMessageIsStoredPostedAndListedWithItsAge() throws Exception {
        signIn();

        // push takes alternating keys and values, so this builds a map with title and body.
        push("title", "Summer challenge", "body", "Burn 10 classes in June");

        // tapNotification builds the dashboard from the content intent of the notification posted
        // under id 0.
        Activity dashboard = tapNotification();
        assertTrue(shown(dashboard) instanceof NotificationsFragment);
        // The adapter builds row 0 with no parent, so the check does not wait on the ListView's
        // own layout.
        View row = ((ListView) dashboard.findViewById(R.id.listView)).getAdapter().getView(0, null, null);
        assertEquals("Summer challenge", text(row, R.id.tv_name));
        assertEquals("Burn 10 classes in June", text(row, R.id.tv_instructor_name));
        // The age depends on elapsed time, so only its form is checked: digits, then "second" or
        // "seconds", then "ago".
        assertTrue(text(row, R.id.tv_time).matches("\\d+ seconds? ago"));
    }

    @Test
    public void aClassReminderLetsTheMemberCheckIn() throws Exception {
        // LocalDate.toString gives the ISO form, for example 2030-05-14, which is the format
        // stored in DATE.
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        // Seeds one booking for member 5001 in class 1, spot 3, not waitlisted; it is index 0 of
        // bookings and is read back after check-in.
        server.data.getJSONArray("bookings").put(new JSONObject().put("PROFILEID", "5001").put("CLASSID", 1)
                .put("DATE", tomorrow).put("SPOTNUMBER", "3").put("WAITLIST", false));
        signIn();
        // The appointment id is 100000 plus tomorrow's epoch day; for example, if tomorrow is
        // 1970-01-11, toEpochDay is 10 and the id is "100010".
        push("category", "appointment", "appointmentid", String.valueOf(100000 + java.time.LocalDate.parse(tomorrow).toEpochDay()),
                "class-name", "Ride 45", "body", "Ride 45 starts soon");

        tapNotification();
        // dialogWith searches newest first for a showing dialog that holds the message view, so
        // later progress dialogs do not get in the way.
        Dialog confirm = dialogWith(R.id.txt_dialog_message);
        assertEquals("Check in to Ride 45?", text(confirm, R.id.txt_dialog_message));
        // Tapping the dialog's btn_yes_log_out button confirms the check-in.
        click(confirm.findViewById(R.id.btn_yes_log_out));

        // The heading shows the class name in upper case: "Ride 45" from the push appears as "RIDE
        // 45".
        assertEquals("You are checked in to RIDE 45.", text(dialogWith(R.id.txt_heading), R.id.txt_heading));
        // The check-in must reach server.data, so the seeded booking now has CHECKEDIN set to
        // true.
        assertTrue(server.data.getJSONArray("bookings").getJSONObject(0).getBoolean("CHECKEDIN"));
    }

    @Test
    public void aFeedbackMessageOpensTheRatingDialog() throws Exception {
        signIn();
        push("category", "feedback", "body", "How was Ride 45?");

        tapNotification();

        Dialog rating = dialogWith(R.id.edt_enter_text);
        // The title is compared with the app's str_feedback string, so a change to the wording
        // does not break the test.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_feedback), text(rating, R.id.tv_toolbar_title));
    }

    @Test
    public void aNewPushTokenIsKeptForTheMember() throws Exception {
        signIn();

        // A refresh after sign-in is sent right away, and the first device entry holds the new
        // token.
        refreshToken("token-after-sign-in");

        assertEquals("token-after-sign-in", device().getString("MOBILEDEVICEID"));
        // The member's device is stored with RECEIVEAUTONOTIFICATIONS set to false.
        assertFalse(device().getBoolean("RECEIVEAUTONOTIFICATIONS"));
    }

    @Test
    public void aTokenIssuedBeforeSignInIsSentWhenTheDashboardOpens() throws Exception {
        // No member is signed in yet when this token arrives.
        refreshToken("token-before-sign-in");

        signIn();

        // The token held since before sign-in was sent once sign-in opened the dashboard.
        assertEquals("token-before-sign-in", device().getString("MOBILEDEVICEID"));
    }

    @Test
    public void aTokenRefreshedWhileTheAppIsClosedIsSentAtTheNextLaunch() throws Exception {
        refreshToken("token-before-sign-in");
        Activity dashboard = signIn();
        // Destroying the dashboard through instrumentation leaves no screen open, as when the app
        // is closed.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(dashboard);

        refreshToken("token-while-closed");
        // The refresh while closed has not reached the server yet, so the earlier token is still
        // stored.
        assertEquals("token-before-sign-in", device().getString("MOBILEDEVICEID"));
        // The member is still signed in, so the relaunch lands on the dashboard, and the pending
        // token is checked right after it.
        assertTrue(StartUpTest.dashboardOrLoginAfterRelaunch() instanceof DashboardActivity);

        assertEquals("token-while-closed", device().getString("MOBILEDEVICEID"));
    }

    @Test
    public void theMemberChatsWithATrainer() throws Exception {
        Activity dashboard = signIn();
        openMenu(dashboard, "NOTIFICATIONS");
        click(dashboard.findViewById(R.id.rl_trainer_Chat));

        GridView trainers = dashboard.findViewById(R.id.grid_view);
        // server.data holds two trainers, and Maya is the first.
        assertEquals(2, trainers.getAdapter().getCount());
        View maya = trainers.getAdapter().getView(0, null, trainers);
        assertEquals("Maya L.", text(maya, R.id.tv_instructor_name));
        // the name shows under the photo in the square cell the adapter makes
        int cell = trainers.getColumnWidth();
        // Both dimensions use the grid's column width with EXACTLY, so the cell is measured as a
        // square of cell by cell. The name must get a nonzero height and end inside that square.
        int exactly = View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY);
        maya.measure(exactly, exactly);
        maya.layout(0, 0, cell, cell);
        View name = maya.findViewById(R.id.tv_instructor_name);
        assertTrue(name.getHeight() > 0 && name.getBottom() <= cell);
        // Maya has two unread notes; the second trainer has none, so its counter is GONE rather
        // than showing 0.
        assertEquals("2", text(maya, R.id.tv_chat_count));
        assertEquals(View.GONE, trainers.getAdapter().getView(1, null, trainers).findViewById(R.id.tv_chat_count).getVisibility());

        click(maya);
        RecyclerView messages = dashboard.findViewById(R.id.recycle_message);
        // There are four messages before sending, at positions 0 to 3, and the last received one
        // shows in the left bubble.
        assertEquals(4, messages.getAdapter().getItemCount());
        assertEquals("Remember to hydrate before class.", text(message(messages, 3), R.id.tv_chat_history_left_msz));

        type(dashboard, R.id.et_message, "See you Thursday!");
        click(dashboard.findViewById(R.id.tv_send));

        // The sent note is added at position 4 and uses the right-side bubble view.
        assertEquals("See you Thursday!", text(message(messages, 4), R.id.tv_chat_history_right_msz));

        // back in the grid the read notes are no longer counted; the conversation now holds the sent note
        dashboard.onBackPressed();
        // idle(0) runs after the back press so that navigation settles before the chat row is
        // tapped again.
        idle(0);
        click(dashboard.findViewById(R.id.rl_trainer_Chat));
        // The grid and the trainer cell are looked up again after going back instead of reusing
        // the earlier references.
        trainers = dashboard.findViewById(R.id.grid_view);
        maya = trainers.getAdapter().getView(0, null, trainers);
        assertEquals(View.GONE, maya.findViewById(R.id.tv_chat_count).getVisibility());
        click(maya);
        messages = dashboard.findViewById(R.id.recycle_message);
        // Five messages now: the sent note was kept in the conversation, not only drawn on screen.
        assertEquals(5, messages.getAdapter().getItemCount());
        assertEquals("See you Thursday!", text(message(messages, 4), R.id.tv_chat_history_right_msz));
    }

    /** Hands a push message to the app's messaging service, as Firebase would. */
    private static void push(String... keysAndValues) {
        // Arguments are read two at a time. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and a repeated key keeps its last value.
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // setupService creates the service, and the message goes straight to onMessageReceived
        // without any Firebase delivery.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    /** Opens the screen the last posted notification leads to. */
    private static Activity tapNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // ShadowNotificationManager looks the notification up by id 0 with no tag, so a
        // notification posted under another id is not found.
        Notification notification = shadowOf(manager).getNotification(0);
        // getSavedIntent returns the Intent wrapped by the notification's PendingIntent.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // setup takes the activity through create, start and resume with that intent, as a tap on
        // the notification would.
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        idle(0);
        return dashboard;
    }

    private static void refreshToken(String token) {
        // The token is set before onTokenRefresh is called, so the refresh runs with this value in
        // place.
        FirebaseInstanceId.getInstance().setToken(token);
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        idle(0);
    }

    private JSONObject device() throws Exception {
        // Only index 0 is checked, so these tests rest on the member having a single device entry.
        return server.data.getJSONArray("mobiledevices").getJSONObject(0);
    }

    /**
     * Rows are matched by the exact, case-sensitive text of tv_left_menu_list_name, and only the
     * first match is clicked.
     */
    static void openMenu(Activity dashboard, String label) {
        ViewGroup rows = dashboard.findViewById(R.id.lly_menu_item);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (label.equals(text(rows.getChildAt(i), R.id.tv_left_menu_list_name))) {
                click(rows.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    static Fragment shown(Activity activity) {
        // Returns the fragment in content_frame, or null if there is none; the cast fails for an
        // activity that is not a FragmentActivity.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static View message(RecyclerView list, int position) {
        // RecyclerView binds holders only near the visible range, so scrolling and idling first
        // keeps findViewHolderForAdapterPosition from returning null.
        list.scrollToPosition(position);
        idle(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog shown last that holds the view {@code id} (progress dialogs of other calls may show later). */
    static Dialog dialogWith(int id) {
        // Walks from the newest dialog to the oldest; dismissed dialogs are skipped through
        // isShowing.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        // The failure names the missing view by its resource entry name rather than by its number.
        throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    static String text(View parent, int id) {
        // Throws NullPointerException if the id is absent and ClassCastException if the view is
        // not a TextView; the Dialog overload below behaves the same way.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
