package com.zalbemex.burn.models;

/**
 * Result of uploading the profile photo.
 */
public class UpdateImageModel extends Model {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
