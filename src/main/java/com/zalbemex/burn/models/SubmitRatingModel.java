package com.zalbemex.burn.models;

/**
 * Result of submitting a rating.
 */
public class SubmitRatingModel extends Model {
}
