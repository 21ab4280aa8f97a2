/*
 * Parses a JSON array response into a BuyListModel holding one BuyItemModel per element, each
 * mapped by Gson from the element's own JSON text. Status is true for a non-empty array and false
 * for an empty one.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.BuyItemModel;
import com.zalbemex.burn.models.BuyListModel;
import com.zalbemex.burn.models.Model;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyListParser implements Parser<Model> {



    @Override
    public Model parseResponse(String response, Context context) {

        BuyListModel model = new BuyListModel();

        try {

            JSONArray jsonArray = new JSONArray(response);

            if (jsonArray != null && jsonArray.length() > 0) {

                model.setStatus(true);

                ArrayList<BuyItemModel> buyItemModels = new ArrayList<>();

                // Each element must be a JSON object. Otherwise optJSONObject gives null, the
                // toString call throws and the catch only logs. The list is then never stored,
                // though status is already true.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                    Gson gson = new Gson();

                    BuyItemModel buyItemModel = gson.fromJson(jsonObject.toString(), BuyItemModel.class);

                    buyItemModels.add(buyItemModel);
                }

                model.setBuyItemModels(buyItemModels);
            }else {
                // An empty array such as "[]" lands here.
                model.setStatus(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return model;
    }
}
