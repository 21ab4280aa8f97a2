package com.zalbemex.burn.models;

/**
 * Result of cancelling a booked class.
 */
public class ClassDeleteModel extends Model {
}
