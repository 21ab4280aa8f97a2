package com.zalbemex.burn.models;

/**
 * Result of the MotionSoft account lookup.
 */
public class MosoAccountModel extends Model {
}
