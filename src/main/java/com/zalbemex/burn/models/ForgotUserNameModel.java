package com.zalbemex.burn.models;

/**
 * Result of the forgot-username request.
 */
public class ForgotUserNameModel extends Model {
}
