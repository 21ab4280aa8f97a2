/*
 * Lists the signed-in profile's workout photos in a grid, fetched with a GET to the profile's
 * "photos" endpoint and parsed into a WorkoutGalleryModel. Both toolbar icons start CameraActivity
 * for a result, one in gallery mode and one in camera mode, and the returned file is uploaded with
 * a POST to "photo". onComplete receives both kinds of response and tells them apart by model
 * type. A gallery list refreshes the adapter; a successful upload reloads the list and, for camera
 * uploads only, opens ShareWorkoutActivity with the returned photo URL. The adapter and the item
 * click listener both read mImages, which only onComplete changes.
 */
package com.zalbemex.burn.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.activities.ShareWorkoutActivity;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PhotoModel;
import com.zalbemex.burn.models.WorkoutGalleryDetailModel;
import com.zalbemex.burn.models.WorkoutGalleryModel;
import com.zalbemex.burn.parser.PhotoParser;
import com.zalbemex.burn.parser.WorkoutGalleryParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;

import java.io.File;
import java.util.ArrayList;

/**
 * The member's workout photos. Photos can be added from the device gallery, or taken
 * with the camera and then shared; tapping a photo opens the share screen for it.
 */
public class PhotoGalleryFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "PhotoGalleryFragment";

    /**
     * Separate request codes let onActivityResult tell which button started CameraActivity; only
     * REQUEST_CAMERA turns on sharing after the upload.
     */
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CAMERA = 3;

    @BindView(R.id.img_device_scan_icon)
    ImageView img_device_scan_icon;
    @BindView(R.id.iv_toolbar_left_icon)
    ImageView iv_toolbar_left_icon;
    @BindView(R.id.iv_camera)
    ImageView iv_camera;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.gv_album)
    GridView gv_album;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private BaseActivity mParent;
    /**
     * Backing list of GalleryAdapter. It is final, so the adapter and the click listener keep the
     * same instance, and onComplete clears and refills it in place.
     */
    private final ArrayList<WorkoutGalleryDetailModel> mImages = new ArrayList<>();
    /**
     * Set from the request code just before an upload and read when its response arrives. If a
     * second upload starts before the first one answers, the later value applies to both
     * responses.
     */
    private boolean shareAfterUpload;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_gallery, container, false);
        ButterKnife.bind(this, view);
        mParent = (BaseActivity) getActivity();
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        tv_no_data.setTypeface(Utility.getOswaldLight(mParent));
        view_line.setBackgroundColor(Utility.getThemeColor(mParent));
        Utility.setThemeColorToImage(mParent, img_device_scan_icon);
        Utility.setThemeColorToImage(mParent, iv_camera);
        gv_album.setAdapter(new GalleryAdapter());
        gv_album.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes mImages directly, the same list the adapter draws
                // from.
                openShare(mImages.get(position).getURL());
            }
        });
        getPhotos();
        return view;
    }

    /**
     * Builds the profile-scoped endpoint from the stored PROFILE_ID; for example, path "photos"
     * gives HOME_URL + APP_ID + "profile/" + id + "/photos".
     */
    private String photosUrl(String path) {
        return APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/" + path;
    }

    private void getPhotos() {
        // The answer comes back to onComplete as a WorkoutGalleryModel and replaces the whole
        // list.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                photosUrl("photos"), null, APIConstants.REQUEST_TYPE.GET, this, new WorkoutGalleryParser()));
    }

    @OnClick(R.id.iv_toolbar_left_icon)
    void backNavigation() {
        mParent.onBackPressed();
    }

    /**
     * Adds a photo picked from the device gallery.
     */
    @OnClick(R.id.img_device_scan_icon)
    void photoGallery() {
        openCamera(Constants.INTENT_PHOTO_GALLEY_KEY, REQUEST_GALLERY);
    }

    /**
     * Takes a photo, adds it to the gallery and opens the share screen for it.
     */
    @OnClick(R.id.iv_camera)
    void sendToShareActivity() {
        openCamera(Constants.INTENT_CAMERA_KEY, REQUEST_CAMERA);
    }

    /**
     * Both buttons end up here. The mode travels as the whereFrom extra, and the fragment's own
     * startActivityForResult sends the result back to this fragment's onActivityResult.
     */
    private void openCamera(String whereFrom, int requestCode) {
        Intent intent = new Intent(mParent, CameraActivity.class);
        intent.putExtra(Constants.INTENT_CAMERA_WHERE_FROM_KEY, whereFrom);
        startActivityForResult(intent, requestCode);
    }

    private void openShare(String url) {
        Intent intent = new Intent(mParent, ShareWorkoutActivity.class);
        // Tells the share screen that the photo comes from the gallery, along with the URL to
        // share.
        intent.putExtra(Constants.FROM, Constants.SHARE_GALLEY);
        intent.putExtra(Constants.SHARE_URL, url);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way; results without an Intent or without a Uri
        // are ignored.
        if ((requestCode == REQUEST_GALLERY || requestCode == REQUEST_CAMERA) && data != null && data.getData() != null) {
            shareAfterUpload = requestCode == REQUEST_CAMERA;
            File file = new File(data.getData().getPath());
            // The file is sent under the field name "file", and the answer is parsed into a
            // PhotoModel for onComplete.
            Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                    photosUrl("photo"), null, APIConstants.REQUEST_TYPE.POST, this, new PhotoParser(), "file", file, null));
        }
    }

    @Override
    public void onComplete(Model model) {
        // Responses that arrive after the fragment is detached are dropped, because the views and
        // getString need an attached fragment.
        if (model == null || !isAdded()) {
            return;
        }
        if (model instanceof WorkoutGalleryModel) {
            mImages.clear();
            // A null image list counts as empty, so the no-data view shows instead of the grid.
            if (((WorkoutGalleryModel) model).getImages() != null) {
                mImages.addAll(((WorkoutGalleryModel) model).getImages());
            }
            ((BaseAdapter) gv_album.getAdapter()).notifyDataSetChanged();
            ll_no_data.setVisibility(mImages.isEmpty() ? View.VISIBLE : View.GONE);
            gv_album.setVisibility(mImages.isEmpty() ? View.GONE : View.VISIBLE);
        } else if (model instanceof PhotoModel) {
            PhotoModel photoModel = (PhotoModel) model;
            // Trims the URL and removes double quotes, so "\"a.jpg\" " becomes a.jpg. A null URL
            // becomes an empty string, which the check below treats as a failure.
            String url = photoModel.getUrl() == null ? "" : photoModel.getUrl().trim().replace("\"", "");
            if (photoModel.isStatus() && !Utility.isValueNullOrEmpty(url)) {
                Utility.showToastMessage(mParent, photoModel.getMessage());
                // The list reload and the share screen start together; the share screen gets the
                // uploaded URL straight from the response rather than from the reloaded list.
                getPhotos();
                if (shareAfterUpload) {
                    openShare(url);
                }
            } else {
                Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_pls_try_again));
            }
        }
    }

    /**
     * Square thumbnails of the gallery's photo URLs.
     */
    private class GalleryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when the grid passes one. A new cell is sized once: its height is the
         * grid's column width, or 110dp while the grid is not yet laid out and reports a width of
         * 0. Because the width is MATCH_PARENT, cells come out square whenever the column width is
         * known.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(mParent);
                int size = ((GridView) parent).getColumnWidth() > 0 ? ((GridView) parent).getColumnWidth()
                        : Utility.convertDpToPixel(110, mParent);
                imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The photo is set on every call, including for reused cells, so a recycled view shows
            // the photo for its new position.
            UImageLoader.setProfilePicture(imageView, mImages.get(position).getURL(), null, R.drawable.instructor_place_holder);
            return imageView;
        }
    }
}
