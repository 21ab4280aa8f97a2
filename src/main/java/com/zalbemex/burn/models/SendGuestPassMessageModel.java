package com.zalbemex.burn.models;

/**
 * Result of sending guest passes.
 */
public class SendGuestPassMessageModel extends Model {
}
