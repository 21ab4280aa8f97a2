/*
 * Pairs a display title with three string ids for one dialog entry, all given at construction. A
 * static comparator lets callers sort a list of entries by title.
 */
package com.zalbemex.burn.models;

import java.util.Comparator;

/**
 * An entry of a selection dialog.
 */
public class SpinnerModel {
    private String title;
    private String id;
    private String redirectapp_id;
    private String app_id;

    /**
     * Sorts by title, ignoring case.
     */
    public static final Comparator<SpinnerModel> StuNameComparator = new Comparator<SpinnerModel>() {
        @Override
        public int compare(SpinnerModel lhs, SpinnerModel rhs) {
            // A null title counts as empty instead of throwing, so such entries sort first; for
            // example null, "b", "A" sort as null, "A", "b".
            String left = lhs.getTitle() == null ? "" : lhs.getTitle();
            String right = rhs.getTitle() == null ? "" : rhs.getTitle();
            return left.compareToIgnoreCase(right);
        }
    };

    public SpinnerModel(String title, String id, String redirectapp_id, String app_id) {
        this.title = title;
        this.id = id;
        this.redirectapp_id = redirectapp_id;
        this.app_id = app_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRedirectapp_id() {
        return redirectapp_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
