/*
 * Lists a member's upcoming booked classes under sticky date headers, and lets each row open an
 * edit screen or cancel the booking. getView fills a recycled row from a ScheduleDateModel, greys
 * out classes whose start time has passed, and shows spot or waitlist details. The delete icon
 * leads to deleteItem, which asks for confirmation in a dialog. A confirmed cancel either removes
 * a locally stored booking directly or sends a POST to the server with this adapter as the
 * callback, and onComplete reports the result. Both paths ask ProfileFragment to reload its
 * upcoming classes through getUpComing.
 */
package com.zalbemex.burn.adapters;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.ScheduleModelDataSource;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ScheduleWebViewFragment;
import com.zalbemex.burn.models.ClassDeleteModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.parser.ClassDeleteParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.io.Serializable;
import java.util.ArrayList;

import ru.rambler.libs.swipe_layout.SwipeLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Serves rows and date headers to a sticky-header list, and also acts as the IAsyncCaller, so the
 * parsed reply to a cancel request comes back to onComplete.
 */
public class ProfileUpComingClassAdapter extends BaseAdapter implements StickyListHeadersAdapter, IAsyncCaller {
    private LayoutInflater inflater;
    private ArrayList<ScheduleDateModel> scheduleDateModels;
    private Typeface mThemeFontTypeface, mOswaldRegularTypeface, mOswaldLightTypeface;
    private DashboardActivity mParent;
    /**
     * Holds the most recent cancel response; it is assigned only in onComplete.
     */
    private ClassDeleteModel classDeleteModel;
    /**
     * Supplies the late-cancellation hour threshold and the message that deleteItem shows when
     * that threshold applies.
     */
    private ConfigurationsModel mConfigurationsModel;

    public ProfileUpComingClassAdapter(DashboardActivity mParent, ArrayList<ScheduleDateModel> scheduleDateModels, ConfigurationsModel mConfigurationsModel) {
        this.mParent = mParent;
        this.inflater = LayoutInflater.from(mParent);
        this.scheduleDateModels = scheduleDateModels;
        mThemeFontTypeface = Utility.getThemeIcons(mParent);
        mOswaldRegularTypeface = Utility.getOswaldRegular(mParent);
        mOswaldLightTypeface = Utility.getOswaldLight(mParent);
        this.mConfigurationsModel = mConfigurationsModel;
    }

    @Override
    public int getCount() {
        return scheduleDateModels.size();
    }

    @Override
    public Object getItem(int position) {
        return scheduleDateModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the same id can point to a different booking after
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Child lookups and fonts are done only when a row is first inflated. Recycled rows reuse
        // the ViewHolder kept in the view tag, so those settings carry over to them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_available_class_swipe_item, parent, false);

            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_side_name = (TextView) convertView.findViewById(R.id.tv_side_name);
            holder.tv_instructor_name = (TextView) convertView.findViewById(R.id.tv_instructor_name);
            holder.tv_spot = (TextView) convertView.findViewById(R.id.tv_spot);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_spend_time = (TextView) convertView.findViewById(R.id.tv_spend_time);
            holder.v_disable = convertView.findViewById(R.id.v_disable);
            holder.mLinearLayoutItem = (SwipeLayout) convertView.findViewById(R.id.ll_swipe);
            holder.ll_full_layout = (LinearLayout) convertView.findViewById(R.id.ll_full_layout);
            holder.img_edit = (ImageView) convertView.findViewById(R.id.img_edit);
            holder.img_delete = (ImageView) convertView.findViewById(R.id.img_delete);

            holder.tv_name.setTypeface(mOswaldRegularTypeface);
            holder.tv_instructor_name.setTypeface(mOswaldLightTypeface);
            holder.tv_time.setTypeface(mOswaldLightTypeface);
            holder.tv_spend_time.setTypeface(mOswaldLightTypeface);
            holder.tv_spot.setTypeface(mOswaldLightTypeface);

            holder.mLinearLayoutItem.setLeftSwipeEnabled(true);
            holder.tv_side_name.setTypeface(mThemeFontTypeface);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ScheduleDateModel scheduleDateModel = (ScheduleDateModel) scheduleDateModels.get(position);

        holder.tv_name.setText(scheduleDateModel.getNAME());
        holder.tv_time.setText(scheduleDateModel.getStartDateAsTime());
        holder.tv_spend_time.setText(scheduleDateModel.getTimeDifference());

        //Add the icon for studioo
        if (!Utility.isValueNullOrEmpty(scheduleDateModel.getAPPICON())) {
            long l2 = Long.parseLong(scheduleDateModel.getAPPICON(), 16);
            holder.tv_side_name.setText(new String(new char[]{(char) l2}));
        }

        /**
         * Disable the row once the class start time has passed
         */
        if (Utility.isTimeAfterCurrentTime(scheduleDateModels.get(position).getSTARTDATETIME())) {
            holder.v_disable.setVisibility(View.GONE);
            holder.tv_side_name.setTextColor(Utility.getThemeColor(mParent));

        } else {
            holder.tv_side_name.setTextColor(Utility.getColor(mParent, R.color.very_dark_gray));
            holder.v_disable.setVisibility(View.VISIBLE);
        }

        String temp_firstname = scheduleDateModel.getINSTRUCTORFIRSTNAME();
        String temp_lastname = scheduleDateModel.getINSTRUCTORLASTNAME();
        // With a first name, the row shows the first name plus the last initial, so "First" and
        // "Last" become "First L.". With only a last name, it shows the last name alone. With
        // neither, it shows empty text.
        if (!Utility.isValueNullOrEmpty(temp_firstname) || !Utility.isValueNullOrEmpty(temp_lastname)) {
            holder.tv_instructor_name.setVisibility(View.VISIBLE);
            if (!Utility.isValueNullOrEmpty(temp_firstname))
                holder.tv_instructor_name.setText(temp_firstname + " " + (Utility.isValueNullOrEmpty(temp_lastname) ? "" : (temp_lastname.substring(0, 1) + ".")));
            else
                holder.tv_instructor_name.setText(temp_lastname);

        } else {
            holder.tv_instructor_name.setText("");
        }

        /**
         * Setup of the Spot and WaitList
         */

        if (scheduleDateModel.isWAITLIST()) {
            int waitlistposition = scheduleDateModel.getWAITLISTPOSITION();
            if (waitlistposition == 0)
                holder.tv_spot.setText(R.string.onWaitlist);
            else
                holder.tv_spot.setText(mParent.getString(R.string.waitlistPosition,
                        waitlistposition));

            holder.tv_spot.setVisibility(View.VISIBLE);

        } else if (!Utility.isValueNullOrEmpty("" + scheduleDateModel.getSPOTNUMBER()) &&
                !"0".equals(scheduleDateModel.getSPOTNUMBER())) {
            // The label reads "Bike#" only when the icon code is exactly four characters and
            // equals "0021" ignoring case. Every other case uses "Spot#". In this branch the edit
            // icon is made visible alongside the spot.
            if (!Utility.isValueNullOrEmpty(scheduleDateModel.getAPPICON()) && scheduleDateModel.getAPPICON().length() == 4) {
                String appicon = scheduleDateModel.getAPPICON();
                if (appicon != null && appicon.equalsIgnoreCase("0021")) {
                    holder.tv_spot.setText("Bike# : " + scheduleDateModel.getSPOTNUMBER());
                } else {
                    holder.tv_spot.setText("Spot# : " + scheduleDateModel.getSPOTNUMBER());
                }
            } else {
                holder.tv_spot.setText("Spot# : " + scheduleDateModel.getSPOTNUMBER());
            }

            holder.tv_spot.setVisibility(View.VISIBLE);
            holder.img_edit.setVisibility(View.VISIBLE);

        } else {
            holder.tv_spot.setVisibility(View.GONE);
            holder.img_edit.setVisibility(View.GONE);
        }
        // The row position is stored as the icon's view id. The click listener reads it back
        // through v.getId(), so a recycled row acts on the booking it currently shows.
        holder.img_edit.setId(position);
        holder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int getPosition = v.getId();
                Bundle mBundle = new Bundle();
                // The appointment id, the facility location and the whole model are bundled for
                // ScheduleWebViewFragment, with the origin marked as PROFILE_EDIT.
                mBundle.putInt("APPOINTMENTID", scheduleDateModels.get(getPosition).getAPPOINTMENTID());
                mBundle.putInt("LOCATION_ID", scheduleDateModels.get(getPosition).getFACILITYLOCATIONID());
                mBundle.putString(Constants.FROM, "PROFILE_EDIT");
                mBundle.putSerializable("ScheduleDateModel", (Serializable) scheduleDateModels.get(getPosition));
                Utility.navigateDashBoardFragment(new ScheduleWebViewFragment(), "WebViewFragment", mBundle, mParent);

            }
        });

        holder.img_delete.setId(position);
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int getPosition = v.getId();

                deleteItem(getPosition);
            }
        });

        return convertView;
    }

    /**
     * Builds and shows a confirmation dialog for the booking at pos. No cancellation happens
     * unless the yes button is pressed.
     */
    private void deleteItem(final int pos) {
        // Instantiate Dialog
        final Dialog dialog_log_out = new Dialog(mParent);
        // Dialog has no title
        dialog_log_out.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set The Layout & Items
        dialog_log_out.setContentView(R.layout.dialog_log_out);
        // Setup Items

        TextView txt_dialog_message = (TextView) dialog_log_out.findViewById(R.id.txt_dialog_message);
        txt_dialog_message.setTypeface(mOswaldRegularTypeface);
        // Inside the configured late-cancellation window before the start time, the
        // configuration's own warning text replaces the standard confirmation question.
        if (Utility.isLateCancellation(scheduleDateModels.get(pos).getSTARTDATETIME(), mConfigurationsModel.getLateCancellationHours())) {
            txt_dialog_message.setText(mConfigurationsModel.getLateCancellationText());
        } else {
            txt_dialog_message.setText(Utility.getResourcesString(mParent, R.string.are_you_sure_you_want_to_cancel_this_class));
        }

        Button btn_no = (Button) dialog_log_out.findViewById(R.id.btn_no);
        btn_no.setTypeface(mOswaldRegularTypeface);
        Button btn_yes_log_out = (Button) dialog_log_out.findViewById(R.id.btn_yes_log_out);
        btn_yes_log_out.setText(Utility.getResourcesString(mParent, R.string.yes_cancel));
        btn_yes_log_out.setTypeface(mOswaldRegularTypeface);
        btn_yes_log_out.setBackgroundColor(Utility.getThemeColor(mParent));

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_log_out.dismiss();
            }
        });

        // Cancel the class
        btn_yes_log_out.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_log_out.dismiss();
                // A booking that came from the local database is deleted there by its appointment
                // id as a string, and the list is reloaded at once, with no server call. Every
                // other booking goes to the server, and the reload waits for onComplete.
                if (scheduleDateModels.get(pos).isISFROMDATABASE()) {
                    new ScheduleModelDataSource(mParent).delete("" + scheduleDateModels.get(pos).getAPPOINTMENTID());
                    ProfileFragment.getInstance().getUpComing();
                } else {
                    ClassDeleteParser mClassDeleteParser = new ClassDeleteParser();
                    // The URL has the form HOME_URL + APP_ID +
                    // "profile/<PROFILE_ID>/appointment/<APPOINTMENTID>/cancel", with the profile
                    // id read from shared preferences. Appointment 42 would end in
                    // ".../appointment/42/cancel". The POST has no body, shows a please-wait
                    // message while it runs, and parses its reply with ClassDeleteParser.
                    String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/appointment/" + scheduleDateModels.get(pos).getAPPOINTMENTID() + "/cancel";
                    Utility.execute(new ServerJSONAsyncTask(mParent,
                            Utility.getResourcesString(mParent, R.string.please_wait), true, url, null, APIConstants.REQUEST_TYPE.POST, ProfileUpComingClassAdapter.this, mClassDeleteParser));
                }


            }
        });
        // Show The Dialog
        dialog_log_out.show();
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
        String headerText = "" + scheduleDateModels.get(position).getStartDateAsText();
        holder.tv_date.setText(headerText);
        holder.tv_date.setTypeface(mOswaldLightTypeface);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        return scheduleDateModels.get(position).getHeaderPosition();
    }

    private class HeaderViewHolder {
        TextView tv_date;
    }

    private class ViewHolder {
        TextView tv_name, tv_instructor_name, tv_time, tv_spend_time, tv_spot, tv_side_name;
        View v_disable;
        ImageView img_delete, img_edit;
        SwipeLayout mLinearLayoutItem;
        LinearLayout ll_full_layout;
    }

    @Override
    public void onComplete(Model mModel) {
        // Results that are null or are not a ClassDeleteModel are ignored. On success the list is
        // reloaded and a confirmation dialog is shown; on failure the server's message is shown
        // and the list stays as it is.
        if (mModel != null && mModel instanceof ClassDeleteModel) {
            classDeleteModel = (ClassDeleteModel) mModel;

            if (classDeleteModel.isStatus()) {
                ProfileFragment.getInstance().getUpComing();
                Utility.showCustomOKOnlyDialog(mParent, Utility.getResourcesString(mParent, R.string.successfully_canceled_your_class));
            } else {
                Utility.showCustomOKOnlyDialog(mParent, classDeleteModel.getMessage());
            }
        }
    }
}
