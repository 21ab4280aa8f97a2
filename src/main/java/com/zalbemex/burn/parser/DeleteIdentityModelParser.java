/*
 * Turns a bare true/false text response into a DeleteIdentityModel. Null or empty text sets status
 * false.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.DeleteIdentityModel;
import com.zalbemex.burn.utils.Utility;

public class DeleteIdentityModelParser implements Parser<DeleteIdentityModel> {

    @Override
    public DeleteIdentityModel parseResponse(String response, Context context) {

        DeleteIdentityModel model = new DeleteIdentityModel();

        if(!Utility.isValueNullOrEmpty(response)) {

            // Boolean.valueOf ignores case and yields false for anything but "true". So "TRUE"
            // gives true, and "yes" gives false.
            model.setValue(Boolean.valueOf(response));
            model.setStatus(true);

        }else {
            model.setStatus(false);
        }

        return model;
    }
}
