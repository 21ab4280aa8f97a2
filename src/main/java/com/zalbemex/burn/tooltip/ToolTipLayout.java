package com.zalbemex.burn.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalbemex.burn.utils.Utility;

/**
 * Full-screen overlay that shows hint bubbles under views of the screen below it.
 * A tap anywhere on it dismisses all hints; with no hints it is gone and lets touches through.
 */
public class ToolTipLayout extends FrameLayout {

    public ToolTipLayout(Context context) {
        this(context, null);
    }

    public ToolTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows a hint bubble just below the anchor view.
     */
    public void addTooltip(final View anchor, String text) {
        final TextView tip = new TextView(getContext());
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        tip.setTypeface(Utility.getOswaldRegular(getContext()));
        tip.setBackgroundColor(Utility.getThemeColor(getContext()));
        int padding = Utility.convertDpToPixel(8, getContext());
        tip.setPadding(padding, padding, padding, padding);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(VISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                int[] anchorLocation = new int[2];
                int[] ownLocation = new int[2];
                anchor.getLocationInWindow(anchorLocation);
                getLocationInWindow(ownLocation);
                int x = anchorLocation[0] - ownLocation[0] + (anchor.getWidth() - tip.getWidth()) / 2;
                tip.setX(Math.max(0, Math.min(x, getWidth() - tip.getWidth())));
                tip.setY(anchorLocation[1] - ownLocation[1] + anchor.getHeight());
            }
        });
    }

    /**
     * Removes all hints and hides the overlay.
     */
    public void dismiss() {
        removeAllViews();
        setVisibility(GONE);
    }
}
