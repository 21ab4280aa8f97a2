/*
 * Fetches the classes of one location and shows them in a grid, with a favourites tile inserted in
 * front of the server's list. Grid positions equal indices into mScheduleClassModels, so position
 * 0 is always the inserted tile and position n is server class n-1. A tap copies this fragment's
 * arguments, adds either the favourites flag or the chosen class's id, name and image, and opens
 * ScheduleClassDetailViewFragment with that bundle.
 */
package com.zalbemex.burn.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ScheduleClassAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleClassListModel;
import com.zalbemex.burn.models.ScheduleClassModel;
import com.zalbemex.burn.parser.ScheduleClassListParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * Schedule by class: a grid of the location's classes, the member's favourites first.
 * A tile opens the schedule of that class.
 */
public class ScheduleClassFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "ScheduleClassFragment";

    @BindView(R.id.grid_view)
    GridView grid_view;

    private DashboardActivity mParent;
    /**
     * Rebuilt on each response; index 0 is the favourites placeholder, the rest follow the
     * server's order.
     */
    private final ArrayList<ScheduleClassModel> mScheduleClassModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_class, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        // Taps can only reach this listener once onComplete has set an adapter.
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                navigateToClassSchedule(position);
            }
        });
        getClasses();
        return view;
    }

    private void getClasses() {
        // Missing arguments fall back to Constants.APP_ID and an empty location id; the result is
        // HOME_URL/<app id>/schedule/classes?<FACILITY_LOCATION_ID>=<location id>, with path
        // segments encoded by appendPath.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String url = Uri.parse(APIUrls.HOME_URL).buildUpon()
                .appendPath(args.getString(Constants.LOCATION_SCHEDULE_APP_ID, Constants.APP_ID))
                .appendPath("schedule")
                .appendPath("classes")
                .appendQueryParameter(Constants.FACILITY_LOCATION_ID, args.getString(Constants.LOCATION_ID, ""))
                .build().toString();
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new ScheduleClassListParser()));
    }

    @Override
    public void onComplete(Model model) {
        if (!isAdded()) {
            return;
        }
        // Cleared first so a repeated response does not duplicate tiles.
        mScheduleClassModels.clear();
        // the adapter shows the first tile as the favourites tile
        ScheduleClassModel favourites = new ScheduleClassModel();
        favourites.setAPPNAME(getString(R.string.schedule_favourites));
        mScheduleClassModels.add(favourites);
        // A failed or unexpected response still shows a grid holding only the favourites tile.
        if (model instanceof ScheduleClassListModel && ((ScheduleClassListModel) model).getScheduleClassModels() != null) {
            mScheduleClassModels.addAll(((ScheduleClassListModel) model).getScheduleClassModels());
        }
        grid_view.setAdapter(new ScheduleClassAdapter(mParent, mScheduleClassModels));
    }

    private void navigateToClassSchedule(int position) {
        // Copies the arguments so the keys added below do not change this fragment's own bundle,
        // while the location keys carry over to the detail screen.
        Bundle bundle = getArguments() == null ? new Bundle() : new Bundle(getArguments());
        if (position == 0) {
            bundle.putBoolean(Constants.HOME_VIEW_FAVOURITE, true);
        } else {
            ScheduleClassModel scheduleClassModel = mScheduleClassModels.get(position);
            bundle.putInt(Constants.ACTIVITY_ID, scheduleClassModel.getACTIVITYID());
            // Prefers the app name and falls back to the activity name when it is null or empty.
            bundle.putString(ScheduleClassDetailViewFragment.CLASS_NAME, Utility.isValueNullOrEmpty(scheduleClassModel.getAPPNAME())
                    ? scheduleClassModel.getACTIVITYNAME() : scheduleClassModel.getAPPNAME());
            bundle.putString(ScheduleClassDetailViewFragment.CLASS_IMAGE, scheduleClassModel.getAPPIMAGE());
        }
        Utility.navigateDashBoardFragment(new ScheduleClassDetailViewFragment(), "ScheduleClassDetailViewFragment", bundle, mParent);
    }
}
