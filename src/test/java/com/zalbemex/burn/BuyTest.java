/*
 * Robolectric tests for the buy tab and the card-update form, all driven from a dashboard that
 * setUp signs into against a fresh stub server. The list checks walk a RecyclerView row by row
 * through at and row, because only bound rows have views. The form checks use pick to choose
 * values from a picker dialog and message to read the heading of the latest dialog. Server-side
 * results are read straight from the stub's JSON data, such as paymentoptions.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.UpdateCreditCardFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.stub.StudioServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Buying a package (the studio's web checkout) and updating the card on file. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    private StudioServer server;
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // Every test starts on the dashboard of a signed-in member.
        dashboard = signIn();
    }

    @Test
    public void theBuyTabListsThePackagesOnSaleByLocation() {
        click(dashboard.findViewById(R.id.ll_buy));

        assertTrue(shown() instanceof BuyDetailsFragment);
        List<String> headers = new ArrayList<>();
        RecyclerView packages = (RecyclerView) shown().getView().findViewById(R.id.recycle_bye);
        // Location header rows carry tv_title and package rows do not, so this loop collects the
        // headers in list order.
        for (int i = 0; i < packages.getAdapter().getItemCount(); i++) {
            View row = at(packages, i);
            if (row.findViewById(R.id.tv_title) != null) {
                headers.add(text(row, R.id.tv_title));
            }
        }
        assertEquals("[BURN DOWNTOWN, BURN DOMAIN]", headers.toString());
        View pack = row(R.id.recycle_bye, "10 CLASSES");
        assertEquals("$200.00", text(pack, R.id.tv_price));
        assertEquals("BEST VALUE", text(pack, R.id.tv_futured));
        assertEquals(View.VISIBLE, pack.findViewById(R.id.tv_buy).getVisibility());
        assertEquals(View.GONE, pack.findViewById(R.id.tv_description).getVisibility());
        // A package can be listed without a buy button. INVISIBLE rather than GONE keeps the
        // button's space in the row.
        assertEquals(View.INVISIBLE, row(R.id.recycle_bye, "Corporate Membership").findViewById(R.id.tv_buy).getVisibility());
        assertEquals(View.GONE, row(R.id.recycle_bye, "Single Class").findViewById(R.id.tv_futured).getVisibility());

        // The arrow expands the package to show its description and expiry.
        click(pack.findViewById(R.id.iv_down_arrow));

        // Fetched again to read the row as it is bound after the click, since a view from at holds
        // only until the next scroll.
        pack = row(R.id.recycle_bye, "10 CLASSES");
        assertEquals(View.VISIBLE, pack.findViewById(R.id.tv_description).getVisibility());
        assertEquals("Ten classes, save $50.", text(pack, R.id.tv_description).trim());
        assertEquals("Expires 6 months after purchase", text(pack, R.id.tv_expires));
    }

    @Test
    public void buyOpensTheStudiosCheckoutPageSignedIn() {
        click(dashboard.findViewById(R.id.ll_buy));

        click(row(R.id.recycle_bye, "Unlimited Monthly").findViewById(R.id.tv_buy));

        assertTrue(shown() instanceof WebViewFragment);
        assertEquals("CHECKOUT", text(shown().getView(), R.id.tv_toolbar_title));
        // The shadow WebView records the last URL loaded, and that URL is parsed here so its parts
        // can be checked.
        Uri page = Uri.parse(shadowOf((WebView) shown().getView().findViewById(R.id.web_view)).getLastLoadedUrl());
        // The checkout address is not loaded directly. It is passed in the url parameter of a
        // redirect page, alongside the member's profile ID, the app ID and a locationID parameter
        // of the redirect's own.
        assertEquals("/home/redirect", page.getPath());
        assertEquals("https://www.studio-service.example/webportal/checkout/8f14e45f-ceea-467f-a0e6-1b2c3d4e5f60"
                + "?app=1&PackageID=P-201&locationid=12&userType=1", page.getQueryParameter("url"));
        assertEquals("5001", page.getQueryParameter("profileID"));
        assertEquals(BuildConfig.AppId, page.getQueryParameter("ID"));
        assertEquals("11", page.getQueryParameter("locationID"));
        // Only the key's presence is checked, not its value.
        assertFalse(page.getQueryParameter("key").isEmpty());
    }

    @Test
    public void theCardOnFileIsReplacedAndOnlyItsLastDigitsKept() throws Exception {
        openCreditCardForm();
        View form = shown().getView();
        assertEquals("Jane Doe", text(form, R.id.edt_card_holders_name));
        // The number field stays empty and only hints at the stored card through its last four
        // digits.
        assertTrue(((EditText) form.findViewById(R.id.edt_card_number)).getHint().toString().contains("4242"));
        assertEquals("08", text(form, R.id.edt_expiration_month));
        assertEquals("United States", text(form, R.id.edt_country));
        assertEquals("Texas", text(form, R.id.edt_state));

        ((EditText) form.findViewById(R.id.edt_card_number)).setText("5555555555554444");
        pick(form, R.id.edt_expiration_month, "12");
        // The expiry year is taken from today's calendar, so the date stays in the future whenever
        // the test runs.
        pick(form, R.id.edt_expiration_year, String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1));
        pick(form, R.id.edt_state, "California");
        click(form.findViewById(R.id.btn_submit));

        // A success dialog heading confirms the update before the stored card is checked.
        assertEquals(dashboard.getString(R.string.dashb_card_updated), message());
        JSONObject card = server.data.getJSONArray("paymentoptions").getJSONObject(0);
        assertEquals("4444", card.getString("LASTFOUR"));
        assertEquals("MASTERCARD", card.getString("CARDTYPE"));
        assertEquals("California", card.getString("STATE"));
        // The stored option keeps the last four digits and the card type, but never the full
        // number typed.
        assertFalse(card.toString().contains("5555555555554444"));
    }

    @Test
    public void theFormsChecksStopAWrongCardBeforeItIsSent() throws Exception {
        openCreditCardForm();
        View form = shown().getView();
        // A snapshot of the stored cards, compared at the end to prove that no step reached the
        // server.
        String before = server.data.getJSONArray("paymentoptions").toString();

        ((EditText) form.findViewById(R.id.edt_card_number)).setText("4111111111111112");
        click(form.findViewById(R.id.btn_submit));
        assertEquals(dashboard.getString(R.string.dashb_enter_card_number), message());

        ((EditText) form.findViewById(R.id.edt_card_number)).setText("4111111111111111");
        // The field regroups the digits in fours as they are set.
        assertEquals("4111 1111 1111 1111", text(form, R.id.edt_card_number));
        ((EditText) form.findViewById(R.id.edt_expiration_year)).setText(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        click(form.findViewById(R.id.btn_submit));
        assertEquals(dashboard.getString(R.string.dashb_card_expired), message());

        pick(form, R.id.edt_expiration_year, String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 2));
        ((EditText) form.findViewById(R.id.edt_city)).setText(" ");
        click(form.findViewById(R.id.btn_submit));
        assertEquals(dashboard.getString(R.string.dashb_enter_city), message());

        assertEquals(before, server.data.getJSONArray("paymentoptions").toString());
    }

    /** Profile tab → menu → account details → edit card, as the studio's configuration allows it. */
    private void openCreditCardForm() {
        click(dashboard.findViewById(R.id.ll_profile));
        click(shown().getView().findViewById(R.id.tv_menu));
        // The first item of the profile menu leads to account details.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestApp.idle(0);
        click(shown().getView().findViewById(R.id.tv_creditcard_edit));
        assertTrue(shown() instanceof UpdateCreditCardFragment);
    }

    /** Opens a field's picker and taps the value. */
    private static void pick(View form, int field, String value) {
        click(form.findViewById(field));
        // Each picker value is a child of lly_parent, and its tv_title holds the text to match.
        ViewGroup values = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lly_parent);
        for (int i = 0; i < values.getChildCount(); i++) {
            TextView title = (TextView) values.getChildAt(i).findViewById(R.id.tv_title);
            if (value.equals(title.getText().toString())) {
                click(title);
                return;
            }
        }
        // Fails the test instead of silently leaving the field unchanged.
        throw new AssertionError("no " + value + " to pick");
    }

    private Fragment shown() {
        // Returns the fragment currently in the dashboard's content frame, which is the screen on
        // show.
        return ((FragmentActivity) dashboard).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** A row of a list, scrolled into view (valid until the next scroll). */
    private static View at(RecyclerView recycler, int position) {
        // RecyclerView only creates views for positions near the screen, so the row is scrolled to
        // before its holder is looked up.
        recycler.scrollToPosition(position);
        TestApp.idle(0);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(int list, String name) {
        RecyclerView recycler = (RecyclerView) shown().getView().findViewById(list);
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = at(recycler, i);
            // Header rows have no tv_name, so only package rows are compared by name, and the
            // first match wins.
            if (row.findViewById(R.id.tv_name) != null && name.equals(text(row, R.id.tv_name))) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String text(View parent, int id) {
        TextView view = (TextView) parent.findViewById(id);
        // A missing view fails here with an assertion, not a NullPointerException from getText.
        assertNotNull(view);
        return view.getText().toString();
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The heading is found in the dialog and then looked up again from its root view. The text
        // returned is the heading of the most recent dialog.
        return text(dialog.findViewById(R.id.txt_heading).getRootView(), R.id.txt_heading);
    }
}
