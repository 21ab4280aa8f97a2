package com.zalbemex.burn.models;

/**
 * Result of sending referred contacts.
 */
public class SendContactsToModel extends Model {
}
