/*
 * Lists a location's instructors in a grid and opens the chosen one. The location id and schedule
 * app id come from the arguments given by the schedule screen. getInstructors sends a GET whose
 * parsed result arrives in onComplete. onComplete refills the shared list and swaps in a new
 * adapter. The click listener reads that same list by position and passes the chosen instructor,
 * together with the location arguments, to the detail screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ScheduleInstructorAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleInstructorListModel;
import com.zalbemex.burn.models.ScheduleInstructorModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.ScheduleInstructorListParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * Schedule by instructor: a grid of the location's instructors; a tile opens the instructor.
 */
public class ScheduleInstructorFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "ScheduleInstructorFragment";

    @BindView(R.id.grid_view)
    GridView grid_view;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private DashboardActivity mParent;
    /**
     * The grid adapter and the click listener share this one list. It is refilled in place, so a
     * tapped position always indexes the list the adapter shows.
     */
    private final ArrayList<ScheduleInstructorModel> mScheduleInstructorModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_instructor, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        tv_no_data.setTypeface(Utility.getOswaldLight(mParent));
        iv_no_data.setImageResource(R.drawable.user_pic_place_holder);
        String str_object = Utility.getSharedPrefStringData(mParent, Constants.CONFIGURATION_RESPONSE);
        if (!Utility.isValueNullOrEmpty(str_object)) {
            ConfigurationsModel configurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(str_object, mParent);
            if (!Utility.isValueNullOrEmpty(configurationsModel.getSECONDARYIMAGE()))
                UImageLoader.setProfilePicture(img_bg, configurationsModel.getSECONDARYIMAGE(), null, R.drawable.home_splash);
        }
        // The listener is set before any data arrives; it can fire only once onComplete has filled
        // the grid.
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The arguments are copied into a new Bundle, so adding the instructor does not
                // change this fragment's own arguments. The copy also hands the location id and
                // app id on to the detail screen's date schedule.
                Bundle bundle = getArguments() == null ? new Bundle() : new Bundle(getArguments());
                bundle.putSerializable(Constants.INSTRUCTOR, mScheduleInstructorModels.get(position));
                Utility.navigateDashBoardFragment(new ScheduleInstructorDetailViewFragment(),
                        "ScheduleInstructorDetailViewFragment", bundle, mParent);
            }
        });
        getInstructors();
        return view;
    }

    private void getInstructors() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // The path is HOME_URL, then the schedule app id, then "schedule/instructors", with the
        // location id as a query parameter. Constants.APP_ID is used when the app id is missing.
        String url = Uri.parse(APIUrls.HOME_URL).buildUpon()
                .appendPath(args.getString(Constants.LOCATION_SCHEDULE_APP_ID, Constants.APP_ID))
                .appendPath("schedule")
                .appendPath("instructors")
                .appendQueryParameter(Constants.FACILITY_LOCATION_ID, args.getString(Constants.LOCATION_ID, ""))
                .build().toString();
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new ScheduleInstructorListParser()));
    }

    @Override
    public void onComplete(Model model) {
        // A result that arrives after the fragment has left its activity is ignored, so no unbound
        // view is used.
        if (!isAdded()) {
            return;
        }
        // The list is cleared first, so a failed or unexpected response leaves an empty grid and
        // the no-data panel.
        mScheduleInstructorModels.clear();
        if (model instanceof ScheduleInstructorListModel && ((ScheduleInstructorListModel) model).getScheduleInstructorModels() != null) {
            mScheduleInstructorModels.addAll(((ScheduleInstructorListModel) model).getScheduleInstructorModels());
        }
        grid_view.setAdapter(new ScheduleInstructorAdapter(mParent, mScheduleInstructorModels));
        grid_view.setVisibility(mScheduleInstructorModels.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(mScheduleInstructorModels.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
