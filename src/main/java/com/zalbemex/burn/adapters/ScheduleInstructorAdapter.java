/*
 * Fills a grid of square instructor tiles from a list of ScheduleInstructorModel items. getView
 * sizes each new tile to the GridView's column width, reuses tiles through a holder, shows the
 * first name with a last initial and loads a circular 400x400 photo with Picasso behind a
 * placeholder. The adapter only works inside a GridView because it casts the parent to one.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.models.ScheduleInstructorModel;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * @description Adapters used to set values in instructor grid view
 */

public class ScheduleInstructorAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private DashboardActivity mDashboardActivity;
    private Typeface mOswaldRegularTypeface;
    private ArrayList<ScheduleInstructorModel> scheduleInstructorModels;

    public ScheduleInstructorAdapter(DashboardActivity dashboardActivity, ArrayList<ScheduleInstructorModel> datum) {
        mDashboardActivity = dashboardActivity;
        mLayoutInflater = (LayoutInflater) mDashboardActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        scheduleInstructorModels = datum;
        mOswaldRegularTypeface = Utility.getOswaldRegular(mDashboardActivity);
    }

    @Override
    public int getCount() {
        return scheduleInstructorModels.size();
    }

    @Override
    public Object getItem(int position) {
        return scheduleInstructorModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ScheduleInstructorItemHolder scheduleInstructorItemHolder;
        // The cast makes a GridView parent a precondition; any other parent throws
        // ClassCastException.
        int gridWidth = ((GridView) parent).getColumnWidth();
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.schedule_instructor_grid_item, parent, false);
            scheduleInstructorItemHolder = new ScheduleInstructorItemHolder();
            // Uses the column width for both sides, so each tile is square. This is set only on
            // inflation, so a recycled tile keeps the size it got then.
            convertView.setLayoutParams(new AbsListView.LayoutParams(gridWidth, gridWidth));
            scheduleInstructorItemHolder.tv_instructor_name = (TextView) convertView.findViewById(R.id.tv_instructor_name);
            scheduleInstructorItemHolder.img_instructor = (ImageView) convertView.findViewById(R.id.img_instructor);
            Utility.setThemeColorToBackground(scheduleInstructorItemHolder.img_instructor, mDashboardActivity);
            convertView.setTag(scheduleInstructorItemHolder);
        } else {
            scheduleInstructorItemHolder = (ScheduleInstructorItemHolder) convertView.getTag();
        }
        final ScheduleInstructorModel scheduleInstructorModel = (ScheduleInstructorModel) getItem(position);

        // Uses the same format as the schedule rows, e.g. "Ana" and "Lopez" give "Ana L.".
        scheduleInstructorItemHolder.tv_instructor_name.setText(scheduleInstructorModel.getFIRSTNAME() + " " +
                (Utility.isValueNullOrEmpty(scheduleInstructorModel.getLASTNAME()) ? "" : scheduleInstructorModel.getLASTNAME().substring(0, 1) + "."));
        scheduleInstructorItemHolder.tv_instructor_name.setTypeface(mOswaldRegularTypeface);
        if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getIMAGE())) {
            // Picasso fetches the image off the main thread, scales it to 400x400 and crops it to
            // a circle, showing the placeholder until it is ready.
            Picasso.with(mDashboardActivity).
                    load(scheduleInstructorModel.getIMAGE()).
                    resize(400, 400).
                    transform(new CircleTransform()).
                    placeholder(R.drawable.user_pic_place_holder).into(scheduleInstructorItemHolder.img_instructor);
        } else {
            // With no IMAGE value, the same request chain runs on a fixed string, so the
            // placeholder, size and circle crop still apply.
            Picasso.with(mDashboardActivity).
                    load("ssdsd").
                    resize(400, 400).
                    transform(new CircleTransform()).
                    placeholder(R.drawable.user_pic_place_holder).into(scheduleInstructorItemHolder.img_instructor);
        }
        return convertView;
    }

    //GridViewItemHolder to set values grid view items
    private class ScheduleInstructorItemHolder {
        private TextView tv_instructor_name;
        private ImageView img_instructor;
    }
}
