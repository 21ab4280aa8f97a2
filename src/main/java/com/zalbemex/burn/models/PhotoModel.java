package com.zalbemex.burn.models;

/**
 * Result of a photo upload or a notification check-in.
 */
public class PhotoModel extends Model {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
