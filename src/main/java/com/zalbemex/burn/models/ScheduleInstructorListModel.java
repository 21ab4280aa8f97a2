/*
 * Wraps the list of ScheduleInstructorModel entries as a Model result. The getter returns the
 * stored list itself, which stays null until set.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * Instructors of the schedule.
 */
public class ScheduleInstructorListModel extends Model {
    private ArrayList<ScheduleInstructorModel> scheduleInstructorModels;

    public ArrayList<ScheduleInstructorModel> getScheduleInstructorModels() {
        return scheduleInstructorModels;
    }

    public void setScheduleInstructorModels(ArrayList<ScheduleInstructorModel> scheduleInstructorModels) {
        this.scheduleInstructorModels = scheduleInstructorModels;
    }
}
