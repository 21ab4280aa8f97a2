package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SaveWorkoutModel;

/** <h>SaveWorkoutParser</h>
 *  This class is used to parse response after save workout api called.
 */

public class SaveWorkoutParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {

        SaveWorkoutModel model=new SaveWorkoutModel();

        // Success means only that the response text contains "http". A null response throws
        // NullPointerException here.
        if (response.contains("http")){
            model.setStatus(true);
            model.setMessage("Success");
        }else {
            model.setStatus(false);
            model.setMessage("Failed");
        }
        return model;
    }
}
