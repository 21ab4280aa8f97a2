package com.zalbemex.burn.models;

/**
 * Result of saving a workout.
 */
public class SaveWorkoutModel extends Model {
}
