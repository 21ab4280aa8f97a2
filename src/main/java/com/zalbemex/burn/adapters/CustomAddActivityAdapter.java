/*
 * Fills a GridView with square tiles for custom activities. Each tile shows the model's image, its
 * title, and a background drawable tinted with the current theme color, and views are recycled
 * through a holder stored in the view tag.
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
import com.zalbemex.burn.models.CustomAddModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

public class CustomAddActivityAdapter extends BaseAdapter {

    private DashboardActivity mDashboardActivity;
    private LayoutInflater mLayoutInflater;
    private ArrayList<CustomAddModel> customAddModel;

    public CustomAddActivityAdapter(DashboardActivity dashboardActivity, ArrayList<CustomAddModel> customAddModel) {
        this.mDashboardActivity = dashboardActivity;
        mLayoutInflater = (LayoutInflater) mDashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.customAddModel = customAddModel;
    }

    @Override
    public int getCount() {
        return customAddModel.size();
    }

    @Override
    public Object getItem(int i) {
        return customAddModel.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    /**
     * Requires the parent to be a GridView, since the column width is read through a cast.
     */
    @Override
    public View getView(int pos, View _view, ViewGroup _viewGroup) {
        // Each cell is sized square to the grid's column width

        int w = ((GridView)_viewGroup).getColumnWidth();

        LeftMenuItemHolder leftMenuItemHolder;
        if (_view == null) {

            // Layout params are set only on first inflation, so a recycled tile keeps the size it
            // was given then.
            _view = mLayoutInflater.inflate(R.layout.row_custom_add_activity_grid_item,null);
            leftMenuItemHolder = new LeftMenuItemHolder();
            _view.setLayoutParams(new AbsListView.LayoutParams(w, w));

            leftMenuItemHolder.tv_custom_activity_name = (TextView) _view.findViewById(R.id.tv_custom_activity_name);
            leftMenuItemHolder.tv_custom_activity_name.setTypeface(Utility.getOswaldRegular(mDashboardActivity));
            leftMenuItemHolder.img_custom_activity = (ImageView) _view.findViewById(R.id.img_custom_activity);
            leftMenuItemHolder.img_color_filter = (ImageView) _view.findViewById(R.id.img_color_filter);
            _view.setTag(leftMenuItemHolder);
        } else {
            leftMenuItemHolder = (LeftMenuItemHolder) _view.getTag();
        }
        // The image, tint drawable and title are reset on every call because a recycled view still
        // shows the previous position's content.
        CustomAddModel model = (CustomAddModel) getItem(pos);

        leftMenuItemHolder.img_custom_activity.setImageResource(model.getImageName());
        leftMenuItemHolder.img_color_filter.setImageDrawable(Utility.getDrawable(mDashboardActivity, R.drawable.schedule_grid_rectangle_bg));
        // MULTIPLY blends the theme color into the rectangle drawable, so the tile follows the
        // active theme.
        leftMenuItemHolder.img_color_filter.setColorFilter(Utility.getThemeColor(mDashboardActivity), PorterDuff.Mode.MULTIPLY);
        leftMenuItemHolder.tv_custom_activity_name.setText(model.getTitle());
        return _view;

    }

    /**
     * Caches the tile's child views in the view tag so findViewById runs only once per inflated
     * tile.
     */
    private class LeftMenuItemHolder {
        private TextView tv_custom_activity_name;
        private ImageView img_color_filter,img_custom_activity;
    }
}
