/*
 * Lets the member log, or edit, a workout done away from the studio. The activity, duration,
 * distance, notes and photo are kept in fields, so they survive the view being rebuilt while the
 * activity grid or the gallery is on top. onCreateView binds the views, reads the configuration
 * and login data, applies the edit argument once, and then setUI and showValues draw the screen.
 * Each picker changes a field and calls showValues again. Saving sends one workout record by POST,
 * or by PUT when editing; onComplete then chains notes, photo and finally a toast with back
 * navigation, each step waiting for the previous response, while a Fitbit activity is posted
 * alongside without waiting.
 */
package com.zalbemex.burn.fragments;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.CustomAddModel;
import com.zalbemex.burn.models.DbPostWorkoutModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PhotoModel;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.models.SendNotesModel;
import com.zalbemex.burn.parser.FitBitParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.PhotoParser;
import com.zalbemex.burn.parser.PostWorkoutParser;
import com.zalbemex.burn.parser.SendNotesParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

/**
 * Logs an activity done outside the studio (or edits one, argument "WORKOUTS"): the activity, its
 * duration and distance, notes and a photo. Calories come from the activity's MET value and the
 * member's weight; the time counts in the first zone for points. The workout is also logged to Fitbit
 * when the member connected it.
 */
public class CustomWorkoutFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "CustomWorkoutFragment";

    @BindView(R.id.lly_readings)
    LinearLayout lly_readings;
    @BindView(R.id.tv_workout_name)
    TextView tv_workout_name;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.btn_discard)
    Button btn_discard;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.lly_add_activity)
    LinearLayout lly_add_activity;
    @BindView(R.id.llDistance)
    LinearLayout llDistance;
    @BindView(R.id.tv_notes_lable)
    TextView tv_notes_lable;
    @BindView(R.id.et_notes)
    EditText et_notes;
    @BindView(R.id.tv_add_activity_lable)
    TextView tv_add_activity_lable;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_custom_icon)
    TextView tv_custom_icon;
    @BindView(R.id.img_device_scan_icon)
    ImageView img_device_scan_icon;
    @BindView(R.id.iv_toolbar_left_icon)
    ImageView iv_toolbar_left_icon;
    @BindView(R.id.tv_img_hour)
    TextView tv_img_hour;
    @BindView(R.id.tv_value_hour)
    TextView tv_value_hour;
    @BindView(R.id.tv_value_lable_hour)
    TextView tv_value_lable_hour;
    @BindView(R.id.tv_img_distance)
    TextView tv_img_distance;
    @BindView(R.id.tv_value_distance)
    TextView tv_value_distance;
    @BindView(R.id.tv_value_lable_distance)
    TextView tv_value_lable_distance;
    @BindView(R.id.tv_img_calories)
    TextView tv_img_calories;
    @BindView(R.id.tv_value_calories)
    TextView tv_value_calories;
    @BindView(R.id.tv_value_lable_calories)
    TextView tv_value_lable_calories;
    @BindView(R.id.tv_img_points)
    TextView tv_img_points;
    @BindView(R.id.tv_value_points)
    TextView tv_value_points;
    @BindView(R.id.tv_value_lable_points)
    TextView tv_value_lable_points;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_edit_icon)
    TextView tv_edit_icon;
    @BindView(R.id.tv_distance_edit_icon)
    TextView tv_distance_edit_icon;
    @BindView(R.id.tv_add_image)
    TextView tv_add_image;
    @BindView(R.id.llHours)
    LinearLayout llHours;
    @BindView(R.id.ll_gallery)
    LinearLayout ll_gallery;

    private DashboardActivity mParent;
    private ConfigurationsModel mConfigurationsModel;
    private LoginModel mLoginModel;

    // kept while the activity grid or the photo picker is on top
    private boolean isInitialised;
    /**
     * Set only when editing. It chooses the EDIT title, the PUT request and keeping the saved
     * completion time, and it makes onComplete send notes even when they are empty.
     */
    private LastWorkoutModel mEditWorkout;
    private CustomAddModel mSelectedActivity;
    /**
     * Whole minutes. This one value drives the shown time, calories, points, the zone-0 seconds
     * and the Fitbit duration.
     */
    private int mDurationMinutes;
    /**
     * Distance in miles; zero means none was entered.
     */
    private double mDistance;
    /**
     * Holds the notes while the view is gone: onDestroyView copies the field here and setUI writes
     * it back.
     */
    private String mNotes = "";
    /**
     * Picture picked from the gallery; sendPhoto clears it once its upload starts.
     */
    private Uri mPhotoUri;
    /**
     * Comes from the edited workout or, after a successful save, from the server's answer; the
     * notes and photo URLs are built from it.
     */
    private String mAppointmentId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_workout, container, false);
        ButterKnife.bind(this, view);
        // Unchecked cast, so the fragment has to be hosted by DashboardActivity.
        mParent = (DashboardActivity) getActivity();
        mConfigurationsModel = WorkoutsFragment.getConfiguration(mParent);
        // The login model is parsed from the saved registration response and supplies the weight
        // for calories and the primary location id for the save.
        mLoginModel = (LoginModel) new LoginParser().parseResponse(
                Utility.getSharedPrefStringData(mParent, Constants.REGISTRATION_RESPONSE), mParent);
        // onCreateView runs again each time the member comes back from the activity grid. The flag
        // stops the argument from overwriting the activity, time and distance chosen since then.
        if (!isInitialised) {
            isInitialised = true;
            // The instanceof test also covers a missing argument or a value of another type, which
            // leaves the screen in new-workout mode.
            if (getArguments() != null && getArguments().getSerializable(Constants.WORKOUTS) instanceof LastWorkoutModel) {
                setEditWorkout((LastWorkoutModel) getArguments().getSerializable(Constants.WORKOUTS));
            }
        }
        setUI();
        showValues();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Copies the typed notes before the view is destroyed, so setUI can refill et_notes when
        // the view is rebuilt.
        if (et_notes != null) {
            mNotes = et_notes.getText().toString();
        }
        super.onDestroyView();
    }

    /**
     * Fills the screen from a workout logged before.
     */
    private void setEditWorkout(LastWorkoutModel workout) {
        mEditWorkout = workout;
        mAppointmentId = workout.getAPPOINTMENTID();
        String name = workout.getNAME();
        // saveData stores names as title@city, so only the part before the first '@' is matched;
        // for example, "Running@Denver" gives "Running".
        String title = name != null && name.contains("@") ? name.substring(0, name.indexOf('@')) : name;
        // There is no break, so when several entries match (case-insensitively) the last one wins;
        // with no match, mSelectedActivity stays null.
        for (CustomAddModel model : Utility.getCustomAddModelListData(mParent)) {
            if (model.getTitle().equalsIgnoreCase(title)) {
                mSelectedActivity = model;
            }
        }
        // The duration is the sum of the five zone times in seconds, rounded to minutes: 1830 s is
        // 30.5 minutes, which rounds to 31.
        double seconds = WorkoutDetailsFragment.toDouble(workout.getZONE0TIME()) + WorkoutDetailsFragment.toDouble(workout.getZONE1TIME())
                + WorkoutDetailsFragment.toDouble(workout.getZONE2TIME()) + WorkoutDetailsFragment.toDouble(workout.getZONE3TIME())
                + WorkoutDetailsFragment.toDouble(workout.getZONE4TIME());
        mDurationMinutes = (int) Math.round(seconds / 60);
        mDistance = workout.getDISTANCE();
        mNotes = workout.getNOTES() == null ? "" : workout.getNOTES();
    }

    /**
     * Called by {@link CustomAddActivityFragment} with the activity picked in its grid.
     */
    void setSelectedActivity(CustomAddModel customAddModel) {
        // Only stores the choice; it appears on screen when onCreateView runs again on return.
        mSelectedActivity = customAddModel;
    }

    private void setUI() {
        tv_toolbar_title.setText(mEditWorkout != null ? "EDIT WORKOUT" : "CUSTOM WORKOUT");
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        Utility.setThemeColorToImage(mParent, img_device_scan_icon);
        TextView[] regular = {tv_workout_name, tv_add_activity_lable, tv_notes_lable, tv_value_lable_hour,
                tv_value_lable_distance, tv_value_lable_calories, tv_value_lable_points, tv_add, tv_add_image};
        for (TextView textView : regular) {
            textView.setTypeface(Utility.getOswaldRegular(mParent));
        }
        TextView[] light = {tv_location, tv_date, tv_value_hour, tv_value_distance, tv_value_calories, tv_value_points};
        for (TextView textView : light) {
            textView.setTypeface(Utility.getOswaldLight(mParent));
        }
        et_notes.setTypeface(Utility.getOswaldLight(mParent));
        TextView[] icons = {tv_custom_icon, tv_img_hour, tv_img_distance, tv_img_calories, tv_img_points};
        for (TextView icon : icons) {
            icon.setTypeface(Utility.getThemeIcons(mParent));
            icon.setTextColor(Utility.getThemeColor(mParent));
        }
        tv_edit_icon.setTypeface(Utility.getMaterialIconsRegular(mParent));
        tv_distance_edit_icon.setTypeface(Utility.getMaterialIconsRegular(mParent));
        tv_add.setTextColor(Utility.getThemeColor(mParent));
        tv_add_image.setTextColor(Utility.getThemeColor(mParent));
        Button[] buttons = {btn_save, btn_discard};
        for (Button button : buttons) {
            button.setTypeface(Utility.getOswaldRegular(mParent));
            button.setBackgroundColor(Utility.getThemeColor(mParent));
            button.setTextColor(Utility.getThemeFontColor(mParent));
        }

        tv_img_hour.setText(R.string.icon_hour);
        tv_value_lable_hour.setText(R.string.str_time);
        tv_img_distance.setText(R.string.icon_distance);
        tv_value_lable_distance.setText(R.string.str_distance);
        tv_img_calories.setText(R.string.icon_calories);
        tv_value_lable_calories.setText(R.string.str_calories);
        tv_img_points.setText(R.string.icon_rewards);
        tv_value_lable_points.setText(R.string.str_points);

        // The date line shows today even when editing; the edited workout's completion time is
        // used only in saveData.
        tv_location.setText(StartWorkoutActivity.getCity(mParent));
        tv_date.setText(new SimpleDateFormat("MM/dd/yy", Locale.US).format(new Date()));
        et_notes.setText(mNotes);
    }

    /**
     * Activity, duration, distance, calories, points and photo as they stand.
     */
    private void showValues() {
        if (mSelectedActivity != null) {
            tv_workout_name.setText(mSelectedActivity.getTitle());
            tv_add_activity_lable.setText("CHANGE ACTIVITY");
            if (!Utility.isValueNullOrEmpty(mSelectedActivity.getUnicode())) {
                // The unicode field is parsed as a hexadecimal code point and shown as one
                // character in the theme icon font; for example, "41" would give 'A'.
                tv_custom_icon.setText(String.valueOf((char) Integer.parseInt(mSelectedActivity.getUnicode(), 16)));
            } else {
                tv_custom_icon.setText(R.string.icon_workouts);
            }
        } else {
            tv_workout_name.setText("Choose an activity");
            tv_custom_icon.setText(R.string.icon_workouts);
        }
        // Shown as hours:minutes, so 95 minutes reads 1:35.
        tv_value_hour.setText(String.format(Locale.US, "%d:%02d", mDurationMinutes / 60, mDurationMinutes % 60));
        tv_value_distance.setText(String.format(Locale.US, "%.2f mi", mDistance));
        // Calories are rounded to a whole number before formatting.
        tv_value_calories.setText(Utility.convertPriceToString((int) Math.round(getCalories())) + " cal");
        tv_value_points.setText(String.valueOf(getPoints()));
        // Re-shows the picked photo after the view has been rebuilt.
        if (mPhotoUri != null) {
            iv_img.setImageURI(mPhotoUri);
        }
    }

    /**
     * kcal = MET × weight in kg × hours (weight in pounds in the profile, 150 lb when unknown).
     */
    private double getCalories() {
        if (mSelectedActivity == null) {
            return 0;
        }
        // A missing login model, or a weight of zero or less, falls back to 150 lb. With MET 8,
        // 150 lb and 30 minutes: 8 × 150 × 0.45359237 × 30 / 60 ≈ 272.2, shown as 272.
        int weight = mLoginModel != null && mLoginModel.getWeight() > 0 ? mLoginModel.getWeight() : 150;
        return mSelectedActivity.getMet() * weight * 0.45359237 * mDurationMinutes / 60.0;
    }

    /**
     * Points of the first zone per minute, when the studio counts outside workouts.
     */
    private int getPoints() {
        if (mConfigurationsModel == null || !mConfigurationsModel.isOUTSIDEWORKOUTSCOUNT()) {
            return 0;
        }
        return (int) Math.round(WorkoutDetailsFragment.toDouble(mConfigurationsModel.getPointszone0()) * mDurationMinutes);
    }

    // ---------------------------------- clicks ----------------------------------

    @OnClick(R.id.lly_add_activity)
    void getImageList() {
        CustomAddActivityFragment fragment = new CustomAddActivityFragment();
        // The target link is how the grid reaches this same instance to hand back the chosen
        // activity.
        fragment.setTargetFragment(this, 0);
        Utility.navigateDashBoardFragment(fragment, CustomAddActivityFragment.TAG, null, mParent);
    }

    @OnClick(R.id.llHours)
    void showHours() {
        new TimePickerDialog(mParent, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The picker runs in 24-hour mode and opens at the current duration, so a duration
                // can be anything from 0:00 to 23:59, at most 1439 minutes.
                mDurationMinutes = hourOfDay * 60 + minute;
                showValues();
            }
        }, mDurationMinutes / 60, mDurationMinutes % 60, true).show();
    }

    @OnClick(R.id.llDistance)
    void showDistance() {
        final EditText editText = new EditText(mParent);
        // Unsigned decimal input only.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A zero distance leaves the box empty instead of showing 0.0.
        if (mDistance > 0) {
            editText.setText(String.valueOf(mDistance));
        }
        new AlertDialog.Builder(mParent)
                .setTitle("Distance (miles)")
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel leaves mDistance unchanged; only OK re-reads the box and redraws.
                        mDistance = WorkoutDetailsFragment.toDouble(editText.getText().toString());
                        showValues();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @OnClick(R.id.iv_img)
    void showGallery() {
        Intent intent = new Intent(mParent, CameraActivity.class);
        intent.putExtra(Constants.INTENT_CAMERA_WHERE_FROM_KEY, Constants.INTENT_PHOTO_GALLEY_KEY);
        // Uses the request code shared with WorkoutDetailsFragment; the picked image comes back
        // through onActivityResult.
        startActivityForResult(intent, WorkoutDetailsFragment.REQUEST_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read: any answer to this request that carries a data URI is taken as
        // the photo.
        if (requestCode == WorkoutDetailsFragment.REQUEST_PHOTO && data != null && data.getData() != null) {
            mPhotoUri = data.getData();
            // The view may be gone when the result arrives. mPhotoUri is kept anyway, and
            // showValues shows it once the view is rebuilt.
            if (iv_img != null) {
                iv_img.setImageURI(mPhotoUri);
            }
        }
    }

    @OnClick(R.id.img_device_scan_icon)
    void deviceScan() {
        WorkoutsFragment.scanDevices(mParent);
    }

    @OnClick({R.id.btn_discard, R.id.iv_toolbar_left_icon})
    void backNavigation() {
        // Leaves the screen without sending anything.
        mParent.onBackPressed();
    }

    // ---------------------------------- save ----------------------------------

    /**
     * Posts the workout, then its notes and photo, then logs it to Fitbit.
     */
    @OnClick(R.id.btn_save)
    void saveData() {
        // The activity is checked before the duration, and only the first missing item is
        // reported.
        if (mSelectedActivity == null) {
            Utility.showCustomOKOnlyDialog(mParent, "Please choose an activity.");
            return;
        }
        // This also guarantees hours is above zero for the average speed below.
        if (mDurationMinutes <= 0) {
            Utility.showCustomOKOnlyDialog(mParent, "Please enter how long the activity lasted.");
            return;
        }
        // Notes are trimmed, so notes made only of spaces count as empty in onComplete.
        mNotes = et_notes.getText().toString().trim();
        SimpleDateFormat format = new SimpleDateFormat(Constants.TIME_FORMAT, Locale.US);
        Date end = new Date();
        if (mEditWorkout != null) {
            // an edited workout keeps the day and time it was done
            try {
                // If the text cannot be parsed, end stays at the current time.
                end = format.parse(mEditWorkout.getDATECOMPLETED());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The start is counted back from the end: 45 minutes ending at 10:00 start at 9:15. 60000L
        // keeps the product in long arithmetic.
        Date start = new Date(end.getTime() - mDurationMinutes * 60000L);
        long calories = Math.round(getCalories());
        double hours = mDurationMinutes / 60.0;

        DbPostWorkoutModel workout = new DbPostWorkoutModel();
        workout.setSTARTDATETIME(format.format(start));
        workout.setENDDATETIME(format.format(end));
        workout.setFACILITYLOCATIONID(mLoginModel != null ? mLoginModel.getPrimarylocationid() : "");
        // Stored as title@city, which setEditWorkout splits back apart on '@'.
        workout.setNAME(mSelectedActivity.getTitle() + "@" + tv_location.getText().toString());
        workout.setPROFILEID(Utility.getSharedPrefStringData(mParent, Constants.PROFILE_ID));
        // All time and calories go into zone 0 and the other zones are zero, which is why
        // setEditWorkout can sum the zones and getPoints uses the zone-0 rate; 45 minutes sends
        // 2700 seconds.
        workout.setZONE0TIME(String.valueOf(mDurationMinutes * 60));
        workout.setZONE1TIME("0");
        workout.setZONE2TIME("0");
        workout.setZONE3TIME("0");
        workout.setZONE4TIME("0");
        workout.setZONE0CALORIES(String.valueOf(calories));
        workout.setZONE1CALORIES("0");
        workout.setZONE2CALORIES("0");
        workout.setZONE3CALORIES("0");
        workout.setZONE4CALORIES("0");
        workout.setDISTANCE(String.format(Locale.US, "%.2f", mDistance));
        // Average speed is miles per hour: 3 miles in 45 minutes gives 3 / 0.75 = 4.00.
        workout.setAVERAGESPEED(String.format(Locale.US, "%.2f", mDistance / hours));
        workout.setMAXHEARTRATE("0");
        workout.setMINHEARTRATE("0");
        workout.setAVGHEARTRATE("0");
        workout.setDEVICEID("");
        workout.setHEARTRATEBREAKDOWN("0");
        workout.setTOTALPOINTS(String.valueOf(getPoints()));

        String url;
        APIConstants.REQUEST_TYPE requestType;
        // An edit without an appointment id is sent as a new workout by POST.
        if (mEditWorkout != null && !Utility.isValueNullOrEmpty(mAppointmentId)) {
            url = APIUrls.HOME_URL + APIUrls.APP_ID + "workout/" + mAppointmentId;
            requestType = APIConstants.REQUEST_TYPE.PUT;
        } else {
            url = APIUrls.HOME_URL + APIUrls.APP_ID + "workout?ignoreOverlappingAppointments=false";
            requestType = APIConstants.REQUEST_TYPE.POST;
        }
        // The answer arrives in onComplete, which carries on with the notes and photo steps.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, StartWorkoutActivity.getWorkoutBody(workout), requestType, this, new PostWorkoutParser()));
        // Started right after the server request without waiting for its result, so it runs on
        // every save, edits included, while Fitbit is connected.
        logToFitbit(start, calories);
    }

    private void sendNotes() {
        JSONObject body = new JSONObject();
        try {
            // When editing, this may be empty; onComplete sends it anyway so the saved notes
            // follow the field.
            body.put("NOTES", mNotes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Addressed by mAppointmentId, which onComplete has already set from the save answer.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                WorkoutDetailsFragment.getWorkoutUrl(mParent, mAppointmentId) + "/notes", body,
                APIConstants.REQUEST_TYPE.POST, this, new SendNotesParser()));
    }

    private void sendPhoto() {
        // No photo, or a null body from getPhotoBody, skips the upload and ends the save at once.
        JSONObject body = mPhotoUri == null ? null : WorkoutDetailsFragment.getPhotoBody(mParent, mPhotoUri);
        if (body == null) {
            finishSave();
            return;
        }
        // Cleared before the upload so that a later save does not send the same picture again.
        mPhotoUri = null;
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                WorkoutDetailsFragment.getWorkoutUrl(mParent, mAppointmentId) + "/photo", body,
                APIConstants.REQUEST_TYPE.POST, this, new PhotoParser()));
    }

    private void finishSave() {
        Utility.showToastMessage(mParent, "Workout saved");
        // Closes the screen once every step has answered.
        mParent.onBackPressed();
    }

    @Override
    public void onComplete(Model model) {
        // Answers can arrive after the member has left this screen; without this check the chain
        // would run dialogs and navigation on a detached fragment.
        if (!isAdded()) {
            return;
        }
        if (model instanceof PostWorkoutModel) {
            PostWorkoutModel postWorkoutModel = (PostWorkoutModel) model;
            if (postWorkoutModel.isStatus()) {
                // An answer without an id keeps the id already held, such as the edited workout's
                // id.
                if (!Utility.isValueNullOrEmpty(postWorkoutModel.getAPPOINTMENTID())) {
                    mAppointmentId = postWorkoutModel.getAPPOINTMENTID();
                }
                // Notes go first when there are any or when editing; otherwise the chain skips
                // straight to the photo.
                if (!Utility.isValueNullOrEmpty(mNotes) || mEditWorkout != null) {
                    sendNotes();
                } else {
                    sendPhoto();
                }
            } else {
                // error_message is preferred, then error, then a fixed text when both are empty.
                String message = !Utility.isValueNullOrEmpty(postWorkoutModel.getError_message())
                        ? postWorkoutModel.getError_message() : postWorkoutModel.getError();
                Utility.showCustomOKOnlyDialog(mParent, Utility.isValueNullOrEmpty(message)
                        ? "The workout could not be saved. Please try again." : message);
            }
        } else if (model instanceof SendNotesModel || model instanceof PhotoModel) {
            // These answers are not checked for status; each one moves the chain on, notes to
            // photo and photo to finish.
            if (model instanceof SendNotesModel) {
                sendPhoto();
            } else {
                finishSave();
            }
        }
    }

    /**
     * Logs the activity to the member's Fitbit account (POST /1/user/&lt;id&gt;/activities.json) when connected.
     */
    private void logToFitbit(Date start, long calories) {
        // Nothing is sent unless both a Fitbit token and a user id are saved.
        String userId = Utility.getSharedPrefStringData(mParent, Constants.FITBIT_USER_ID);
        if (Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mParent, Constants.FITBIT_TOKEN))
                || Utility.isValueNullOrEmpty(userId)) {
            return;
        }
        HashMap<String, String> values = new HashMap<>();
        values.put("activityName", mSelectedActivity.getTitle());
        values.put("manualCalories", String.valueOf(calories));
        // Time and date come from start in the device's default time zone: a start of 9:15 gives
        // "09:15".
        values.put("startTime", new SimpleDateFormat("HH:mm", Locale.US).format(start));
        // 45 minutes gives 2700000.
        values.put("durationMillis", String.valueOf(mDurationMinutes * 60000L));
        values.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start));
        // Distance and its unit are sent only when a distance was entered.
        if (mDistance > 0) {
            values.put("distance", String.format(Locale.US, "%.2f", mDistance));
            values.put("distanceUnit", "Mile");
        }
        // Uses the application context, so the background task holds no reference to the activity.
        Utility.execute(new FitbitLogTask(mParent.getApplicationContext(),
                "https://api.fitbit.com/1/user/" + userId + "/activities.json", values));
    }

    /**
     * Static, so it holds no hidden reference to the fragment; its result is only written to the
     * log.
     */
    private static class FitbitLogTask extends AsyncTask<Void, Void, Model> {
        private final Context mContext;
        private final String mUrl;
        private final HashMap<String, String> mValues;

        FitbitLogTask(Context context, String url, HashMap<String, String> values) {
            mContext = context;
            mUrl = url;
            mValues = values;
        }

        @Override
        protected Model doInBackground(Void... voids) {
            // The request and the parsing both run on the background thread; only the parsed model
            // reaches onPostExecute.
            String response = Utility.httpPostRequestToServerWithHeaderCookies(mUrl, Utility.getParams(mValues), mContext);
            return new FitBitParser().parseResponse(response, mContext);
        }

        @Override
        protected void onPostExecute(Model model) {
            // Logs true only when a model came back with a success status; the member sees nothing
            // either way.
            Timber.d("Fitbit activity logged: %1$b", model != null && model.isStatus());
        }
    }
}
