/*
 * Exercises the heart-rate strap flows end to end under Robolectric. These cover scanning for and
 * connecting a strap from the side menu or a live workout, and a live workout's zone times,
 * points, calories and posting. Others cover reading the strap's stored records into workouts, and
 * Fitbit authorisation through a web view. setUp binds HeartBleService to one service instance,
 * whose static strap address and memory the tests set through setStrap; tearDown clears that
 * static state. Helpers drive the side menu, the consent and device dialogs and a simulated scan,
 * and they look up the member and the latest workout in the StudioServer's data.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.follow;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.signIn;
import static com.zalbemex.burn.WorkoutsTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ly.heart_library.HeartBleService;
import com.ly.heart_library.HeartRateDataInfo;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.MemoryReadActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.activities.WorkoutDetailShareActivity;
import com.zalbemex.burn.db.PostWorkoutDataSource;
import com.zalbemex.burn.db.WearablesDataSource;
import com.zalbemex.burn.fragments.FitbitFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.WorkoutModeValidation;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The heart-rate strap: finding and connecting it, a live workout, its memory; connecting Fitbit. */
@RunWith(RobolectricTestRunner.class)
public class StrapTest {

    /**
     * Address of the one simulated strap; scanFinds and setStrap both use it, so the scanned
     * device and the service's strap match.
     */
    static final String STRAP = "C4:7C:8D:6A:00:42";
    /**
     * Default broadcast name; storageTabConnects also takes other names, and one test passes a
     * different name to get the no-storage refusal.
     */
    static final String STRAP_NAME = "H603B 0042";

    private StudioServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        app = RuntimeEnvironment.getApplication();
        // Each test starts with Bluetooth on, the location and storage permissions granted, BLE
        // reported as supported and the GPS provider enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the platform binds the strap's service for whoever asks
        HeartBleService service = Robolectric.setupService(HeartBleService.class);
        // Any bindService for HeartBleService gets this instance's binder, so the app and the
        // tests share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HeartBleService.class),
                service.onBind(new Intent(app, HeartBleService.class)));
        // No memory records by default; memory tests call setStrap again with their own list.
        HeartBleService.setStrap(STRAP, null);
    }

    @After
    public void tearDown() {
        // The strap is static state on HeartBleService, so it is reset to keep tests independent.
        HeartBleService.setStrap(null, null);
    }

    @Test
    public void aStrapIsFoundConnectedSavedAndSentWithTheProfile() throws Exception {
        Activity dashboard = signIn();
        sideMenu(dashboard, "WEARABLES");
        // Agreeing in the consent dialog stores GDPR as true on member 5001.
        Dialog devices = devicesAfterConsent();
        assertTrue(member().getBoolean("GDPR"));

        click(devices.findViewById(R.id.btn_connect_to_device));
        View row = scanFinds(devices);
        // The row's label is the app's own display name for the strap, not the broadcast name set
        // by scanFinds.
        assertEquals("ZALBEMEX 42", ((TextView) row.findViewById(R.id.tv_device_id)).getText().toString());
        // Tapping the row connects it. The address goes to preferences and the wearables table,
        // and the device id goes to the member's profile. The dialog then closes onto
        // WorkoutsFragment.
        click(row);

        assertEquals(STRAP, Utility.getSharedPrefStringData(dashboard, "CONNECTED_DEVICE_ADDRESS"));
        assertEquals(STRAP, new WearablesDataSource(dashboard).selectAll().get(0).getmAddress());
        assertEquals("0042", member().getString("DEVICEID"));
        assertFalse(devices.isShowing());
        assertTrue(fragment(dashboard) instanceof WorkoutsFragment);

        // A relaunch with the saved strap still reaches the dashboard.
        assertTrue(StartUpTest.dashboardOrLoginAfterRelaunch() instanceof DashboardActivity);
    }

    @Test
    public void aStrapConnectedFromTheLiveWorkoutIsSentWithTheMembersProfile() throws Exception {
        // A workout stored in PostWorkoutDataSource before sign-in leads to a dialog whose
        // continue button opens StartWorkoutActivity.
        new PostWorkoutDataSource(app).insertData(WorkoutsTest.cached("Workout@Austin", 2, "1"));
        Activity dashboard = signIn();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue));
        Activity live = follow(dashboard);
        assertTrue(live instanceof StartWorkoutActivity);

        View row = scanFinds(clickConnect(devicesAfterConsent()));
        click(row);

        assertEquals("0042", member().getString("DEVICEID"));
        // The live workout remains the followed screen after connecting.
        assertTrue(follow(live) instanceof StartWorkoutActivity);
    }

    @Test
    public void aLiveWorkoutCountsZonesCaloriesAndPointsAndIsPosted() throws Exception {
        Activity dashboard = WorkoutsTest.workoutsTab();
        // With a saved strap address the live workout connects at once, shown as Connected.
        Utility.setSharedPrefStringData(dashboard, "CONNECTED_DEVICE_ADDRESS", STRAP);
        click(fragment(dashboard).getView().findViewById(R.id.lly_workout));
        Activity live = follow(dashboard);
        assertEquals("Connected", text(live, R.id.tv_status));

        // 160 bpm runs until 0:01:30 and 140 bpm until 0:02:00, so 90 s land in zone 3 and 30 s in
        // zone 2, shown as 1:30 and 0:30.
        HeartBleService.sendHeartRate(160);
        runUntil(live, "0:01:30");
        HeartBleService.sendHeartRate(140);
        runUntil(live, "0:02:00");

        assertEquals("140", text(live, R.id.tv_heart_rate));
        // The zone panel's colour follows the last reading of 140.
        assertEquals(Color.parseColor("#4CAF50"), ((ColorDrawable) live.findViewById(R.id.lly_zone).getBackground()).getColor());
        assertEquals("0:30", text(live, R.id.tv_zone2_time));
        assertEquals("1:30", text(live, R.id.tv_zone3_time));
        assertEquals("0:00", text(live, R.id.tv_zone4_time));
        assertEquals("0:02:00", text(live, R.id.tv_time));
        // zone 3 earns 3 points a minute, zone 2 two: 5.5, shown as posted
        assertEquals("6", text(live, R.id.tv_points));
        String calories = text(live, R.id.tv_calories);

        click(live.findViewById(R.id.btn_end));

        JSONObject posted = last();
        assertEquals(90, posted.getInt("ZONE3TIME"));
        assertEquals(30, posted.getInt("ZONE2TIME"));
        assertEquals(6, posted.getInt("POINTS"));
        assertEquals(160, posted.getInt("MAXHEARTRATE"));
        // The shown calories and the sum of the posted zone calories may differ by at most 1.
        assertEquals(Integer.parseInt(calories), posted.getInt("ZONE2CALORIES") + posted.getInt("ZONE3CALORIES"), 1);
        Activity share = follow(live);
        assertTrue(share instanceof WorkoutDetailShareActivity);
        assertEquals(app.getString(R.string.icon_workouts), text(share, R.id.tv_mode_icon));
        assertEquals(View.GONE, share.findViewById(R.id.tv_no_data).getVisibility());
        // The second reading row on the share screen is the calorie total with a cal suffix.
        assertEquals((posted.getInt("ZONE2CALORIES") + posted.getInt("ZONE3CALORIES")) + " cal", text(((ViewGroup) share.findViewById(R.id.lly_readings)).getChildAt(1), R.id.tv_value));
        assertEquals("Workout", WorkoutsTest.text(WorkoutsTest.row(WorkoutsTest.workoutList(dashboard), 0), R.id.tv_mode));
        // Once posted, no workout remains in the local table under "0".
        assertTrue(new PostWorkoutDataSource(app).selectAll("0").isEmpty());
    }

    @Test
    public void theSecondZoneFormulaTakes208LessSevenTenthsOfTheAgeAsTheMaximum() {
        // 208 - 0.7 × 40 = 180, so a heart rate of 180 with formula 2 and age 40 is 100 % of the
        // maximum; 0.001 absorbs floating-point error.
        assertEquals(100, new WorkoutModeValidation().maximumPercentage(180, 2, 40, null), 0.001);
    }

    @Test
    public void theStrapsMemoryIsSplitIntoWorkoutsAndPostedOneByOne() throws Exception {
        // Workouts already in the server data, so the two additions can be counted.
        int kept = server.data.getJSONArray("workouts").length();
        // yesterday 05:00-05:09, then 06:30-06:39 (overlapping the class of 06:20-07:00)
        List<HeartRateDataInfo> memory = new ArrayList<>();
        // 05:00 to 05:09 and 06:30 to 06:39 are 81 minutes apart, so the records form two workouts
        // of 10 records each, 20 in all.
        memory.addAll(records(5, 0, 160));
        memory.addAll(records(6, 30, 140));
        HeartBleService.setStrap(STRAP, memory);
        // Tapping the strap from the storage tab starts MemoryReadActivity, whose download bar is
        // gone once the memory is read.
        MemoryReadActivity memoryRead = follow(storageTabConnects(STRAP_NAME));
        assertEquals(View.GONE, memoryRead.findViewById(R.id.prg_download).getVisibility());

        click(memoryRead.findViewById(R.id.btn_save));
        assertEquals("2 workouts (20 records) found. Do you want to post them to the server?",
                text(memoryRead, R.id.txt_records_found));
        click(memoryRead.findViewById(R.id.btn_post));

        // The first workout is all 160 bpm, so its max and average are both 160.
        JSONObject first = last();
        assertEquals(160, first.getInt("MAXHEARTRATE"));
        assertEquals(160, first.getInt("AVGHEARTRATE"));
        assertEquals(20, first.getInt("ZONE3TIME"));
        // The second workout overlaps a class, so posting pauses on a dialog before sending it.
        Dialog overlap = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.str_workout_overlaps), ((TextView) overlap.findViewById(R.id.tv_content)).getText().toString());
        // while posting the screen stays open
        assertEquals(View.VISIBLE, memoryRead.findViewById(R.id.tv_storage_quit_hint).getVisibility());
        // Back is ignored while posting.
        memoryRead.onBackPressed();
        assertFalse(memoryRead.isFinishing());
        // OK on the overlap dialog posts the second workout anyway.
        click(overlap.findViewById(R.id.btn_ok));

        JSONObject second = last();
        assertEquals(140, second.getInt("MAXHEARTRATE"));
        assertEquals(140, second.getInt("MINHEARTRATE"));
        assertEquals(20, second.getInt("ZONE2TIME"));
        // Both workouts were added, and the finish mark and message show.
        assertEquals(kept + 2, server.data.getJSONArray("workouts").length());
        assertEquals(View.VISIBLE, memoryRead.findViewById(R.id.gif_phone_right_mark).getVisibility());
        assertEquals("All workouts have been saved successfully", text(memoryRead, R.id.txt_download_content));
    }

    @Test
    public void aDiscardedWorkoutOfTheMemoryEndsTheDownload() throws Exception {
        int kept = server.data.getJSONArray("workouts").length();
        List<HeartRateDataInfo> memory = new ArrayList<>();
        memory.addAll(records(5, 0, 160));
        memory.addAll(records(6, 30, 140));
        HeartBleService.setStrap(STRAP, memory);
        MemoryReadActivity memoryRead = follow(storageTabConnects(STRAP_NAME));
        click(memoryRead.findViewById(R.id.btn_save));
        click(memoryRead.findViewById(R.id.btn_post));

        // Discarding the overlapping second workout ends the download: only the first was added,
        // and the quit hint is hidden.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_discard));

        assertEquals(kept + 1, server.data.getJSONArray("workouts").length());
        assertEquals(View.VISIBLE, memoryRead.findViewById(R.id.gif_phone_right_mark).getVisibility());
        assertEquals(View.GONE, memoryRead.findViewById(R.id.tv_storage_quit_hint).getVisibility());
    }

    @Test
    public void anEmptyMemoryHasNothingToPost() throws Exception {
        // setUp left the strap without memory records.
        MemoryReadActivity memoryRead = follow(storageTabConnects(STRAP_NAME));

        click(memoryRead.findViewById(R.id.btn_save));

        assertEquals("No Records Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, memoryRead.findViewById(R.id.mLlyPost).getVisibility());
    }

    @Test
    public void aStrapWithoutMemoryIsNotRead() throws Exception {
        // A strap with another name gets a dialog saying it has no storage; nothing is started and
        // DEVICEID stays empty.
        Activity dashboard = storageTabConnects("Polar H10");

        assertEquals(app.getString(R.string.does_not_have_storage),
                text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.txt_heading));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("", member().getString("DEVICEID"));
    }

    @Test
    public void fitbitIsAuthorisedOnTheStudiosPageAndItsTokenKept() throws Exception {
        Activity dashboard = signIn();
        sideMenu(dashboard, "SETTINGS");
        click(fragment(dashboard).getView().findViewById(R.id.tv_str_authorise_fitbit));
        assertTrue(fragment(dashboard) instanceof FitbitFragment);

        // The authorisation page opens in a dialog whose content's first child is a WebView, and
        // its loaded URL asks the authorize endpoint for a token response.
        click(fragment(dashboard).getView().findViewById(R.id.tv_connect_fitbit));
        Dialog page = ShadowDialog.getLatestDialog();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.fitbit.example/oauth2/authorize?response_type=token&"));
        // redirect_uri is read from the request, so the simulated return matches whatever the app
        // asked for.
        String redirect = Uri.parse(url).getQueryParameter("redirect_uri");
        // Fitbit sends the browser back to the redirect address with the token
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                redirect + "#access_token=fb-token-1&user_id=7QX2&token_type=Bearer&expires_in=31536000");
        // Runs the tasks the redirect handling posted.
        idle(0);

        // The token is stored as token_type plus access_token, "Bearer fb-token-1", and the user
        // id separately; the dialog then closes and the button reads DISCONNECT.
        assertEquals("Bearer fb-token-1", Utility.getSharedPrefStringData(dashboard, "FITBIT_TOKEN"));
        assertEquals("7QX2", Utility.getSharedPrefStringData(dashboard, "FITBIT_USER_ID"));
        assertFalse(page.isShowing());
        assertEquals("DISCONNECT", WorkoutsTest.text(dashboard, R.id.tv_connect_fitbit));
    }

    // ---------------------------------- helpers ----------------------------------

    /** Opens the side menu's row with this label. */
    static void sideMenu(Activity dashboard, String label) {
        // Opens the drawer, then taps the first row whose label equals label exactly; no match
        // fails the test.
        click(dashboard.findViewById(R.id.img_menu_open));
        ViewGroup rows = dashboard.findViewById(R.id.lly_menu_item);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.tv_left_menu_list_name)).getText().toString())) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no side menu row " + label);
    }

    /** Lets the live workout's clock run until it shows this time. */
    static void runUntil(Activity live, String time) {
        // Runs 100-unit idle steps up to 1000 times and then asserts, so a clock that never
        // reaches time fails instead of looping forever.
        for (int i = 0; i < 1000 && !time.equals(text(live, R.id.tv_time)); i++) {
            idle(100);
        }
        assertEquals(time, text(live, R.id.tv_time));
    }

    /** The strap list, once the member agreed to share the strap's data (the GDPR dialog on top of it). */
    static Dialog devicesAfterConsent() {
        // The device list is the second-to-last shown dialog and the consent dialog the last, so
        // at least two dialogs must have been shown.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog devices = shown.get(shown.size() - 2);
        click(shown.get(shown.size() - 1).findViewById(R.id.btn_yes_agree));
        return devices;
    }

    /** From the side menu's STORAGE, the strap list's storage tab: the strap with this name is found and tapped. */
    static Activity storageTabConnects(String name) throws Exception {
        // Signs in afresh and returns that dashboard, from which the strap tap may start an
        // activity.
        Activity dashboard = signIn();
        sideMenu(dashboard, "STORAGE");
        Dialog devices = devicesAfterConsent();
        // The storage tab is selected before the scan starts.
        click(devices.findViewById(R.id.lly_storage));
        click(scanFinds(clickConnect(devices), name));
        return dashboard;
    }

    /**
     * Starts the scan and returns the same dialog so the call can chain into scanFinds.
     */
    static Dialog clickConnect(Dialog devices) {
        click(devices.findViewById(R.id.btn_connect_to_device));
        return devices;
    }

    /** The strap answers the scan; its row in the dialog's list (the row is what takes the tap). */
    static View scanFinds(Dialog devices) {
        return scanFinds(devices, STRAP_NAME);
    }

    static View scanFinds(Dialog devices, String name) {
        // The strap is the adapter's remote device for STRAP, renamed on each call, so only the
        // name varies between tests.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice strap = adapter.getRemoteDevice(STRAP);
        shadowOf(strap).setName(name);
        // Each registered LE callback gets the strap with RSSI -50 and an empty scan record; the
        // loop runs over a copy so a callback changing the registered set does not disturb it.
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            callback.onLeScan(strap, -50, new byte[0]);
        }
        // Lets the posted list update run before the count is checked.
        idle(0);
        ListView list = devices.findViewById(R.id.list_devices);
        // Exactly one row is expected; getView builds it fresh from the adapter.
        assertEquals(1, list.getAdapter().getCount());
        return list.getAdapter().getView(0, null, list);
    }

    /** Ten records a minute apart from yesterday at this time, at this heart rate. */
    static List<HeartRateDataInfo> records(int hour, int minute, int beatsPerMinute) {
        // Starts yesterday at hour:minute:00 in the default time zone; e.g. records(6, 30, 140)
        // gives 06:30:00 to 06:39:00 at 140 bpm.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_YEAR, -1);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        List<HeartRateDataInfo> records = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            records.add(new HeartRateDataInfo(format.format(time.getTime()), beatsPerMinute));
            time.add(Calendar.MINUTE, 1);
        }
        return records;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Member with PROFILEID 5001 in the server data; its absence fails the test.
     */
    JSONObject member() throws Exception {
        JSONArray members = server.data.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if ("5001".equals(members.getJSONObject(i).getString("PROFILEID"))) {
                return members.getJSONObject(i);
            }
        }
        throw new AssertionError("no member 5001");
    }

    /**
     * Most recently added workout; an empty array makes getJSONObject(-1) throw JSONException.
     */
    JSONObject last() throws Exception {
        JSONArray workouts = server.data.getJSONArray("workouts");
        return workouts.getJSONObject(workouts.length() - 1);
    }
}
