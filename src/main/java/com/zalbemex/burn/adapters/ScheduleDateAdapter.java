/*
 * Builds the rows and sticky date headers of a class schedule list from a list of
 * ScheduleDateModel items. getView reuses rows through ViewHolder, greys out classes that cannot
 * be booked, shows an edit icon for "modify" bookings and opens ClassDetailFragment on tap.
 * getHeaderView and getHeaderId group rows under date headers by each model's header position.
 * Fonts are loaded once in the constructor and applied only when a row is first inflated, because
 * recycled rows keep them.
 */
package com.zalbemex.burn.adapters;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.ClassDetailFragment;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.utils.Utility;

import java.io.Serializable;
import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * @description Adapter used to set values in the schedule class list, grouped by date headers
 */

public class ScheduleDateAdapter extends BaseAdapter implements
        StickyListHeadersAdapter {

    /**
     * Stores the list reference passed in; every adapter call reads this list, so positions always
     * index into its current contents.
     */
    private ArrayList<ScheduleDateModel> scheduleDateModels;
    private LayoutInflater inflater;
    private Typeface mThemeFontTypeface, mOswaldRegularTypeface, mOswaldLightTypeface;
    private DashboardActivity mParent;

    /**
     * Loads the three typefaces once here, so getView does not look them up for each row.
     */
    public ScheduleDateAdapter(DashboardActivity parent, ArrayList<ScheduleDateModel> scheduleDateModels) {
        mParent = parent;
        inflater = LayoutInflater.from(parent);
        this.scheduleDateModels = scheduleDateModels;
        mThemeFontTypeface = Utility.getThemeIcons(parent);
        mOswaldRegularTypeface = Utility.getOswaldRegular(parent);
        mOswaldLightTypeface = Utility.getOswaldLight(parent);
    }

    @Override
    public int getCount() {
        return scheduleDateModels.size();
    }

    @Override
    public Object getItem(int i) {
        return scheduleDateModels.get(i);
    }

    /**
     * The row position doubles as the id, so ids are unique only within the current list order.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // The typefaces and theme colour below are set only on this first inflation; a
            // recycled row keeps them, so they need no reset on reuse.
            convertView = inflater.inflate(
                    R.layout.row_available_class_item, parent,
                    false);
            viewHolder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_name);
            viewHolder.tv_side_name = (TextView) convertView
                    .findViewById(R.id.tv_side_name);
            viewHolder.tv_instructor_name = (TextView) convertView
                    .findViewById(R.id.tv_instructor_name);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_spend_time = (TextView) convertView
                    .findViewById(R.id.tv_spend_time);
            viewHolder.v_disable = convertView.findViewById(R.id.v_disable);
            viewHolder.img_modify = (ImageView) convertView.findViewById(R.id.img_modify);

            viewHolder.tv_name.setTypeface(mOswaldRegularTypeface);
            viewHolder.tv_instructor_name.setTypeface(mOswaldLightTypeface);
            viewHolder.tv_time.setTypeface(mOswaldLightTypeface);
            viewHolder.tv_spend_time.setTypeface(mOswaldLightTypeface);
            viewHolder.tv_side_name.setTypeface(mThemeFontTypeface);
            viewHolder.tv_side_name.setTextColor(Utility.getThemeColor(mParent));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Disable items outside the booking window or already started
        if (scheduleDateModels.get(position).getBOOKINGSTATUS().equalsIgnoreCase("before-window") ||
                scheduleDateModels.get(position).getBOOKINGSTATUS().equalsIgnoreCase("after-window")) {
            viewHolder.v_disable.setVisibility(View.VISIBLE);
        } else if (Utility.isTimeAfterCurrentTime(scheduleDateModels.get(position).getSTARTDATETIME())) {
            viewHolder.v_disable.setVisibility(View.GONE);
        } else {
            viewHolder.v_disable.setVisibility(View.VISIBLE);
        }
        // Modify bookings
        if (scheduleDateModels.get(position).getBOOKINGSTATUS().equalsIgnoreCase("modify")) {
            viewHolder.img_modify.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_modify.setVisibility(View.GONE);
        }
        final ScheduleDateModel scheduleDateModel = scheduleDateModels.get(position);

        viewHolder.tv_name.setText(scheduleDateModel.getNAME());
        viewHolder.tv_time.setText(scheduleDateModel.getStartDateAsTime());
        viewHolder.tv_spend_time.setText(scheduleDateModel.getTimeDifference());
        // Shows the first name and the last initial, e.g. "Ana" and "Lopez" give "Ana L."; an
        // empty last name leaves "Ana " with a trailing space.
        viewHolder.tv_instructor_name.setText(scheduleDateModel.getINSTRUCTORFIRSTNAME() + " " +
                (Utility.isValueNullOrEmpty(scheduleDateModel.getINSTRUCTORLASTNAME()) ? "" : scheduleDateModel.getINSTRUCTORLASTNAME().substring(0, 1) + "."));
        if (!Utility.isValueNullOrEmpty(scheduleDateModel.getAPPICON())) {

            try {
                // APPICON holds the hex code point of the icon font glyph
                long hex = Long.parseLong(scheduleDateModel.getAPPICON(), 16);
                char[] chars = new char[]{(char) hex};
                String s = new String(chars);
                viewHolder.tv_side_name.setText(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A new listener is set on every bind so that it captures this row's position and not the
        // position of the row the view last showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On click listener list item
                if (Utility.isTimeAfterCurrentTime(scheduleDateModels.get(position).getSTARTDATETIME()) &&
                        !scheduleDateModels.get(position).getBOOKINGSTATUS().equalsIgnoreCase("before-window") &&
                        !scheduleDateModels.get(position).getBOOKINGSTATUS().equalsIgnoreCase("after-window")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SCHEDULE_DATE", (Serializable) scheduleDateModels.get(position));
                    Utility.navigateDashBoardFragment(new ClassDetailFragment(), ClassDetailFragment.TAG, bundle, mParent);
                }
            }
        });
        // Falls back to the workouts glyph when there is no icon code.
        if (Utility.isValueNullOrEmpty(scheduleDateModel.getAPPICON())) {
            viewHolder.tv_side_name.setText(Utility.getResourcesString(mParent, R.string.icon_workouts));
        }
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.textview_date, parent, false);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // String concatenation turns a null date text into "null" rather than throwing.
        String headerStr = "" + scheduleDateModels.get(position).getStartDateAsText();
        holder.tv_date.setText(headerStr);
        holder.tv_date.setTypeface(mOswaldLightTypeface);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {

        // Consecutive rows that return the same id share one sticky header, so the list must keep
        // rows with the same header position next to each other.
        return scheduleDateModels.get(position).getHeaderPosition();
    }

    /**
     * @description StickyListHeaderView Holder
     */
    private class HeaderViewHolder {

        TextView tv_date;

    }

    //Holder to set values in list items
    private class ViewHolder {
        TextView tv_name, tv_side_name, tv_instructor_name, tv_time, tv_spend_time;
        ImageView img_modify;
        View v_disable;
    }
}
