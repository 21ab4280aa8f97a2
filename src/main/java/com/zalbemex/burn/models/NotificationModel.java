/*
 * Holds the twelve text fields of one notification, each behind a getter and setter, with no
 * parsing or checks. It does not extend Model, so it has no status or message. Being Serializable,
 * it can pass through Java serialization whole; without a declared serialVersionUID, changing the
 * fields breaks reading of copies written before the change.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * A push notification.
 */
public class NotificationModel implements Serializable {
    private String instructor_image;
    private String instructor_name;
    private String body;
    private String class_name;
    /**
     * Attachment and image links are kept as given; nothing here checks that they are well-formed
     * or non-empty.
     */
    private String attachment_url;
    private String category;
    private String appointmentid;
    private String icon;
    private String title;
    private String url;
    /**
     * time is text, not a number or date, so sorting notifications by it needs parsing by the
     * caller.
     */
    private String time;
    /**
     * isopened is a string rather than a boolean, so testing it is a text comparison and a null
     * value must be handled separately.
     */
    private String isopened;

    public String getInstructor_image() {
        return instructor_image;
    }

    public void setInstructor_image(String instructor_image) {
        this.instructor_image = instructor_image;
    }

    public String getInstructor_name() {
        return instructor_name;
    }

    public void setInstructor_name(String instructor_name) {
        this.instructor_name = instructor_name;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getAttachment_url() {
        return attachment_url;
    }

    public void setAttachment_url(String attachment_url) {
        this.attachment_url = attachment_url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAppointmentid() {
        return appointmentid;
    }

    public void setAppointmentid(String appointmentid) {
        this.appointmentid = appointmentid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIsopened() {
        return isopened;
    }

    public void setIsopened(String isopened) {
        this.isopened = isopened;
    }
}
