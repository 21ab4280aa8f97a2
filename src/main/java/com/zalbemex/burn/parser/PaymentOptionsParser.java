/*
 * Converts a reply of the form {"Success": bool, "Data": [card objects]} into a
 * PaymentOptionsModel holding one PaymentOptionsDataModel per card. Status follows Success, except
 * that a successful reply with a missing or empty Data array is reported as false.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PaymentOptionsDataModel;
import com.zalbemex.burn.models.PaymentOptionsModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentOptionsParser implements Parser<Model>{

    public PaymentOptionsParser() {
    }

    @Override
    public Model parseResponse(String response, Context context)
    {
        PaymentOptionsModel model = new PaymentOptionsModel();
        try {

            JSONObject object = new JSONObject(response);
            model.setStatus(object.optBoolean("Success"));
            if(object.optBoolean("Success"))
            {
                JSONArray jArrdata = object.optJSONArray("Data");
                // Example: Success true with Data [] sets the status false and leaves the list
                // unset. With two cards, the list holds both in array order.
                if(jArrdata != null && jArrdata.length() > 0){
                    model.setStatus(true);
                    ArrayList<PaymentOptionsDataModel> paymentOptionsDataModels = new ArrayList<>();
                    for (int i = 0; i < jArrdata.length(); i++) {
                        // optJSONObject yields null for an element that is not an object. Reading
                        // from it then throws, and the catch marks the whole result false instead
                        // of skipping that card.
                        JSONObject jsonObject = jArrdata.optJSONObject(i);
                        PaymentOptionsDataModel dataModel = new PaymentOptionsDataModel();
                        // Every card field is kept as text, so an expiry month sent as the number
                        // 3 is stored as "3".
                        dataModel.setLASTFOUR(jsonObject.optString("LASTFOUR"));
                        dataModel.setCARDTYPE(jsonObject.optString("CARDTYPE"));
                        dataModel.setEXPMONTH(jsonObject.optString("EXPMONTH"));
                        dataModel.setEXPYEAR(jsonObject.optString("EXPYEAR"));
                        dataModel.setCARDHOLDER(jsonObject.optString("CARDHOLDER"));
                        dataModel.setADDRESS(jsonObject.optString("ADDRESS"));
                        dataModel.setCITY(jsonObject.optString("CITY"));
                        dataModel.setSTATE(jsonObject.optString("STATE"));
                        dataModel.setPOSTAL(jsonObject.optString("POSTAL"));
                        dataModel.setCOUNTRY(jsonObject.optString("COUNTRY"));
                        dataModel.setID(jsonObject.optString("ID"));
                        paymentOptionsDataModels.add(dataModel);
                    }
                    model.setPaymentOptionsDataModels(paymentOptionsDataModels);
                }else{
                    model.setStatus(false);
                }
            }
        }catch (Exception e){
            model.setStatus(false);
        }
        return model;
    }
}
