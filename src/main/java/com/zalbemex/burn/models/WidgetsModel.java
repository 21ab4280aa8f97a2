/*
 * Describes one widget by facility, app and widget ids, a sort position, a link and an image
 * address, plus title and size text. It is Serializable, so it can be handed between screens.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * A widget of the home screen.
 */
public class WidgetsModel implements Serializable {
    private String facility_id;
    private String app_id;
    private String widget_id;
    /**
     * position is the only numeric field and defaults to 0, so a widget whose position was never
     * set reads as position 0.
     */
    private int position;
    private String url;
    private String image;
    private String mTitle;
    /**
     * Height and width are kept as free text, not numbers, so no unit or range is enforced on them
     * here.
     */
    private String mHeight;
    private String mWidth;

    public String getFacility_id() {
        return facility_id;
    }

    public void setFacility_id(String facility_id) {
        this.facility_id = facility_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getWidget_id() {
        return widget_id;
    }

    public void setWidget_id(String widget_id) {
        this.widget_id = widget_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmHeight(String mHeight) {
        this.mHeight = mHeight;
    }

    public void setmWidth(String mWidth) {
        this.mWidth = mWidth;
    }
}
