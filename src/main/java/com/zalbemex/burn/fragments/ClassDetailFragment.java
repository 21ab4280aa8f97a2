/*
 * Shows one scheduled class passed in as a ScheduleDateModel and lets the member act on it. The
 * model's booking status chooses the button and the message. Modify opens a web view, while book
 * or waitlist confirms in a dialog and then POSTs. The booking reply updates the model in place
 * and re-runs setBookingStatus. mJoiningWaitlist carries the confirmed choice from the dialog to
 * that reply. The favourite star posts the opposite of mIsFavourite and has its own callback, so
 * favourite replies never reach the booking handler.
 */
package com.zalbemex.burn.fragments;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.FavouriteUnFavouriteModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.models.SpotNumberModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.FavouriteUnFavouriteParser;
import com.zalbemex.burn.parser.SpotNumberParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

/**
 * A class of the schedule: day, time, instructor and description; book it, join its waitlist,
 * modify the booking, and mark it as a favourite. Argument {@link Constants#SCHEDULE_DATE}: the
 * ScheduleDateModel.
 */
public class ClassDetailFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "ClassDetailFragment";

    @BindView(R.id.img_class)
    ImageView img_class;
    @BindView(R.id.tv_back_icon)
    TextView tv_back_icon;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_instructor_name)
    TextView tv_instructor_name;
    @BindView(R.id.tv_currently_class_full)
    TextView tv_currently_class_full;
    @BindView(R.id.btn_schedule_class)
    Button btn_schedule_class;
    @BindView(R.id.img_instructor)
    ImageView img_instructor;
    @BindView(R.id.iv_favourite)
    ImageView iv_favourite;

    private DashboardActivity mParent;
    /**
     * Null when the arguments are missing; setViews then hides the actions, and both click
     * handlers return early.
     */
    private ScheduleDateModel mScheduleDateModel;
    /**
     * Mirrors the model's favourite flag; it flips only when a favourite reply arrives.
     */
    private boolean mIsFavourite;
    /**
     * Set when the member confirms, because booking and waitlist both answer with a
     * SpotNumberModel and only this flag tells them apart.
     */
    private boolean mJoiningWaitlist;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_detail, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        if (getArguments() != null) {
            // getSerializable returns null when the key is absent, leaving the model null.
            mScheduleDateModel = (ScheduleDateModel) getArguments().getSerializable(Constants.SCHEDULE_DATE);
        }
        setViews();
        return view;
    }

    private void setViews() {
        tv_back_icon.setTypeface(Utility.setTypeFace_fontawesome(mParent));
        tv_class_name.setTypeface(Utility.getOswaldRegular(mParent));
        tv_day.setTypeface(Utility.getOswaldRegular(mParent));
        tv_time.setTypeface(Utility.getOswaldLight(mParent));
        tv_instructor_name.setTypeface(Utility.getOswaldRegular(mParent));
        tv_description.setTypeface(Utility.getOswaldLight(mParent));
        tv_currently_class_full.setTypeface(Utility.getOswaldRegular(mParent));
        btn_schedule_class.setTypeface(Utility.getOswaldRegular(mParent));
        btn_schedule_class.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_schedule_class.setTextColor(Utility.getThemeFontColor(mParent));
        // Fixed placeholder images; nothing is loaded from the model.
        img_class.setImageResource(R.drawable.schedule_class_image);
        img_instructor.setImageResource(R.drawable.user_pic_place_holder);
        iv_favourite.setImageResource(R.drawable.star_opasity);

        if (mScheduleDateModel == null) {
            btn_schedule_class.setVisibility(View.GONE);
            iv_favourite.setVisibility(View.GONE);
            return;
        }
        tv_class_name.setText(mScheduleDateModel.getNAME());
        tv_day.setText(mScheduleDateModel.getStartDateAsText());
        // The start time and the value of getTimeDifference are joined with a spaced bar.
        tv_time.setText(mScheduleDateModel.getStartDateAsTime() + "  |  " + mScheduleDateModel.getTimeDifference());
        // An empty last name is dropped, while the first name is used as given.
        tv_instructor_name.setText(mScheduleDateModel.getINSTRUCTORFIRSTNAME() + " " +
                (Utility.isValueNullOrEmpty(mScheduleDateModel.getINSTRUCTORLASTNAME()) ? "" : mScheduleDateModel.getINSTRUCTORLASTNAME()));
        if (!Utility.isValueNullOrEmpty(mScheduleDateModel.getDESCRIPTION())) {
            // The description is rendered as HTML; when it is empty the layout's text stays.
            tv_description.setText(Utility.fromHtml(mScheduleDateModel.getDESCRIPTION()));
        }
        mIsFavourite = mScheduleDateModel.isISFAVORITE();
        setFavouriteIcon();
        setBookingStatus();
    }

    /**
     * Button and message by the class's booking status
     */
    private void setBookingStatus() {
        // A null status becomes an empty string so the equalsIgnoreCase calls can't throw.
        String status = mScheduleDateModel.getBOOKINGSTATUS() == null ? "" : mScheduleDateModel.getBOOKINGSTATUS();
        // Both views are reset first because this also runs after a booking, when the earlier
        // state must be cleared.
        tv_currently_class_full.setVisibility(View.GONE);
        btn_schedule_class.setVisibility(View.VISIBLE);
        if (status.equalsIgnoreCase(Constants.SCHEDULE_BOOKING_STATUS_BOOKABLE)) {
            btn_schedule_class.setText(R.string.class_book);
        } else if (status.equalsIgnoreCase(Constants.SCHEDULE_BOOKING_STATUS_WAITLIST)) {
            btn_schedule_class.setText(R.string.class_join_waitlist);
            tv_currently_class_full.setText(R.string.class_currently_full);
            tv_currently_class_full.setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase(Constants.SCHEDULE_BOOKING_STATUS_MODIFY)) {
            btn_schedule_class.setText(R.string.class_modify_booking);
        } else {
            btn_schedule_class.setVisibility(View.GONE);
            tv_currently_class_full.setText(status.equalsIgnoreCase(Constants.SCHEDULE_BOOKING_STATUS_FULL)
                    ? R.string.class_currently_full : R.string.class_not_bookable);
            tv_currently_class_full.setVisibility(View.VISIBLE);
        }
    }

    private void setFavouriteIcon() {
        // SRC_IN tints the star with the theme colour when it is a favourite and with dark gray
        // otherwise.
        iv_favourite.setColorFilter(mIsFavourite ? Utility.getThemeColor(mParent)
                : Utility.getColor(mParent, R.color.very_dark_gray), PorterDuff.Mode.SRC_IN);
    }

    @OnClick(R.id.tv_back_icon)
    void navigateBack() {
        // Pops the fragment back stack directly instead of going through the activity's back
        // handling.
        getFragmentManager().popBackStack();
    }

    /**
     * Book (or join the waitlist) after the member confirms; a booked class is modified on the web
     */
    @OnClick(R.id.btn_schedule_class)
    void scheduleClassDialog() {
        if (mScheduleDateModel == null) {
            return;
        }
        // Final so the yes listener can read it; it is the status at the moment the dialog opened.
        final String status = mScheduleDateModel.getBOOKINGSTATUS() == null ? "" : mScheduleDateModel.getBOOKINGSTATUS();
        if (status.equalsIgnoreCase(Constants.SCHEDULE_BOOKING_STATUS_MODIFY)) {
            // Modify skips the dialog; the web view gets the appointment and location ids, this
            // screen's tag as origin, and the model itself.
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.APPOINTMENTID, mScheduleDateModel.getAPPOINTMENTID());
            bundle.putInt(Constants.LOCATION_ID, mScheduleDateModel.getFACILITYLOCATIONID());
            bundle.putString(Constants.FROM, TAG);
            bundle.putSerializable(Constants.SCHEDULE_DATE_MODEL, mScheduleDateModel);
            Utility.navigateDashBoardFragment(new ScheduleWebViewFragment(), WebViewFragment.TAG, bundle, mParent);
            return;
        }
        final Dialog dialog = new Dialog(mParent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the log-out dialog layout, so the yes button is relabelled below.
        dialog.setContentView(R.layout.dialog_log_out);
        TextView txt_dialog_message = (TextView) dialog.findViewById(R.id.txt_dialog_message);
        txt_dialog_message.setTypeface(Utility.getOswaldRegular(mParent));
        // The waitlist or booking prompt is formatted with the class name, day and time.
        txt_dialog_message.setText(getString(status.equalsIgnoreCase(Constants.SCHEDULE_BOOKING_STATUS_WAITLIST)
                        ? R.string.class_waitlist_confirm : R.string.class_book_confirm,
                mScheduleDateModel.getNAME(), mScheduleDateModel.getStartDateAsText(), mScheduleDateModel.getStartDateAsTime()));
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        btn_no.setTypeface(Utility.getOswaldRegular(mParent));
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes_log_out);
        btn_yes.setText(R.string.class_book_yes);
        btn_yes.setTypeface(Utility.getOswaldRegular(mParent));
        btn_yes.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Recorded before the request so onComplete can read the reply the right way.
                mJoiningWaitlist = status.equalsIgnoreCase(Constants.SCHEDULE_BOOKING_STATUS_WAITLIST);
                bookClass();
            }
        });
        dialog.show();
    }

    private void bookClass() {
        // One POST to profile/<id>/appointment/<appointment id> serves both booking and waitlist;
        // only mJoiningWaitlist changes how the reply is handled.
        String url = APIUrls.HOME_URL + Constants.APP_ID + "/" + APIUrls.API_PROFILE_PATH + "/"
                + Utility.getSharedPrefStringData(mParent, Constants.PROFILE_ID) + "/appointment/" + mScheduleDateModel.getAPPOINTMENTID();
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.POST, this, new SpotNumberParser()));
    }

    /**
     * Marks the class as a favourite, or no longer
     */
    @OnClick(R.id.iv_favourite)
    void favouriteApiCall() {
        if (mScheduleDateModel == null) {
            return;
        }
        // The URL carries the requested new state, the negation of the current flag; a class that
        // is not a favourite sends true.
        String url = APIUrls.HOME_URL + Constants.APP_ID + "/" + APIUrls.API_PROFILE_PATH + "/"
                + Utility.getSharedPrefStringData(mParent, Constants.PROFILE_ID) + APIUrls.WORKOUT
                + mScheduleDateModel.getAPPOINTMENTID() + APIUrls.IS_FAVOURITE + !mIsFavourite;
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.POST, new IAsyncCaller() {
            @Override
            public void onComplete(Model model) {
                if (model instanceof FavouriteUnFavouriteModel && isAdded()) {
                    // The flag is flipped, copied back into the model and the star is re-tinted.
                    mIsFavourite = !mIsFavourite;
                    mScheduleDateModel.setISFAVORITE(mIsFavourite);
                    setFavouriteIcon();
                }
            }
        }, new FavouriteUnFavouriteParser()));
    }

    /**
     * Answer of the booking: the spot, or the waitlist
     */
    @Override
    public void onComplete(Model model) {
        // A reply after detaching, or with no model to update, is dropped.
        if (!isAdded() || mScheduleDateModel == null) {
            return;
        }
        if (model instanceof SpotNumberModel && model.isStatus()) {
            String spot = ((SpotNumberModel) model).getSpot();
            if (mJoiningWaitlist) {
                // Waitlisted: the flags are set on the model and setBookingStatus runs on the new
                // status, then the message text is replaced below.
                mScheduleDateModel.setWAITLIST(true);
                mScheduleDateModel.setBOOKINGSTATUS(Constants.SCHEDULE_BOOKING_STATUS_HIDDEN);
                Utility.showCustomOKOnlyDialog(mParent, getString(R.string.class_waitlisted, mScheduleDateModel.getNAME()));
            } else {
                // Booked: the status becomes MODIFY, so the button turns into Modify booking and
                // the next tap opens the web view.
                mScheduleDateModel.setSPOTNUMBER(spot);
                mScheduleDateModel.setBOOKINGSTATUS(Constants.SCHEDULE_BOOKING_STATUS_MODIFY);
                // A spot that is empty or the literal text "null" gives the message without a spot
                // number.
                Utility.showCustomOKOnlyDialog(mParent, Utility.isValueNullOrEmpty(spot) || "null".equals(spot)
                        ? getString(R.string.class_booked, mScheduleDateModel.getNAME())
                        : getString(R.string.class_booked_spot, mScheduleDateModel.getNAME(), spot));
                // An analytics event records the booking under the class's location name.
                Utility.postFlurryEvent(getLocationName(), Constants.FLURRY_EVENT_CLASS_BOOKED);
            }
            setBookingStatus();
            if (mJoiningWaitlist) {
                tv_currently_class_full.setText(getString(R.string.class_waitlisted, mScheduleDateModel.getNAME()));
            }
        } else if (model != null || Utility.isNetworkAvailable(mParent)) {
            Utility.showCustomOKOnlyDialog(mParent, R.string.class_book_failed);
        }
    }

    private String getLocationName() {
        // The cached configuration is parsed again on each call; an empty cache gives an empty
        // name.
        String str_object = Utility.getSharedPrefStringData(mParent, Constants.CONFIGURATION_RESPONSE);
        if (Utility.isValueNullOrEmpty(str_object)) {
            return "";
        }
        ConfigurationsModel configurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(str_object, mParent);
        return Utility.getLocationName(String.valueOf(mScheduleDateModel.getFACILITYLOCATIONID()), configurationsModel);
    }
}
