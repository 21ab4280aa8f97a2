/*
 * Drives the find-a-location screen end to end under Robolectric. Each test signs in against the
 * stub studio server, opens the CONTACT menu row and reads the location list's rows through its
 * RecyclerView. Tests that need other data edit server.data before signing in, so the change is in
 * place when the screen loads. Rows are reached through row(), which scrolls and idles so a holder
 * exists. Intents started by taps are read back from the activity's shadow in the order they were
 * started.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.NotificationsTest.dialogWith;
import static com.zalbemex.burn.NotificationsTest.openMenu;
import static com.zalbemex.burn.NotificationsTest.shown;
import static com.zalbemex.burn.NotificationsTest.text;
import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.signIn;
import static com.zalbemex.burn.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbemex.burn.fragments.FindLocationFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Find a location (side menu CONTACT): the studio's locations, their details and what a row offers. */
@RunWith(RobolectricTestRunner.class)
public class FindLocationTest {

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Granted before every test so the tests do not hinge on a runtime permission request,
        // either for reading the device position or for the phone-call tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE);
    }

    @Test
    public void theLocationsShowNearestFirstWithTheirDetails() throws Exception {
        // With a position set, the list is ordered by distance from it: here Pearl comes first and
        // Capitol Hill last. Without a position, as in the next test, Downtown leads.
        standAt(29.42, -98.49); // San Antonio

        Activity dashboard = findLocation();

        assertTrue(shown(dashboard) instanceof FindLocationFragment);
        RecyclerView list = dashboard.findViewById(R.id.rv_locations);
        // All four studio locations are listed, so distance only reorders them and filters none
        // out.
        assertEquals(Arrays.asList("Burn Pearl", "Burn Downtown", "Burn Domain", "Burn Capitol Hill"), names(list));
        View pearl = row(list, 0);
        assertEquals("303 Pearl Pkwy ", text(pearl, R.id.tv_address1));
        assertEquals("San Antonio TX 78215 ", text(pearl, R.id.tv_address2));
        assertEquals("(210) 555-0113", text(pearl, R.id.tv_phone_no));
        assertEquals("burn.pearl@burn-studio.example", text(pearl, R.id.tv_email));
        for (int social : new int[]{R.id.tv_facebook_icon, R.id.tv_insta_gram_icon, R.id.tv_twitter}) {
            assertEquals(View.VISIBLE, pearl.findViewById(social).getVisibility());
        }
        // The hours label is tapped before the hours block is read. Afterwards the block holds 7
        // children, and child 1 (not 0) is Monday's line.
        click(pearl.findViewById(R.id.tv_hours_lable));
        ViewGroup hours = pearl.findViewById(R.id.lly_dates);
        assertEquals(7, hours.getChildCount());
        assertEquals("Mon: 5:00 AM - 9:00 PM", ((TextView) hours.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, pearl.findViewById(R.id.tv_use_travel_pass).getVisibility());
        // the member's home location is marked and offers no travel pass
        View downtown = row(list, 1);
        assertEquals(View.VISIBLE, downtown.findViewById(R.id.ll_home_location).getVisibility());
        assertEquals(View.GONE, downtown.findViewById(R.id.tv_use_travel_pass).getVisibility());
    }

    @Test
    public void withoutAPositionTheStudiosOrderStays() throws Exception {
        // No standAt here, so no last known position exists and the list keeps the server's order:
        // Domain at index 1 and Pearl at index 2. The later tests pick rows by these indexes.
        Activity dashboard = findLocation();

        assertEquals(Arrays.asList("Burn Downtown", "Burn Domain", "Burn Pearl", "Burn Capitol Hill"),
                names((RecyclerView) dashboard.findViewById(R.id.rv_locations)));
    }

    @Test
    public void searchingFiltersByName() throws Exception {
        Activity dashboard = findLocation();
        RecyclerView list = dashboard.findViewById(R.id.rv_locations);

        // The filter ignores case: lower-case "burn d" still keeps both names that start with
        // "Burn D". idle(0) lets the list settle before its names are read.
        type(dashboard, R.id.et_search_location, "burn d");
        idle(0);
        assertEquals(Arrays.asList("Burn Downtown", "Burn Domain"), names(list));

        // A term that matches nothing hides the list and shows the no-data panel with the
        // no-locations string.
        type(dashboard, R.id.et_search_location, "Yoga");
        idle(0);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(dashboard.getString(R.string.dashb_no_locations), text(dashboard.findViewById(R.id.ll_no_data), R.id.tv_no_data));
    }

    @Test
    public void aRowOffersDirectionsCallEmailAndSocialPages() throws Exception {
        Activity dashboard = findLocation();
        // Row 1 is Domain because no position is set, so the server order applies.
        View domain = row((RecyclerView) dashboard.findViewById(R.id.rv_locations), 1);

        click(domain.findViewById(R.id.tv_directions));
        // Each tap starts one intent, and getNextStartedActivity consumes it, so every read must
        // follow its own click in order.
        Intent directions = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("http://maps.google.com/maps?q=30.4021,-97.7253(Burn Domain@Austin)&iwloc=A&hl=es", directions.getDataString());
        assertEquals("com.google.android.apps.maps", directions.getPackage());

        click(domain.findViewById(R.id.tv_phone_no));
        Intent call = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:(512) 555-0112", call.getData().toString());

        click(domain.findViewById(R.id.tv_email));
        // The e-mail tap goes through a chooser, so the mail intent is the chooser's EXTRA_INTENT,
        // not the started intent itself.
        Intent email = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("burn.domain@burn-studio.example", email.getData().getSchemeSpecificPart());

        List<String> pages = new ArrayList<>();
        // The three social icons are tapped in turn, and the page each one opens is collected in
        // tap order.
        for (int social : new int[]{R.id.tv_facebook_icon, R.id.tv_insta_gram_icon, R.id.tv_twitter}) {
            click(domain.findViewById(social));
            pages.add(shadowOf(dashboard).getNextStartedActivity().getDataString());
        }
        assertEquals(Arrays.asList("https://www.facebook.com/burnstudio", "https://www.instagram.com/burnstudio",
                "https://twitter.com/burnstudio"), pages);
    }

    @Test
    public void scheduleOpensThatLocationsSchedule() throws Exception {
        Activity dashboard = findLocation();

        // Row 2 is Pearl in server order. Its id 13 and its name reach the schedule as fragment
        // arguments.
        click(row((RecyclerView) dashboard.findViewById(R.id.rv_locations), 2).findViewById(R.id.tv_schedule));

        Fragment schedule = shown(dashboard);
        assertTrue(schedule instanceof ScheduleFragment);
        assertEquals("13", schedule.getArguments().getString(Constants.LOCATION_ID));
        assertEquals("Burn Pearl", schedule.getArguments().getString(Constants.LOCATION_NAME));
    }

    @Test
    public void aLocationWithAWebScheduleOpensIt() throws Exception {
        // LOCATIONS entry 2 is Pearl, the same location as list row 2. The URL is added before
        // findLocation so it is part of the data the screen loads.
        JSONObject pearl = server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId)
                .getJSONArray("LOCATIONS").getJSONObject(2);
        pearl.put("APPSCHEDULEURL", "https://www.studio-service.example/schedule/pearl");
        Activity dashboard = findLocation();

        click(row((RecyclerView) dashboard.findViewById(R.id.rv_locations), 2).findViewById(R.id.tv_schedule));

        Fragment web = shown(dashboard);
        assertTrue(web instanceof WebViewFragment);
        assertEquals("https://www.studio-service.example/schedule/pearl", web.getArguments().getString(Constants.WEB_VIEW_URL));
    }

    @Test
    public void aTravelPassGivesACodeToCheckInWith() throws Exception {
        Activity dashboard = findLocation();

        // With no visits recorded, the confirm message is built with 4. After confirming, the
        // check-in dialog shows the pass code and hides the barcode layout.
        click(row((RecyclerView) dashboard.findViewById(R.id.rv_locations), 2).findViewById(R.id.tv_use_travel_pass));
        Dialog confirm = dialogWith(R.id.tv_you_have_used);
        assertEquals(dashboard.getString(R.string.travel_pass_message, 4), text(confirm, R.id.tv_you_have_used));
        click(confirm.findViewById(R.id.btn_use_travel_pass));

        Dialog checkIn = dialogWith(R.id.ll_travel_pass);
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.ll_travel_pass).getVisibility());
        assertEquals(View.GONE, checkIn.findViewById(R.id.ll_barcode_layout).getVisibility());
        assertEquals("TP5001-1", text(checkIn, R.id.tv_pass_number));
    }

    @Test
    public void withNoVisitsLeftTheTravelPassSaysSoAndGivesNoCode() throws Exception {
        // Four visits by profile 5001 are recorded before sign-in. The confirm dialog then uses
        // the used-up message with 4 and 4, and the check-in dialog's pass number stays empty.
        for (int i = 0; i < 4; i++) {
            server.data.getJSONArray("travelpassvisits").put(new JSONObject().put("PROFILEID", "5001"));
        }
        Activity dashboard = findLocation();

        click(row((RecyclerView) dashboard.findViewById(R.id.rv_locations), 2).findViewById(R.id.tv_use_travel_pass));
        Dialog confirm = dialogWith(R.id.tv_you_have_used);
        assertEquals(dashboard.getString(R.string.travel_pass_used_message, 4, 4), text(confirm, R.id.tv_you_have_used));
        click(confirm.findViewById(R.id.btn_use_travel_pass));

        assertEquals("", text(dialogWith(R.id.ll_travel_pass), R.id.tv_pass_number));
    }

    /** Sets the device's last known position, as the location service would. */
    private static void standAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The location manager's shadow returns this fix from getLastKnownLocation for the GPS
        // provider.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static Activity findLocation() throws Exception {
        // In every test that edits server.data, the edit is made before this call.
        Activity dashboard = signIn();
        openMenu(dashboard, "CONTACT");
        return dashboard;
    }

    /** The names in the list's order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every position goes through row(), since RecyclerView keeps holders only for rows that
        // are laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.tv_location_name));
        }
        return names;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        // Scrolling and then idling gives the list a layout pass first.
        list.scrollToPosition(position);
        idle(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
