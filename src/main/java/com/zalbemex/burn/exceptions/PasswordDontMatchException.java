package com.zalbemex.burn.exceptions;

/**
 * The passwords do not match.
 */
public class PasswordDontMatchException extends Exception
{
    public PasswordDontMatchException()
    {
    }
}
