/*
 * Shows a share screen for either a gallery photo or a workout summary card, and sends a snapshot
 * of that card to other apps. onCreate reads the intent extras (origin, image URL and an optional
 * workout model), then setUI styles the views and chooses which panel is visible. The reading rows
 * are built only once both storage permissions are held, either straight away or later through
 * onRequestPermissionsResult. Each share button checks the permissions again, draws rl_screen_shot
 * into a bitmap and hands it, with the typed caption, to a share path. onActivityResult forwards
 * results to the ShareUtils instance that shareWithFacebook creates.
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
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.ShareUtils;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareWorkoutActivity extends BaseActivity {

    @BindView(R.id.edt_say_something)
    EditText edt_say_something;

    @BindView(R.id.tv_say_something)
    TextView tv_say_something;

    @BindView(R.id.tv_heading)
    TextView tv_heading;

    @BindView(R.id.tv_place)
    TextView tv_place;

    @BindView(R.id.tv_camera)
    TextView tv_camera;

    @BindView(R.id.tv_add_image)
    TextView tv_add_image;

    @BindView(R.id.tv_add_image_lable)
    TextView tv_add_image_lable;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.lly_readings)
    LinearLayout lly_readings;

    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;

    @BindView(R.id.rl_screen_shot)
    RelativeLayout rl_screen_shot;

    @BindView(R.id.rl_share_workout)
    RelativeLayout rl_share_workout;

    @BindView(R.id.rl_share_gallery)
    RelativeLayout rl_share_gallery;

    @BindView(R.id.iv_share_gallery)
    ImageView iv_share_gallery;

    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @BindView(R.id.tv_share)
    TextView tv_share;

    @BindView(R.id.tv_insta_gram_icon)
    TextView tv_insta_gram_icon;

    @BindView(R.id.tv_facebook_icon)
    TextView tv_facebook_icon;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * URL from the SHARE_URL extra; it is loaded into iv_share_gallery whichever panel is shown.
     */
    private String image_url;
    /**
     * Origin extra; setUI compares it case-insensitively with SHARE_GALLEY to choose the panel.
     */
    private String WHERE_FROM;
    /**
     * Request code sent with every storage-permission request and matched in
     * onRequestPermissionsResult.
     */
    public static final  int CAMERA_PERMISSION = 0;

    /**
     * Stays null until shareWithFacebook runs, so onActivityResult forwards nothing before then.
     */
    private ShareUtils fbShare;

    /**
     * Null when the extras have no "WORKOUTS" key, in which case setReadingsData shows tv_no_data
     * instead of rows.
     */
    private LastWorkoutModel lastWorkoutModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.share_workout_activity);
        ButterKnife.bind(this);
        // The extras must be read before setUI, which uses WHERE_FROM and image_url.
        Bundle bundle=getIntent().getExtras();
        WHERE_FROM=bundle.getString(Constants.FROM);
        image_url=bundle.getString(Constants.SHARE_URL);
        if (bundle.containsKey("WORKOUTS")) {
            lastWorkoutModel = (LastWorkoutModel) bundle.getSerializable("WORKOUTS");
        }
        setUI();
        // Rows are built here only if both read and write are granted; otherwise a request is made
        // and onRequestPermissionsResult builds them after a grant.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&  ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setReadingsData();
        }else{
            new CameraPermissions().setSharePermission(this,CAMERA_PERMISSION);
        }
    }
    /**
     * The icon views get icon fonts so that their text draws as glyphs; the text views get Oswald
     * weights and the theme colour.
     */
    private void setUI(){

        tv_camera.setTypeface(Utility.getThemeIcons(this));
        tv_camera.setTextColor(Utility.getThemeColor(this));

        tv_say_something.setTypeface(Utility.getOswaldRegular(this));

        tv_add_image.setTypeface(Utility.getOswaldRegular(this));
        tv_add_image.setTextColor(Utility.getThemeColor(this));

        tv_heading.setTypeface(Utility.getOswaldRegular(this));

        edt_say_something.setTypeface(Utility.getOswaldLight(this));

        tv_place.setTypeface(Utility.getOswaldLight(this));

        tv_add_image_lable.setTypeface(Utility.getOswaldLight(this));

        tv_no_data.setTypeface(Utility.getOswaldLight(this));

        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(this));

        tv_share.setTypeface(Utility.getMaterialIconsRegular(this));
        tv_share.setTextColor(Utility.getThemeColor(this));

        tv_insta_gram_icon.setTypeface(Utility.getFontAwesomeWebFont(this));
        tv_insta_gram_icon.setTextColor(Utility.getThemeColor(this));

        tv_no_data.setTextColor(Utility.getThemeColor(this));

        tv_facebook_icon.setTypeface(Utility.getFontAwesomeWebFont(this));
        Utility.setThemeColorToBackground(tv_facebook_icon, this);

        // A gallery origin shows the photo panel with the photo title; any other origin shows the
        // workout card with the workout title.
        if(WHERE_FROM.equalsIgnoreCase(Constants.SHARE_GALLEY)){
            rl_share_gallery.setVisibility(View.VISIBLE);
            rl_share_workout.setVisibility(View.GONE);
            tv_toolbar_title.setText(Utility.getResourcesString(this, R.string.str_share_photo));
        }else{
            rl_share_gallery.setVisibility(View.GONE);
            rl_share_workout.setVisibility(View.VISIBLE);
            tv_toolbar_title.setText(Utility.getResourcesString(this, R.string.str_share_workout));
        }
        UImageLoader.setProfilePicture(iv_share_gallery, image_url, null, R.drawable.instructor_place_holder);

        // The logo URL is read from shared preferences under "LOGO"; the placeholder drawable
        // covers a missing image.
        String mLogoUrl=Utility.getSharedPrefStringData(this,"LOGO");
        UImageLoader.setProfilePicture(iv_logo, mLogoUrl,null,R.drawable.instructor_place_holder);

    }

    @OnClick(R.id.tv_facebook_icon)
    void shareWithFacebook(){
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&  ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The caption is captured along with the card snapshot; a null bitmap ends the click
            // silently.
            Bitmap bitmap = ShareUtils.getBitmapOFRootView(rl_screen_shot);
            String mOptionalString = edt_say_something.getText().toString();
            if(bitmap!=null) {
                // Assigned before the app check so that a later onActivityResult has an instance
                // to forward to.
                fbShare=new ShareUtils(this);
                if(ShareUtils.isFacebookAppAvailable(this)){
                    // Saves the bitmap to the media store with the caption as both title and
                    // description and returns a content URI string; null means the save failed,
                    // and the user gets a dialog.
                    String url=MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,mOptionalString,mOptionalString);
                    if(url==null){
                        Utility.showCustomOKOnlyDialog(this, "This option is currently not available.");
                        return;
                    }
                    Uri uri=Uri.parse(url);
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setPackage("com.facebook.katana");
                    share.putExtra(Intent.EXTRA_TEXT ,mOptionalString);
                    // The content URI is turned into a file path, and a file URI to that path goes
                    // in EXTRA_STREAM; the intent is pinned to one package and still passes
                    // through a chooser.
                    String path = Utility.getRealPathFromURI(this, uri);
                    share.putExtra(Intent.EXTRA_STREAM,
                            Uri.fromFile(new File(path)));
                    share.setType("image/jpeg");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "send"));
                }else{
                    Utility.showCustomOKOnlyDialog(this, "This option is currently not available.");
                }
            }
        }else{
            new CameraPermissions().setSharePermission(this,CAMERA_PERMISSION);
        }
    }

    /**
     * Writes the snapshot to a file and opens a general share intent; if no path comes back,
     * nothing visible happens.
     */
    @OnClick(R.id.tv_share)
    void shareWithAll(){
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&  ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Bitmap bitmap = ShareUtils.getBitmapOFRootView(rl_screen_shot);
            String pathofBmp = ShareUtils.getImageFilePath(this, bitmap);
            if (pathofBmp!=null) {
                String mOptionalString = edt_say_something.getText().toString();
                ShareUtils.shareImageIntent(this, mOptionalString, pathofBmp);
            }
        }else{
           new CameraPermissions().setSharePermission(this,CAMERA_PERMISSION);
        }
    }

    /**
     * The snapshot file is written before the app check, so it is created even when the dialog
     * reports the app missing.
     */
    @OnClick(R.id.tv_insta_gram_icon)
    void shareWithInstagram(){
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&  ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Bitmap bitmap = ShareUtils.getBitmapOFRootView(rl_screen_shot);
            String pathofBmp = ShareUtils.getImageFilePath(this, bitmap);
            String mOptionalString = edt_say_something.getText().toString();
            if (ShareUtils.isAppAvailable(this)) {
                ShareUtils.shareWithInstagramIntent(this, mOptionalString, pathofBmp);
            } else {
                Utility.showCustomOKOnlyDialog(this, "Instagram App Not Found");
            }
        }else{
           new CameraPermissions().setSharePermission(this,CAMERA_PERMISSION);
        }
    }

    @OnClick(R.id.iv_tool_back)
    void navigateToBack(){
        onBackPressed();
    }

    /**
     * Builds one row per entry in the names list, each a quarter of the display width; on a 1080
     * px screen each row is 1080 / 4 = 270 px wide. The guard checks the values list, but the loop
     * indexes names, icons and values by the same i, so icons and values need at least as many
     * entries as names.
     */
    private void setReadingsData(){
        if(lastWorkoutModel!=null && lastWorkoutModel.getList_values().size()>0){

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int elementWidth = (width / 4);
            tv_no_data.setVisibility(View.GONE);
            for(int i=0;i<lastWorkoutModel.getList_names().size();i++){

                // Inflated with attachToRoot false so that the fixed-width params set below take
                // effect before addView attaches the row.
                LinearLayout mLinearLayout =(LinearLayout) getLayoutInflater().inflate(R.layout.layout_workout_values,lly_readings,false);

                LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(elementWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                mLinearLayout.setLayoutParams(params);

                TextView tv_value_lable=(TextView) mLinearLayout.findViewById(R.id.tv_value_lable);
                final TextView tv_img=(TextView)mLinearLayout.findViewById(R.id.tv_img);
                String temp=lastWorkoutModel.getList_names().get(i);
                // The rank entry uses the FontAwesome glyph font at 25 sp; every other entry uses
                // the theme icon font.
                if(temp.equalsIgnoreCase(Utility.getResourcesString(this,R.string.str_rank))){
                    tv_img.setTypeface(Utility.getFontAwesomeWebFont(this));
                    tv_img.setTextSize(25.0f);
                }else{
                    tv_img.setTypeface(Utility.getThemeIcons(this));
                }
                tv_img.setTextColor(Utility.getThemeColor(this));
                TextView tv_value=( TextView)mLinearLayout.findViewById(R.id.tv_value);
                tv_value.setTextColor(Utility.getThemeColor(this));
                tv_value_lable.setTypeface(Utility.getOswaldRegular(this));
                tv_value.setTypeface(Utility.getOswaldLight(this));
                tv_img.setText(lastWorkoutModel.getList_icons().get(i));
                tv_value.setText(lastWorkoutModel.getList_values().get(i));
                tv_value_lable.setText(lastWorkoutModel.getList_names().get(i));
                lly_readings.addView(mLinearLayout);
            }
        }else{
            // A null model or an empty values list hides the reading container and shows the
            // no-data label.
            tv_no_data.setVisibility(View.VISIBLE);
            lly_readings.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (permsRequestCode) {
            case CAMERA_PERMISSION:
                // Both permissions start as granted, so one missing from the result arrays counts
                // as granted; the returned results then overwrite them. For example, if only READ
                // comes back denied, WRITE stays granted, READ is denied, and the else branch
                // runs.
                Map<String,Integer> perm = new HashMap<>();
                perm.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perm.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++)
                    perm.put(permissions[i], grantResults[i]);

                if (perm.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&  perm.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                   setReadingsData();
                } else {
                    // If the system would still show a rationale for either permission, the
                    // request is repeated; otherwise a dialog asks the user to enable the
                    // permission manually.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ShareWorkoutActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(ShareWorkoutActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        new CameraPermissions().setSharePermission(this,CAMERA_PERMISSION);
                    } else {
                        Utility.showCustomPermissionDialog(this, Utility.getResourcesString(this, R.string.str_enable_permisions), "camera");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the share helper only after a shareWithFacebook click has created it.
        if(fbShare!=null){
            fbShare.fbOnActivityResult(requestCode,resultCode,data);
        }
    }
}
