/*
 * Shows the bitmap held by the hosting CameraActivity and lets the user rotate it in 90-degree
 * steps. The action button takes either the crop view's selection (profile photos) or the whole
 * bitmap, writes it to a file and ends the activity with that file's Uri. The fragment shares
 * state with its activity: it reads WHERE_FROM once in onCreateView to pick the mode, and rotation
 * replaces the activity's bitmap field, so the saved image is the rotated one. onCreateView must
 * run before any click handler, because it sets mParent and isProfilePicture.
 */
package com.zalbemex.burn.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.isseiaoki.simplecropview.CropImageView;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.io.File;

/**
 * Shows the taken or picked photo; it can be rotated, and a profile photo is cropped.
 * The result is saved to a file and returned to the caller of {@link CameraActivity}
 * as the result Intent's data ({@code file://} Uri).
 */
public class PhotoCropFragment extends Fragment {

    public static String TAG = "PhotoCropFragment";

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_rotate)
    ImageView iv_rotate;
    @BindView(R.id.iv_crop)
    CropImageView iv_crop;
    @BindView(R.id.btn_crop)
    Button btn_crop;

    /**
     * Set in onCreateView by casting the host activity; the cast throws ClassCastException if the
     * fragment is placed in any other activity.
     */
    private CameraActivity mParent;
    /**
     * True when the activity was opened for a profile photo, from either the camera or the
     * gallery; it picks the visible view, the title, the button text and which bitmap is saved.
     */
    private boolean isProfilePicture;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_crop, container, false);
        ButterKnife.bind(this, view);
        mParent = (CameraActivity) getActivity();
        isProfilePicture = Constants.INTENT_PROFILE_PIC_CAMERA_KEY.equals(mParent.WHERE_FROM)
                || Constants.INTENT_PROFILE_PIC_GALLERY_KEY.equals(mParent.WHERE_FROM);
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        tv_toolbar_title.setText(isProfilePicture ? R.string.profile_crop_photo : R.string.profile_photo);
        btn_crop.setText(isProfilePicture ? R.string.profile_crop : R.string.profile_save);
        btn_crop.setTypeface(Utility.getOswaldRegular(mParent));
        btn_crop.setTextColor(Utility.getThemeFontColor(mParent));
        btn_crop.setBackgroundColor(Utility.getThemeColor(mParent));
        // Exactly one of the two image views is visible: the crop view in profile mode, the plain
        // view otherwise.
        iv_crop.setVisibility(isProfilePicture ? View.VISIBLE : View.GONE);
        iv_image.setVisibility(isProfilePicture ? View.GONE : View.VISIBLE);
        showBitmap();
        return view;
    }

    private void showBitmap() {
        // Both views get the bitmap so whichever one is visible is current; with no bitmap both
        // views keep what they had.
        if (mParent.bitmap != null) {
            iv_crop.setImageBitmap(mParent.bitmap);
            iv_image.setImageBitmap(mParent.bitmap);
        }
    }

    @OnClick(R.id.iv_tool_back)
    void onBackPress() {
        mParent.onBackPressed();
    }

    @OnClick(R.id.iv_rotate)
    void rotateImage() {
        if (mParent.bitmap != null) {
            // Replaces the activity's shared bitmap, so taps add up: four taps turn it 360
            // degrees. In non-profile mode this rotated bitmap is what cropOrSaveImage saves.
            mParent.bitmap = ImageUtility.rotateBitmap(mParent.bitmap, 90);
            showBitmap();
        }
    }

    /**
     * Crops (profile photo) or keeps the whole photo, saves it and finishes CameraActivity with it.
     */
    @OnClick(R.id.btn_crop)
    void cropOrSaveImage() {
        Bitmap result = isProfilePicture ? iv_crop.getCroppedBitmap() : mParent.bitmap;
        // A null crop result and a failed save both lead to the retry dialog below, and the
        // activity stays open.
        File file = result == null ? null : ImageUtility.savePicture(mParent, result);
        if (file == null) {
            Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_pls_try_again));
            return;
        }
        mParent.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        mParent.finish();
    }
}
