/*
 * Feeds a RecyclerView with past-workout rows from a list of LastWorkoutModel. Each bind fills a
 * row with fonts, an icon, a name and place split from the model name, a completion date, and one
 * inflated sub-row per recorded metric. The row holder's click handlers look up the model at the
 * holder's current position in the same list. They then open either a details screen or an edit
 * screen through the dashboard activity.
 */
package com.zalbemex.burn.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.CustomWorkoutFragment;
import com.zalbemex.burn.fragments.WorkoutDetailsFragment;
import com.zalbemex.burn.models.CustomAddModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

public class WorkoutListAdapter extends RecyclerView.Adapter<WorkoutListAdapter.WorkoutListHolder>
{

    /**
     * Dashboard activity used for fonts, string resources, inflation and fragment navigation.
     */
    private DashboardActivity mParent;
    private ArrayList<LastWorkoutModel> lastWorkoutModels;
    /**
     * Loaded once in the constructor and reused on every bind; the icon fonts are fetched again on
     * each bind instead.
     */
    private Typeface mOswaldRegularTypeface, mOswaldLightTypeface;


    public WorkoutListAdapter(DashboardActivity mParent, ArrayList<LastWorkoutModel> lastWorkoutModels)
    {
        this.mParent = mParent;
        this.lastWorkoutModels = lastWorkoutModels;
        mOswaldRegularTypeface = Utility.getOswaldRegular(mParent);
        mOswaldLightTypeface = Utility.getOswaldLight(mParent);
    }

    @Override
    public WorkoutListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_workout_list, parent, false);
        WorkoutListHolder vh = new WorkoutListHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(WorkoutListHolder holder, int position)
    {
        // RecyclerView passes a position below getItemCount, which is the list's size, so this get
        // stays in range.
        LastWorkoutModel model = lastWorkoutModels.get(position);

        // Setting fonts of the row
        holder.tv_mode_icon.setTypeface(Utility.getThemeIcons(mParent));
        holder.tv_mode_icon.setTextColor(Color.BLACK);
        holder.tv_mode.setTypeface(mOswaldLightTypeface);
        holder.tv_date.setTypeface(mOswaldLightTypeface);
        holder.tv_place.setTypeface(mOswaldLightTypeface);
        holder.tv_no_data.setTypeface(mOswaldLightTypeface);
        holder.tv_edit_icon.setTypeface(Utility.getMaterialIconsRegular(mParent));

        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the state of an earlier row.
        if (model.isISEDITABLE())
        {
            holder.tv_edit_icon.setVisibility(View.VISIBLE);
        } else {
            holder.tv_edit_icon.setVisibility(View.GONE);
        }

        /* Setting values of current workout row */

        // Setting workout name and location
        setWorkoutName(holder.tv_mode,holder.tv_place,model);

        // Setting Icon of current row
        if (!Utility.isValueNullOrEmpty(model.getAPPICON()) && !model.getAPPICON().equalsIgnoreCase("0"))
        {
            // APPICON holds a hex code point: for example "f101" parses to 61697 and is cast to a
            // single char drawn in the theme icon font. The cast keeps only the low 16 bits. An
            // empty value or "0" falls back to a lookup by name.
            long UnicodeIcon = Long.parseLong(model.getAPPICON(), 16);
            char[] WorkoutIcon = new char[]{(char) UnicodeIcon};
            String iconCode = new String(WorkoutIcon);
            holder.tv_mode_icon.setText(iconCode);
        }
        else
        {
            getIconName(model, holder.tv_mode_icon);
        }

        // Setting workout date
        if (!Utility.isValueNullOrEmpty(model.getDATECOMPLETED())) {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(Utility.setTimeyy(model.getDATECOMPLETED()));
        } else {
            holder.tv_date.setVisibility(View.GONE);
        }

        // Setting work out for one specific reading
        holder.lly_workoot_specs.removeAllViews();
        // The previous model's spec sub-rows were removed just above; without that, recycled rows
        // would accumulate entries on every bind.
        if (model.getList_values().size() > 0)
        {
            holder.tv_no_data.setVisibility(View.GONE);
            // The four lists are read in parallel by index and bounded by list_values, so icons,
            // metrics and names must each have at least as many entries.
            for (int i = 0; i < model.getList_values().size(); i++)
            {
                LinearLayout linearLayout = (LinearLayout) mParent.getLayoutInflater().inflate(R.layout.row_workout_type, holder.lly_workoot_specs, false);
                TextView tv_title = (TextView) linearLayout.findViewById(R.id.tv_title);
                TextView tv_img = (TextView) linearLayout.findViewById(R.id.tv_img);
                tv_img.setText(model.getList_icons().get(i));
                // Value and metric are joined with no separator: "120" and "bpm" show as "120bpm".
                tv_title.setText(model.getList_values().get(i) + model.getList_metrics().get(i));

                // The rank entry uses FontAwesome at 25sp; every other name uses the theme icon
                // font at 40sp.
                if (model.getList_names().get(i).equalsIgnoreCase(Utility.getResourcesString(mParent,R.string.str_rank)))
                {
                    tv_img.setTypeface(Utility.getFontAwesomeWebFont(mParent));
                    tv_img.setTextSize(25f);
                }
                else
                {
                    tv_img.setTypeface(Utility.getThemeIcons(mParent));
                    tv_img.setTextSize(40f);
                }

                // This check runs after the previous branch, so an RPM entry keeps the theme icon
                // font but its size is raised to 48sp.
                if (model.getList_names().get(i).equalsIgnoreCase(Utility.getResourcesString(mParent, R.string.str_rpm)))
                {
                    tv_img.setTextSize(48f);
                }
                tv_img.setTextColor(Utility.getThemeColor(mParent));
                tv_title.setTypeface(mOswaldRegularTypeface);
                holder.lly_workoot_specs.addView(linearLayout);
            }
        } else {
            holder.tv_no_data.setVisibility(View.VISIBLE);
        }
    }


    /**
     * this method is used to set workout name
     * @param tv_mode this TextView for set work out name
     * @param tv_place its TextView for set workout place
     * @param model its last workout data model object
     */
    private void setWorkoutName(TextView tv_mode,TextView tv_place,LastWorkoutModel model)
    {
        // Names of the form mode@place are split at the first '@': "Run@Park" gives "Run" and
        // "Park". "Run@Park@North" gives "Run" and "Park@North", because the place is made by
        // removing the mode prefix rather than taken from the split array. A null or empty name
        // leaves both views unchanged.
        String workOutName = model.getNAME();
        if (!Utility.isValueNullOrEmpty(workOutName))
        {
            if (workOutName.contains("@"))
            {
                String[] workoutIcons = workOutName.split("@");
                // split drops trailing empty strings, so a name that is only "@" yields an empty
                // array and neither view is set.
                if (workoutIcons != null && workoutIcons.length > 0) {
                    String modeItem = workoutIcons[0];
                    String placeItem = workOutName.replace(modeItem + "@", "");

                    tv_mode.setText(modeItem);
                    tv_place.setText(placeItem);
                }
            } else
            {
                // Without an '@', the place is cleared so a recycled row shows no earlier place.
                tv_place.setText("");
                tv_mode.setText(model.getNAME());
            }
        }
    }

    /**
     * this method is used to get icon from workout name
     * @param model its last workout data model object
     * @param textView its icon text view
     */
    private void getIconName(LastWorkoutModel model,TextView textView)
    {
        // Cleared first so the icon stays blank when the name is empty or no saved custom title
        // matches.
        textView.setText("");
        if (!Utility.isValueNullOrEmpty(model.getNAME()))
        {
            if (model.getNAME().contains("@"))
            {
                String[] workoutIcons = model.getNAME().split("@");
                // The part before '@' is matched case-insensitively against the saved custom
                // workout titles. The loop does not stop at a match, so if several titles match,
                // the last one's hex unicode is shown.
                ArrayList<CustomAddModel> modelArrayList = Utility.getCustomAddModelListData(mParent);
                for (int j = 0; j < modelArrayList.size(); j++)
                {
                    if (workoutIcons[0].equalsIgnoreCase(modelArrayList.get(j).getTitle()))
                    {
                        long UnicodeIcon = Long.parseLong(modelArrayList.get(j).getUnicode(), 16);
                        char[] WorkoutIcon = new char[]{(char) UnicodeIcon};
                        String iconCode = new String(WorkoutIcon);
                        textView.setText(iconCode);
                    }
                }
            }
            else
            {
                // A name without an '@' gets one fixed code point, parsed from hex and cast to a
                // char the same way as APPICON.
                long UnicodeIcon = Long.parseLong("0028", 16);
                char[] WorkoutIcon = new char[]{(char) UnicodeIcon};
                String iconCode = new String(WorkoutIcon);
                textView.setText(iconCode);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which the adapter keeps by
        // reference.
        return lastWorkoutModels.size();
    }

    // inner class to hold a reference to each item of RecyclerView
    class WorkoutListHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_mode_icon)
        TextView tv_mode_icon;
        @BindView(R.id.tv_mode)
        TextView tv_mode;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_place)
        TextView tv_place;
        @BindView(R.id.tv_no_data)
        TextView tv_no_data;
        @BindView(R.id.lly_workoot_specs)
        LinearLayout lly_workoot_specs;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.tv_edit_icon)
        TextView tv_edit_icon;

        /**
         * ButterKnife.bind fills the annotated fields and wires the two click methods. The holder
         * is an inner class so those methods can read the adapter's list and activity.
         */
        WorkoutListHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.lly_workoot_specs, R.id.ll_main})
        void navigateToWorkoutDetailFragment()
        {
            // getAdapterPosition returns NO_POSITION when the item was removed or the data changed
            // before the next layout; returning here avoids calling get with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Bundle bundle = new Bundle();
            // The model is stored as a Serializable under the key WORKOUTS, the same key both
            // destination fragments receive.
            bundle.putSerializable("WORKOUTS", lastWorkoutModels.get(getAdapterPosition()));
            Utility.navigateDashBoardFragment(new WorkoutDetailsFragment(), WorkoutDetailsFragment.TAG, bundle, mParent);
        }

        @OnClick(R.id.tv_edit_icon)
        void editWorkOut()
        {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Bundle bundle = new Bundle();
            bundle.putSerializable("WORKOUTS", lastWorkoutModels.get(getAdapterPosition()));

            // Editing opens CustomWorkoutFragment with the same bundle, tagged by the literal
            // class-name string.
            Utility.navigateDashBoardFragment(new CustomWorkoutFragment(), "CustomWorkoutFragment", bundle, mParent);
        }
    }
}
