package com.zalbemex.burn.models;

/**
 * The member returned by registration or a profile update; the same properties as {@link LoginModel}.
 */
public class RegistrationModel extends LoginModel {
}
