package com.zalbemex.burn.exceptions;

/**
 * The password has no digit.
 */
public class PasswordNumericException extends Exception
{
    public PasswordNumericException()
    {
    }
}
