/*
 * Builds a shareable summary card for one finished workout and sends a screenshot of it to other
 * apps. onCreate reads the share image URL and a serialized workout model from the intent extras,
 * then styles the views. Once both external storage permissions are held, it fills the card:
 * setWorkoutName splits the name text into title and location, then setWorkOutsData adds one tile
 * per reading. The tiles come either from a LastWorkoutModel's ready-made lists or from lists that
 * getReadingsFromPostWorkoutModel derives from a PostWorkoutModel's raw zone fields. Without both
 * permissions the card stays unfilled until onRequestPermissionsResult sees them granted, and the
 * click handlers capture rl_screen_shot as a bitmap and pass it, with the typed text, to a share
 * intent.
 */
package com.zalbemex.burn.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.camera.CameraPermissions;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.ShareUtils;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds at most one of the two workout models at a time, chosen in onCreate from the FROM extra,
 * and renders whichever one is set into the same readings container.
 */
public class WorkoutDetailShareActivity extends BaseActivity {
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.tv_share)
    TextView tv_share;
    /**
     * The view captured as the shared bitmap by every share handler, so only what is laid out
     * inside it appears in the shared image.
     */
    @BindView(R.id.rl_screen_shot)
    RelativeLayout rl_screen_shot;
    @BindView(R.id.tv_mode_icon)
    TextView tv_mode_icon;
    @BindView(R.id.tv_workout_name)
    TextView tv_workout_name;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Container for the reading tiles; each fill method clears it first except setReadingsData,
     * which only appends.
     */
    @BindView(R.id.lly_readings)
    LinearLayout lly_readings;
    @BindView(R.id.tv_say_something)
    TextView tv_say_something;
    @BindView(R.id.edt_say_something)
    EditText edt_say_something;
    @BindView(R.id.iv_share_gallery)
    ImageView iv_share_gallery;
    @BindView(R.id.tv_insta_gram_icon)
    TextView tv_insta_gram_icon;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_facebook_icon)
    TextView tv_facebook_icon;
    @BindView(R.id.rl_share_gallery)
    RelativeLayout rl_share_gallery;

    /**
     * Set only when the FROM extra equals "lastworkout" ignoring case, otherwise mPostWorkoutModel
     * is set instead; setWorkOutsData checks this one first.
     */
    private LastWorkoutModel lastWorkoutModel;
    private PostWorkoutModel mPostWorkoutModel;
    private String image_url;
    /**
     * Starts empty so that setLastWorkoutData copies the model's notes into the edit text on its
     * first run; once it holds non-empty notes, later fills leave the user's typed text alone.
     */
    private String str_notes = "";
    /**
     * Keeps this default when the extras lack "WORKOUTS"; because it contains a space it never
     * matches "lastworkout", so setWorkoutName then takes its else branch.
     */
    private String str_from = "last workout";
    /**
     * Overwritten by getWorkoutName when the name text is non-empty; setPostWorkOutData compares
     * it to pick the mode icon, so setWorkoutName must run before setWorkOutsData.
     */
    private String str_workout_name= "Workout";
    private String str_workout_place = "Atlanta.GA";
    /**
     * Created only by the Facebook share handler; onActivityResult forwards results to it only
     * when it is non-null.
     */
    private ShareUtils fbShare;
    /**
     * Request code sent with every storage permission request here and matched in
     * onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_detail_share_activity);
        ButterKnife.bind(this);
        // getExtras returns null when the intent carries no extras, and the next line dereferences
        // it, so callers must always pass at least SHARE_URL.
        Bundle b = getIntent().getExtras();
        image_url = b.getString(Constants.SHARE_URL);
        // FROM decides which class the "WORKOUTS" object is cast to, so the serialized object must
        // match it or the cast throws ClassCastException.
        if (b.containsKey("WORKOUTS")){
            str_from=b.getString(Constants.FROM);
            if (str_from.equalsIgnoreCase("lastworkout")){
                lastWorkoutModel=(LastWorkoutModel)b.getSerializable("WORKOUTS");
            }else {
                mPostWorkoutModel=(PostWorkoutModel)b.getSerializable("WORKOUTS");
            }
        }
        // Runs regardless of permission state and only after image_url is read, because it loads
        // that URL into iv_share_gallery.
        setUI();

        // Both read and write storage must already be granted; the name is set before the data
        // because setPostWorkOutData reads str_workout_name.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            setWorkoutName();
            setWorkOutsData();
        } else {
            // The card is filled later, from onRequestPermissionsResult, once the user grants both
            // permissions.
            new CameraPermissions().setSharePermission(WorkoutDetailShareActivity.this, CAMERA_PERMISSION);
        }
    }

    /**
     * To set Workout name
     */
    private void getWorkoutName(String workoutType) {
        // Splits at "@" when the text contains one, otherwise at commas; the first piece is the
        // title and the rest, with that prefix removed, is the location. For example "Spin@Main
        // Studio" gives "Spin" and "Main Studio", and "Run,Park Loop" gives "Run" and "Park Loop".
        // Text with neither separator, such as "Yoga", has nothing stripped, so both views show
        // "Yoga".
        if (!Utility.isValueNullOrEmpty(workoutType)) {
            if(workoutType.contains("@")){
                String[] str = workoutType.split("@");
                // Text made only of separators, such as "@" or ",,", splits into an empty array
                // because trailing empty strings are dropped, so nothing is set and the views keep
                // their layout text.
                if (str != null && str.length > 0) {
                    str_workout_name = str[0];
                    // replace removes every occurrence of title plus separator, not only the
                    // leading one, so "A@xA@y" yields the location "xy".
                    str_workout_place = workoutType.replace(str_workout_name + "@", "");
                    tv_workout_name.setText(str_workout_name);
                    tv_location.setText(str_workout_place);
                }
            }else {
                String[] str = workoutType.split(",");
                if (str != null && str.length > 0) {
                    str_workout_name = str[0];
                    str_workout_place = workoutType.replace(str_workout_name + ",", "");
                    tv_workout_name.setText(str_workout_name);
                    tv_location.setText(str_workout_place);
                }
            }
        }
        // For null or empty names the title falls back to the str_workout string and the location
        // to the stored CITY preference, and str_workout_name keeps its default.
        if (Utility.isValueNullOrEmpty(workoutType)) {
            tv_workout_name.setText(Utility.getResourcesString(this, R.string.str_workout));

            if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(this, StartWorkoutActivity.CITY))) {
                tv_location.setText(Utility.getSharedPrefStringData(this, StartWorkoutActivity.CITY));
            }
        }
    }

    /**
     * If both models are null, as when the extras held no "WORKOUTS", no tiles are built and
     * tv_no_data keeps its layout visibility.
     */
    private void setWorkOutsData() {

        if (lastWorkoutModel != null){
            setLastWorkoutData();
        }else if (mPostWorkoutModel != null){
            setPostWorkOutData();
        }
    }

    private void setPostWorkOutData() {
        // Any case of "workout" or "running" picks its own icon; every other name, including a
        // place-style title from getWorkoutName, falls through to the cycling icon.
        if(str_workout_name.equalsIgnoreCase("WORKOUT")) {
            tv_mode_icon.setText(Utility.getResourcesString(this, R.string.icon_workouts));
        }else if(str_workout_name.equalsIgnoreCase("RUNNING")){
            tv_mode_icon.setText(Utility.getResourcesString(this, R.string.icon_running));
        }else {
            tv_mode_icon.setText(Utility.getResourcesString(this, R.string.icon_cycling));
        }

        tv_workout_name.setTypeface(Utility.getOswaldRegular(this));
        tv_location.setTypeface(Utility.getOswaldLight(this));
        tv_date.setVisibility(View.GONE);
        // When NAME is present, both title and location show it, replacing what getWorkoutName
        // wrote earlier.
        if (!Utility.isValueNullOrEmpty(mPostWorkoutModel.getNAME())) {
            tv_workout_name.setText(mPostWorkoutModel.getNAME());
            tv_location.setText(mPostWorkoutModel.getNAME());
        } else {
            tv_workout_name.setText(Utility.getResourcesString(this, R.string.str_workout));
            tv_location.setText(Utility.getSharedPrefStringData(this, StartWorkoutActivity.CITY));
        }
        tv_date.setVisibility(View.GONE);

      // Must run before the loop, since it rebuilds the three lists the loop reads; they stay in
      // step because each row adds one entry to all three.
      getReadingsFromPostWorkoutModel();
        // Cleared first so that a second fill, after a later permission grant, does not duplicate
        // tiles.
        lly_readings.removeAllViews();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // Each tile gets a quarter of the screen width; on a 1080 px wide display that is 270 px,
        // so four tiles fit across.
        int menu_width = width / 4;
        if (mPostWorkoutModel.getList_values().size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            for (int i = 0; i < mPostWorkoutModel.getList_values().size(); i++) {
                LinearLayout workoutLay = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_workout_values, lly_readings, false);
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(menu_width, LinearLayout.LayoutParams.WRAP_CONTENT);
                workoutLay.setLayoutParams(para);
                TextView tv_lable_value = (TextView) workoutLay.findViewById(R.id.tv_value_lable);
                TextView tv_lable_img = (TextView) workoutLay.findViewById(R.id.tv_img);
                // The rank tile uses the FontAwesome font at size 25 because its glyph comes from
                // icon_rank_font_awesome; every other tile uses the theme icon font. The match is
                // on label text, so it depends on the str_rank string.
                if (mPostWorkoutModel.getList_names().get(i).equalsIgnoreCase(Utility.getResourcesString(this, R.string.str_rank))) {
                    tv_lable_img.setTypeface(Utility.getFontAwesomeWebFont(this));
                    tv_lable_img.setTextSize(25);
                } else
                    tv_lable_img.setTypeface(Utility.getThemeIcons(this));
                tv_lable_img.setTextColor(Utility.getThemeColor(this));
                TextView tv_value = (TextView) workoutLay.findViewById(R.id.tv_value);
                tv_value.setTextColor(Utility.getThemeColor(this));
                tv_lable_value.setTypeface(Utility.getOswaldRegular(this));
                tv_value.setTypeface(Utility.getOswaldLight(this));

                tv_lable_img.setText(mPostWorkoutModel.getList_icons().get(i));
                tv_value.setText(mPostWorkoutModel.getList_values().get(i));
                tv_lable_value.setText(mPostWorkoutModel.getList_names().get(i));
                lly_readings.addView(workoutLay);
            }

        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }

    }

    /**
     * To build the readings lists from the post workout model
     */
    private void getReadingsFromPostWorkoutModel() {
        // Sums the five zone times; for example 600 + 1200 + 300 + 0 + 0 = 2100 is formatted by
        // Utility.getReturnTimeFormate and suffixed with " hrs". The row is added only when the
        // sum is positive.
        double time = 0;

        ArrayList<String> mIconsArray = new ArrayList<>();
        ArrayList<String> mValuesArray = new ArrayList<>();
        ArrayList<String> mLabelsArray = new ArrayList<>();

        // parseDouble throws on null or non-numeric text, so each zone time field must hold a
        // number; unlike the optional rows below, these have no empty check.
        double d1 = Double.parseDouble(mPostWorkoutModel.getZONE0TIME());
        double d2 = Double.parseDouble(mPostWorkoutModel.getZONE1TIME());
        double d3 = Double.parseDouble(mPostWorkoutModel.getZONE2TIME());
        double d4 = Double.parseDouble(mPostWorkoutModel.getZONE3TIME());
        double d5 = Double.parseDouble(mPostWorkoutModel.getZONE4TIME());
        time = d1 + d2 + d3 + d4 + d5;
        if (time > 0) {
            mLabelsArray.add(Utility.getResourcesString(this, R.string.str_time));
            mValuesArray.add(Utility.getReturnTimeFormate(time) + " hrs");
            mIconsArray.add(Utility.getResourcesString(this, R.string.icon_hour));
        }
        // Zone calories are summed as ints: 850 shows as "850 cal", while a value over 999, such
        // as 1250, goes through Utility.covertWordToPrice and gets "cal" with no space.
        int calories;
        int c1 = Integer.parseInt(mPostWorkoutModel.getZONE0CALORIES());
        int c2 = Integer.parseInt(mPostWorkoutModel.getZONE1CALORIES());
        int c3 = Integer.parseInt(mPostWorkoutModel.getZONE2CALORIES());
        int c4 = Integer.parseInt(mPostWorkoutModel.getZONE3CALORIES());
        int c5 = Integer.parseInt(mPostWorkoutModel.getZONE4CALORIES());
        calories = c1 + c2 + c3 + c4 + c5;
        if (calories > 0) {
            mLabelsArray.add(Utility.getResourcesString(this, R.string.str_calories));
            mIconsArray.add(Utility.getResourcesString(this, R.string.icon_calories));
            if (calories > 999)
                mValuesArray.add(Utility.covertWordToPrice("" + calories) + "cal");
            else
                mValuesArray.add(calories + " cal");
        }

        // Added when either the max or the min is non-empty, but the value shows average over max,
        // for example "142/178".
        if (!Utility.isValueNullOrEmpty(mPostWorkoutModel.getMAXHEARTRATE()) || !Utility.isValueNullOrEmpty(mPostWorkoutModel.getMINHEARTRATE())) {
            mLabelsArray.add(Utility.getResourcesString(this, R.string.str_heart_rate));
            mValuesArray.add(mPostWorkoutModel.getAVGHEARTRATE() + "/" + mPostWorkoutModel.getMAXHEARTRATE());
            mIconsArray.add(Utility.getResourcesString(this, R.string.icon_heart_rate));
        }

        // Points, distance and rank rows are each added only when their field is non-empty; the
        // order of these checks is the order of the tiles on screen.
        if (!Utility.isValueNullOrEmpty(mPostWorkoutModel.getPOINTS())) {
            mLabelsArray.add(Utility.getResourcesString(this, R.string.str_points));
            mValuesArray.add("" + mPostWorkoutModel.getPOINTS());
            mIconsArray.add(Utility.getResourcesString(this, R.string.icon_rewards));
        }

        if (!Utility.isValueNullOrEmpty(mPostWorkoutModel.getDISTANCE())) {
            mLabelsArray.add(Utility.getResourcesString(this, R.string.str_distance));
            mValuesArray.add(mPostWorkoutModel.getDISTANCE() + " mi");
            mIconsArray.add(Utility.getResourcesString(this, R.string.icon_distance));
        }

        if (!Utility.isValueNullOrEmpty(mPostWorkoutModel.getRANK())) {
            mLabelsArray.add(Utility.getResourcesString(this, R.string.str_rank));
            mValuesArray.add("" + mPostWorkoutModel.getRANK());
            mIconsArray.add(Utility.getResourcesString(this, R.string.icon_rank_font_awesome));
        }
       // Zone RPM values are summed like calories and shown as a plain number with the hour icon;
       // parseInt throws NumberFormatException on null or empty fields.
       int r1 = Integer.parseInt(mPostWorkoutModel.getZONE0RPMTIME());
        int r2 = Integer.parseInt(mPostWorkoutModel.getZONE1RPMTIME());
        int r3 = Integer.parseInt(mPostWorkoutModel.getZONE2RPMTIME());
        int r4 = Integer.parseInt(mPostWorkoutModel.getZONE3RPMTIME());
        int r5 = Integer.parseInt(mPostWorkoutModel.getZONE4RPMTIME());
        int rpm = r1 + r2 + r3 + r4 + r5;
        if (rpm > 0) {
            mLabelsArray.add(Utility.getResourcesString(this, R.string.str_rpm));
            mValuesArray.add(""+rpm);
            mIconsArray.add(Utility.getResourcesString(this, R.string.icon_hour));
        }

        // The watts row is gated on the max alone and shows average over max; the speed row
        // appends " mps".
        if (!Utility.isValueNullOrEmpty(mPostWorkoutModel.getMAXWATTS())) {
            mLabelsArray.add(Utility.getResourcesString(this, R.string.str_watts));
            mValuesArray.add(mPostWorkoutModel.getAVERAGEWATTS() + "/" + mPostWorkoutModel.getMAXWATTS());
            mIconsArray.add(Utility.getResourcesString(this, R.string.icon_watts));
        }
        if (!Utility.isValueNullOrEmpty(mPostWorkoutModel.getAVERAGESPEED())) {
            mLabelsArray.add(Utility.getResourcesString(this, R.string.str_speed));
            mValuesArray.add(mPostWorkoutModel.getAVERAGESPEED() + " mps");
            mIconsArray.add(Utility.getResourcesString(this, R.string.icon_speed));
        }

        // Replaces the model's lists instead of appending to them, so calling this again rebuilds
        // the same rows.
        mPostWorkoutModel.setList_icons(mIconsArray);
        mPostWorkoutModel.setList_values(mValuesArray);
        mPostWorkoutModel.setList_names(mLabelsArray);
    }

    /**
     * To set last workout data
     */
    private void setLastWorkoutData() {
        // Copies the notes only while str_notes is still empty, so the first fill seeds the edit
        // text and later fills keep what the user typed.
        if (Utility.isValueNullOrEmpty(str_notes)) {
            str_notes = lastWorkoutModel.getNOTES();
            edt_say_something.setText(str_notes);
        }
        // An empty or "0" APPICON shows the default workouts icon. Any other value is parsed as a
        // hexadecimal code point, so "41" becomes 0x41 = 65 and the single character with that
        // code, drawn in the icon font set in setUI. Non-hex text makes parseInt throw.
        if (Utility.isValueNullOrEmpty(lastWorkoutModel.getAPPICON()) || lastWorkoutModel.getAPPICON().equalsIgnoreCase("0")) {
            tv_mode_icon.setText(Utility.getResourcesString(this, R.string.icon_workouts));
        } else {
            tv_mode_icon.setText(String.valueOf((char) Integer.parseInt(lastWorkoutModel.getAPPICON(), 16)));
        }
        // The completion date is formatted by Utility.setTimeyy; a missing date hides tv_date.
        if (!Utility.isValueNullOrEmpty(lastWorkoutModel.getDATECOMPLETED())) {
            tv_date.setText(Utility.setTimeyy(lastWorkoutModel.getDATECOMPLETED()));
        } else {
            tv_date.setVisibility(View.GONE);
        }
        lly_readings.removeAllViews();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int menu_width = width / 4;
        // These lists arrive already built inside the model; the loop indexes names, icons and
        // metrics by the values index, so each of them must be at least as long as the values
        // list.
        if (lastWorkoutModel.getList_values().size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            for (int i = 0; i < lastWorkoutModel.getList_values().size(); i++) {
                LinearLayout workoutLay = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_workout_values, lly_readings, false);
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(menu_width, LinearLayout.LayoutParams.WRAP_CONTENT);
                workoutLay.setLayoutParams(para);
                TextView tv_lable_value = (TextView) workoutLay.findViewById(R.id.tv_value_lable);
                TextView tv_lable_img = (TextView) workoutLay.findViewById(R.id.tv_img);
                if (lastWorkoutModel.getList_names().get(i).equalsIgnoreCase(Utility.getResourcesString(this, R.string.str_rank))) {
                    tv_lable_img.setTypeface(Utility.getFontAwesomeWebFont(this));
                    tv_lable_img.setTextSize(25);
                } else
                    tv_lable_img.setTypeface(Utility.getThemeIcons(this));
                tv_lable_img.setTextColor(Utility.getThemeColor(this));
                TextView tv_value = (TextView) workoutLay.findViewById(R.id.tv_value);
                tv_value.setTextColor(Utility.getThemeColor(this));
                tv_lable_value.setTypeface(Utility.getOswaldRegular(this));
                tv_value.setTypeface(Utility.getOswaldLight(this));
                tv_lable_img.setText(lastWorkoutModel.getList_icons().get(i));
                tv_value.setText(lastWorkoutModel.getList_values().get(i));
                tv_lable_value.setText(lastWorkoutModel.getList_names().get(i));
                // For the exact-case labels Time, Calories, Distance and Speed, the value text is
                // replaced by the value joined to the metric at the same index; other labels show
                // the value alone.
                if (lastWorkoutModel.getList_names().get(i).equals("Time")) {
                    String time = lastWorkoutModel.getList_values().get(i) + lastWorkoutModel.getList_metrics().get(i);
                    tv_value.setText(time);
                } else if (lastWorkoutModel.getList_names().get(i).equals("Calories")) {
                    String time = lastWorkoutModel.getList_values().get(i) + lastWorkoutModel.getList_metrics().get(i);
                    tv_value.setText(time);
                } else if (lastWorkoutModel.getList_names().get(i).equals("Distance")) {
                    String time = lastWorkoutModel.getList_values().get(i) + lastWorkoutModel.getList_metrics().get(i);
                    tv_value.setText(time);
                } else if (lastWorkoutModel.getList_names().get(i).equals("Speed")) {
                    String time = lastWorkoutModel.getList_values().get(i) + lastWorkoutModel.getList_metrics().get(i);
                    tv_value.setText(time);
                }
                lly_readings.addView(workoutLay);
            }

        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }

    }

    /**
     * to set Workout Name
     */
    private void setWorkoutName() {
        // lastWorkoutModel is non-null here only when the extras held "WORKOUTS", because str_from
        // changes only in that case; every other source uses Constants.NAME_WORKOUT.
        if (str_from.equalsIgnoreCase("lastworkout")){
            getWorkoutName(lastWorkoutModel.getNAME());
        }else {
            getWorkoutName(Constants.NAME_WORKOUT);
        }
    }


    /**
     * to set UI
     */
    private void setUI() {
        // Sets only fonts, colors, the toolbar title and images, with no model data, which is why
        // onCreate can run it before the permission check.
        lly_readings.setVisibility(View.VISIBLE);
        tv_mode_icon.setTypeface(Utility.getThemeIcons(this));
        tv_mode_icon.setTextColor(Utility.getThemeColor(this));
        tv_say_something.setTypeface(Utility.getOswaldRegular(this));
        edt_say_something.setTypeface(Utility.getOswaldLight(this));
        tv_no_data.setTypeface(Utility.getOswaldLight(this));
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(this));
        tv_share.setTypeface(Utility.getMaterialIconsRegular(this));
        tv_share.setTextColor(Utility.getThemeColor(this));
        tv_insta_gram_icon.setTypeface(Utility.getFontAwesomeWebFont(this));
        tv_insta_gram_icon.setTextColor(Utility.getThemeColor(this));
        tv_no_data.setTextColor(Utility.getThemeColor(this));
        tv_facebook_icon.setTypeface(Utility.getFontAwesomeWebFont(this));
        Utility.setThemeColorToBackground(tv_facebook_icon, this);
        tv_toolbar_title.setText(Utility.getResourcesString(this, R.string.str_share_workout));
        // Shows the image from the SHARE_URL extra, with the placeholder drawable used when it
        // cannot be loaded.
        UImageLoader.setProfilePicture(iv_share_gallery, image_url, null, R.drawable.instructor_place_holder);
        String mLoginLogo = Utility.getSharedPrefStringData(this, "LOGO");

        // The logo stays hidden, but the image from the "LOGO" preference is still loaded into it.
        iv_logo.setVisibility(View.GONE);
        UImageLoader.setProfilePicture(iv_logo, mLoginLogo, null, R.drawable.instructor_place_holder);

    }

    /**
     * To share with Facebook
     */
    @OnClick(R.id.tv_facebook_icon)
    void shareWithFacebook() {

        // Permission is checked again on each click, since the user may have denied it when the
        // screen opened.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Captures the card as it looks at click time; a null bitmap makes the click do
            // nothing, with no message.
            Bitmap bitmap = ShareUtils.getBitmapOFRootView(rl_screen_shot);
            String say_something = edt_say_something.getText().toString();

            if (bitmap != null) {
                fbShare = new ShareUtils(this);
                boolean facebookAppFound = ShareUtils.isFacebookAppAvailable(WorkoutDetailShareActivity.this);
                if (facebookAppFound) {

                    // Inserts the image into the system MediaStore with the typed text as both
                    // title and description; a null path means the insert failed, so a dialog is
                    // shown and sharing stops.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, say_something, say_something);
                    if (path == null) {
                        Utility.showCustomOKOnlyDialog(this, "This option is currently not available.");
                        return;
                    }
                    Uri imageUri = Uri.parse(path);

                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setPackage("com.facebook.katana");
                    share.putExtra(Intent.EXTRA_TEXT, say_something);
                    // The content URI from MediaStore is resolved to a file path and wrapped as a
                    // file URI for EXTRA_STREAM, the typed text goes in EXTRA_TEXT, and the set
                    // package limits the chooser to that one app.
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Utility.getRealPathFromURI(WorkoutDetailShareActivity.this, imageUri))));
                    share.setType("image/jpeg");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "send"));
                } else {
                    Utility.showCustomOKOnlyDialog(this, "This option is currently not available.");
                }
            }
        } else {
            new CameraPermissions().setSharePermission(WorkoutDetailShareActivity.this, CAMERA_PERMISSION);

        }
    }/**
     * To share with all
     */
    @OnClick(R.id.tv_share)
    void shareWithAll() {
        // Writes the captured bitmap to a file through ShareUtils.getImageFilePath; a null path
        // skips sharing without a message.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            String imagePath = ShareUtils.getImageFilePath(WorkoutDetailShareActivity.this, ShareUtils.getBitmapOFRootView(rl_screen_shot));
            String say_something = edt_say_something.getText().toString();

            if (imagePath != null) {
                ShareUtils.shareImageIntent(WorkoutDetailShareActivity.this, say_something, imagePath);
            }
        } else {
            new CameraPermissions().setSharePermission(WorkoutDetailShareActivity.this, CAMERA_PERMISSION);
        }
    }

    /**
     * Same capture as the other handlers; if ShareUtils.isAppAvailable reports no target app, only
     * a dialog is shown.
     */
    @OnClick(R.id.tv_insta_gram_icon)
    void shareWithInstagram() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            String imagePath = ShareUtils.getImageFilePath(WorkoutDetailShareActivity.this, ShareUtils.getBitmapOFRootView(rl_screen_shot));
            String say_something = edt_say_something.getText().toString();
            if (ShareUtils.isAppAvailable(WorkoutDetailShareActivity.this)) {
                ShareUtils.shareWithInstagramIntent(WorkoutDetailShareActivity.this, say_something, imagePath);
            } else {
                Utility.showCustomOKOnlyDialog(this, "Instagram App Not Found");
            }
        } else {
            new CameraPermissions().setSharePermission(WorkoutDetailShareActivity.this, CAMERA_PERMISSION);

        }

    }
    /**
     * to navigate to back
     */
    @OnClick(R.id.iv_tool_back)
    void navigateToBack() {
        // Delegates to the normal back handling, so the activity closes as if the system back key
        // were pressed.
        onBackPressed();
    }

    /**
     * To set workout values in UI
     */
    private void setReadingsData() {
        // Builds the same tiles as setLastWorkoutData but appends no metric suffixes, does not
        // clear old tiles, and bounds the loop by the names list. A missing or empty model hides
        // the container and shows tv_no_data.
        if (lastWorkoutModel != null && lastWorkoutModel.getList_values().size() > 0) {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int menu_width = width / 4;

            tv_no_data.setVisibility(View.GONE);
            lly_readings.setVisibility(View.VISIBLE);
            for (int i = 0; i < lastWorkoutModel.getList_names().size(); i++) {
                LinearLayout workoutLay = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_workout_values, lly_readings, false);
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(menu_width, LinearLayout.LayoutParams.WRAP_CONTENT);
                workoutLay.setLayoutParams(para);
                TextView tv_lable_value = (TextView) workoutLay.findViewById(R.id.tv_value_lable);
                TextView tv_lable_img = (TextView) workoutLay.findViewById(R.id.tv_img);
                if (lastWorkoutModel.getList_names().get(i).equalsIgnoreCase(Utility.getResourcesString(this, R.string.str_rank))) {
                    tv_lable_img.setTypeface(Utility.getFontAwesomeWebFont(this));
                    tv_lable_img.setTextSize(25);
                } else
                    tv_lable_img.setTypeface(Utility.getThemeIcons(this));
                tv_lable_img.setTextColor(Utility.getThemeColor(this));
                TextView tv_value = (TextView) workoutLay.findViewById(R.id.tv_value);
                tv_value.setTextColor(Utility.getThemeColor(this));
                tv_lable_value.setTypeface(Utility.getOswaldRegular(this));
                tv_value.setTypeface(Utility.getOswaldLight(this));
                tv_lable_img.setText(lastWorkoutModel.getList_icons().get(i));
                tv_value.setText(lastWorkoutModel.getList_values().get(i));
                tv_lable_value.setText(lastWorkoutModel.getList_names().get(i));
                lly_readings.addView(workoutLay);
            }

        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            lly_readings.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the answer to the storage request made in onCreate or in a share handler, and fills
     * the card once both permissions are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case CAMERA_PERMISSION: {

                // Both permissions are seeded as granted, so one missing from the result arrays
                // counts as granted; the actual results then overwrite the seeds. If the arrays
                // are empty, both seeds stay granted and the data loads.
                Map<String, Integer> perms = new HashMap<String, Integer>();

                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    setWorkoutName();
                    setWorkOutsData();
                } else {
                    // When neither permission should show a rationale after a denial, the system
                    // will not prompt again, so a dialog with str_enable_permisions is shown.
                    // Otherwise the request is repeated, and this cycle continues until the user
                    // grants or permanently denies.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Utility.showCustomPermissionDialog(this,
                                Utility.getResourcesString(this, R.string.str_enable_permisions), "camera");
                    } else
                        new CameraPermissions().setSharePermission(WorkoutDetailShareActivity.this, CAMERA_PERMISSION);
                }
            }
            // Ends the only handled request code; any other code falls through to nothing.
            break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then results are forwarded to fbShare only after a Facebook share has
        // created it.
        super.onActivityResult(requestCode, resultCode, data);
        if (fbShare != null)
            fbShare.fbOnActivityResult(requestCode, resultCode, data);
    }




}
