/*
 * Feeds a list of NotificationModel items to a list view for DashboardActivity, one row per item.
 * The constructor caches the layout inflater and three typefaces. getView inflates a row only when
 * no recycled view is passed in; it styles that row once and keeps its child views in a
 * NotificationsItemHolder stored as the tag. On every call, getView then fills in the title, body,
 * icon glyph, relative age and background from the item at that position. updateAdapter swaps in a
 * new list and makes the list view redraw.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.NotificationModel;
import com.zalbemex.burn.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationsAdapter extends BaseAdapter {
    private DashboardActivity mDashboardActivity;
    private LayoutInflater mLayoutInflater;
    /**
     * Backing list, held by reference rather than copied. It must be non-null, because getCount
     * and getItem call it directly.
     */
    private ArrayList<NotificationModel> mNotificationModels;
    private Typeface mSimpleLineIconTypeface;
    private Typeface mOswaldRegularTypeface;
    private Typeface mOswaldLightTypeface;

    /**
     * The typefaces are loaded once here and reused for every row, rather than fetched on each
     * getView call.
     */
    public NotificationsAdapter(DashboardActivity dashboardActivity, ArrayList<NotificationModel> notificationModels) {
        this.mDashboardActivity = dashboardActivity;
        mLayoutInflater = (LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mNotificationModels = notificationModels;
        mSimpleLineIconTypeface = Utility.getSimpleLineIcons(dashboardActivity);
        mOswaldRegularTypeface = Utility.getOswaldRegular(dashboardActivity);
        mOswaldLightTypeface = Utility.getOswaldLight(dashboardActivity);
    }

    @Override
    public int getCount() {
        return mNotificationModels.size();
    }

    @Override
    public Object getItem(int position) {
        return mNotificationModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the id of an item changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotificationsItemHolder holder = null;
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false so the parent list view attaches it, and the one-time setup follows.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.row_notification_item, parent, false);
            holder = new NotificationsItemHolder();

            holder.tv_side_name = (TextView) convertView.findViewById(R.id.tv_side_name);

            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_instructor_name = (TextView) convertView.findViewById(R.id.tv_instructor_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_spend_time = (TextView) convertView.findViewById(R.id.tv_spend_time);
            holder.ll_total_layout = (LinearLayout) convertView.findViewById(R.id.ll_total_layout);

            // The theme icon font and colour come from Utility for every newly inflated row
            // instead of being cached in a field.
            holder.tv_side_name.setTypeface(Utility.getThemeIcons(mDashboardActivity));
            holder.tv_side_name.setTextColor(Utility.getThemeColor(mDashboardActivity));

            holder.tv_name.setTypeface(mOswaldRegularTypeface);
            holder.tv_instructor_name.setTypeface(mOswaldLightTypeface);
            holder.tv_time.setTypeface(mOswaldLightTypeface);
            holder.tv_spend_time.setTypeface(mOswaldLightTypeface);
            // Hidden only here, at inflation; nothing later in getView makes this view visible
            // again.
            holder.tv_spend_time.setVisibility(View.GONE);

            // The tag lets later calls that receive this recycled view skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (NotificationsItemHolder) convertView.getTag();
        }
        // Item data is rebound on every call, whether the row is new or recycled, so a recycled
        // row shows the current item.
        NotificationModel mNotificationModel = (NotificationModel) getItem(position);
        holder.tv_name.setText(mNotificationModel.getTitle());
        holder.tv_instructor_name.setText(mNotificationModel.getBody());

        // The icon is a hex code point of the icon font glyph
        if (!Utility.isValueNullOrEmpty(mNotificationModel.getIcon())) {
            // The icon is read as hexadecimal. Example: "e005" parses to 57349 (0xE005), and the
            // cast gives the single character U+E005, which the icon typeface on tv_side_name
            // draws as a glyph. The cast to char keeps only the low 16 bits.
            long line_code = Long.parseLong(mNotificationModel.getIcon(), 16);
            char simpleSideMenusLineCode = (char) line_code;
            holder.tv_side_name.setText(new String(new char[]{simpleSideMenusLineCode}));
        }
        holder.tv_time.setText(getAge(mNotificationModel.getTime()));
        // isopened is compared with "false" ignoring case; a null or empty value goes to the else
        // branch.
        if (!Utility.isValueNullOrEmpty(mNotificationModel.getIsopened()) && mNotificationModel.getIsopened().equalsIgnoreCase("false")) {
            holder.ll_total_layout.setBackground(Utility.getDrawable(mDashboardActivity, R.drawable.boder_et_un_select));
        } else {
            holder.ll_total_layout.setBackground(Utility.getDrawable(mDashboardActivity, R.drawable.boder_et_un_select));
        }
        return convertView;
    }

    /**
     * How long ago a notification arrived, from its stored time (yyyy-MM-dd HH:mm:ss).
     */
    private CharSequence getAge(String time) {
        // The pattern is parsed with the default locale and time zone and compared with the
        // current clock at a resolution of one second. For a time two hours in the past, DateUtils
        // returns a phrase such as "2 hours ago". Any exception, including one from a null or
        // badly formatted time, yields an empty string.
        try {
            long arrived = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            return DateUtils.getRelativeTimeSpanString(arrived, new Date().getTime(), DateUtils.SECOND_IN_MILLIS);
        } catch (Exception e) {
            return "";
        }
    }

    private class NotificationsItemHolder {
        TextView tv_side_name, tv_name, tv_instructor_name, tv_time, tv_spend_time;
        LinearLayout ll_total_layout;
    }

    /**
     * Replaces the list reference; notifyDataSetChanged then makes the list view call getCount and
     * getView again against the new list.
     */
    public void updateAdapter(ArrayList<NotificationModel> notificationModels) {
        this.mNotificationModels = notificationModels;
        notifyDataSetChanged();
    }
}
