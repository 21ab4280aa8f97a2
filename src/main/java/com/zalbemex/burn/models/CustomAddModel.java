package com.zalbemex.burn.models;

/**
 * An activity a member can log by hand.
 */
public class CustomAddModel {
    private int imageName;
    private String title;
    private String unicode;
    private float met;

    /**
     * @param imageName drawable of the activity
     * @param title     name of the activity
     * @param unicode   hex code point of the activity glyph in the icon font
     * @param met       metabolic equivalent of the activity, for the calorie estimate
     */
    public CustomAddModel(int imageName, String title, String unicode, float met) {
        this.imageName = imageName;
        this.title = title;
        this.unicode = unicode;
        this.met = met;
    }

    public int getImageName() {
        return imageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnicode() {
        return unicode;
    }

    public float getMet() {
        return met;
    }
}
