/*
 * Opens the leaderboard from the side menu after signing in, then reads its rankings and its
 * points page from the fragment in content_frame. The dashboard field, set by each test's signIn,
 * is what shown(), text() and openLeaderBoard read, so it must be assigned before they run.
 * Rankings come from the stub server's workouts. One test empties that list before signing in to
 * check the unranked state.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbemex.burn.fragments.LeaderBoardFragment;
import com.zalbemex.burn.fragments.LeaderBoardPointFragment;
import com.zalbemex.burn.stub.StudioServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The leaderboard of the last week and month, from the points of the members' workouts. */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    private StudioServer server;
    /**
     * Null until a test signs in; every helper below dereferences it.
     */
    private Activity dashboard;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void theWeekAndMonthRankingsShowTheMembersPlaceAndThePointsPage() throws Exception {
        dashboard = signIn();
        openLeaderBoard();
        assertEquals("LEADERBOARD", text(R.id.tv_toolbar_title));
        assertEquals("Jane Doe", text(R.id.txt_profile_name));
        assertEquals("#1", text(R.id.txt_rank));
        assertEquals("147 points", text(R.id.txt_visits));
        // The week's list has three members. The month's list adds Lena P. with 90 points, placed
        // second between 147 and 55, while Jane's own rank and points stay the same.
        assertEquals("[1 Jane 147, 2 Iron Mike 55, 3 Omar H. 25]", ranking().toString());

        click(shown().getView().findViewById(R.id.lly_this_month));
        assertEquals("#1", text(R.id.txt_rank));
        assertEquals("147 points", text(R.id.txt_visits));
        assertEquals("[1 Jane 147, 2 Lena P. 90, 3 Iron Mike 55, 4 Omar H. 25]", ranking().toString());

        // Tapping the header replaces the ranking with the points page. Its five zones are ordered
        // so that ZONE 5 sits at index 4.
        click(shown().getView().findViewById(R.id.ll_header));
        assertTrue(shown() instanceof LeaderBoardPointFragment);
        RecyclerView zones = (RecyclerView) shown().getView().findViewById(R.id.rv_data);
        assertEquals(5, zones.getAdapter().getItemCount());
        View top = at(zones, 4);
        assertEquals("ZONE 5", ((TextView) top.findViewById(R.id.tv_zone_name)).getText().toString());
        assertEquals("4 points per minute", ((TextView) top.findViewById(R.id.tv_zone_points)).getText().toString());
    }

    @Test
    public void withoutWorkoutsTheListIsEmptyAndTheMemberUnranked() throws Exception {
        JSONArray workouts = server.data.getJSONArray("workouts");
        // Entries are removed from the end because JSONArray.remove shifts later entries down;
        // walking forward by index would skip every other one.
        for (int i = workouts.length() - 1; i >= 0; i--) {
            workouts.remove(i);
        }
        dashboard = signIn();
        openLeaderBoard();

        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, shown().getView().findViewById(R.id.rv_data).getVisibility());
        // With no workouts, the rank shows a dash and the points text is empty.
        assertEquals("-", text(R.id.txt_rank));
        assertEquals("", text(R.id.txt_visits));
    }

    private void openLeaderBoard() {
        click(dashboard.findViewById(R.id.img_menu_open));
        ViewGroup rows = (ViewGroup) dashboard.findViewById(R.id.lly_menu_item);
        // Every row is checked, and each one labelled LEADERBOARD is tapped. The assertion after
        // the loop catches a missing row.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = (TextView) rows.getChildAt(i).findViewById(R.id.tv_left_menu_list_name);
            if ("LEADERBOARD".equals(label.getText().toString())) {
                click(rows.getChildAt(i));
            }
        }
        assertTrue(shown() instanceof LeaderBoardFragment);
    }

    /** The ranking's rows as "rank name points". */
    private List<String> ranking() {
        RecyclerView list = (RecyclerView) shown().getView().findViewById(R.id.rv_data);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = at(list, i);
            // Each row is joined as rank, name and points, so it reads like "1 Jane 147".
            rows.add(((TextView) row.findViewById(R.id.tv_rank)).getText() + " " + ((TextView) row.findViewById(R.id.tv_name)).getText()
                    + " " + ((TextView) row.findViewById(R.id.tv_points)).getText());
        }
        return rows;
    }

    /** A row of a list, scrolled into view (valid until the next scroll). */
    private static View at(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.idle(0);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Fragment shown() {
        // content_frame holds the fragment the menu switched to. The cast assumes the dashboard is
        // a FragmentActivity.
        return ((FragmentActivity) dashboard).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private String text(int id) {
        // Looks only inside the shown fragment's view, so the id must belong to that fragment.
        // assertNotNull turns a missing view into a clear failure instead of a
        // NullPointerException.
        TextView view = (TextView) shown().getView().findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }
}
