/*
 * Reads a check-in reply into a PhotoModel that carries only a status and a message. Status is
 * true when the text parses as a JSON object and false on any exception.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PhotoModel;

import org.json.JSONObject;

public class NotificationCheckInParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        PhotoModel model = new PhotoModel();
        try{
            JSONObject jobject = new JSONObject(response);
            model.setStatus(true);
            model.setMessage(jobject.optString("message"));
        }catch (Exception e){
            model.setStatus(false);
        }
        return model;
    }
}
