/*
 * Turns a JSON array of app-location records into a GUIDLocationModel whose list holds one
 * GUIDLocationModel per array element. Each element may carry a "facility" object, which Gson maps
 * onto FacilityModel, and an "appConfiguration" object, which is copied key by key into a
 * GuIdConfigurationsModel. Either part is left unset when it is absent. The outer model's status
 * reports success only for a non-empty array that parses without an exception.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.FacilityModel;
import com.zalbemex.burn.models.GUIDLocationModel;
import com.zalbemex.burn.models.GuIdConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GUIDLocationParser implements Parser<Model> {

	/**
	 * One Gson instance is created per parser and reused for every element and every call.
	 */
	private final Gson gson = new GsonBuilder().create();

	@Override
	public Model parseResponse(String response, Context context) {
		GUIDLocationModel model = new GUIDLocationModel();
		// Input that fails the emptiness check skips parsing and returns the model with neither
		// status nor list set.
		if (!Utility.isValueNullOrEmpty(response))
			try {
				JSONArray array = new JSONArray(response);
				GUIDLocationModel locationModel = null;

				ArrayList<GUIDLocationModel> list = new ArrayList<GUIDLocationModel>();
				if (array != null && array.length() > 0) {
					model.setStatus(true);
					for (int i = 0; i < array.length(); i++) {
						locationModel = new GUIDLocationModel();
						JSONObject object = (JSONObject) array.opt(i);

						if (object.has("facility")) {
							JSONObject jsonObject = object
									.optJSONObject("facility");
							if (jsonObject != null) {
								// Gson fills FacilityModel by matching JSON keys to its field
								// names, and JSON keys with no matching field are ignored.
								FacilityModel facilityModel = gson.fromJson(
										jsonObject.toString(),
										FacilityModel.class);
								locationModel.setmFacilityModel(facilityModel);
							}
						}
						if (object.has("appConfiguration")) {
							JSONObject jsonObject = object
									.optJSONObject("appConfiguration");
							if (jsonObject != null) {
								GuIdConfigurationsModel configurationsModel = new GuIdConfigurationsModel();

								configurationsModel.setFACILITYID(jsonObject
										.optString("FACILITYID"));
								configurationsModel.setAPPID(jsonObject
										.optString("APPID"));
								configurationsModel.setLOGO(jsonObject
										.optString("LOGO"));
								// The barcode flag is read as a boolean that defaults to false
								// when missing, while the other settings here are kept as strings.
								configurationsModel.setSHOWPROFILEBARCODE(jsonObject.optBoolean("SHOWPROFILEBARCODE"));
								configurationsModel.setTHEMECOLOR(jsonObject
										.optString("THEMECOLOR"));
								configurationsModel.setLEADERBOARDUNIT(jsonObject
										.optString("LEADERBOARDUNIT"));
								configurationsModel.setWEEKLYGOALMINIMUM(jsonObject
										.optString("WEEKLYGOALMINIMUM"));
								configurationsModel.setFLURRYANDROIDKEY(jsonObject
										.optString("FLURRYANDROIDKEY"));
								configurationsModel.setFLURRYIOSKEY(jsonObject
										.optString("FLURRYIOSKEY"));
								configurationsModel.setAMAZONANDROIDKEY(jsonObject
										.optString("AMAZONANDROIDKEY"));
								configurationsModel.setAMAZONIOSKEY(jsonObject
										.optString("AMAZONIOSKEY"));
								configurationsModel.setANDROIDAPIKEY(jsonObject
										.optString("ANDROIDAPIKEY"));
								configurationsModel.setAPPLEID(jsonObject
										.optString("APPLEID"));

								configurationsModel
										.setOUTSIDEWORKOUTSCOUNT(jsonObject
												.optString("OUTSIDEWORKOUTSCOUNT"));
								configurationsModel.setLISTEN360KEY(jsonObject
										.optString("LISTEN360KEY"));
								configurationsModel.setLISTEN360ENABLED(jsonObject
										.optString("LISTEN360ENABLED"));

								configurationsModel.setSHOWCONNECTIONSTATUS(jsonObject
										.optString("SHOWCONNECTIONSTATUS"));
								configurationsModel.setSHOWSTARTWORKOUT(jsonObject
										.optString("SHOWSTARTWORKOUT"));

								locationModel.setmGuIdConfigurationsModel(configurationsModel);
							}
						}
						// An entry is added for every element, even one with neither key, so the
						// list length matches the array length; for example, three elements give
						// three entries.
						list.add(locationModel);
					}
				} else {
					// An empty array sets status false here, but unlike a thrown exception it
					// still gets an empty list attached below.
					model.setStatus(false);
				}
				model.setList_guids(list);

			} catch (Exception e) {
				e.printStackTrace();
				// A failure mid-loop, such as a non-object element failing the cast, skips
				// setList_guids. The partial results are dropped and the list stays unset.
				model.setStatus(false);
			}
		return model;
	}

}
