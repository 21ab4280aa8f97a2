package com.zalbemex.burn.models;

/**
 * Result of sending a note to a trainer.
 */
public class SendNotesModel extends Model {
}
