/*
 * Holds one activity's ids, parent name, calories and description. Only calories and description
 * have getters, so the ids and parent name can be set but not read back through this class.
 */
package com.zalbemex.burn.models;

/**
 * An activity read from FitBit.
 */
public class FitBitModel extends Model {
    private int activityId;
    private int activityParentId;
    private String activityParentName;
    /**
     * An int that defaults to 0 when never set.
     */
    private int calories;
    private String description;

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityParentId(int activityParentId) {
        this.activityParentId = activityParentId;
    }

    public void setActivityParentName(String activityParentName) {
        this.activityParentName = activityParentName;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
