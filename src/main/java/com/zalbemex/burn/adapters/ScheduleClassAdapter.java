/*
 * Feeds a GridView of square tiles, each with a Picasso-loaded image and a name. getView sizes
 * each newly inflated cell to the grid's column width, then fills the image from APPIMAGE and the
 * label from APPNAME, falling back to ACTIVITYNAME. The tile at position 0 gets a star drawable
 * and may replace its image with the one saved under FAVORITEIMAGE in shared preferences. All
 * other tiles get a rectangle background instead, and both kinds are tinted with the theme color.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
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
import com.zalbemex.burn.models.ScheduleClassModel;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ScheduleClassAdapter extends BaseAdapter {

    private ArrayList<ScheduleClassModel> scheduleClassModels;
    private DashboardActivity mDashboardActivity;
    private LayoutInflater mLayoutInflater;

    public ScheduleClassAdapter(DashboardActivity mDashboardActivity, ArrayList<ScheduleClassModel> scheduleClassModels) {
        this.mDashboardActivity = mDashboardActivity;
        mLayoutInflater = (LayoutInflater) mDashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.scheduleClassModels = scheduleClassModels;

    }
    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return scheduleClassModels.size();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return scheduleClassModels.get(position);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell tiles apart.
        return 0;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftMenuItemHolder mLeftMenuItemHolder;

        // The parent must be a GridView, or this cast throws a ClassCastException. Its column
        // width becomes both the width and the height of new cells, which makes them square.
        // Recycled cells keep the size they were given when they were inflated.
        int columnWidth = ((GridView) parent).getColumnWidth();
        if (convertView == null) {

            convertView = mLayoutInflater.inflate( R.layout.schedule_class_grid_item, null );
            mLeftMenuItemHolder = new LeftMenuItemHolder();
            // Set height and width
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    columnWidth, columnWidth));

            mLeftMenuItemHolder.tv_schedule_name = (TextView) convertView.findViewById( R.id.tv_schedule_name );
            mLeftMenuItemHolder.tv_schedule_name.setTypeface(Utility.getOswaldRegular(mDashboardActivity));

            mLeftMenuItemHolder.img_star = (ImageView) convertView.findViewById(R.id.img_star);
            mLeftMenuItemHolder.img_schedule = (ImageView) convertView.findViewById(R.id.img_schedule);
            mLeftMenuItemHolder.img_schedule.setScaleType(ImageView.ScaleType.CENTER_CROP);

            convertView.setTag(mLeftMenuItemHolder);
        } else {
            mLeftMenuItemHolder = (LeftMenuItemHolder) convertView.getTag();
        }
        ScheduleClassModel mColorItem = (ScheduleClassModel) getItem(position);

        // When APPIMAGE is present, it is loaded into the tile, with the default class image shown
        // while it loads.
        if (!Utility.isValueNullOrEmpty(mColorItem.getAPPIMAGE())) {
            Picasso.with(mDashboardActivity).load(mColorItem.getAPPIMAGE()).placeholder(R.drawable.schedule_class_image)
                    .into(mLeftMenuItemHolder.img_schedule);

        } else {
            Picasso.with(mDashboardActivity).load("sdfsd").placeholder(R.drawable.schedule_class_image)
                    .into(mLeftMenuItemHolder.img_schedule);
        }
        // The app name is preferred; an empty or null one falls back to the activity name.
        if (!Utility.isValueNullOrEmpty(mColorItem.getAPPNAME())) {
            mLeftMenuItemHolder.tv_schedule_name.setText(mColorItem.getAPPNAME());
        } else {
            mLeftMenuItemHolder.tv_schedule_name.setText(mColorItem.getACTIVITYNAME());
        }
        // The first tile is treated as the favourite. If a FAVORITEIMAGE URL is saved, it is
        // loaded into the same ImageView, resized to 400 by 400 pixels. Picasso then replaces the
        // earlier APPIMAGE request for that view.
        if (position == 0) {
            mLeftMenuItemHolder.img_star.setImageDrawable(Utility.getDrawable(mDashboardActivity, R.drawable.star_opasity));
            // MULTIPLY blends the drawable's colors with the theme color, so white areas take the
            // theme color and darker areas stay dark.
            mLeftMenuItemHolder.img_star.setColorFilter(Utility.getThemeColor(mDashboardActivity),
                    PorterDuff.Mode.MULTIPLY);
            if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mDashboardActivity, "FAVORITEIMAGE"))) {

                Picasso.with(mDashboardActivity)
                        .load(Utility.getSharedPrefStringData(mDashboardActivity, "FAVORITEIMAGE"))
                        .resize(400, 400)
                        .placeholder(R.drawable.schedule_class_image)
                        .into(mLeftMenuItemHolder.img_schedule);
            }

        } else {
            mLeftMenuItemHolder.img_star.setImageDrawable(Utility.getDrawable(mDashboardActivity, R.drawable.schedule_grid_rectangle_bg));
            mLeftMenuItemHolder.img_star.setColorFilter(Utility.getThemeColor(mDashboardActivity),
                    PorterDuff.Mode.MULTIPLY);
        }
        return convertView;
    }

    /**
     * Caches the tile's child views in the cell's tag, so recycled cells skip findViewById.
     */
    private class LeftMenuItemHolder {
        private TextView tv_schedule_name;
        private ImageView img_star, img_schedule;


    }
}
