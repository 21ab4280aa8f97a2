/*
 * Drives the Profile tab under Robolectric against the StudioServer's JSON data. Each test signs
 * in through TestApp, steers the screens with the Profiles helpers, then checks the views, the
 * server's data or shared preferences. Bookings and timetable entries are added to the server
 * before signIn is called. Log out and account deletion both end in the confirm dialog, and the
 * login activity is reached by following two started activities from the dashboard.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.Profiles.confirm;
import static com.zalbemex.burn.Profiles.openAccountDetails;
import static com.zalbemex.burn.Profiles.openProfile;
import static com.zalbemex.burn.Profiles.shown;
import static com.zalbemex.burn.Profiles.text;
import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.follow;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.fragments.AccountDetailsFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The Profile tab: the member's profile, the account details, logging out and deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Reassigned by setUp before each test; tests add to its data arrays directly and read them
     * back to check deletions.
     */
    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void theProfileShowsTheMemberAndItsMenuOpensTheAccountDetails() throws Exception {
        // An upcoming booking of class 1 for profile 5001; it is the single row the upcoming list
        // is expected to show.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        server.data.getJSONArray("bookings").put(new JSONObject().put("PROFILEID", "5001").put("CLASSID", 1)
                .put("DATE", tomorrow.toString()).put("SPOTNUMBER", "7").put("WAITLIST", false));
        // One hour ago, moved to today's midnight when that hour falls on yesterday: at 00:30 it
        // would be 23:30 of the day before, so 00:00 today is used and the past class always lands
        // on today's date.
        LocalDateTime earlier = LocalDateTime.now().minusHours(1);
        LocalDateTime past = earlier.toLocalDate().equals(LocalDate.now()) ? earlier : LocalDate.now().atStartOfDay();
        // The same HH:mm string is used as class 9's start time and inside the expected favorites
        // text.
        String time = past.format(DateTimeFormatter.ofPattern("HH:mm"));
        // DAYS holds java.time's day-of-week value (Monday is 1, Sunday is 7), so class 9 runs on
        // the day of the past booking.
        server.data.getJSONArray("timetable").put(new JSONObject().put("CLASSID", 9).put("FACILITYLOCATIONID", "11")
                .put("ACTIVITYID", 101).put("INSTRUCTORID", 202).put("DAYS", new JSONArray().put(past.getDayOfWeek().getValue()))
                .put("TIME", time).put("MINUTES", 45).put("CAPACITY", 5).put("WAITLIST", false));
        // A booking of class 9 on today's date that has already started; it counts toward visits
        // and favorites but is not listed as upcoming.
        server.data.getJSONArray("bookings").put(new JSONObject().put("PROFILEID", "5001").put("CLASSID", 9)
                .put("DATE", past.toLocalDate().toString()).put("SPOTNUMBER", "1").put("WAITLIST", false));
        Activity dashboard = signIn();

        Fragment profile = openProfile(dashboard);
        assertTrue(profile instanceof ProfileFragment);
        assertEquals("Jane Doe", text(profile, R.id.tv_name));
        StickyListHeadersListView list = profile.getView().findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list.getWrappedList());
        assertEquals("RIDE 45", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("07:00 AM", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        View header = list.getAdapter().getHeaderView(0, null, list.getWrappedList());
        // startsWith lets the header carry text after the date; the pattern uses the default
        // locale, matching the device's formatting.
        assertTrue(((TextView) header.findViewById(R.id.tv_date)).getText().toString().startsWith(
                tomorrow.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.getDefault()))));

        click(profile.getView().findViewById(R.id.rl_favorites));
        // One past visit gives a count of 1 everywhere; past.getDayOfWeek() prints the enum name,
        // for example MONDAY, and the instructor name comes from the server's record for id 202.
        assertEquals("Visits this month: 1\nVisits this year: 1\n\nFavorite days\n" + past.getDayOfWeek() + " (1 classes)\n\n"
                + "Favorite times\n" + time + " (1 classes)\n\nFavorite classes\nRIDE 45 " + time + " (1 classes)\n\n"
                + "Favorite instructors\nTom Reed (1 classes)", text(profile, R.id.tv_favorites_details));

        // openAccountDetails opens the Profile tab again and then picks the first item of its menu
        // dialog.
        Fragment details = openAccountDetails(dashboard);
        assertTrue(details instanceof AccountDetailsFragment);
        assertEquals("Jane Doe", text(details, R.id.tv_personal_name));
        assertEquals("jane.doe@example.com", text(details, R.id.tv_personal_email));
        assertEquals("5125550199", text(details, R.id.tv_personal_mobile));
        assertEquals("100 Main St, Austin, TX 78701, United States", text(details, R.id.tv_personal_address));
        assertEquals("04/12/1990", text(details, R.id.tv_date_of_birth_value));
        assertEquals("Burn Downtown", text(details, R.id.edt_profile_home_location));
    }

    @Test
    public void loggingOutForgetsTheMemberAndOpensTheLogin() throws Exception {
        Activity dashboard = signIn();
        Profiles.logOut(dashboard);

        // Logging out leaves an empty PROFILE_ID rather than the member's id.
        assertEquals("", Utility.getSharedPrefStringData(dashboard, "PROFILE_ID"));
        assertTrue(follow(follow(dashboard)) instanceof LoginActivity);
    }

    @Test
    public void deletingTheAccountRemovesTheMemberAndStartsAgain() throws Exception {
        Activity dashboard = signIn();
        // Set to true first so the later false result shows that deletion clears it.
        Utility.setSharedPrefBooleanData(dashboard, "IS_GDPR_ACCEPTANCE", true);
        click(openAccountDetails(dashboard).getView().findViewById(R.id.tv_delete_account));
        confirm(true);

        // member returns null once profile 5001 is gone from the server's members array.
        assertNull(Profiles.member(server, "5001"));
        assertEquals("", Utility.getSharedPrefStringData(dashboard, "PROFILE_ID"));
        assertFalse(Utility.getSharedPrefBooleanData(dashboard, "IS_GDPR_ACCEPTANCE"));
        assertTrue(follow(follow(dashboard)) instanceof LoginActivity);
    }

    @Test
    public void answeringNoKeepsTheAccount() throws Exception {
        Activity dashboard = signIn();
        Fragment details = openAccountDetails(dashboard);
        click(details.getView().findViewById(R.id.tv_delete_account));
        // confirm(false) taps the dialog's no button instead of the yes button.
        confirm(false);

        assertNotNull(Profiles.member(server, "5001"));
        // assertSame checks that the very same fragment instance is still in the content frame, so
        // nothing navigated away.
        assertSame(details, shown(dashboard));
    }
}
