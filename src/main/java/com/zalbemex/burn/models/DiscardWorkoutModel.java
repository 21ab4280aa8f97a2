package com.zalbemex.burn.models;

/**
 * Result of discarding a workout.
 */
public class DiscardWorkoutModel extends Model {
}
