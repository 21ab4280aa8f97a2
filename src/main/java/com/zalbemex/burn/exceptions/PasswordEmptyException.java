package com.zalbemex.burn.exceptions;

/**
 * No password was entered.
 */
public class PasswordEmptyException extends Exception
{
    public PasswordEmptyException()
    {
    }
}
