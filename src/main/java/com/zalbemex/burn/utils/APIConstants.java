package com.zalbemex.burn.utils;

/**
 * Constants shared by the server calls.
 */
public class APIConstants {

    /**
     * HTTP verb of a request; the name is sent as the request method.
     */
    public enum REQUEST_TYPE {
        GET, POST, PUT, DELETE, PATCH
    }
}
