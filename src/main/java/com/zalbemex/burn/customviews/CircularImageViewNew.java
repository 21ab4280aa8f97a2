package com.zalbemex.burn.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round profile image used by the dashboard footer, the profile, the leaderboard and the
 * check-in dialog. Same drawing as {@link CircularImageView}.
 */
public class CircularImageViewNew extends CircularImageView {

    public CircularImageViewNew(Context context) {
        super(context);
    }

    public CircularImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
