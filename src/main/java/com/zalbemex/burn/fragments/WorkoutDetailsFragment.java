/*
 * Shows one workout: its name, place, date and icon, a reading per metric, two swipeable graph
 * pages, notes, and photos. The workout comes from the arguments as either a list entry or a
 * just-posted workout, and only one of the two model fields is set. Its appointment id builds
 * every server URL: GET photos, POST photo, POST notes, DELETE workout. All replies return through
 * onComplete, which dispatches on the model type. Photo URLs live in mPhotoUrls. showPhotos
 * rebuilds the gallery from that list after each change, and a thumbnail tap opens the share
 * screen for that photo.
 */
package com.zalbemex.burn.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.activities.WorkoutDetailShareActivity;
import com.zalbemex.burn.adapters.WorkoutDetailsAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.DiscardWorkoutModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PhotoModel;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.models.SendNotesModel;
import com.zalbemex.burn.models.WorkoutGalleryDetailModel;
import com.zalbemex.burn.models.WorkoutGalleryModel;
import com.zalbemex.burn.parser.DiscardWorkoutParser;
import com.zalbemex.burn.parser.PhotoParser;
import com.zalbemex.burn.parser.SendNotesParser;
import com.zalbemex.burn.parser.WorkoutGalleryParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * One workout (argument "WORKOUTS": a {@link LastWorkoutModel} from the list, or the {@link PostWorkoutModel}
 * of a workout just posted): its readings, the time-in-zones and heart-rate graphs, notes and photos.
 * Save stores the notes, Discard deletes the workout, a photo opens the share screen.
 */
public class WorkoutDetailsFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "WorkoutDetailsFragment";
    /**
     * Request code for the photo picker. onActivityResult only handles results with this code.
     */
    static final int REQUEST_PHOTO = 1;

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
    @BindView(R.id.tv_notes)
    TextView tv_notes;
    @BindView(R.id.tv_time_in_zones_label)
    TextView tv_time_in_zones_lable;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_mode_icon)
    TextView tv_mode_icon;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_toolbar_left_icon)
    ImageView iv_toolbar_left_icon;
    @BindView(R.id.ll_dots)
    LinearLayout ll_dots;
    @BindView(R.id.tv_notes_lable)
    EditText tv_notes_lable;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_add_image)
    TextView tv_add_image;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.ll_gallery)
    LinearLayout ll_gallery;

    private DashboardActivity mParent;
    /**
     * At most one of these two is non-null. It depends on the type of the "WORKOUTS" argument, and
     * which one is set decides the readings and share extras.
     */
    private LastWorkoutModel mLastWorkoutModel;
    private PostWorkoutModel mPostWorkoutModel;
    /**
     * Taken from whichever model is set. When empty, photo add, gallery load, save and discard all
     * skip the server.
     */
    private String mAppointmentId;
    /**
     * Index 0 is the photo shown large in iv_img; newly uploaded photos are inserted there. Being
     * a field, the list outlives the view while the fragment instance is kept.
     */
    private final ArrayList<String> mPhotoUrls = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_details, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        if (getArguments() != null) {
            Object workout = getArguments().getSerializable(Constants.WORKOUTS);
            if (workout instanceof LastWorkoutModel) {
                mLastWorkoutModel = (LastWorkoutModel) workout;
                mAppointmentId = mLastWorkoutModel.getAPPOINTMENTID();
            } else if (workout instanceof PostWorkoutModel) {
                mPostWorkoutModel = (PostWorkoutModel) workout;
                mAppointmentId = mPostWorkoutModel.getAPPOINTMENTID();
            }
        }
        // Fonts and click listeners are set whether or not a workout was passed.
        setUI();
        if (mLastWorkoutModel != null || mPostWorkoutModel != null) {
            setWorkoutData();
            view_pager.setAdapter(new WorkoutDetailsAdapter(mParent, mPostWorkoutModel, mLastWorkoutModel));
            // The adapter has two pages; dot 0 is marked at start and the listener moves the mark
            // as pages are swiped.
            WorkoutsFragment.setDots(ll_dots, 2, 0, mParent);
            view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    WorkoutsFragment.setDots(ll_dots, 2, position, mParent);
                }
            });
        }
        // The gallery is requested only while no URLs are held. When the same fragment instance
        // builds its view again, the kept URLs are redrawn without a second request.
        showPhotos();
        if (mPhotoUrls.isEmpty()) {
            getGallery();
        }
        return view;
    }

    private void setUI() {
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        tv_workout_name.setTypeface(Utility.getOswaldRegular(mParent));
        tv_location.setTypeface(Utility.getOswaldLight(mParent));
        tv_date.setTypeface(Utility.getOswaldLight(mParent));
        tv_time_in_zones_lable.setTypeface(Utility.getOswaldRegular(mParent));
        tv_notes.setTypeface(Utility.getOswaldRegular(mParent));
        tv_notes_lable.setTypeface(Utility.getOswaldLight(mParent));
        tv_no_data.setTypeface(Utility.getOswaldLight(mParent));
        tv_add.setTypeface(Utility.getOswaldRegular(mParent));
        tv_add.setTextColor(Utility.getThemeColor(mParent));
        tv_add_image.setTypeface(Utility.getOswaldRegular(mParent));
        tv_add_image.setTextColor(Utility.getThemeColor(mParent));
        tv_mode_icon.setTypeface(Utility.getThemeIcons(mParent));
        tv_mode_icon.setTextColor(Utility.getThemeColor(mParent));
        Button[] buttons = {btn_save, btn_discard};
        for (Button button : buttons) {
            button.setTypeface(Utility.getOswaldRegular(mParent));
            button.setBackgroundColor(Utility.getThemeColor(mParent));
            button.setTextColor(Utility.getThemeFontColor(mParent));
        }
        lly_add_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhoto();
            }
        });
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The large image is only visible when the list is non-empty, but the check avoids
                // get(0) failing on an empty list.
                if (!mPhotoUrls.isEmpty()) {
                    shareWorkout(mPhotoUrls.get(0));
                }
            }
        });
    }

    /**
     * Name and place ("Name@Place"), icon, date, readings and notes of the workout.
     */
    private void setWorkoutData() {
        // Called only when one model is set, so the post-workout branch is not reached with both
        // null.
        String name = mLastWorkoutModel != null ? mLastWorkoutModel.getNAME() : mPostWorkoutModel.getNAME();
        if (Utility.isValueNullOrEmpty(name)) {
            tv_workout_name.setText(R.string.str_workout);
            tv_location.setText(Utility.getSharedPrefStringData(mParent, StartWorkoutActivity.CITY));
        } else if (name.contains("@")) {
            String mode = name.substring(0, name.indexOf('@'));
            tv_workout_name.setText(mode);
            tv_location.setText(name.substring(name.indexOf('@') + 1));
        } else {
            tv_workout_name.setText(name);
            tv_location.setText("");
        }

        // Default workout icon, replaced below when the list entry has its own.
        tv_mode_icon.setText(R.string.icon_workouts);
        if (mLastWorkoutModel != null) {
            String appIcon = mLastWorkoutModel.getAPPICON();
            // "0" counts as no icon. Otherwise the string is read as a hex code, so "2764" becomes
            // the single char 0x2764 in the theme icon font.
            if (!Utility.isValueNullOrEmpty(appIcon) && !appIcon.equalsIgnoreCase("0")) {
                tv_mode_icon.setText(String.valueOf((char) Integer.parseInt(appIcon, 16)));
            }
            if (!Utility.isValueNullOrEmpty(mLastWorkoutModel.getDATECOMPLETED())) {
                tv_date.setText(Utility.setTimeyy(mLastWorkoutModel.getDATECOMPLETED()));
            } else {
                tv_date.setVisibility(View.GONE);
            }
            if (!Utility.isValueNullOrEmpty(mLastWorkoutModel.getNOTES())) {
                tv_notes_lable.setText(mLastWorkoutModel.getNOTES());
            }
            setLastWorkoutReadings();
        } else {
            tv_date.setVisibility(View.GONE);
            setPostWorkoutReadings();
        }
        // The no-data text shows only when none of the reading builders added a row.
        tv_no_data.setVisibility(lly_readings.getChildCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void setLastWorkoutReadings() {
        // The values list sets the row count. Metrics may be missing or shorter, and then an empty
        // suffix is used. Icons and names are read at the same index with no size check, so they
        // must be at least as long as values. Example: value "450" with metric " cal" shows "450
        // cal".
        ArrayList<String> values = mLastWorkoutModel.getList_values();
        if (values == null) {
            return;
        }
        for (int i = 0; i < values.size(); i++) {
            String metric = mLastWorkoutModel.getList_metrics() != null && i < mLastWorkoutModel.getList_metrics().size()
                    ? mLastWorkoutModel.getList_metrics().get(i) : "";
            addReading(mLastWorkoutModel.getList_icons().get(i), values.get(i) + metric,
                    mLastWorkoutModel.getList_names().get(i));
        }
    }

    private void setPostWorkoutReadings() {
        double time = toDouble(mPostWorkoutModel.getZONE0TIME()) + toDouble(mPostWorkoutModel.getZONE1TIME())
                + toDouble(mPostWorkoutModel.getZONE2TIME()) + toDouble(mPostWorkoutModel.getZONE3TIME())
                + toDouble(mPostWorkoutModel.getZONE4TIME());
        if (time > 0) {
            addReading(Utility.getResourcesString(mParent, R.string.icon_hour),
                    Utility.getReturnTimeFormate(time) + " hrs", Utility.getResourcesString(mParent, R.string.str_time));
        }
        // Summed like the times. The cast to int drops the fraction, so 345.9 shows as 345 before
        // formatting.
        double calories = toDouble(mPostWorkoutModel.getZONE0CALORIES()) + toDouble(mPostWorkoutModel.getZONE1CALORIES())
                + toDouble(mPostWorkoutModel.getZONE2CALORIES()) + toDouble(mPostWorkoutModel.getZONE3CALORIES())
                + toDouble(mPostWorkoutModel.getZONE4CALORIES());
        if (calories > 0) {
            addReading(Utility.getResourcesString(mParent, R.string.icon_calories),
                    Utility.convertPriceToString((int) calories) + " cal", Utility.getResourcesString(mParent, R.string.str_calories));
        }
        // Shown only when the max parses above zero. The raw strings are joined as average/max,
        // e.g. "142/178".
        if (toDouble(mPostWorkoutModel.getMAXHEARTRATE()) > 0) {
            addReading(Utility.getResourcesString(mParent, R.string.icon_heart_rate),
                    mPostWorkoutModel.getAVGHEARTRATE() + "/" + mPostWorkoutModel.getMAXHEARTRATE(),
                    Utility.getResourcesString(mParent, R.string.str_heart_rate));
        }
        if (toDouble(mPostWorkoutModel.getPOINTS()) > 0) {
            addReading(Utility.getResourcesString(mParent, R.string.icon_rewards), mPostWorkoutModel.getPOINTS(),
                    Utility.getResourcesString(mParent, R.string.str_points));
        }
        // Distance is shown as sent with " mi" appended, e.g. "3.2 mi".
        if (toDouble(mPostWorkoutModel.getDISTANCE()) > 0) {
            addReading(Utility.getResourcesString(mParent, R.string.icon_distance), mPostWorkoutModel.getDISTANCE() + " mi",
                    Utility.getResourcesString(mParent, R.string.str_distance));
        }
    }

    private void addReading(String icon, String value, String name) {
        // Inflated against lly_readings for its layout params but not attached, so it is added
        // once at the end.
        LinearLayout reading = (LinearLayout) mParent.getLayoutInflater().inflate(R.layout.layout_workout_values, lly_readings, false);
        TextView tv_value_lable = (TextView) reading.findViewById(R.id.tv_value_lable);
        TextView tv_img = (TextView) reading.findViewById(R.id.tv_img);
        TextView tv_value = (TextView) reading.findViewById(R.id.tv_value);
        // A row labelled with the rank string uses the FontAwesome font; every other row uses the
        // theme icon font.
        if (name.equalsIgnoreCase(Utility.getResourcesString(mParent, R.string.str_rank))) {
            tv_img.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        } else {
            tv_img.setTypeface(Utility.getThemeIcons(mParent));
        }
        tv_img.setTextColor(Utility.getThemeColor(mParent));
        tv_value.setTextColor(Utility.getThemeColor(mParent));
        tv_value.setTypeface(Utility.getOswaldLight(mParent));
        tv_value_lable.setTypeface(Utility.getOswaldRegular(mParent));
        tv_img.setText(icon);
        tv_value.setText(value);
        tv_value_lable.setText(name);
        lly_readings.addView(reading);
    }

    /**
     * Any parse failure gives 0, including null (which makes parseDouble throw) and text such as
     * "abc". Callers use this so absent server fields simply drop out of sums and checks.
     */
    static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------------------------- photos ----------------------------------

    private void showPhotos() {
        // Clearing first keeps repeated calls, one per reply, from stacking duplicate thumbnails.
        ll_gallery.removeAllViews();
        if (mPhotoUrls.isEmpty()) {
            iv_img.setVisibility(View.GONE);
            return;
        }
        iv_img.setVisibility(View.VISIBLE);
        UImageLoader.setProfilePicture(iv_img, mPhotoUrls.get(0), null, R.drawable.instructor_place_holder);
        // Square thumbnails of 80dp with a tenth of that as the right gap. At a density of 2 that
        // is 160px tiles and a 16px gap.
        int size = Utility.convertDpToPixel(80, mParent);
        for (final String url : mPhotoUrls) {
            ImageView photo = new ImageView(mParent);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, size / 10, 0);
            photo.setLayoutParams(params);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            UImageLoader.setProfilePicture(photo, url, null, R.drawable.instructor_place_holder);
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own url, so a tap shares that thumbnail's photo,
                    // not the first.
                    shareWorkout(url);
                }
            });
            ll_gallery.addView(photo);
        }
    }

    /**
     * Opens the share screen with this photo and the workout's readings.
     */
    private void shareWorkout(String photoUrl) {
        Intent intent = new Intent(mParent, WorkoutDetailShareActivity.class);
        intent.putExtra(Constants.SHARE_URL, photoUrl);
        if (mLastWorkoutModel != null) {
            // The FROM extra tells the share screen which model type WORKOUTS holds. If neither
            // model is set, the intent carries only the photo URL.
            intent.putExtra(Constants.FROM, "lastworkout");
            intent.putExtra(Constants.WORKOUTS, mLastWorkoutModel);
        } else if (mPostWorkoutModel != null) {
            intent.putExtra(Constants.FROM, Constants.POST_WORKOUT);
            intent.putExtra(Constants.WORKOUTS, mPostWorkoutModel);
        }
        startActivity(intent);
    }

    private void addPhoto() {
        // The upload URL needs the appointment id, so without one the picker is not opened.
        if (Utility.isValueNullOrEmpty(mAppointmentId)) {
            return;
        }
        Intent intent = new Intent(mParent, CameraActivity.class);
        intent.putExtra(Constants.INTENT_CAMERA_WHERE_FROM_KEY, Constants.INTENT_PHOTO_GALLEY_KEY);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a returned content URI are checked before uploading.
        if (requestCode == REQUEST_PHOTO && data != null && data.getData() != null) {
            JSONObject body = getPhotoBody(mParent, data.getData());
            if (body != null) {
                // The reply is a PhotoModel, handled in onComplete, where a success puts the new
                // URL first.
                Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                        getWorkoutUrl(mParent, mAppointmentId) + "/photo", body, APIConstants.REQUEST_TYPE.POST, this,
                        new PhotoParser()));
            }
        }
    }

    /**
     * URL of one workout of the member: …/profile/&lt;PROFILE_ID&gt;/workout/&lt;APPOINTMENTID&gt;
     */
    static String getWorkoutUrl(Context context, String appointmentId) {
        // Builds HOME_URL + APP_ID + "profile/<PROFILE_ID>/workout/<appointmentId>". Callers
        // append "/photos", "/photo" or "/notes", or use it bare for DELETE.
        return APIUrls.HOME_URL + APIUrls.APP_ID + "profile/"
                + Utility.getSharedPrefStringData(context, Constants.PROFILE_ID) + "/workout/" + appointmentId;
    }

    /**
     * The picked image as the upload body {"base64string": …}, or null if it cannot be read.
     */
    static JSONObject getPhotoBody(Context context, Uri uri) {
        try {
            // Some content providers return null instead of throwing, so null is treated as
            // unreadable.
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies the whole image into memory in 8 KB chunks before encoding, so the body holds
            // the full file.
            while ((read = inputStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            inputStream.close();
            JSONObject body = new JSONObject();
            // NO_WRAP keeps the Base64 text on one line, with no newlines inside the JSON string.
            body.put("base64string", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            return body;
        } catch (IOException | JSONException | SecurityException e) {
            Timber.e(e, "Cannot read the picked photo");
            return null;
        }
    }

    // ---------------------------------- server ----------------------------------

    private void getGallery() {
        if (Utility.isValueNullOrEmpty(mAppointmentId)) {
            return;
        }
        // The reply is a WorkoutGalleryModel, whose URLs onComplete appends to mPhotoUrls.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), false,
                getWorkoutUrl(mParent, mAppointmentId) + "/photos", null, APIConstants.REQUEST_TYPE.GET, this,
                new WorkoutGalleryParser()));
    }

    @OnClick(R.id.btn_save)
    void saveData() {
        // Trimmed notes are sent even when empty, which stores an empty note.
        String notes = tv_notes_lable.getText().toString().trim();
        // A workout without an appointment id cannot be saved, so Save just leaves the screen.
        if (Utility.isValueNullOrEmpty(mAppointmentId)) {
            mParent.onBackPressed();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("NOTES", notes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getWorkoutUrl(mParent, mAppointmentId) + "/notes", body, APIConstants.REQUEST_TYPE.POST, this,
                new SendNotesParser()));
    }

    @OnClick(R.id.btn_discard)
    void discardWorkOut() {
        if (Utility.isValueNullOrEmpty(mAppointmentId)) {
            mParent.onBackPressed();
            return;
        }
        // DELETE goes to the workout URL itself, with no suffix and no body.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getWorkoutUrl(mParent, mAppointmentId), null, APIConstants.REQUEST_TYPE.DELETE, this,
                new DiscardWorkoutParser()));
    }

    @Override
    public void onComplete(Model model) {
        // The reply can arrive after the fragment is detached or its view is gone, so the update
        // is dropped then.
        if (!isAdded() || ll_gallery == null) {
            return;
        }
        if (model instanceof WorkoutGalleryModel) {
            ArrayList<WorkoutGalleryDetailModel> images = ((WorkoutGalleryModel) model).getImages();
            if (images != null) {
                // Entries with an empty URL are skipped. Found URLs are appended after any already
                // held.
                for (WorkoutGalleryDetailModel image : images) {
                    if (!Utility.isValueNullOrEmpty(image.getURL())) {
                        mPhotoUrls.add(image.getURL());
                    }
                }
            }
            showPhotos();
        } else if (model instanceof PhotoModel) {
            if (model.isStatus() && !Utility.isValueNullOrEmpty(((PhotoModel) model).getUrl())) {
                // Inserted at index 0 so the new photo becomes the large image.
                mPhotoUrls.add(0, ((PhotoModel) model).getUrl());
                showPhotos();
                Utility.showToastMessage(mParent, model.getMessage());
            } else {
                Utility.showCustomOKOnlyDialog(mParent, "The photo could not be uploaded. Please try again.");
            }
        } else if (model instanceof SendNotesModel) {
            if (model.isStatus()) {
                Utility.showToastMessage(mParent, "Workout saved");
                // A successful save closes the screen; a failure keeps it open with the server's
                // message or a default one.
                mParent.onBackPressed();
            } else {
                Utility.showCustomOKOnlyDialog(mParent, Utility.isValueNullOrEmpty(model.getMessage())
                        ? "The workout could not be saved. Please try again." : model.getMessage());
            }
        } else if (model instanceof DiscardWorkoutModel) {
            if (model.isStatus()) {
                Utility.showToastMessage(mParent, Utility.isValueNullOrEmpty(model.getMessage())
                        ? "Workout discarded" : model.getMessage());
                // After a successful discard the screen closes, since the workout no longer
                // exists.
                mParent.onBackPressed();
            } else {
                Utility.showCustomOKOnlyDialog(mParent, Utility.isValueNullOrEmpty(model.getMessage())
                        ? "The workout could not be discarded. Please try again." : model.getMessage());
            }
        }
    }

    @OnClick(R.id.iv_toolbar_left_icon)
    void navigateToBack() {
        mParent.onBackPressed();
    }

    @OnClick(R.id.img_device_scan_icon)
    void navigateToWorkouts() {
        // Opens the workouts list in the dashboard instead of going back.
        Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, null, mParent);
    }
}
