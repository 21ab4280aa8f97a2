/*
 * Lists the device's images in a grid and, when one is tapped, decodes it and opens the crop
 * screen. onCreateView fills mImagePaths from a MediaStore query. The empty-message visibility and
 * the BaseAdapter both read that same list by position. The chosen image is handed on by storing
 * the decoded bitmap in the hosting CameraActivity's bitmap field before navigating, since the
 * crop fragment is created with no arguments.
 */
package com.zalbemex.burn.fragments;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the images on the device; picking one opens it in the crop screen.
 * Shown inside {@link CameraActivity}.
 */
public class NativeGalleryFragment extends Fragment {

    public static String TAG = "NativeGalleryFragment";

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.gv_album)
    GridView gv_album;
    @BindView(R.id.tv_no_Data)
    TextView tv_no_Data;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;

    private CameraActivity mParent;
    /**
     * The list is final and cleared on each load, so the adapter and the click listener always see
     * the paths from the latest loadImagePaths call.
     */
    private final ArrayList<String> mImagePaths = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_native_gallery, container, false);
        ButterKnife.bind(this, view);
        mParent = (CameraActivity) getActivity();
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        tv_no_Data.setTypeface(Utility.getOswaldLight(mParent));
        // Must run before the empty-message check and the adapter setup, which both depend on the
        // list size.
        loadImagePaths();
        tv_no_Data.setVisibility(mImagePaths.isEmpty() ? View.VISIBLE : View.GONE);
        gv_album.setAdapter(new ImagesAdapter());
        gv_album.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Decoding happens inside the click handler. A null bitmap shows a retry dialog
                // and leaves the user on the grid without navigating.
                Bitmap bitmap = ImageUtility.decodeSampledBitmapFromPath(mParent, mImagePaths.get(position));
                if (bitmap == null) {
                    Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_pls_try_again));
                    return;
                }
                mParent.bitmap = bitmap;
                Utility.navigateDashBoardFragment(new PhotoCropFragment(), PhotoCropFragment.TAG, null, mParent);
            }
        });
        return view;
    }

    /** Paths of the device's images, newest first. */
    private void loadImagePaths() {
        mImagePaths.clear();
        Cursor cursor = null;
        try {
            // Only the file-path column is requested, sorted by DATE_ADDED descending so the
            // newest images come first.
            cursor = mParent.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    // Rows with no path, or whose file no longer exists, are skipped, so every
                    // grid position maps to a file on disk.
                    if (path != null && new File(path).exists()) {
                        mImagePaths.add(path);
                    }
                }
            }
        } catch (Exception e) {
            // A query failure is only logged. The list keeps whatever paths were added before the
            // exception, possibly none.
            e.printStackTrace();
        } finally {
            // Closing the cursor in finally releases it on both the normal path and the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @OnClick(R.id.iv_tool_back)
    void onBackPress() {
        mParent.onBackPressed();
    }

    private class ImagesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return mImagePaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            // A single value, 110 dp converted to pixels, sets both the cell height and the square
            // Picasso resize, so each thumbnail fills its cell.
            int size = Utility.convertDpToPixel(110, mParent);
            // Recycled views already carry their layout params and scale type; only newly created
            // ImageViews need them set.
            if (imageView == null) {
                imageView = new ImageView(mParent);
                imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Picasso loads the file for the current position into the reused view, centre-cropped
            // to a square.
            Picasso.with(mParent).load(new File(mImagePaths.get(position))).resize(size, size).centerCrop().into(imageView);
            return imageView;
        }
    }
}
