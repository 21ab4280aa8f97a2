/*
 * Shows the member's past workouts fetched from the server in a vertical list, or an empty-state
 * panel when none come back. onCreateView binds the views, styles them against the hosting
 * DashboardActivity and starts the request straight away. The ServerJSONAsyncTask calls back into
 * onComplete with the parsed model, and onComplete picks either the list or the empty panel. The
 * toolbar's left icon goes back, and the scan icon opens WorkoutsFragment. mParent is set in
 * onCreateView and used by every later method, so the request, the callback and the clicks all
 * depend on the view having been created first.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.WorkoutListAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.LastWorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * The member's past workouts, newest first as the server sends them; a row opens its details.
 */
public class WorkoutsListFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "WorkoutsListFragment";

    @BindView(R.id.rv_workouts)
    RecyclerView rv_workouts;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_left_icon)
    ImageView iv_toolbar_left_icon;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.img_device_scan_icon)
    ImageView img_device_scan_icon;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Host activity, cast in onCreateView; the cast throws ClassCastException if this fragment is
     * ever attached to a different activity.
     */
    private DashboardActivity mParent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workouts_list, container, false);
        // Binding must come before any bound field is touched; until then every @BindView field is
        // null.
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        tv_no_data.setTypeface(Utility.getOswaldLight(mParent));
        Utility.setThemeColorToImage(mParent, img_device_scan_icon);
        Utility.setThemeColorToImage(mParent, iv_no_data);
        // A RecyclerView lays out no rows without a layout manager; this one stacks the rows
        // vertically.
        rv_workouts.setLayoutManager(new LinearLayoutManager(mParent));
        // Runs on every onCreateView, so coming back to this screen from the back stack fetches
        // the list again.
        getWorkouts();
        return view;
    }

    private void getWorkouts() {
        // Builds home URL + app id + "profile/{id}/workouts" with the profile id read from shared
        // preferences, so a stored id of 42 ends the URL with "profile/42/workouts".
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/"
                + Utility.getSharedPrefStringData(mParent, Constants.PROFILE_ID) + "/workouts";
        // A GET with no body; passing this as the caller routes the result, parsed by
        // LastWorkoutParser, back into onComplete.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new LastWorkoutParser()));
    }

    @Override
    public void onComplete(Model model) {
        // The reply can arrive after the fragment is detached or its views are unbound, so it is
        // dropped instead of touching views.
        if (!isAdded() || rv_workouts == null) {
            return;
        }
        ArrayList<LastWorkoutModel> workouts = null;
        // Any other model type, including null, leaves workouts null and ends in the empty panel.
        if (model instanceof LastWorkoutModel) {
            workouts = ((LastWorkoutModel) model).getLastWorkoutModels();
        }
        // A null list and an empty one are treated the same: a reply with zero workouts hides the
        // list and shows the no-data panel.
        if (workouts != null && workouts.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
            rv_workouts.setVisibility(View.VISIBLE);
            // A new adapter is made for each reply, replacing any earlier one.
            rv_workouts.setAdapter(new WorkoutListAdapter(mParent, workouts));
        } else {
            rv_workouts.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_toolbar_left_icon)
    void backNavigation() {
        mParent.onBackPressed();
    }

    @OnClick(R.id.img_device_scan_icon)
    void navigateToWorkouts() {
        // Swaps in WorkoutsFragment through the dashboard navigation helper under that fragment's
        // TAG.
        Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, null, mParent);
    }
}
