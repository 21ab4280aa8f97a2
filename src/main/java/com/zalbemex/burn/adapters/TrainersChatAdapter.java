/*
 * Fills a GridView of trainers with square cells, each showing a circular photo, the name as first
 * name plus last initial, and an unread-message badge. Clicking a cell opens TrainersChatFragment
 * through the dashboard and passes the chosen TrainerChatModel under the "INSTRUCTOR" key. The
 * cell's view id is set to its position, so the click listener can look that model up again.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.zalbemex.burn.fragments.TrainersChatFragment;
import com.zalbemex.burn.models.TrainerChatModel;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainersChatAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private  Typeface mOswaldRegularTypeface;
    private DashboardActivity mDashboardActivity;
    private ArrayList<TrainerChatModel> scheduleInstructorModels;

    public TrainersChatAdapter(DashboardActivity dashboardActivity,ArrayList<TrainerChatModel> scheduleInstructorModels) {
        this.mDashboardActivity = dashboardActivity;
        mLayoutInflater = (LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.scheduleInstructorModels = scheduleInstructorModels;
        mOswaldRegularTypeface = Utility.getOswaldRegular(dashboardActivity);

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The parent must be a GridView; its column width is used to size each new cell as a
        // square.
        int gridWidth = ((GridView) parent).getColumnWidth();

        TrainersChatItemHolder holder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.trainer_grid_item, parent, false);
            holder = new TrainersChatItemHolder();
            // The square size is set only when a cell is first inflated; recycled cells keep the
            // size they were given then.
            convertView.setLayoutParams(new AbsListView.LayoutParams(gridWidth, gridWidth));
            holder.tv_chat_count = (TextView) convertView.findViewById(R.id.tv_chat_count);
            holder.tv_instructor_name = (TextView) convertView.findViewById(R.id.tv_instructor_name);
            holder.img_instructor = (ImageView) convertView.findViewById(R.id.img_instructor);
            Utility.setThemeColorToBackground(holder.img_instructor,mDashboardActivity);
            Utility.setThemeColorToBackground(holder.tv_chat_count,mDashboardActivity);
            convertView.setTag(holder);
        } else {
            holder = (TrainersChatItemHolder) convertView.getTag();
        }
       final TrainerChatModel scheduleInstructorModel = (TrainerChatModel) getItem(position);

        // The name is the first name, a space, the last name's first letter and a dot; an empty
        // last name leaves the text ending in a space and a dot.
        holder.tv_instructor_name.setText(scheduleInstructorModel.getFIRSTNAME() + " " + (Utility.isValueNullOrEmpty(scheduleInstructorModel.getLASTNAME()) ? ""
                : scheduleInstructorModel.getLASTNAME().substring(0, 1)) + ".");

        holder.tv_chat_count.setTypeface(mOswaldRegularTypeface);
        // The badge shows the count only when it is above zero. Both branches set its visibility,
        // so a recycled cell does not keep an old badge.
        if(scheduleInstructorModel.getUNREADMESSAGES() > 0){
            holder.tv_chat_count.setText(""+scheduleInstructorModel.getUNREADMESSAGES());
            holder.tv_chat_count.setVisibility(View.VISIBLE);
        }else{
            holder.tv_chat_count.setVisibility(View.GONE);
        }


        holder.tv_instructor_name.setTypeface(mOswaldRegularTypeface);

        // Both branches issue a Picasso request with the placeholder, so a recycled cell's image
        // is always replaced rather than keeping the previous trainer's photo; the else branch
        // passes a fixed string in place of a URL.
        if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getIMAGE())) {
                Picasso.with(mDashboardActivity).load(scheduleInstructorModel.getIMAGE()).resize(400, 400).transform(new CircleTransform())
                        .placeholder(R.drawable.user_pic_place_holder).into(holder.img_instructor);
            } else {
            Picasso.with(mDashboardActivity).load("jfyh").resize(400, 400).transform(new CircleTransform())
                    .placeholder(R.drawable.user_pic_place_holder).into(holder.img_instructor);
        }

        // The position stored as the view id is read back in onClick to choose the model, so it is
        // reset on every bind, including binds of recycled cells.
        convertView.setId(position);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                Bundle bundle = new Bundle();
                // The cast throws ClassCastException unless TrainerChatModel is Serializable; the
                // bundle then carries the model to the fragment opened through
                // Utility.navigateDashBoardFragment.
                bundle.putSerializable("INSTRUCTOR",(Serializable) scheduleInstructorModels.get(id));
                Utility.navigateDashBoardFragment(new TrainersChatFragment(),TrainersChatFragment.TAG,bundle,mDashboardActivity);
            }
        });

        return convertView;
    }

    private class TrainersChatItemHolder {
        private TextView tv_chat_count, tv_instructor_name;
        private ImageView img_instructor;
    }
}
