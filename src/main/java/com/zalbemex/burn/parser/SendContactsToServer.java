/*
 * Reduces a contacts-upload response to a SendContactsToModel. Status is true when
 * Utility.isValueNullOrEmpty does not flag the response and false otherwise. The body's content is
 * never parsed.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SendContactsToModel;
import com.zalbemex.burn.utils.Utility;

public class SendContactsToServer implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        SendContactsToModel model = new SendContactsToModel();

        if (!Utility.isValueNullOrEmpty(response)) {
            model.setStatus(true);
        } else {
            model.setStatus(false);
        }

        return model;
    }
}
