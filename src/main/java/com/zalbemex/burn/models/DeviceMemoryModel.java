/*
 * Holds one sample as four strings: sno, date, heart rate and workout. Each field is text and
 * needs parsing before numeric or date use.
 */
package com.zalbemex.burn.models;

/**
 * One heart-rate sample read from the strap memory.
 */
public class DeviceMemoryModel {
    private String sno;
    private String date;
    /**
     * Text, so parse it before averaging or plotting samples.
     */
    private String heartRate;
    private String workout;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getWorkout() {
        return workout;
    }

    public void setWorkout(String workout) {
        this.workout = workout;
    }
}
