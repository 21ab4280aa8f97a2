/*
 * Parses the summary of a finished workout into a PostWorkoutModel and, on success, caches the raw
 * reply in shared preferences under SP_LASTWORKOUT_WIDGETS_RESPONSE. A reply object without an
 * "error" key counts as success, and all its metrics are copied as strings. A reply with "error"
 * is a failure, and its error and message texts are kept. Anything that fails to parse is logged
 * and reported as a false status.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

/**
 * The Class Post Workout Parser.
 */
public class PostWorkoutParser implements Parser<Model>
{

    public PostWorkoutParser() {
        super();
    }

    /**
     * Example: {"error":"not found","message":"No workout"} yields status false, error "not found"
     * and error_message "No workout". A reply of {"error":"x"} alone leaves error_message unset.
     */
    @Override
    public Model parseResponse(String response, Context context)
    {
        PostWorkoutModel model = new PostWorkoutModel();
        try {
            JSONObject jObjInfo = new JSONObject(response);
            // Success depends only on the absence of "error". A reply of {} passes and yields a
            // model whose fields are all empty strings.
            if (jObjInfo != null && !jObjInfo.has("error")) {
                model.setStatus(true);
                // Every value, numeric or not, is read with optString, so a number such as 245.5
                // is stored as the text "245.5" and needs parsing before any arithmetic.
                model.setAPPOINTMENTID(jObjInfo.optString("APPOINTMENTID"));
                model.setAVERAGEPOWER(jObjInfo.optString("AVERAGEPOWER"));
                model.setAVERAGESPEED(jObjInfo.optString("AVERAGESPEED"));
                model.setAVERAGEWATTS(jObjInfo.optString("AVERAGEWATTS"));
                model.setAVGHEARTRATE(jObjInfo.optString("AVGHEARTRATE"));
                model.setCHECKEDIN(jObjInfo.optString("CHECKEDIN"));
                model.setDEVICEID(jObjInfo.optString("DEVICEID"));
                model.setDISTANCE(jObjInfo.optString("DISTANCE"));
                model.setEXTERNALID(jObjInfo.optString("EXTERNALID"));
                model.setFACILITYLOCATIONRESOURCESPOTID(jObjInfo.optString("FACILITYLOCATIONRESOURCESPOTID"));
                // The breakdown fields are kept as text. If the server sends an array or an object
                // here, optString keeps its JSON form.
                model.setHEARTRATEBREAKDOWN(jObjInfo.optString("HEARTRATEBREAKDOWN"));
                model.setINSTRUCTORRATING(jObjInfo.optString("INSTRUCTORRATING"));
                model.setINTERVAL(jObjInfo.optString("INTERVAL"));
                model.setLOANERDEVICEID(jObjInfo.optString("LOANERDEVICEID"));
                model.setMAXHEARTRATE(jObjInfo.optString("MAXHEARTRATE"));
                model.setMAXPOWER(jObjInfo.optString("MAXPOWER"));
                model.setMAXSPEED(jObjInfo.optString("MAXSPEED"));
                model.setMAXWATTS(jObjInfo.optString("MAXWATTS"));
                model.setMINHEARTRATE(jObjInfo.optString("MINHEARTRATE"));
                model.setPAIDBY(jObjInfo.optString("PAIDBY"));
                model.setPARTICIPANTS(jObjInfo.optString("PARTICIPANTS"));
                model.setPROFILEAPPOINTMENTID(jObjInfo.optString("PROFILEAPPOINTMENTID"));
                model.setPROFILEID(jObjInfo.optString("PROFILEID"));
                model.setPTP(jObjInfo.optString("PTP"));
                model.setRANK(jObjInfo.optString("RANK"));
                model.setRPMBREAKDOWN(jObjInfo.optString("RPMBREAKDOWN"));
                model.setWAITLIST(jObjInfo.optString("WAITLIST"));
                model.setWATTSBREAKDOWN(jObjInfo.optString("WATTSBREAKDOWN"));
                // Each of the zones 0 to 4 contributes calories, PTP time, RPM calories, RPM time
                // and plain time, twenty-five fields in all.
                model.setZONE0CALORIES(jObjInfo.optString("ZONE0CALORIES"));
                model.setZONE0PTPTIME(jObjInfo.optString("ZONE0PTPTIME"));
                model.setZONE0RPMCALORIES(jObjInfo.optString("ZONE0RPMCALORIES"));
                model.setZONE0RPMTIME(jObjInfo.optString("ZONE0RPMTIME"));
                model.setZONE0TIME(jObjInfo.optString("ZONE0TIME"));
                model.setZONE1CALORIES(jObjInfo.optString("ZONE1CALORIES"));
                model.setZONE1PTPTIME(jObjInfo.optString("ZONE1PTPTIME"));
                model.setZONE1RPMCALORIES(jObjInfo.optString("ZONE1RPMCALORIES"));
                model.setZONE1RPMTIME(jObjInfo.optString("ZONE1RPMTIME"));
                model.setZONE1TIME(jObjInfo.optString("ZONE1TIME"));
                model.setZONE2CALORIES(jObjInfo.optString("ZONE2CALORIES"));
                model.setZONE2PTPTIME(jObjInfo.optString("ZONE2PTPTIME"));
                model.setZONE2RPMCALORIES(jObjInfo.optString("ZONE2RPMCALORIES"));
                model.setZONE2RPMTIME(jObjInfo.optString("ZONE2RPMTIME"));
                model.setZONE2TIME(jObjInfo.optString("ZONE2TIME"));
                model.setZONE3CALORIES(jObjInfo.optString("ZONE3CALORIES"));
                model.setZONE3PTPTIME(jObjInfo.optString("ZONE3PTPTIME"));
                model.setZONE3RPMCALORIES(jObjInfo.optString("ZONE3RPMCALORIES"));
                model.setZONE3RPMTIME(jObjInfo.optString("ZONE3RPMTIME"));
                model.setZONE3TIME(jObjInfo.optString("ZONE3TIME"));
                model.setZONE4CALORIES(jObjInfo.optString("ZONE4CALORIES"));
                model.setZONE4PTPTIME(jObjInfo.optString("ZONE4PTPTIME"));
                model.setZONE4RPMCALORIES(jObjInfo.optString("ZONE4RPMCALORIES"));
                model.setZONE4RPMTIME(jObjInfo.optString("ZONE4RPMTIME"));
                model.setZONE4TIME(jObjInfo.optString("ZONE4TIME"));
                model.setPOINTS(jObjInfo.optString("POINTS"));
                model.setNAME(jObjInfo.optString("NAME"));

                // The cache is written only on success, so an error reply never replaces the
                // previously stored workout.
                Utility.setSharedPrefStringData(context, "SP_LASTWORKOUT_WIDGETS_RESPONSE", response);
            } else {
                model.setStatus(false);
                if (jObjInfo.has("error")) {
                    String serverErrorMessage = jObjInfo.optString("error");
                    model.setError(serverErrorMessage);
                }
                if (jObjInfo.has("message")){
                    model.setError_message(jObjInfo.optString("message"));
                }
            }
        } catch (Exception e) {
            model.setStatus(false);
            e.printStackTrace();
        }
        return model;
    }
}
