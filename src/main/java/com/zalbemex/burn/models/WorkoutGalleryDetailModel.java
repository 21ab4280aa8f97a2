/*
 * Links one photo address to the appointment it belongs to and to the photo's own id. Both ids are
 * ints that default to 0 until set.
 */
package com.zalbemex.burn.models;

/**
 * A photo of a workout.
 */
public class WorkoutGalleryDetailModel {
    private int APPOINTMENTID;
    private int APPOINTMENTIMAGEID;
    private String URL;

    public int getAPPOINTMENTID() {
        return APPOINTMENTID;
    }

    public void setAPPOINTMENTID(int APPOINTMENTID) {
        this.APPOINTMENTID = APPOINTMENTID;
    }

    public void setAPPOINTMENTIMAGEID(int APPOINTMENTIMAGEID) {
        this.APPOINTMENTIMAGEID = APPOINTMENTIMAGEID;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
