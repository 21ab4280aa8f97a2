package com.zalbemex.burn.exceptions;

/**
 * The password has no letter.
 */
public class PasswordLetterException extends Exception
{
    public PasswordLetterException()
    {
    }
}
