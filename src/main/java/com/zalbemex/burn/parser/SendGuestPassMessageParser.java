/*
 * Wraps a guest-pass message response in a SendGuestPassMessageModel, keeping the raw response
 * text as the message.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SendGuestPassMessageModel;
import com.zalbemex.burn.utils.Utility;

public class SendGuestPassMessageParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        SendGuestPassMessageModel model = new SendGuestPassMessageModel();
        // For a response flagged as null or empty, neither status nor message is set here, so the
        // model keeps its defaults.
        if (!Utility.isValueNullOrEmpty(response)) {
            model.setStatus(true);
            model.setMessage(response);
        }
        return model;
    }
}
