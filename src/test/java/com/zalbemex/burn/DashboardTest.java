/*
 * Robolectric tests of the dashboard after sign-in. They cover the home screen's member,
 * next-class and marketing parts, the footer tabs, the side menu built from the studio's MENUITEMS
 * plus a fixed settings row, and the check-in dialog with its barcode or payment prompt. Each test
 * sets up the stub server's JSON data either before signIn, when the value must be there as the
 * dashboard loads, or after it, when the value must be read at the moment of the tap. One test
 * drives HomeScreenParser directly. Screens are identified by the fragment in the content frame.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.HomeFragment;
import com.zalbemex.burn.fragments.FindLocationFragment;
import com.zalbemex.burn.fragments.LeaderBoardFragment;
import com.zalbemex.burn.fragments.NotificationsFragment;
import com.zalbemex.burn.fragments.PhotoGalleryFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.HomeScreenModel;
import com.zalbemex.burn.parser.HomeScreenParser;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The dashboard: home, footer tabs, side menu and check-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void homeShowsTheMemberTheNextClassAndTheMarketingPager() throws Exception {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The booking for tomorrow is added before signIn so home finds it as the member's next
        // class.
        server.data.getJSONArray("bookings").put(new JSONObject().put("PROFILEID", "5001").put("CLASSID", 1)
                .put("DATE", tomorrow.toString()).put("SPOTNUMBER", "7").put("WAITLIST", false));

        Activity dashboard = signIn();

        assertTrue(content(dashboard) instanceof HomeFragment);
        assertEquals("Hi, Jane", text(dashboard, R.id.tv_user_name));
        assertTrue(text(dashboard, R.id.tv_user_location).startsWith("Burn Downtown"));
        assertEquals("NEXT CLASS", text(dashboard, R.id.tv_nextclass_lable));
        assertEquals("RIDE 45", text(dashboard, R.id.tv_name));
        assertEquals("Mia L.", text(dashboard, R.id.tv_instructor_name));
        assertEquals("07:00 AM", text(dashboard, R.id.tv_time));
        // Only the start is compared, because the day name, month and day are formatted in the
        // default locale and more text may follow.
        assertTrue(text(dashboard, R.id.tv_next_class_date).startsWith(
                tomorrow.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.getDefault()))));
        assertEquals("45 min", text(dashboard, R.id.tv_spend_time));
        // Spot number 7 from the booking is shown with a Bike# label.
        assertEquals("Bike# : 7", text(dashboard, R.id.tv_spot));
        ViewPager pager = dashboard.findViewById(R.id.view_pager);
        // Exactly one marketing page is expected from the server data.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Summer challenge", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Tapping the next-class card opens the profile, and the profile footer tab takes the
        // theme colour.
        click(dashboard.findViewById(R.id.ll_next_class_widget));

        assertTrue(content(dashboard) instanceof ProfileFragment);
        assertTabColoured(dashboard, R.id.tv_footer_profile);
    }

    @Test
    public void withoutABookedClassHomeSaysSo() throws Exception {
        Activity dashboard = signIn();

        // With no booking added, the label says so and the next-class card is hidden.
        assertEquals("NO UPCOMING CLASSES", text(dashboard, R.id.tv_nextclass_lable));
        assertEquals(View.GONE, dashboard.findViewById(R.id.ll_next_class_widget).getVisibility());
    }

    @Test
    public void eachFooterTabReplacesTheContentAndColoursItsTab() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity dashboard = signIn();
        // Each entry holds the footer button to tap, the fragment class expected in the content
        // frame, and the footer label that must take the theme colour.
        Object[][] tabs = {
                {R.id.ll_schedule, ScheduleFragment.class, R.id.tv_footer_schedule},
                {R.id.ll_workouts, WorkoutsFragment.class, R.id.tv_footer_workouts},
                {R.id.ll_buy, BuyDetailsFragment.class, R.id.tv_footer_buy},
                {R.id.ll_profile, ProfileFragment.class, R.id.tv_footer_profile},
                {R.id.ll_home, HomeFragment.class, R.id.tv_footer_home}};

        // The tabs are tapped in turn within one session, ending on home, so each switch away from
        // the previous tab is exercised.
        for (Object[] tab : tabs) {
            click(dashboard.findViewById((Integer) tab[0]));

            assertEquals(tab[1], content(dashboard).getClass());
            assertTabColoured(dashboard, (Integer) tab[2]);
        }
    }

    @Test
    public void theSideMenuHoldsTheStudiosRowsAndOpensWhatEachRowNames() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
        Activity dashboard = signIn();
        LinearLayout rows = dashboard.findViewById(R.id.lly_menu_item);
        View menu = dashboard.findViewById(R.id.lly_menu_parent);

        click(dashboard.findViewById(R.id.img_menu_open));
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The close button hides the menu again with GONE.
        click(dashboard.findViewById(R.id.img_close_side_menu));
        assertEquals(View.GONE, menu.getVisibility());

        int configured = server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId).getJSONArray("MENUITEMS").length();
        // There is one row per configured menu item plus one extra, which must be SETTINGS at the
        // last index. For example, three configured items give four rows with SETTINGS at index
        // three.
        assertEquals(configured + 1, rows.getChildCount());
        assertEquals("SETTINGS", rowLabel(rows, configured));
        Object[][] rowsAndScreens = {
                {"PROFILE", ProfileFragment.class},
                {"NOTIFICATIONS", NotificationsFragment.class},
                {"LEADERBOARD", LeaderBoardFragment.class},
                {"GUEST PASS", SendGuestPassFragment.class},
                {"CONTACT", FindLocationFragment.class},
                {"PHOTOS", PhotoGalleryFragment.class},
                {"SETTINGS", SettingsFragment.class},
                {"BLOG", WebViewFragment.class}};
        for (Object[] rowAndScreen : rowsAndScreens) {
            // Choosing a row closes the menu, as checked below, so the menu is opened again before
            // each row.
            click(dashboard.findViewById(R.id.img_menu_open));
            click(row(rows, (String) rowAndScreen[0]));

            assertEquals(rowAndScreen[1], content(dashboard).getClass());
            assertEquals(View.GONE, menu.getVisibility());
        }
        // BLOG is the last row tried, so the toolbar and web view still belong to it.
        assertEquals("BLOG", text(dashboard, R.id.tv_toolbar_title));
        Uri url = Uri.parse(shadowOf((WebView) dashboard.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The blog address is passed in the url parameter together with the member's profile ID,
        // not loaded directly.
        assertEquals("https://www.studio-service.example/blog", url.getQueryParameter("url"));
        assertEquals("5001", url.getQueryParameter("profileID"));
    }

    @Test
    public void checkInShowsTheMembersPhotoNameAndBarcode() throws Exception {
        // A photo URL is set before sign-in so the dialog has an image to show.
        server.data.getJSONArray("members").getJSONObject(0).put("IMAGE", "https://www.studio-service.example/img/jane.png");
        Activity dashboard = signIn();

        click(dashboard.findViewById(R.id.btn_check_in));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Jane Doe", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.img_profile)).getDrawable());
        GradientDrawable circle = (GradientDrawable) dialog.findViewById(R.id.img_profile).getBackground();
        // The round background behind the photo uses the theme colour.
        assertEquals(Utility.getThemeColor(dashboard), circle.getColor().getDefaultColor());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_barcode_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_make_payment).getVisibility());
        // The number shown under the barcode is the member's stored barcode ID.
        assertEquals("700100200", ((TextView) dialog.findViewById(R.id.tv_number)).getText().toString());
        assertNotNull(barcode(dialog));
    }

    @Test
    public void anAbcStudioGivesTheBarcodeItHoldsNow() throws Exception {
        // SCHEDULINGSYSTEMID is set to 2 before sign-in to select the case this test is named for.
        server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId).put("SCHEDULINGSYSTEMID", "2");
        Activity dashboard = signIn();
        // The barcode ID is changed only after sign-in. The dialog showing 700100299 rather than
        // the old value shows that the barcode is read at check-in time.
        server.data.getJSONArray("members").getJSONObject(0).put("BARCODEID", "700100299");

        click(dashboard.findViewById(R.id.btn_check_in));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("700100299", ((TextView) dialog.findViewById(R.id.tv_number)).getText().toString());
        assertNotNull(barcode(dialog));
    }

    @Test
    public void aPastDueMemberIsAskedToPayInsteadOfCheckingIn() throws Exception {
        Activity dashboard = signIn();
        // PASTDUE is also set after sign-in, so the past-due state is read when check-in is
        // tapped.
        server.data.getJSONArray("members").getJSONObject(0).put("PASTDUE", true);

        click(dashboard.findViewById(R.id.btn_check_in));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_make_payment).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_barcode_layout).getVisibility());
        // The payment button opens a web view titled with the make_payment string.
        click(dialog.findViewById(R.id.btn_make_payment));
        assertTrue(content(dashboard) instanceof WebViewFragment);
        assertEquals(dashboard.getString(R.string.make_payment), text(dashboard, R.id.tv_toolbar_title));
    }

    @Test
    public void homeScreenKeysThatAreNullAreSkippedAndTheRestIsRead() {
        // Two keys are null and one holds an object. The parser must skip the nulls and still read
        // RANK 2 from the leaderboard position.
        HomeScreenModel model = (HomeScreenModel) new HomeScreenParser().parseResponse("{\"recentworkoutcount\":null,"
                + "\"lastworkout\":null,\"leaderboardposition\":{\"RANK\":2,\"SIZE\":3}}", RuntimeEnvironment.getApplication());

        assertNull(model.getLastworkout());
        assertEquals(2, model.getLeaderboardposition().getRANK());
        // The test expects parsing to also store the response in shared preferences under
        // HOMESCREENDATA, and that value must not be empty.
        assertFalse(Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(RuntimeEnvironment.getApplication(), "HOMESCREENDATA")));
    }

    private static Fragment content(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowLabel(ViewGroup rows, int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.tv_left_menu_list_name)).getText().toString();
    }

    private static View row(ViewGroup rows, String label) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rowLabel(rows, i).equals(label)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    private static void assertTabColoured(Activity activity, int labelId) {
        int theme = Utility.getThemeColor(activity);
        for (int id : new int[]{R.id.tv_footer_home, R.id.tv_footer_schedule, R.id.tv_footer_workouts, R.id.tv_footer_buy,
                R.id.tv_footer_profile}) {
            // Exactly one label may match the theme colour: the given label must match it and
            // every other label must differ.
            assertEquals(id == labelId, ((TextView) activity.findViewById(id)).getCurrentTextColor() == theme);
        }
    }

    /** The barcode image, drawn on a worker thread and set on the main thread. */
    private static Object barcode(Dialog dialog) throws InterruptedException {
        ImageView image = dialog.findViewById(R.id.barcodeImage);
        // Polls up to 100 times, 20 ms apart (about two seconds in all), and runs the main looper
        // each time so the posted image can be set. If nothing arrives, null is returned and the
        // caller's assertNotNull fails.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return image.getDrawable();
    }
}
