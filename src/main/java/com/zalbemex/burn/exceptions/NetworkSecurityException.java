package com.zalbemex.burn.exceptions;

/**
 * The pinned TLS context could not be built (keystore missing or unreadable).
 */
public class NetworkSecurityException extends RuntimeException
{
    public NetworkSecurityException()
    {
    }
}
