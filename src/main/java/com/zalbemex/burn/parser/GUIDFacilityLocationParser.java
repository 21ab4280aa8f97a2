/*
 * Turns a JSON array of facility-location records into a GUIDFacilityLocationModel that holds a
 * list of LocationsModel entries. parseResponse walks the array and copies each element's nested
 * "FacilityLocation" object, field by field, into a fresh LocationsModel. For each one it also
 * builds a seven-day list of opening hours for display, and it keeps only entries that are not
 * flagged as hidden. The status flag on the returned model is set true once a non-empty array is
 * seen and set false if anything throws, so callers should check it before reading the list.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.GUIDFacilityLocationModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GUIDFacilityLocationParser implements Parser<Model>
{
	/**
	 * This method never throws, because parse errors are caught and reported through the status
	 * flag. For input that fails the Utility.isValueNullOrEmpty check, the new model comes back
	 * untouched, with neither status nor list set.
	 */
	@Override
	public Model parseResponse(String response, Context context)
	{
		GUIDFacilityLocationModel model = new GUIDFacilityLocationModel();
		
		if (!Utility.isValueNullOrEmpty(response))
			try
			{
				JSONArray array = new JSONArray(response);
				LocationsModel locationsModel = null;

				ArrayList<LocationsModel> list = new ArrayList<LocationsModel>();
				// An empty array "[]" skips this block. Status then keeps whatever default the
				// model has and no list is attached, so only a non-empty array marks success.
				if (array != null && array.length() > 0)
				{
					model.setStatus(true);
					for (int i = 0; i < array.length(); i++)
					{
						locationsModel = new LocationsModel();
						// An element that is not a JSON object fails this cast and lands in the
						// catch below. The catch sets status false and leaves the list unset,
						// since setLocationsModels only runs after the loop.
						JSONObject object = (JSONObject) array.opt(i);
						// Elements without a usable "FacilityLocation" object add nothing to the
						// list.
						if (object.has("FacilityLocation"))
						{
							JSONObject jsonObject = object.optJSONObject("FacilityLocation");
							if (jsonObject != null)
							{
									// optString never returns null, because a missing key yields
									// an empty string, so every text field copied here is
									// non-null.
									locationsModel.setFacilitylocationid(jsonObject.optString("FACILITYLOCATIONID"));
									locationsModel.setFacilityid(jsonObject.optString("FACILITYID"));
									locationsModel.setStreet1(jsonObject.optString("STREET1"));
									locationsModel.setCity(jsonObject.optString("CITY"));
									locationsModel.setState(jsonObject.optString("STATE"));
									locationsModel.setZip(jsonObject.optString("ZIP"));
									locationsModel.setCountry(jsonObject.optString("COUNTRY"));
									locationsModel.setPhone(jsonObject.optString("PHONE"));
									locationsModel.setStreet2(jsonObject.optString("STREET2"));

									locationsModel.setHours(jsonObject.optString("HOURS"));

									locationsModel.setEmail(jsonObject.optString("EMAIL"));
									locationsModel.setManager(jsonObject.optString("MANAGER"));
									locationsModel.setExternalid(jsonObject.optString("EXTERNALID"));
									locationsModel.setDescription(jsonObject.optString("DESCRIPTION"));

									// A JSON null comes back from optString as the text "null",
									// which is replaced with "0.0" so the coordinate stays numeric
									// text. A missing key gives an empty string instead, and that
									// passes through unchanged.
									String str1 = jsonObject.optString("LATITUDE");
									if (str1.equals("null"))
										str1 = "0.0";
									locationsModel.setLatitude(str1);
									String str2 = jsonObject.optString("LONGITUDE");
									if (str2.equals("null"))
										str2 = "0.0";
									locationsModel.setLongitude(str2);
									locationsModel.setServertimeoffset(jsonObject.optString("SERVERTIMEOFFSET"));
									locationsModel.setName(jsonObject.optString("NAME"));
									locationsModel.setPhoneext(jsonObject.optString("PHONEEXT"));
									locationsModel.setBookingurl(jsonObject.optString("BOOKINGURL"));
									locationsModel.setCheckouturl(jsonObject.optString("CHECKOUTURL"));
									locationsModel.setRatingurl(jsonObject.optString("RATINGURL"));
									locationsModel.setSocialurl(jsonObject.optString("SOCIALURL"));
									locationsModel.setClassdetailurl(jsonObject.optString("CLASSDETAILURL"));
									locationsModel.setLocationurl(jsonObject.optString("LOCATIONURL"));
									locationsModel.setEmailfromname(jsonObject.optString("EMAILFROMNAME"));
									locationsModel.setHideInPortal(jsonObject.optBoolean("HIDEINPORTAL"));
									locationsModel.setDateformat(jsonObject.optString("DATEFORMAT"));

									locationsModel.setLocationbookingwindow(jsonObject.optString("LOCATIONBOOKINGWINDOW"));
									locationsModel.setDisplayorder(jsonObject.optString("DISPLAYORDER"));
									locationsModel.setIcsenabled(jsonObject.optString("ICSENABLED"));
									locationsModel.setBookingconversion(jsonObject.optString("BOOKINGCONVERSION"));
									locationsModel.setPurchaseconversion(jsonObject.optString("PURCHASECONVERSION"));
									locationsModel.setMailchimpapikey(jsonObject.optString("MAILCHIMPAPIKEY"));
									locationsModel.setMailchimplistid(jsonObject.optString("MAILCHIMPLISTID"));
									locationsModel.setMailchimpenabled(jsonObject.optString("MAILCHIMPENABLED"));
									locationsModel.setPackageheader(jsonObject.optString("PACKAGEHEADER"));
									locationsModel.setPackagefooter(jsonObject.optString("PACKAGEFOOTER"));
									locationsModel.setFacilitylocationactivities(jsonObject.optString("FacilityLocationActivities"));
									locationsModel.setFacebookurl(jsonObject.optString("FACEBOOKURL"));
									locationsModel.setTwitterurl(jsonObject.optString("TWITTERURL"));
									locationsModel.setINSTAGRAMURL(jsonObject.optString("INSTAGRAMURL"));

									locationsModel.setAPPSCHEDULEURL(jsonObject.optString("APPSCHEDULEURL"));
									locationsModel.setREDIRECTAPPID(jsonObject.optString("REDIRECTAPPID"));
									// APPID is read from the outer array element, not from the
									// nested FacilityLocation object like the fields around it.
									locationsModel.setAPPID(object.optString("APPID"));
									
										// Collects one display line per weekday in
										// Sunday-to-Saturday order. Each of the seven branches
										// below adds exactly one entry, so the list always holds
										// seven strings.
										final ArrayList<String> daysHours=new ArrayList<>();
									
									// The day's hours are stored and shown only when the text
									// passes the emptiness check. Otherwise the setter is skipped
									// and a placeholder is used, so a record with SUNDAYHOURS
									// missing yields "Sun: N/A" as the first entry.
									if(!Utility.isValueNullOrEmpty(jsonObject.optString("SUNDAYHOURS")))
									{
										locationsModel.setSundayHours(jsonObject.optString("SUNDAYHOURS"));
										daysHours.add("Sun: "+locationsModel.getSundayHours());
									}
									else
									{
										daysHours.add("Sun: N/A");
									}
									
									if(!Utility.isValueNullOrEmpty(jsonObject.optString("MONDAYHOURS")))
									{
										locationsModel.setMondayHours(jsonObject.optString("MONDAYHOURS"));
										daysHours.add("Mon: "+locationsModel.getMondayHours());
									}
									else
									{
										daysHours.add("Mon: N/A");
									}
									
									if(!Utility.isValueNullOrEmpty(jsonObject.optString("TUESDAYHOURS")))
									{
										locationsModel.setTuesdayHours(jsonObject.optString("TUESDAYHOURS"));
										daysHours.add("Tue: "+locationsModel.getTuesdayHours());
									}
									else
									{
										daysHours.add("Tue: N/A");
									}
									
									if(!Utility.isValueNullOrEmpty(jsonObject.optString("WEDNESDAYHOURS")))
									{
										locationsModel.setWednesdayHours(jsonObject.optString("WEDNESDAYHOURS"));
										daysHours.add("Wed: "+locationsModel.getWednesdayHours());
									}
									else
									{
										daysHours.add("Wed: N/A");
									}
									
									if(!Utility.isValueNullOrEmpty(jsonObject.optString("THURSDAYHOURS")))
									{
										locationsModel.setThurdayHours(jsonObject.optString("THURSDAYHOURS"));
										daysHours.add("Thu: "+locationsModel.getThurdayHours());
									}
									else
									{
										daysHours.add("Thu: N/A");
									}
									
									if(!Utility.isValueNullOrEmpty(jsonObject.optString("FRIDAYHOURS")))
									{
										locationsModel.setFridayHours(jsonObject.optString("FRIDAYHOURS"));
										daysHours.add("Fri: "+locationsModel.getFridayHours());
									}
									else
									{
										daysHours.add("Fri: N/A");
									}
									
									if(!Utility.isValueNullOrEmpty(jsonObject.optString("SATURDAYHOURS")))
									{
										locationsModel.setSaturdayHours(jsonObject.optString("SATURDAYHOURS"));
										daysHours.add("Sat: "+locationsModel.getSaturdayHours());
									}
									else
									{
										daysHours.add("Sat: N/A");
									}
									
									locationsModel.setDaysHours(daysHours);
									
									

									// optBoolean gives false when HIDEINPORTAL is missing, so only
									// records flagged true are dropped. Those records are still
									// fully parsed but never reach the list.
									if (!jsonObject.optBoolean("HIDEINPORTAL"))
										list.add(locationsModel);
								} 
							}
						}
					// This call sits inside the non-empty branch, so a list is attached only when
					// the array had at least one element. That list can still be empty if every
					// record was skipped or hidden.
					model.setLocationsModels(list);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				// Any locations collected before the failure are dropped, because the list was
				// never attached.
				model.setStatus(false);
			}
		return model;
	}
}
