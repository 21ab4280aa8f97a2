/* Stand-in for com.baoyz.swipemenulistview (not served on Maven Central): only the members this app calls. */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's menu: its background, width in pixels, title and title colour.
 */
public class SwipeMenuItem {

    private Drawable background;
    private int width;
    private String title;
    private int titleColor;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    Drawable getBackground() {
        return background;
    }

    int getWidth() {
        return width;
    }

    String getTitle() {
        return title;
    }

    int getTitleColor() {
        return titleColor;
    }
}
