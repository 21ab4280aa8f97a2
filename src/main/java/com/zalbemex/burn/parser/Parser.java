package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;

/**
 * Turns a server response body into its model.
 */
public interface Parser<T extends Model> {
    T parseResponse(String response, Context context);
}
