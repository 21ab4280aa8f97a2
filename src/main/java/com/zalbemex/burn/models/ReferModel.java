package com.zalbemex.burn.models;

/**
 * Refer-a-friend message of the home screen. Filled by Gson: field names are the JSON keys.
 */
public class ReferModel {
    private String textbody;
    private String emailsubject;
    private String emailbody;

    public String gettextbody() {
        return textbody;
    }

    public void settextbody(String textbody) {
        this.textbody = textbody;
    }

    public String getemailsubject() {
        return emailsubject;
    }

    public void setemailsubject(String emailsubject) {
        this.emailsubject = emailsubject;
    }

    public String getemailbody() {
        return emailbody;
    }

    public void setemailbody(String emailbody) {
        this.emailbody = emailbody;
    }
}
