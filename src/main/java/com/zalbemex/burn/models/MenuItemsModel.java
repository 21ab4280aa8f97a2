/*
 * Describes one configured side-menu entry: facility and app ids, a position, a label, a
 * one-character icon, a url, a menu id and a hidden flag. All are Serializable plain fields with
 * direct accessors and no checks.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * A side-menu item of the studio configuration.
 */
public class MenuItemsModel implements Serializable {
    private String facilityid;
    private String appid;
    /**
     * Position is a String, so comparing it as text puts "10" before "2". A numeric order needs
     * Integer.parseInt first, which throws NumberFormatException on non-numeric text.
     */
    private String position;
    private String label;
    /**
     * A single char, as in LeftMenuModel, so it carries one UTF-16 unit and reads as the zero char
     * until set.
     */
    private char icon;
    private String url;
    private String MENUID;
    /**
     * A primitive boolean, so an entry whose source omitted it reads as false.
     */
    private boolean ISHIDDEN;

    public String getFacilityid() {
        return facilityid;
    }

    public void setFacilityid(String facilityid) {
        this.facilityid = facilityid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public char getIcon() {
        return icon;
    }

    public void setIcon(char icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMENUID() {
        return MENUID;
    }

    public void setMENUID(String MENUID) {
        this.MENUID = MENUID;
    }

    public void setISHIDDEN(boolean ISHIDDEN) {
        this.ISHIDDEN = ISHIDDEN;
    }
}
