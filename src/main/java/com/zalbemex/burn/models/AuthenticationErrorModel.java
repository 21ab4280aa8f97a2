package com.zalbemex.burn.models;

/**
 * Result of a call the server refused with 401: the session is no longer valid.
 */
public class AuthenticationErrorModel extends Model {
}
