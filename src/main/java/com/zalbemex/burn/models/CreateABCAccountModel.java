package com.zalbemex.burn.models;

/**
 * Result of creating an ABC Financial account.
 */
public class CreateABCAccountModel extends Model {
}
