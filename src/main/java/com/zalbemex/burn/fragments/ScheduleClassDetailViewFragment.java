/*
 * Overrides three hooks of ScheduleDateFragment to give this screen its layout, its header and the
 * filter added to the schedule request. The header and the filter switch together on the
 * favourites flag: favourites mode shows the favourites title and stored image and asks for
 * favorites=true; otherwise the class name, image and activity id come from the arguments set by
 * ScheduleClassFragment.
 */
package com.zalbemex.burn.fragments;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

/**
 * Schedule of one class (activity) by date, or of the member's favourite classes when opened with
 * {@link Constants#HOME_VIEW_FAVOURITE}. Arguments: {@link Constants#ACTIVITY_ID}, "CLASS_NAME",
 * "CLASS_IMAGE" and the location of the schedule screen.
 */
public class ScheduleClassDetailViewFragment extends ScheduleDateFragment {

    /**
     * Argument keys shared with ScheduleClassFragment, which fills them when a class tile is
     * tapped.
     */
    static final String CLASS_NAME = "CLASS_NAME";
    static final String CLASS_IMAGE = "CLASS_IMAGE";

    @BindView(R.id.tv_back_icon)
    TextView tv_back_icon;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_place_name)
    TextView tv_place_name;
    @BindView(R.id.img_class)
    ImageView img_class;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_class_detail_view;
    }

    /**
     * False when there are no arguments or the flag is absent, which selects single-class mode.
     */
    private boolean isFavourites() {
        return getArguments() != null && getArguments().getBoolean(Constants.HOME_VIEW_FAVOURITE);
    }

    @Override
    void setViews() {
        // Runs the base view setup before this class adds its header.
        super.setViews();
        tv_back_icon.setTypeface(Utility.setTypeFace_fontawesome(mParent));
        tv_class_name.setTypeface(Utility.getOswaldRegular(mParent));
        tv_place_name.setTypeface(Utility.getOswaldLight(mParent));
        tv_place_name.setText(mLocationName);

        String image;
        if (isFavourites()) {
            tv_class_name.setText(R.string.schedule_favourites);
            // The favourites image comes from the stored FAVORITEIMAGE pref, not from the
            // arguments.
            image = Utility.getSharedPrefStringData(mParent, Constants.FAVORITEIMAGE);
        } else {
            tv_class_name.setText(getArguments() == null ? "" : getArguments().getString(CLASS_NAME));
            image = getArguments() == null ? null : getArguments().getString(CLASS_IMAGE);
        }
        // An empty image falls back to the default drawable, which also serves as the placeholder
        // while a URL loads.
        if (!Utility.isValueNullOrEmpty(image)) {
            Picasso.with(mParent).load(image).placeholder(R.drawable.schedule_class_image).into(img_class);
        } else {
            img_class.setImageResource(R.drawable.schedule_class_image);
        }
    }

    @Override
    protected void addScheduleFilter(Uri.Builder builder) {
        if (isFavourites()) {
            // Favourites mode sends favorites=true in place of an activity id.
            builder.appendQueryParameter("favorites", "true");
        } else if (getArguments() != null) {
            // getInt gives 0 when the key is absent, so the request then carries ACTIVITY_ID=0.
            builder.appendQueryParameter(Constants.ACTIVITY_ID, String.valueOf(getArguments().getInt(Constants.ACTIVITY_ID)));
        }
    }

    @OnClick(R.id.tv_back_icon)
    void navigateBack() {
        // Pops the back stack to return to the screen that opened it.
        getFragmentManager().popBackStack();
    }
}
