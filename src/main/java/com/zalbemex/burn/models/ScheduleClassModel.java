package com.zalbemex.burn.models;

/**
 * A class type of the schedule. Filled by Gson: field names are the JSON keys.
 */
public class ScheduleClassModel {
    private String APPIMAGE;
    private String APPNAME;
    private String ACTIVITYNAME;
    private int ACTIVITYID;

    public String getAPPIMAGE() {
        return APPIMAGE;
    }

    public void setAPPIMAGE(String APPIMAGE) {
        this.APPIMAGE = APPIMAGE;
    }

    public String getAPPNAME() {
        return APPNAME;
    }

    public void setAPPNAME(String APPNAME) {
        this.APPNAME = APPNAME;
    }

    public String getACTIVITYNAME() {
        return ACTIVITYNAME;
    }

    public void setACTIVITYNAME(String ACTIVITYNAME) {
        this.ACTIVITYNAME = ACTIVITYNAME;
    }

    public int getACTIVITYID() {
        return ACTIVITYID;
    }
}
