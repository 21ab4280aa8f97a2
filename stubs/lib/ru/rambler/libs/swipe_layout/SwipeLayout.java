/* Stand-in for ru.rambler.libs:swipe-layout (not served on Maven Central): only the members this app calls. */
package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row whose side views would be revealed by a swipe. This stand-in lays all its children out side by side,
 * so the side views are always shown and can be tapped without swiping.
 */
public class SwipeLayout extends LinearLayout {

    private boolean leftSwipeEnabled;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Allows the left swipe; with every child always shown, there is nothing further to reveal. */
    public void setLeftSwipeEnabled(boolean enabled) {
        // The flag is only stored here, while the library turns the left swipe on or off with it.
        leftSwipeEnabled = enabled;
    }
}
