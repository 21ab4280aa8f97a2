package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbemex.burn.stub.StudioServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Steps the profile tests share: the Profile tab, its menu, the account details and the app's dialogs. */
final class Profiles {

    private Profiles() {
    }

    /** The fragment the dashboard shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(Activity dashboard) {
        // Unchecked cast: a caller that expects the wrong fragment type gets a ClassCastException
        // where it uses the result.
        return (T) ((FragmentActivity) dashboard).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Taps the dashboard's Profile tab. */
    static Fragment openProfile(Activity dashboard) {
        click(dashboard.findViewById(R.id.ll_profile));
        return shown(dashboard);
    }

    /** From the Profile tab through its menu to the account details. */
    static Fragment openAccountDetails(Activity dashboard) {
        click(openProfile(dashboard).getView().findViewById(R.id.tv_menu));
        // Item 0 of the Profile menu is the account details. logOut relies on item 1 being log
        // out.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle(0);
        return shown(dashboard);
    }

    /** Taps the side menu's row with this label. */
    static void clickMenuRow(Activity dashboard, String label) {
        click(menuRow(dashboard.getWindow().getDecorView(), label));
    }

    /**
     * Searches depth first from the given view. The first matching label wins, and null means no
     * row has it.
     */
    private static View menuRow(View view, String label) {
        // The tap goes to the row, the label's parent, not to the label itself.
        if (view.getId() == R.id.tv_left_menu_list_name && label.contentEquals(((TextView) view).getText())) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = menuRow(((ViewGroup) view).getChildAt(i), label);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Logs out through the Profile tab's menu. */
    static void logOut(Activity dashboard) {
        click(openProfile(dashboard).getView().findViewById(R.id.tv_menu));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle(0);
        confirm(true);
    }

    /** From the account details, one of its rows (edit, change password...). */
    static Fragment openFromAccountDetails(Activity dashboard, int id) {
        click(openAccountDetails(dashboard).getView().findViewById(id));
        return shown(dashboard);
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    /** The message of the app's OK dialog (or of any dialog with that text view) shown last. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the last one is already dismissed.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.txt_heading)).getText().toString();
    }

    /** The stand-in's member with this profile id, or null. */
    static JSONObject member(StudioServer server, String profileId) throws Exception {
        JSONArray members = server.data.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            // optString gives an empty string for a missing PROFILEID, so such members never match
            // a real id.
            if (profileId.equals(members.getJSONObject(i).optString("PROFILEID"))) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    /** Answers the confirm dialog (dialog_log_out) shown last. */
    static void confirm(boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yes and no are separate buttons of the confirm dialog, picked by id.
        click(dialog.findViewById(yes ? R.id.btn_yes_log_out : R.id.btn_no));
    }
}
