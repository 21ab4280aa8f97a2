package com.zalbemex.burn.exceptions;

/**
 * The password is too short.
 */
public class PasswordLengthException extends Exception
{
    public PasswordLengthException()
    {
    }
}
