/*
 * Wraps the list of workout photos as one Model. The list is null until set, and the getter
 * returns the stored list itself.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * Photos of the workouts.
 */
public class WorkoutGalleryModel extends Model {
    private ArrayList<WorkoutGalleryDetailModel> images;

    public ArrayList<WorkoutGalleryDetailModel> getImages() {
        return images;
    }

    public void setImages(ArrayList<WorkoutGalleryDetailModel> images) {
        this.images = images;
    }
}
