package com.zalbemex.burn.utils;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Loads remote images into views with Universal Image Loader (initialised by BaseApplication).
 */
public class UImageLoader {

    /**
     * Shows the image at the url in the view, with the placeholder while loading, when the url is
     * empty and when loading fails.
     *
     * @param imageView   view to show the image in
     * @param url         image url, may be empty
     * @param progressBar shown while loading, or null
     * @param placeholder drawable shown until the image is there
     */
    public static void setProfilePicture(ImageView imageView, String url, ProgressBar progressBar,
                                         @DrawableRes int placeholder) {
        Utility.universalImageLoaderPicLoading(imageView, url, progressBar, placeholder);
    }
}
