/*
 * Maps a single JSON object describing an upcoming class or appointment onto a NextWorkoutModel,
 * with one setter per key. Status is true once the text parses as an object. Only a JSONException
 * from that parse sets it false.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.NextWorkoutModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class NextWorkOutParser implements Parser<Model> {

    public NextWorkOutParser() {
    }
    /**
     * When Utility.isValueNullOrEmpty rejects the reply, nothing is parsed, and the model comes
     * back with no field or status set here.
     */
    @Override
    public Model parseResponse(String response, Context context) {
        NextWorkoutModel model = new NextWorkoutModel();
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                // The constructor is the only call here that can throw, because every optXxx
                // getter returns a default instead. So a valid object with none of the keys still
                // yields status true.
                JSONObject json = new JSONObject(response);

                model.setStatus(true);
                model.setAPPOINTMENTID(json.optInt("APPOINTMENTID"));
                model.setNAME(json.optString("NAME"));
                model.setFACILITYLOCATIONID(json.optInt("FACILITYLOCATIONID"));
                model.setACTIVITYID(json.optInt("ACTIVITYID"));
                // ACTIVE defaults to true when absent, unlike the other flags, which default to
                // false; ISAVAILABLE below follows the same rule. Example: {} gives ACTIVE true
                // and HIDDEN false.
                model.setACTIVE(json.optBoolean("ACTIVE", true));
                model.setAPPOINTMENTID(json.optInt("APPOINTMENTID"));
                model.setDESCRIPTION(json.optString("DESCRIPTION"));
                model.setINSTRUCTORID(json.optString("INSTRUCTORID"));
                // Start and end times are kept as the server's text, and no date parsing happens
                // here.
                model.setSTARTDATETIME(json.optString("STARTDATETIME"));
                model.setENDDATETIME(json.optString("ENDDATETIME"));
                model.setEXTERNALID(json.optString("EXTERNALID"));
                model.setEXTERNALIDALT(json.optString("EXTERNALIDALT"));
                model.setISAVAILABLE(json.optBoolean("ISAVAILABLE", true));
                model.setHIDDEN(json.optBoolean("HIDDEN"));
                model.setISCANCELLED(json.optBoolean("ISCANCELLED"));
                model.setISENROLLED(json.optBoolean("ISENROLLED"));
                model.setISWAITLISTAVAILABLE(json.optBoolean("ISWAITLISTAVAILABLE"));
                // Counts fall back to 0 when missing or not numeric, so a capacity of 0 may also
                // mean the key was absent.
                model.setMAXCAPACITY(json.optInt("MAXCAPACITY"));
                model.setTOTALBOOKED(json.optInt("TOTALBOOKED"));
                model.setTOTALBOOKEDWAITLIST(json.optInt("TOTALBOOKEDWAITLIST"));
                model.setWEBBOOKED(json.optInt("WEBBOOKED"));
                model.setWEBBOOKEDCAPACITY(json.optInt("WEBBOOKEDCAPACITY"));
                model.setMESSAGES(json.optString("MESSAGES"));
                model.setDATEMODIFIED(json.optString("DATEMODIFIED"));
                model.setDATEADDED(json.optString("DATEADDED"));
                model.setFACILITYLOCATIONRESOURCEID(json.optInt("FACILITYLOCATIONRESOURCEID"));
                model.setDATECOMPLETED(json.optString("DATECOMPLETED"));
                // COLORCODE is read as an int, so a value sent as text that cannot be read as a
                // number becomes 0.
                model.setCOLORCODE(json.optInt("COLORCODE"));
                model.setADDITIONALNOTES(json.optString("ADDITIONALNOTES"));
                model.setSTARTED(json.optBoolean("STARTED"));
                model.setISENROLLMENT(json.optBoolean("ISENROLLMENT"));
                model.setISSUBSTITUTE(json.optBoolean("ISSUBSTITUTE"));
                model.setCANCELOFFSET(json.optInt("CANCELOFFSET"));
                model.setPTPCOMPLETED(json.optBoolean("PTPCOMPLETED"));

                model.setISAPPOINTMENT(json.optBoolean("ISAPPOINTMENT"));
                model.setLOCATIONNAME(json.optString("LOCATIONNAME"));
                model.setINSTRUCTORFIRSTNAME(json.optString("INSTRUCTORFIRSTNAME"));
                model.setINSTRUCTORLASTNAME(json.optString("INSTRUCTORLASTNAME"));
                model.setSPOTNUMBER(json.optInt("SPOTNUMBER"));
                model.setACTIVITYTYPEID(json.optInt("ACTIVITYTYPEID"));
                model.setACTIVITYTYPENAME(json.optString("ACTIVITYTYPENAME"));
                model.setICON(json.optString("ICON"));
                model.setWAITLIST(json.optBoolean("WAITLIST"));
                model.setAPPICON(json.optString("APPICON"));
                model.setWAITLISTPOSITION(json.optInt("WAITLISTPOSITION"));
            } catch (JSONException e) {
                model.setStatus(false);
                e.printStackTrace();
            }
        }
        return model;
    }
}
