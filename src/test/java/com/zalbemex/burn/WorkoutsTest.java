/*
 * Drives the dashboard's Workouts tab end to end under Robolectric. Each test signs in through
 * TestApp and moves between screens by clicking views. It then checks rendered texts, chart labels
 * drawn on a canvas, toasts, dialogs, and the "workouts" array in the StudioServer's data. The
 * helpers at the bottom do the shared work. They find the fragment in content_frame, lay out the
 * workout list so its rows have view holders, read text from views and dialogs, and build
 * device-cached workouts that PostWorkoutDataSource stores before sign-in.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.follow;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zalbemex.burn.activities.WorkoutDetailShareActivity;
import com.zalbemex.burn.db.PostWorkoutDataSource;
import com.zalbemex.burn.fragments.CustomWorkoutFragment;
import com.zalbemex.burn.fragments.WorkoutDetailsFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.fragments.WorkoutsListFragment;
import com.zalbemex.burn.models.DbPostWorkoutModel;
import com.zalbemex.burn.stub.StudioServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The dashboard's Workouts tab: the hub, past workouts, details, custom activities, cached workouts, sharing. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutsTest {

    /**
     * The server whose data holds the workouts the assertions read and change; workout(), janes()
     * and last() all search its "workouts" array.
     */
    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Bluetooth is switched on, and fine location and external storage permissions are granted
        // on the shadow application, before any screen is opened.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void theHubShowsThisWeeksAndThisMonthsWorkouts() throws Exception {
        Activity dashboard = workoutsTab();

        assertTrue(fragment(dashboard) instanceof WorkoutsFragment);
        assertEquals("2", text(dashboard, R.id.tv_this_week_workouts));
        assertEquals("3", text(dashboard, R.id.tv_this_month_workouts));
        // 470 calories over the week's 2 workouts give the average of 235; 300 is the week's
        // largest single workout.
        assertEquals("470", text(dashboard, R.id.tv_this_week_calories));
        assertEquals("235", text(dashboard, R.id.tv_this_week_average));
        assertEquals("300", text(dashboard, R.id.tv_this_week_high));
        // The month's 620 is the week's 470 plus 150 from the month's third workout.
        assertEquals("620", text(dashboard, R.id.tv_this_month_calories));
        // this week's time in zones: 7, 25, 25, 10 and 3 minutes
        ViewPager pager = fragment(dashboard).getView().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Labels come back in draw order, each with a leading space and in HH:mm:ss form, so 7
        // minutes reads " 00:07:00".
        assertEquals(Arrays.asList(" 00:07:00", " 00:25:00", " 00:25:00", " 00:10:00", " 00:03:00"),
                drawnText(page(pager, 0).findViewById(R.id.step_chart)));
    }

    @Test
    public void theListShowsPastWorkoutsNewestFirst() throws Exception {
        RecyclerView list = workoutList(workoutsTab());

        assertEquals(4, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        assertEquals("HIIT 45", text(newest, R.id.tv_mode));
        assertEquals("Burn Downtown", text(newest, R.id.tv_place));
        // The newest workout is expected to be dated exactly 86,400,000 ms (one day) before now,
        // formatted as MM/dd/yy in the default zone.
        assertEquals(new SimpleDateFormat("MM/dd/yy", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L)),
                text(newest, R.id.tv_date));
        assertEquals(Arrays.asList("00:40 hrs", "300 cal", "142/178 bpm", "96", "3/12 rank"), chips(newest));
        assertEquals("Cycle 30", text(row(list, 1), R.id.tv_mode));
        assertEquals("Running", text(row(list, 2), R.id.tv_mode));
        // This row has four chips ending in a distance, while the first row ends with a bare
        // number and a rank. The set of chips therefore depends on the workout.
        assertEquals(Arrays.asList("00:30 hrs", "150 cal", "121/139 bpm", "3.1 mi"), chips(row(list, 2)));
    }

    @Test
    public void aWorkoutsDetailsShowItsZonesGraphsNotesAndPhotos() throws Exception {
        Activity dashboard = workoutsTab();
        // Clicking a row's ll_main swaps the details fragment into content_frame, so the lookups
        // below read from it.
        click(row(workoutList(dashboard), 0).findViewById(R.id.ll_main));

        assertTrue(fragment(dashboard) instanceof WorkoutDetailsFragment);
        assertEquals("HIIT 45", text(dashboard, R.id.tv_workout_name));
        assertEquals("Burn Downtown", text(dashboard, R.id.tv_location));
        assertEquals("Felt strong", text(dashboard, R.id.tv_notes_lable));
        ViewGroup readings = fragment(dashboard).getView().findViewById(R.id.lly_readings);
        assertEquals(5, readings.getChildCount());
        // The reading at index 1 is the calories, matching the row's "300 cal" chip.
        assertEquals("300 cal", text(readings.getChildAt(1), R.id.tv_value));
        assertEquals(1, ((ViewGroup) fragment(dashboard).getView().findViewById(R.id.ll_gallery)).getChildCount());
        ViewPager pager = fragment(dashboard).getView().findViewById(R.id.view_pager);
        // zone steps: 2, 10, 15, 10 and 3 minutes, the zones' bpm shown under them
        View zones = page(pager, 0).findViewById(R.id.ll_step_values);
        // A positive height that ends within the pager means the bpm row under the step chart is
        // laid out and not cut off at the bottom.
        assertTrue(zones.getHeight() > 0 && zones.getBottom() <= pager.getHeight());
        // 2 + 10 + 15 + 10 + 3 makes 40 minutes, the same as this workout's "00:40 hrs" chip in
        // the list.
        assertEquals(Arrays.asList(" 00:02:00", " 00:10:00", " 00:15:00", " 00:10:00", " 00:03:00"),
                drawnText(page(pager, 0).findViewById(R.id.step_chart)));
        // heart rate over the ten minutes of the breakdown, marked every two minutes
        ViewGroup marks = page(pager, 1).findViewById(R.id.ll_y_line_values);
        // Five marks, two minutes apart, over ten minutes put the labels at 2, 4, 6, 8 and 10, so
        // the fifth reads 00:10:00.
        assertEquals(5, marks.getChildCount());
        assertEquals("00:10:00", ((TextView) marks.getChildAt(4)).getText().toString());
        assertEquals(View.GONE, page(pager, 1).findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void savingTheNotesStoresThemWithTheStudio() throws Exception {
        Activity dashboard = workoutsTab();
        // The second row is the workout with appointment 9002, which the assertions below look up
        // on the server.
        click(row(workoutList(dashboard), 1).findViewById(R.id.ll_main));

        ((EditText) fragment(dashboard).getView().findViewById(R.id.tv_notes_lable)).setText("Legs were heavy");
        click(fragment(dashboard).getView().findViewById(R.id.btn_save));

        // The notes are read back from the server's own record. The return to WorkoutsListFragment
        // shows that saving also leaves the details screen.
        assertEquals("Legs were heavy", workout(9002).getString("NOTES"));
        assertEquals("Workout saved", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment(dashboard) instanceof WorkoutsListFragment);
    }

    @Test
    public void discardingAWorkoutRemovesItFromTheList() throws Exception {
        Activity dashboard = workoutsTab();
        click(row(workoutList(dashboard), 1).findViewById(R.id.ll_main));

        click(fragment(dashboard).getView().findViewById(R.id.btn_discard));

        assertNull(workout(9002));
        assertEquals("The workout has been discarded.", ShadowToast.getTextOfLatestToast());
        // Clicking ll_workouts shows the hub again, and workoutList then reopens the list so the
        // row count is rebuilt from the server.
        click(((FragmentActivity) dashboard).findViewById(R.id.ll_workouts));
        // The list had 4 rows before the discard.
        assertEquals(3, workoutList(dashboard).getAdapter().getItemCount());
    }

    @Test
    public void aCustomActivityIsPostedAndListed() throws Exception {
        Activity dashboard = workoutsTab();
        click(fragment(dashboard).getView().findViewById(R.id.lly_custom_workout));
        assertTrue(fragment(dashboard) instanceof CustomWorkoutFragment);

        click(fragment(dashboard).getView().findViewById(R.id.lly_add_activity));
        GridView grid = fragment(dashboard).getView().findViewById(R.id.grid_view);
        // each square cell shows its activity's picture and, under it, the whole name
        TextView name = grid.getChildAt(0).findViewById(R.id.tv_custom_activity_name);
        assertEquals("Baseball", name.getText().toString());
        // The name's laid-out text height plus its top and bottom padding must fit inside the
        // view, so the whole name shows under the picture.
        assertTrue(name.getLayout().getHeight() + name.getTotalPaddingTop() + name.getTotalPaddingBottom() <= name.getHeight());
        // Clicks position 10 (with id 10), the eleventh activity, which the next assertion expects
        // to be Hiking.
        grid.performItemClick(null, 10, 10);
        idle(0);
        assertEquals("Hiking", text(dashboard, R.id.tv_workout_name));
        click(fragment(dashboard).getView().findViewById(R.id.llHours));
        TimePickerDialog hours = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 1 h 30 min is 1.5 h, the duration the calories and the posted ZONE0TIME are worked from.
        hours.updateTime(1, 30);
        click(hours.getButton(DialogInterface.BUTTON_POSITIVE));
        click(fragment(dashboard).getView().findViewById(R.id.llDistance));
        AlertDialog distance = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(distance).getView()).setText("4.5");
        click(distance.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) fragment(dashboard).getView().findViewById(R.id.et_notes)).setText("Barton Creek trail");
        // 5.3 MET x 63.5 kg x 1.5 h
        assertEquals("505 cal", text(dashboard, R.id.tv_value_calories));

        click(fragment(dashboard).getView().findViewById(R.id.btn_save));

        assertEquals("Workout saved", ShadowToast.getTextOfLatestToast());
        JSONObject posted = workout(9005);
        // The whole 1.5 h, as 5400 seconds, and all 505 calories are posted in zone 0.
        assertEquals(5400, posted.getInt("ZONE0TIME"));
        assertEquals(505, posted.getInt("ZONE0CALORIES"));
        assertEquals("Barton Creek trail", posted.getString("NOTES"));
        RecyclerView list = workoutList(dashboard);
        assertEquals("Hiking", text(row(list, 0), R.id.tv_mode));
        // 4.5 mi over 1.5 h gives the 3 mph speed chip.
        assertEquals(Arrays.asList("01:30 hrs", "505 cal", "4.5 mi", "3 mph"), chips(row(list, 0)));
    }

    @Test
    public void anEditedActivityKeepsItsDay() throws Exception {
        // workout() returns the record held in the server's array, so this put marks workout 9003
        // editable there before sign-in loads the list.
        workout(9003).put("ISEDITABLE", true);
        Activity dashboard = workoutsTab();
        RecyclerView list = workoutList(dashboard);
        // DATECOMPLETED is read before editing, so the check after saving compares against the
        // original value.
        String completed = workout(9003).getString("DATECOMPLETED");

        click(row(list, 2).findViewById(R.id.tv_edit_icon));
        assertEquals("Running", text(dashboard, R.id.tv_workout_name));
        click(fragment(dashboard).getView().findViewById(R.id.btn_save));

        assertEquals("Workout saved", ShadowToast.getTextOfLatestToast());
        assertEquals(completed, workout(9003).getString("DATECOMPLETED"));
    }

    @Test
    public void cachedWorkoutsArePostedWhenTheDashboardResumes() throws Exception {
        PostWorkoutDataSource cache = new PostWorkoutDataSource(RuntimeEnvironment.getApplication());
        // Both cached workouts have ISALIVE "0" and end 2 and 4 days ago; sign-in offers to post
        // them together.
        cache.insertData(cached("Workout@Austin", 2, "0"));
        cache.insertData(cached("Running@Austin", 4, "0"));

        signIn();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("2 Workouts Found do you want to post to the server?", text(offer, R.id.txt_content));
        click(offer.findViewById(R.id.btn_post));

        // The member had 4 workouts before (see the overlap test), so both cached ones reached the
        // server; selectAll("0") being empty shows they left the cache.
        assertEquals(6, janes());
        assertTrue(cache.selectAll("0").isEmpty());
    }

    @Test
    public void anInterruptedWorkoutCanBeSavedForPosting() throws Exception {
        PostWorkoutDataSource cache = new PostWorkoutDataSource(RuntimeEnvironment.getApplication());
        // ISALIVE "1" makes sign-in ask whether to continue rather than offer to post. Saving
        // leads to a second dialog whose btn_post sends it.
        cache.insertData(cached("Cycling@Austin", 2, "1"));

        signIn();
        Dialog resume = ShadowDialog.getLatestDialog();
        assertEquals("1 Workout found do you want to continue?", text(resume, R.id.txt_content));
        click(resume.findViewById(R.id.btn_save));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_post));

        // last() is the most recently appended workout, so the cached workout's name must arrive
        // there.
        assertEquals("Cycling@Austin", last().getString("NAME"));
    }

    @Test
    public void anOverlappingCachedWorkoutIsPostedAgainWhenTheMemberSavesIt() throws Exception {
        PostWorkoutDataSource cache = new PostWorkoutDataSource(RuntimeEnvironment.getApplication());
        // This workout ends one day ago at 06:50; sign-in offers to post it, and the overlap
        // dialog follows the post.
        cache.insertData(cached("Workout@Austin", 1, "0"));

        signIn();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_post));
        Dialog overlap = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_workout_overlaps), text(overlap, R.id.tv_content));
        // While the overlap dialog is open nothing new has been stored; confirming with btn_ok
        // posts it anyway and clears the cache.
        assertEquals(4, janes());
        click(overlap.findViewById(R.id.btn_ok));

        assertEquals(5, janes());
        assertTrue(cache.selectAll("0").isEmpty());
    }

    @Test
    public void anOverlappingCachedWorkoutCanBeDiscarded() throws Exception {
        PostWorkoutDataSource cache = new PostWorkoutDataSource(RuntimeEnvironment.getApplication());
        cache.insertData(cached("Workout@Austin", 3, "0"));
        // Two cached workouts, ending 3 days and 1 day ago. After btn_discard, neither reaches the
        // server (still 4) and one of them stays cached.
        cache.insertData(cached("Workout@Austin", 1, "0"));

        signIn();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_post));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_discard));

        assertEquals(4, janes());
        assertEquals(1, cache.selectAll("0").size());
    }

    @Test
    public void aWorkoutPhotoIsSharedWithItsReadingsAndNotes() throws Exception {
        Activity dashboard = workoutsTab();
        click(row(workoutList(dashboard), 0).findViewById(R.id.ll_main));
        // Clicking the detail photo starts WorkoutDetailShareActivity, which follow(dashboard) is
        // expected to return.
        click(fragment(dashboard).getView().findViewById(R.id.iv_img));
        Activity share = follow(dashboard);

        assertTrue(share instanceof WorkoutDetailShareActivity);
        assertEquals("Felt strong", ((EditText) share.findViewById(R.id.edt_say_something)).getText().toString());
        assertEquals("\uf21e", ((TextView) share.findViewById(R.id.tv_mode_icon)).getText().toString());
        assertEquals(5, ((ViewGroup) share.findViewById(R.id.lly_readings)).getChildCount());
        // In-memory streams are registered before sharing, because the share writes an image into
        // the media store.
        mediaStore(share);
        click(share.findViewById(R.id.tv_share));

        // The chooser wraps an ACTION_SEND intent carrying the notes as text and the image as a
        // stream.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Felt strong", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void facebookSharingNeedsTheFacebookApp() throws Exception {
        Activity dashboard = workoutsTab();
        click(row(workoutList(dashboard), 0).findViewById(R.id.ll_main));
        click(fragment(dashboard).getView().findViewById(R.id.iv_img));
        Activity share = follow(dashboard);

        click(share.findViewById(R.id.tv_facebook_icon));

        assertEquals("This option is currently not available.", text(ShadowDialog.getLatestDialog(), R.id.txt_heading));
        // No activity is started; only the dialog appears.
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    // ---------------------------------- helpers ----------------------------------

    static Activity workoutsTab() throws Exception {
        // signIn returns the dashboard; clicking ll_workouts opens the hub in content_frame.
        Activity dashboard = signIn();
        click(dashboard.findViewById(R.id.ll_workouts));
        return dashboard;
    }

    static RecyclerView workoutList(Activity dashboard) {
        // lly_activity switches the hub to the past-workouts list.
        click(fragment(dashboard).getView().findViewById(R.id.lly_activity));
        RecyclerView list = fragment(dashboard).getView().findViewById(R.id.rv_workouts);
        // An exact 1080 × 20000 layout gives the list room for every row, so each position has a
        // bound view holder that row() can find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Throws NullPointerException when the position has no bound holder, for example a
        // position past the last row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The readings of a list row, as "value metric". */
    static List<String> chips(View row) {
        List<String> chips = new ArrayList<>();
        // Each child of lly_workoot_specs is one chip whose text is in its tv_title.
        ViewGroup specs = row.findViewById(R.id.lly_workoot_specs);
        for (int i = 0; i < specs.getChildCount(); i++) {
            chips.add(text(specs.getChildAt(i), R.id.tv_title));
        }
        return chips;
    }

    /**
     * The gallery the share image is written to: the test JVM cannot close the media store's own file descriptors,
     * so its first images are written to memory.
     */
    static void mediaStore(Activity activity) {
        // Covers image ids 1 to 3 of the external images URI only.
        for (int id = 1; id <= 3; id++) {
            shadowOf(activity.getContentResolver()).registerOutputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), new ByteArrayOutputStream());
        }
    }

    static View page(ViewPager pager, int position) {
        // Takes the pager's child at that index as the page, which relies on the page views having
        // been added in position order.
        return pager.getChildAt(position);
    }

    /** The texts a view draws (the labels of a chart). */
    static List<String> drawnText(View view) {
        // Gives the chart a 600 × 300 size to draw into. ShadowLegacyCanvas then records each
        // drawText call in order, so the list holds every text the view drew.
        view.layout(0, 0, 600, 300);
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    static Fragment fragment(Activity activity) {
        // Every screen of the tab is a fragment in content_frame, so all the fragment(...) checks
        // read the current screen from here.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static String text(Activity activity, int id) {
        return text(fragment(activity).getView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The member's workout with this id as the stand-in keeps it, or null. */
    JSONObject workout(int appointmentId) throws Exception {
        // A linear scan by APPOINTMENTID. It returns the stored JSONObject itself, so a put on the
        // result changes the server's data.
        for (int i = 0; i < server.data.getJSONArray("workouts").length(); i++) {
            JSONObject workout = server.data.getJSONArray("workouts").getJSONObject(i);
            if (workout.getInt("APPOINTMENTID") == appointmentId) {
                return workout;
            }
        }
        return null;
    }

    /** How many workouts the stand-in keeps for the test member. */
    int janes() throws Exception {
        int count = 0;
        for (int i = 0; i < server.data.getJSONArray("workouts").length(); i++) {
            // PROFILEID is compared as the string "5001", the same profile cached() gives its
            // workouts.
            count += server.data.getJSONArray("workouts").getJSONObject(i).getString("PROFILEID").equals("5001") ? 1 : 0;
        }
        return count;
    }

    JSONObject last() throws Exception {
        // Index length - 1 is the last appended workout; with an empty array, org.json throws
        // JSONException for index -1.
        return server.data.getJSONArray("workouts").getJSONObject(server.data.getJSONArray("workouts").length() - 1);
    }

    /** A 40-minute workout kept on the device, ended {@code daysAgo} days ago at 06:50. */
    static DbPostWorkoutModel cached(String name, int daysAgo, String isAlive) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        java.util.Calendar end = java.util.Calendar.getInstance();
        // Calendar.getInstance starts from now; only the day, hour and minute are changed, so the
        // seconds of the current time stay in the end timestamp.
        end.add(java.util.Calendar.DAY_OF_YEAR, -daysAgo);
        end.set(java.util.Calendar.HOUR_OF_DAY, 6);
        end.set(java.util.Calendar.MINUTE, 50);
        DbPostWorkoutModel workout = new DbPostWorkoutModel();
        // The start is 2,400,000 ms (40 minutes) before the end, at 06:10.
        workout.setSTARTDATETIME(format.format(new Date(end.getTimeInMillis() - 2400000L)));
        workout.setENDDATETIME(format.format(end.getTime()));
        workout.setFACILITYLOCATIONID("11");
        workout.setNAME(name);
        workout.setPROFILEID("5001");
        // Zone times of 600 + 1200 + 600 seconds make 2400 s, the same 40 minutes as the start and
        // end. The zone calories add up to 220.
        workout.setZONE0TIME("600");
        workout.setZONE1TIME("1200");
        workout.setZONE2TIME("600");
        workout.setZONE3TIME("0");
        workout.setZONE4TIME("0");
        workout.setZONE0CALORIES("40");
        workout.setZONE1CALORIES("110");
        workout.setZONE2CALORIES("70");
        workout.setZONE3CALORIES("0");
        workout.setZONE4CALORIES("0");
        workout.setDISTANCE("0");
        workout.setAVERAGESPEED("0");
        workout.setMAXHEARTRATE("151");
        workout.setMINHEARTRATE("88");
        workout.setAVGHEARTRATE("124");
        workout.setDEVICEID("C4:7C:8D:6A:00:42");
        workout.setHEARTRATEBREAKDOWN("95,118,126,131");
        workout.setTOTALPOINTS("30");
        // "0" marks a finished workout, which sign-in offers to post and selectAll("0") returns.
        // "1" leads to the offer to continue.
        workout.setISALIVE(isAlive);
        return workout;
    }
}
