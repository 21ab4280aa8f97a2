package com.zalbemex.burn.exceptions;

/**
 * The server answered 401 and the token could not be renewed.
 */
public class AuthenticationException extends Exception
{
    public AuthenticationException()
    {
    }
}
