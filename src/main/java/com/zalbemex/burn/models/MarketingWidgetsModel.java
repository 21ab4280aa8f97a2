/*
 * Describes one marketing banner: facility and app ids, a position, a link, a title and subtitle,
 * a start and end time, and an inactive flag. All are plain fields with direct accessors. Because
 * the class is Serializable, all its fields travel with a serialized instance.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * A marketing banner of the home screen.
 */
public class MarketingWidgetsModel implements Serializable {
    private String facility_id;
    private String app_id;
    /**
     * An int, so ordering on it is numeric: 2 sorts before 10. It reads 0 until set.
     */
    private int position;
    private String url;
    private String title;
    private String sub_title;
    /**
     * The start and end times are raw Strings. Checking whether a moment falls between them
     * requires the caller to parse both values into a time type first.
     */
    private String start_time;
    private String end_time;
    /**
     * Defaults to false, so a banner whose source omitted this flag reads as not inactive.
     */
    private boolean inactive;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }
}
