/*
 * Covers the screens that pick a studio before login: the state and location screen of a studio
 * whose members are location specific, and the region screen of a group build, including locations
 * that switch the app to another studio's app id. Tests change the server's studio data before
 * launching, move through screens with click, choose and follow, and check the started intent's
 * extras, shared preferences and the static Constants.APP_ID. rows, choose and okMessage all read
 * the latest dialog, so they only work while that dialog is the one shown last.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.follow;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.launch;
import static com.zalbemex.burn.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.activities.SelectRegionActivity;
import com.zalbemex.burn.activities.SelectStateLocationMultipleSelectionActivity;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.AppIdsModel;
import com.zalbemex.burn.models.GUIDLocationModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.GUIDLocationParser;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Choosing the studio's region, state and location before logging in. */
@RunWith(RobolectricTestRunner.class)
public class RegionAndLocationTest {

    /**
     * Reassigned by setUp before each test; tests change its studio data before the first screen
     * is launched.
     */
    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void aStateAndLocationAreChosenForLogin() throws Exception {
        Activity screen = locationScreen();

        click(screen.findViewById(R.id.edt_select_state));
        // The states come from the studio's locations; the same list id is reused when the dialog
        // lists locations.
        assertEquals(Arrays.asList("Texas", "Washington"), rows(R.id.lly_states));
        choose(R.id.lly_states, "Texas");
        click(screen.findViewById(R.id.edt_select_location));
        assertEquals(Arrays.asList("Burn Downtown", "Burn Domain", "Burn Pearl"), rows(R.id.lly_states));
        choose(R.id.lly_states, "Burn Domain");
        click(screen.findViewById(R.id.btn_next));

        // peek reads the intent without taking it off the queue, leaving it for follow to start.
        Intent login = shadowOf(screen).peekNextStartedActivity();
        assertTrue(follow(screen) instanceof LoginActivity);
        // The extra keys are spelled exactly as the app spells them.
        assertEquals("12", login.getStringExtra("str_selected_loaction_id"));
        assertEquals("Burn Domain", login.getStringExtra("str_selected_loaction_name"));
        assertEquals("Texas", login.getStringExtra("str_selected_state_name"));
        assertEquals("12", Utility.getSharedPrefStringData(screen, "KEY_MULTILOCATION_ID"));
    }

    @Test
    public void aLocationChosenAfterOneOfAnotherStudioLogsIntoThisStudio() throws Exception {
        Activity screen = locationScreen();
        click(screen.findViewById(R.id.edt_select_state));
        choose(R.id.lly_states, "Washington");
        click(screen.findViewById(R.id.edt_select_location));
        choose(R.id.lly_states, "Burn Capitol Hill");
        click(screen.findViewById(R.id.edt_select_state));
        choose(R.id.lly_states, "Texas");
        click(screen.findViewById(R.id.edt_select_location));
        choose(R.id.lly_states, "Burn Domain");
        click(screen.findViewById(R.id.btn_next));

        Intent login = shadowOf(screen).peekNextStartedActivity();
        assertTrue(follow(screen) instanceof LoginActivity);
        assertEquals(BuildConfig.AppId, Constants.APP_ID);
        assertEquals("12", login.getStringExtra("str_selected_loaction_id"));
    }

    @Test
    public void aLocationOfAnotherStudioLoadsThatStudioFirst() throws Exception {
        Activity login = capitolHillLogin();

        // Picking Capitol Hill switches the static app id to the other studio's and stores its
        // scheduling system, while the multilocation id is reset to -1.
        assertEquals("ABC_APP_ID", Constants.APP_ID);
        assertEquals("2", Utility.getSharedPrefStringData(login, "SCHEDULINGSYSTEMID"));
        assertEquals("-1", Utility.getSharedPrefStringData(login, "KEY_MULTILOCATION_ID"));
        assertEquals(login.getString(R.string.str_user_name), ((EditText) login.findViewById(R.id.edt_user_name)).getHint().toString());
    }

    @Test
    public void aMemberSignedInThroughAnotherStudioRelaunchesIntoIt() throws Exception {
        Activity login = capitolHillLogin();
        type(login, R.id.edt_user_name, "abcmember");
        type(login, R.id.edt_password, "Abc12345");
        click(login.findViewById(R.id.btn_login));
        follow(login);

        // Relaunching the app must keep the other studio: its app id, theme colour and scheduling
        // system survive the restart.
        Activity dashboard = StartUpTest.dashboardOrLoginAfterRelaunch();

        assertTrue(dashboard instanceof DashboardActivity);
        assertEquals("ABC_APP_ID", Constants.APP_ID);
        assertEquals("#1E88E5", Utility.getSharedPrefStringData(dashboard, "THEME_COLOR"));
        assertEquals("2", Utility.getSharedPrefStringData(dashboard, "SCHEDULINGSYSTEMID"));
    }

    @Test
    public void aLocationNeedsAStateAndTheStudioStates() throws Exception {
        // Blanking every location's STATE before launch leaves the screen with no states at all.
        JSONArray locations = server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId).getJSONArray("LOCATIONS");
        for (int i = 0; i < locations.length(); i++) {
            locations.getJSONObject(i).put("STATE", "");
        }
        Activity screen = locationScreen();

        // Asking for a location before a state gives one toast; asking for states when none exist
        // gives another.
        click(screen.findViewById(R.id.edt_select_location));
        assertEquals(screen.getString(R.string.str_enter_state), ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.edt_select_state));
        assertEquals(screen.getString(R.string.str_no_states_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegionIsChosenAndItsStudioConfigured() throws Exception {
        Activity regions = regions();

        // Next without a region shows the OK dialog instead of moving on.
        click(regions.findViewById(R.id.btn_next));
        assertEquals(regions.getString(R.string.str_choose_region), okMessage());
        click(regions.findViewById(R.id.edt_select_region));
        assertEquals(Arrays.asList("Chicago", "Texas & Seattle"), rows(R.id.lly_locations));
        choose(R.id.lly_locations, "Chicago");
        // Choosing a region stores its app id at once, before next is pressed.
        assertEquals("MOSO_APP_ID", Utility.getSharedPrefStringData(regions, "appid"));
        click(regions.findViewById(R.id.btn_next));

        assertTrue(follow(regions) instanceof LoginActivity);
        assertEquals("11", Utility.getSharedPrefStringData(regions, "SCHEDULINGSYSTEMID"));
        assertEquals("-1", Utility.getSharedPrefStringData(regions, "KEY_MULTILOCATION_ID"));
    }

    @Test
    public void aLocationIsChosenAcrossTheStudiosOfARegion() throws Exception {
        Activity screen = multiFacilityScreen();

        click(screen.findViewById(R.id.edt_select_state));
        // The states span both studios of the region, in alphabetical order.
        assertEquals(Arrays.asList("Illinois", "Texas", "Washington"), rows(R.id.lly_states));
        choose(R.id.lly_states, "Washington");
        click(screen.findViewById(R.id.edt_select_location));
        // the hidden Fremont studio is left out; Capitol Hill redirects to another app
        assertEquals(Arrays.asList("Burn Ballard", "Burn Capitol Hill"), rows(R.id.lly_states));
        choose(R.id.lly_states, "Burn Ballard");
        // Choosing Ballard stores its scheduling system and location id right away.
        assertEquals("2", Utility.getSharedPrefStringData(screen, "SCHEDULINGSYSTEMID"));
        assertEquals("21", Utility.getSharedPrefStringData(screen, "KEY_MULTILOCATION_ID"));
        click(screen.findViewById(R.id.btn_next));

        Intent login = shadowOf(screen).peekNextStartedActivity();
        assertTrue(follow(screen) instanceof LoginActivity);
        assertEquals("ABC_APP_ID", Constants.APP_ID);
        assertEquals("Burn Ballard", login.getStringExtra("str_selected_loaction_name"));
        assertEquals("Washington", login.getStringExtra("str_selected_state_name"));
    }

    @Test
    public void aMultiFacilityRegionNeedsAStateAndALocation() throws Exception {
        Activity screen = multiFacilityScreen();

        click(screen.findViewById(R.id.btn_next));
        // The dialog's text and the toast's text are matched exactly, including the toast's
        // trailing space.
        assertEquals("Please choose State", okMessage());
        click(screen.findViewById(R.id.edt_select_location));
        assertEquals("Please choose State ", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.edt_select_state));
        choose(R.id.lly_states, "Texas");
        click(screen.findViewById(R.id.btn_next));
        assertEquals("Please choose Location", okMessage());
        // null means no screen was started, since a state was chosen but no location.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The location screen, from the start of a studio whose members are location specific. */
    private Activity locationScreen() throws Exception {
        // SHOWMEMBERSLOCATIONSPECIFIC must be set before launch; the screen opened from the start
        // is then the location screen.
        server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId).put("SHOWMEMBERSLOCATIONSPECIFIC", true);
        return follow(launch());
    }

    /** The login screen of Burn Capitol Hill, a location that redirects to the ABC studio. */
    private Activity capitolHillLogin() throws Exception {
        Activity screen = locationScreen();
        click(screen.findViewById(R.id.edt_select_state));
        choose(R.id.lly_states, "Washington");
        click(screen.findViewById(R.id.edt_select_location));
        choose(R.id.lly_states, "Burn Capitol Hill");
        click(screen.findViewById(R.id.btn_next));
        return follow(screen);
    }

    /** The location screen of the region of two studios. */
    private static Activity multiFacilityScreen() throws Exception {
        // Picks the region made of two studios and checks that the location screen receives both
        // app ids, comma separated.
        Activity regions = regions();
        click(regions.findViewById(R.id.edt_select_region));
        choose(R.id.lly_locations, "Texas & Seattle");
        click(regions.findViewById(R.id.btn_next));
        Intent intent = shadowOf(regions).peekNextStartedActivity();
        assertEquals("YOUR_APP_ID,ABC_APP_ID", intent.getStringExtra("app_id"));
        Activity screen = follow(regions);
        assertTrue(screen instanceof SelectStateLocationMultipleSelectionActivity);
        return screen;
    }

    /**
     * The region screen as a group build's start opens it (BuildConfig.GID_VALUE, empty in this build): the studios
     * of the stand-in's group BURN, fetched and turned into regions as SplashActivity does.
     */
    static Activity regions() {
        // A one-element array lets the callback store the parsed model; idling the looper runs the
        // task and its callback before group[0] is read.
        Model[] group = new Model[1];
        Utility.execute(new ServerJSONAsyncTask(RuntimeEnvironment.getApplication(), "", false,
                APIUrls.HOME_URL + "group/BURN/locations", null, APIConstants.REQUEST_TYPE.GET,
                model -> group[0] = model, new GUIDLocationParser(), false));
        idle(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRegionActivity.class);
        // The fetched group is turned into the region list the screen expects in its intent.
        intent.putExtra("list_app_ids", AppIdsModel.fromGroup((GUIDLocationModel) group[0]));
        // setup takes the activity through create, start and resume; idling afterwards lets work
        // it posted finish.
        Activity regions = Robolectric.buildActivity(SelectRegionActivity.class, intent).setup().get();
        idle(0);
        return regions;
    }

    /** The rows of the list dialog on screen. */
    static List<String> rows(int listId) {
        ViewGroup list = ShadowDialog.getLatestDialog().findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is a ViewGroup whose first child is the TextView holding the label.
            rows.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return rows;
    }

    /** Taps a row of the list dialog on screen. */
    static void choose(int listId, String row) {
        ViewGroup list = ShadowDialog.getLatestDialog().findViewById(listId);
        // The row is found by its label; a label not in the list gives index -1, getChildAt
        // returns null, and the call fails.
        click(((ViewGroup) list.getChildAt(rows(listId).indexOf(row))).getChildAt(0));
    }

    /** The message of the OK dialog on screen. */
    static String okMessage() {
        // Reads the heading of the dialog shown last, where the app's OK dialog puts its message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_heading)).getText().toString();
    }
}
