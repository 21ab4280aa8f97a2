/*
 * A checked exception with no message or cause that callers must catch or declare.
 */
package com.zalbemex.burn.exceptions;

public class TokenExpiredException extends Exception
{
    public TokenExpiredException()
    {
    }
}
