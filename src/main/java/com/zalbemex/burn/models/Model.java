package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * Base class of every parsed server response: whether the call succeeded and the server's message.
 */
public class Model implements Serializable {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
