/*
 * Tests the schedule tab against the timetable, bookings and members in `server.data`, signing in
 * and opening the tab through `schedule()`. Tests may add timetable slots or bookings before
 * opening screens, or while a class detail is open to simulate another member. They then read the
 * sticky-header class list by building rows from its adapter, tap those rows, and check the
 * dashboard's content fragment, texts, dialogs and the changed server records.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zalbemex.burn.fragments.ScheduleClassDetailViewFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.ScheduleInstructorDetailViewFragment;
import com.zalbemex.burn.fragments.ScheduleWebViewFragment;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.stub.StudioServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The schedule tab on the stand-in's weekly timetable: by day, class and instructor; booking, favourites, cancelling. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Gives 24-hour times like "07:00", the form stored in timetable `TIME` and compared by `row`
     * against the time part of `STARTDATETIME`.
     */
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void theDayScheduleShowsTheWeekAndDisablesPastAndNotYetBookableClasses() throws Exception {
        LocalDate today = LocalDate.now();
        LocalDateTime earlier = LocalDateTime.now().minusHours(1);
        // One hour back stays on today unless the test runs just after midnight; then today's
        // first minute is used, so the slot is always today and already past.
        String past = (earlier.toLocalDate().equals(today) ? earlier : today.atStartOfDay()).format(CLOCK);
        addSlot(9, today, past);
        Activity dashboard = schedule();

        assertEquals(String.valueOf(today.getDayOfMonth()), text(dashboard, R.id.tv1));
        // The weekday label is the first three letters of the upper-case `DayOfWeek` name, e.g.
        // "MON".
        assertEquals(today.getDayOfWeek().toString().substring(0, 3), text(dashboard, R.id.tv_week_day1));
        View pastRow = row(dashboard, past);
        assertEquals(View.VISIBLE, pastRow.findViewById(R.id.v_disable).getVisibility());
        click(pastRow);
        // Tapping a disabled past class must leave the schedule list in place instead of opening a
        // detail.
        assertTrue(content(dashboard) instanceof ScheduleFragment);

        click(dashboard.findViewById(R.id.tv2));
        assertTrue(times(dashboard, false).containsAll(List.of("07:00 AM", "12:00 PM", "06:00 PM")));
        // The header text must be what `Utility.getConvertedDateTime` makes of tomorrow at
        // midnight.
        assertEquals(header(today.plusDays(1)), ((TextView) adapter(dashboard).getHeaderView(0, null, list(dashboard))
                .findViewById(R.id.tv_date)).getText().toString());

        // A leftward swipe of 300 pixels moves the date strip a week ahead, so the first day shown
        // is today plus 7.
        swipe(dashboard.findViewById(R.id.lly_dates), -300);
        assertEquals(String.valueOf(today.plusDays(7).getDayOfMonth()), text(dashboard, R.id.tv1));
        // Next week's classes are listed but every row is disabled, and tapping one opens nothing.
        assertFalse(times(dashboard, true).isEmpty());
        click(rows(dashboard).get(0));
        assertTrue(content(dashboard) instanceof ScheduleFragment);
    }

    @Test
    public void classesAndInstructorsOpenTheirOwnSchedules() throws Exception {
        Activity dashboard = schedule();

        click(dashboard.findViewById(R.id.ll_class));
        GridView classes = dashboard.findViewById(R.id.grid_view);
        // Favourites is always tile 0, ahead of the class names, so tile 1 is the first real
        // class.
        assertEquals(List.of("FAVORITES", "RIDE 45", "BURN HIIT", "STRETCH"), tiles(classes, R.id.tv_schedule_name));
        tap(classes, 1);
        assertTrue(content(dashboard) instanceof ScheduleClassDetailViewFragment);
        assertEquals("RIDE 45", text(dashboard, R.id.tv_class_name));
        click(dashboard.findViewById(R.id.tv2));
        // Only the opened class's slots are listed for tomorrow, in time order and without
        // repeats.
        assertEquals(List.of("07:00 AM", "06:00 PM"), times(dashboard, false));
        assertEquals(List.of("RIDE 45"), names(dashboard));
        click(dashboard.findViewById(R.id.tv_back_icon));

        click(dashboard.findViewById(R.id.ll_instructor));
        GridView instructors = dashboard.findViewById(R.id.grid_view);
        assertEquals(List.of("Mia L.", "Tom R."), tiles(instructors, R.id.tv_instructor_name));
        tap(instructors, 0);
        assertTrue(content(dashboard) instanceof ScheduleInstructorDetailViewFragment);
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        // The instructor pager has three pages; page 1 holds the heading and bio text.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.tv_facebook_icon).getVisibility());
        assertEquals("Meet Mia", ((TextView) pager.getChildAt(1).findViewById(R.id.tv_instructor_name)).getText().toString());
        assertEquals("Mia has coached indoor cycling for ten years.",
                ((TextView) pager.getChildAt(1).findViewById(R.id.tv_message)).getText().toString());
        click(dashboard.findViewById(R.id.tv2));
        // Every class listed for tomorrow on this detail belongs to the chosen instructor.
        for (View row : rows(dashboard)) {
            assertEquals("Mia L.", ((TextView) row.findViewById(R.id.tv_instructor_name)).getText().toString());
        }
    }

    @Test
    public void bookingTakesASpotThatShowsAmongUpcomingClassesAndOnHome() throws Exception {
        Activity dashboard = schedule();
        click(dashboard.findViewById(R.id.tv2));
        click(row(dashboard, "07:00"));
        assertEquals("Mia Lopez", text(dashboard, R.id.tv_instructor_name));
        assertEquals("BOOK CLASS", text(dashboard, R.id.btn_schedule_class));

        click(dashboard.findViewById(R.id.btn_schedule_class));
        // The confirm dialog reuses the `btn_yes_log_out` button as its yes answer.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_log_out));

        assertEquals("You are booked for RIDE 45. Your spot is 1.", dialogText());
        assertEquals("MODIFY BOOKING", text(dashboard, R.id.btn_schedule_class));
        // Booking one class takes one credit from the signed-in member, the first in `members`.
        assertEquals(9, server.data.getJSONArray("members").getJSONObject(0).getInt("CREDITS"));
        click(dashboard.findViewById(R.id.ll_profile));
        List<View> upcoming = rows(dashboard);
        assertEquals(1, upcoming.size());
        assertEquals("RIDE 45", ((TextView) upcoming.get(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Mia L.", ((TextView) upcoming.get(0).findViewById(R.id.tv_instructor_name)).getText().toString());
        assertEquals("Bike# : 1", ((TextView) upcoming.get(0).findViewById(R.id.tv_spot)).getText().toString());
        click(dashboard.findViewById(R.id.ll_home));
        assertEquals("RIDE 45", text(dashboard, R.id.tv_name));
        assertEquals("Bike# : 1", text(dashboard, R.id.tv_spot));
    }

    /**
     * Three cases on one day: a full class with a waitlist, a class filled by someone else while
     * its detail is open, and that class opened again.
     */
    @Test
    public void aFullClassOffersItsWaitlistOrNothingAndAClassTakenMeanwhileIsRefused() throws Exception {
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Another member's booking fills tomorrow's class 3, the 18:00 slot, before the screen
        // loads.
        book("5002", 3, tomorrow);
        Activity dashboard = schedule();
        click(dashboard.findViewById(R.id.tv2));

        click(row(dashboard, "18:00"));
        assertEquals("This class is currently full.", text(dashboard, R.id.tv_currently_class_full));
        click(dashboard.findViewById(R.id.btn_schedule_class));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_log_out));
        assertEquals("You have been added to the waitlist for RIDE 45.", dialogText());
        // The waitlist entry follows the booking added above, so it sits at index 1.
        JSONObject waitlisted = server.data.getJSONArray("bookings").getJSONObject(1);
        assertEquals("5001", waitlisted.getString("PROFILEID"));
        assertTrue(waitlisted.getBoolean("WAITLIST"));
        click(dashboard.findViewById(R.id.tv_back_icon));

        click(dashboard.findViewById(R.id.tv2));
        click(row(dashboard, "12:00"));
        // Added after the detail is open, so the screen still offers booking but the server must
        // refuse it.
        book("5002", 2, tomorrow);
        click(dashboard.findViewById(R.id.btn_schedule_class));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_log_out));
        assertEquals(dashboard.getString(R.string.class_book_failed), dialogText());
        // The refused booking adds nothing: only the two earlier entries and the waitlist entry
        // remain.
        assertEquals(3, server.data.getJSONArray("bookings").length());
        click(dashboard.findViewById(R.id.tv_back_icon));

        click(dashboard.findViewById(R.id.tv2));
        click(row(dashboard, "12:00"));
        // Reopened, the class shows as full, and with no waitlist offered the button is hidden.
        assertEquals(View.GONE, dashboard.findViewById(R.id.btn_schedule_class).getVisibility());
        assertEquals("This class is currently full.", text(dashboard, R.id.tv_currently_class_full));
    }

    @Test
    public void aFavouriteClassIsListedAmongTheFavouritesUntilUnmarked() throws Exception {
        Activity dashboard = schedule();
        click(dashboard.findViewById(R.id.tv2));
        click(row(dashboard, "07:00"));

        click(dashboard.findViewById(R.id.iv_favourite));
        // Marking stores the class's activity id 101, not its timetable id, in `FAVORITECLASSES`.
        assertEquals(new JSONArray().put(101).toString(),
                server.data.getJSONArray("members").getJSONObject(0).getJSONArray("FAVORITECLASSES").toString());
        click(dashboard.findViewById(R.id.tv_back_icon));
        click(dashboard.findViewById(R.id.ll_class));
        tap(dashboard.findViewById(R.id.grid_view), 0);
        assertEquals("FAVORITES", text(dashboard, R.id.tv_class_name));
        click(dashboard.findViewById(R.id.tv2));
        assertEquals(List.of("RIDE 45"), names(dashboard));

        click(row(dashboard, "07:00"));
        click(dashboard.findViewById(R.id.iv_favourite));
        assertEquals(0, server.data.getJSONArray("members").getJSONObject(0).getJSONArray("FAVORITECLASSES").length());
        click(dashboard.findViewById(R.id.tv_back_icon));
        // Unmarking empties the favourites list, so going back shows the no-data view.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void cancellingAnUpcomingClassFreesItsSpotWithTheLateNoticeInsideTheWindow() throws Exception {
        // Two hours ahead falls inside the 12-hour late-cancel window; the booking two days out
        // falls outside it.
        LocalDateTime soon = LocalDateTime.now().plusHours(2);
        addSlot(9, soon.toLocalDate(), soon.format(CLOCK));
        book("5001", 9, soon.toLocalDate().toString());
        book("5001", 1, LocalDate.now().plusDays(2).toString());
        Activity dashboard = signIn();
        click(dashboard.findViewById(R.id.ll_profile));
        List<View> upcoming = rows(dashboard);
        assertEquals(2, upcoming.size());

        // Upcoming classes are listed soonest first, so row 0 is the late one; declining with
        // `btn_no` must leave it booked.
        click(deleteButton(upcoming.get(0)));
        assertEquals("Cancelling within 12 hours of class costs one credit.", dialogText(R.id.txt_dialog_message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));

        click(deleteButton(upcoming.get(1)));
        assertEquals(dashboard.getString(R.string.are_you_sure_you_want_to_cancel_this_class), dialogText(R.id.txt_dialog_message));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_log_out));
        assertEquals(dashboard.getString(R.string.successfully_canceled_your_class), dialogText());
        assertEquals(1, server.data.getJSONArray("bookings").length());
        // The credits count goes up by one for the free cancel, and only one upcoming row is left.
        assertEquals(11, server.data.getJSONArray("members").getJSONObject(0).getInt("CREDITS"));
        assertEquals(1, rows(dashboard).size());
    }

    @Test
    public void aLocationWithAWebScheduleShowsThatPage() throws Exception {
        String page = "https://www.studio-service.example/schedule/downtown";
        // A schedule URL on the first location makes the tab show a web view instead of the native
        // list.
        server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId).getJSONArray("LOCATIONS").getJSONObject(0)
                .put("APPSCHEDULEURL", page);
        Activity dashboard = schedule();

        assertTrue(content(dashboard) instanceof ScheduleWebViewFragment);
        assertEquals("Schedule", text(dashboard, R.id.tv_toolbar_title));
        assertEquals(page, shadowOf((WebView) dashboard.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * Signs in through `TestApp` and opens the schedule tab; the dashboard activity stays the one
     * all later taps and reads use.
     */
    private Activity schedule() throws Exception {
        Activity dashboard = signIn();
        click(dashboard.findViewById(R.id.ll_schedule));
        return dashboard;
    }

    /** A timetable slot of location 11 on one weekday: RIDE 45 with Tom, room for 5. */
    private void addSlot(int classId, LocalDate day, String time) throws Exception {
        // `DAYS` holds ISO weekday numbers, 1 for Monday to 7 for Sunday, so the slot repeats
        // weekly on `day`'s weekday only.
        server.data.getJSONArray("timetable").put(new JSONObject().put("CLASSID", classId).put("FACILITYLOCATIONID", "11")
                .put("ACTIVITYID", 101).put("INSTRUCTORID", 202).put("DAYS", new JSONArray().put(day.getDayOfWeek().getValue()))
                .put("TIME", time).put("MINUTES", 45).put("CAPACITY", 5).put("WAITLIST", false));
    }

    /**
     * Adds a confirmed booking with spot "1" straight into the server data, skipping the app.
     */
    private void book(String profileId, int classId, String date) throws Exception {
        server.data.getJSONArray("bookings").put(new JSONObject().put("PROFILEID", profileId).put("CLASSID", classId)
                .put("DATE", date).put("SPOTNUMBER", "1").put("WAITLIST", false));
    }

    private static Fragment content(Activity activity) {
        // The dashboard swaps tabs and details inside `content_frame`, so the fragment there tells
        // which screen is shown.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        return dialogText(R.id.txt_heading);
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static StickyListHeadersListView list(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    private static se.emilsjolander.stickylistheaders.StickyListHeadersAdapter adapter(Activity activity) {
        return list(activity).getAdapter();
    }

    /** The rows of the shown class list, as its adapter makes them. */
    private static List<View> rows(Activity activity) {
        // Rows are made fresh from the adapter with no recycled view, so they exist for every
        // item, on screen or not. Their click handlers are the adapter's own.
        List<View> rows = new ArrayList<>();
        StickyListHeadersListView list = list(activity);
        // A list with no adapter yet yields an empty list instead of failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list.getWrappedList()));
        }
        return rows;
    }

    /** The row of the class starting at {@code time} (HH:mm). */
    private static View row(Activity activity, String time) {
        List<View> rows = rows(activity);
        for (int i = 0; i < rows.size(); i++) {
            // Row i and adapter item i match; characters 11 to 16 of an ISO date-time
            // `yyyy-MM-ddTHH:mm:ss` are its `HH:mm`.
            if (((ScheduleDateModel) adapter(activity).getItem(i)).getSTARTDATETIME().substring(11, 16).equals(time)) {
                return rows.get(i);
            }
        }
        throw new AssertionError("no class at " + time);
    }

    /** Start times of the rows, each row being disabled as {@code disabled} says. */
    private static List<String> times(Activity activity, boolean disabled) {
        List<String> times = new ArrayList<>();
        for (View row : rows(activity)) {
            // The disable overlay is checked on every row, so one wrongly enabled or disabled row
            // fails the call.
            assertEquals(disabled ? View.VISIBLE : View.GONE, row.findViewById(R.id.v_disable).getVisibility());
            String time = ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
            // The first occurrence of each time is kept in order, so classes sharing a time across
            // dates appear once.
            if (!times.contains(time)) {
                times.add(time);
            }
        }
        return times;
    }

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        for (View row : rows(activity)) {
            String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /** The row's delete button behind the swipe (the adapter gives it the row's position as id). */
    private static View deleteButton(View row) {
        // The swipe layout's second child holds the hidden actions, and the delete button is its
        // second child; this path breaks if the row layout changes.
        return ((ViewGroup) ((ViewGroup) row.findViewById(R.id.ll_swipe)).getChildAt(1)).getChildAt(1);
    }

    private static String header(LocalDate day) {
        // Builds midnight of `day` in the ISO form that `getConvertedDateTime` is given, so the
        // test compares with the app's own header format.
        return com.zalbemex.burn.utils.Utility.getConvertedDateTime(day + "T00:00:00");
    }

    private static List<String> tiles(GridView grid, int labelId) {
        List<String> labels = new ArrayList<>();
        BaseAdapter adapter = (BaseAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each tile is built fresh from the adapter, so its label is read without the grid
            // being laid out.
            labels.add(((TextView) adapter.getView(i, null, grid).findViewById(labelId)).getText().toString());
        }
        return labels;
    }

    private static void tap(GridView grid, int position) {
        // Simulates a tap on the item at `position`, passing the position as its id; `idle(0)`
        // then lets the opened detail settle.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle(0);
    }

    private static void swipe(View strip, float distance) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same height 50 ms apart, starting at x 400, form a quick
        // horizontal fling. A negative `distance` moves left.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 10, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 400 + distance, 10, 0));
        idle(0);
    }
}
