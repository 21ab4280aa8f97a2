/*
 * Holds a text-message body and an email subject and body as three separate strings, each null
 * until its own setter runs.
 */
package com.zalbemex.burn.models;

/**
 * Text and email used to refer a friend.
 */
public class ReferFriendMessageModel extends Model {
    private String textbody;
    private String emailsubject;
    private String emailbody;

    public String getTextbody() {
        return textbody;
    }

    public void setTextbody(String textbody) {
        this.textbody = textbody;
    }

    public void setEmailsubject(String emailsubject) {
        this.emailsubject = emailsubject;
    }

    public void setEmailbody(String emailbody) {
        this.emailbody = emailbody;
    }
}
