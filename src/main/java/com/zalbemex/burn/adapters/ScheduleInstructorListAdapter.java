/*
 * Feeds a RecyclerView with rows for an instructor's classes, built from ClassModel items and
 * using the same row layout as the schedule list. The inner holder binds its text views with
 * ButterKnife. onBindViewHolder fills the class name and fonts, and tapping a row opens
 * ClassDetailFragment through the dashboard activity.
 */
package com.zalbemex.burn.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.ClassDetailFragment;
import com.zalbemex.burn.models.ClassModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * @description Adapter used to set values in the instructor's class list
 */

public class ScheduleInstructorListAdapter extends RecyclerView.Adapter<ScheduleInstructorListAdapter.ScheduleInstructorListHolder> {
    private static final String TAG = ScheduleInstructorListAdapter.class.getSimpleName();
    private DashboardActivity dashBoardActivity;
    private ArrayList<ClassModel> classModelArrayList;
    private Typeface mThemeFontTypeface, mOswaldRegularTypeface, mOswaldLightTypeface;

    public ScheduleInstructorListAdapter(ArrayList<ClassModel> classModelArrayList, DashboardActivity dashBoardActivity) {
        this.classModelArrayList = classModelArrayList;
        this.dashBoardActivity = dashBoardActivity;
        mThemeFontTypeface = Utility.getThemeIcons(dashBoardActivity);
        mOswaldRegularTypeface = Utility.getOswaldRegular(dashBoardActivity);
        mOswaldLightTypeface = Utility.getOswaldLight(dashBoardActivity);
    }

    @Override
    public ScheduleInstructorListAdapter.ScheduleInstructorListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView adds the row to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_available_class_item, parent, false);
        return new ScheduleInstructorListHolder(view);
    }

    /**
     * Sets the name and all five typefaces on every bind, since this adapter has no inflate-only
     * setup step.
     */
    @Override
    public void onBindViewHolder(ScheduleInstructorListAdapter.ScheduleInstructorListHolder holder, int position) {

        holder.tv_name.setText(classModelArrayList.get(position).getName());
        holder.tv_name.setTypeface(mOswaldRegularTypeface);
        holder.tv_instructor_name.setTypeface(mOswaldLightTypeface);
        holder.tv_time.setTypeface(mOswaldLightTypeface);
        holder.tv_spend_time.setTypeface(mOswaldLightTypeface);
        holder.tv_side_name.setTypeface(mThemeFontTypeface);
    }

    @Override
    public int getItemCount() {
        return classModelArrayList.size();
    }

    //Schedule Instructor List Holder
    class ScheduleInstructorListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_side_name)
        TextView tv_side_name;
        @BindView(R.id.tv_instructor_name)
        TextView tv_instructor_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_spend_time)
        TextView tv_spend_time;

        ScheduleInstructorListHolder(View view) {
            super(view);
            // Fills the @BindView fields and wires the @OnClick handler; the fields are null until
            // this call returns.
            ButterKnife.bind(this, view);
        }
        /**
         * @description on click of the item layout, opens the class detail screen
         */
        @OnClick(R.id.ll_total_layout)
        void navigateToDetailView() {
            // Passes a null bundle, so the detail fragment gets no class data from this list.
            Utility.navigateDashBoardFragment(new ClassDetailFragment(), ClassDetailFragment.TAG, null, dashBoardActivity);
        }
    }
}
