/*
 * Turns heart-rate and workout summary data into values the workout screens display: a percentage
 * of maximum heart rate, a per-sample calorie estimate, a zone color for a live reading, and
 * matched point and label lists for five-slot bar charts over one workout, a week or a month. Each
 * x-axis builder pairs with a y-axis builder for the same model, and both pick the same data
 * series, so entry i of the points lines up with entry i of the labels. Both lists begin with a
 * placeholder at index 0. The emptiness checks let callers detect a workout or period with no data
 * before building charts, and a dialog helper asks the user to turn on location. Methods read only
 * their arguments, shared preferences and Utility helpers, never a field.
 */
package com.zalbemex.burn.validations;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.models.RecentHeartRateModel;
import com.zalbemex.burn.utils.Utility;
import com.numetriclabz.numandroidcharts.ChartData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class WorkoutModeValidation {

	int index=0;

	/**
	 * Returns heart rate as a percentage of a maximum chosen in priority order: a positive
	 * override from the login profile, else 220 minus age when HRFormula is 1, else 208 minus 0.7
	 * times age for any other HRFormula value. With heartRate 150 and age 30 this gives 78.95 for
	 * formula 1 and about 80.21 otherwise, and an override of 200 gives 75. The result is not
	 * capped, so a reading above the maximum returns more than 100.
	 */
	public double maximumPercentage(double heartRate, int HRFormula, int age, LoginModel loginModel) {
		double calculatedMaxHR = 0;
		// The null check lets callers pass no profile, in which case only the age formulas apply;
		// an override of zero or below counts as unset.
		if (null != loginModel && loginModel.getMaxheartrateoverride() >0) {
			calculatedMaxHR = heartRate / loginModel.getMaxheartrateoverride() * 100;
		} else {
			if (HRFormula == 1) {
				// heartRate is a double, so the division is floating point even though 220 - age
				// is an int; a zero divisor yields Infinity or NaN rather than an exception.
				calculatedMaxHR = (heartRate / (220 - age)) * 100;
			} else {
				// Example: age 40 gives 208 - 28 = 180, so a heart rate of 126 is 70 percent.
				calculatedMaxHR = (heartRate / (208.0 - age * 0.7)) * 100;
			}
		}

		return calculatedMaxHR;
	}

	/**
	 * Estimates calories for one heart-rate sample from age, weight and heart rate, using separate
	 * linear equations for men and women, and never returns a negative value. For a male aged 30
	 * with weight 150 and heart rate 150: 6.051 + 13.554 + 94.635 - 55.0969 = 59.1431, divided by
	 * 60 gives 0.98572, and divided by 4.184 gives about 0.2356. The same inputs on the female
	 * branch give 40.2863 before scaling and about 0.1605 after.
	 */
	public double getCalories(double heartrate,LoginModel model,int age) {
		// FPM is fixed at 1, so the switch always takes case 1.
		int FPM = 1;
		// model is dereferenced without a null check. A blank gender falls back to "M", and the
		// comparison below is exact and case-sensitive, so any other value, including "m", takes
		// the female equation.
		String gender = model.getGender();
		if (Utility.isValueNullOrEmpty(gender))
			gender = "M";
		// A weight of zero or below is replaced by 150, so the weight term never drops out of the
		// equation.
		int weight = model.getWeight();
		if (weight <= 0)
			weight = 150;

		double totalCal = 0.0;
		switch (FPM) {
			case 1:
				// kilojoules per minute converted to kilocalories per second
				if (gender.equals("M")) {

					// Dividing by 60 and then by 4.184 scales the whole bracket, so the constant
					// term is scaled along with the age, weight and heart-rate terms.
					totalCal = (((0.2017) * age) + (0.09036 * weight)
							+ (0.6309 * heartrate) - 55.0969) * (1 / 60f) / 4.184;
					Timber.d("MALE CALORIES: %1$.2f", totalCal);
				} else {

					// The female equation subtracts the weight term, so on this branch a heavier
					// weight lowers the estimate.
					totalCal = (((0.074) * age) - (0.05741 * weight)
							+ (0.4472 * heartrate) - 20.4022) * (1 / 60f) / 4.184;
					Timber.d("FEMALE CALORIES: %1$.2f", totalCal);
				}

				break;
		}
		totalCal = totalCal + 0;

		// Low heart rates drive both equations negative. For a male aged 30 with weight 150, a
		// heart rate of 50 gives 51.15 - 55.0969 = -3.9469 before scaling, which this clamp turns
		// into 0.
		if (totalCal <= 0) {
			totalCal = 0;
		}
		return totalCal;
	}

	/**
	 * Formats an int with digit grouping through DecimalFormat. In a locale that groups with
	 * commas, 1234567 becomes "1,234,567" and -1500 becomes "-1,500"; the separator itself follows
	 * the default locale's symbols. Zero takes its own branch and returns "0".
	 */
	public String convertPriceToString(int price) {
		String strRate = "";
		if (price != 0 ) {
			// The int is widened to long before formatting; every int fits in a long, so the value
			// does not change.
			long a = Integer.valueOf(price).longValue();
			DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###");
			strRate =decimalFormat.format(a);
		}else{
			strRate="0";
		}
		return strRate;
	}



	/**
	 * Shows a dialog built from R.layout.dialog_loaction that asks the user to turn on location.
	 * The dialog spans the full width, wraps its content height and has a transparent window
	 * background. Touching outside it does not close it, but the back key does, because it stays
	 * cancelable. Neither button reports the user's choice back to the caller.
	 */
	public void displayLoactionAlert(final Activity mParent) {
		final Dialog mDialog_loaction = new Dialog(mParent);
		// requestWindowFeature has to run before setContentView, because Android throws once a
		// feature is requested after content has been added.
		mDialog_loaction.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog_loaction.setContentView(R.layout.dialog_loaction);
		mDialog_loaction.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// ColorDrawable(0) is fully transparent, so the window draws nothing of its own behind the
		// layout.
		mDialog_loaction.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		mDialog_loaction.setCanceledOnTouchOutside(false);
		// Cancelable together with no cancel on outside touch means only the back key or a button
		// closes the dialog.
		mDialog_loaction.setCancelable(true);
		mDialog_loaction.show();

		// The lookups run after show(), but setContentView has already placed the layout, so the
		// ids resolve to its views; if an id is missing from the layout, the calls below fail with
		// a NullPointerException.
		Button btnAllow = (Button) mDialog_loaction.findViewById(R.id.btn_allow);
		Button btnDontAllow = (Button) mDialog_loaction
				.findViewById(R.id.btn_dont_allow);
		ImageView iv_location = mDialog_loaction.findViewById(R.id.iv_alert_image);
		// The alert image is tinted with the theme color through Utility, so it matches the allow
		// button's background below.
		Utility.setThemeColorToImage(mParent,iv_location);
		TextView tv_hint = (TextView) mDialog_loaction
				.findViewById(R.id.tv_alert_hint);
		// The prompt is built from the app_name string resource, so it follows the app's label.
		tv_hint.setText("Allow " + Utility.getResourcesString(mParent, R.string.app_name) + " to use your Location?");
		tv_hint.setTypeface(Utility.getOswaldRegular(mParent));
		btnAllow.setTypeface(Utility.getOswaldRegular(mParent));
		btnDontAllow.setTypeface(Utility.getOswaldRegular(mParent));

		// Only the allow button gets the theme color as its background; the other button keeps the
		// layout's styling.
		btnAllow.setBackgroundColor(Utility.getThemeColor(mParent));
		btnAllow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Dismissing before leaving keeps the dialog from still showing when the user
				// comes back from settings.
				mDialog_loaction.dismiss();
				// The settings screen is started without asking for a result, so nothing here
				// learns whether the user enabled location.
				Intent intent = new Intent(
						android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				mParent.startActivity(intent);

			}
		});

		btnDontAllow.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Declining only closes the dialog, and nothing else happens.
				mDialog_loaction.dismiss();
			}
		});
	}






	/**
	 * Maps a heart rate to one of five colors stored in shared preferences under ZONE0COLOR to
	 * ZONE4COLOR. The zone ends come from the login profile when isUseprofilezones is true, and
	 * from the configuration model's string ends otherwise. Each range includes its lower end and
	 * excludes its upper end. With ends 100, 120, 140 and 160, a reading of 99 is zone 0, 100 is
	 * zone 1, 120 is zone 2, and 160 or more is zone 4.
	 */
	public int getZoneColor(StartWorkoutActivity activity, int hr, ConfigurationsModel configurationsModel, LoginModel loginModel) {
		int zoneColor = 0;
		// loginModel is dereferenced without a null check, so callers have to pass a profile even
		// when the configuration zones are used.
		if (loginModel.isUseprofilezones()) {
			// When the ends ascend, each >= test below repeats what the failed earlier test
			// already implies. A reading that fails every range, for example because the ends do
			// not ascend, falls through to ZONE4COLOR.
			if (hr < loginModel.getHrzone0end()) {
				// Color.parseColor throws IllegalArgumentException when the stored string is not a
				// color it recognizes, so each ZONE color preference must hold a valid color
				// string before this runs.
				zoneColor = Color.parseColor(Utility.getSharedPrefStringData(activity, "ZONE0COLOR"));

			} else if (hr >= loginModel.getHrzone0end()
					&& hr < loginModel.getHrzone1end()) {
				zoneColor = Color.parseColor(Utility.getSharedPrefStringData(activity, "ZONE1COLOR"));


			} else if (hr >= loginModel.getHrzone1end()
					&& hr < loginModel.getHrzone2end()) {
				zoneColor = Color.parseColor(Utility.getSharedPrefStringData(activity, "ZONE2COLOR"));

			} else if (hr >= loginModel.getHrzone2end()
					&& hr < loginModel.getHrzone3end()) {
				zoneColor = Color.parseColor(Utility.getSharedPrefStringData(activity, "ZONE3COLOR"));

			} else {
				zoneColor = Color.parseColor(Utility.getSharedPrefStringData(activity, "ZONE4COLOR"));

			}
		}else {
			// The configuration ends are strings and are parsed again on every comparison; a value
			// that is not a plain integer makes Integer.parseInt throw NumberFormatException.
			if (hr < Integer.parseInt(configurationsModel.getZone0end())) {
				zoneColor = Color.parseColor(Utility.getSharedPrefStringData(activity, "ZONE0COLOR"));

			} else if (hr >= Integer.parseInt(configurationsModel
					.getZone0end())
					&& hr < Integer.parseInt(configurationsModel
					.getZone1end())) {
				zoneColor = Color.parseColor(Utility.getSharedPrefStringData(activity, "ZONE1COLOR"));


			} else if (hr >= Integer.parseInt(configurationsModel
					.getZone1end())
					&& hr < Integer.parseInt(configurationsModel
					.getZone2end())) {
				zoneColor = Color.parseColor(Utility.getSharedPrefStringData(activity, "ZONE2COLOR"));

			} else if (hr >= Integer.parseInt(configurationsModel
					.getZone2end())
					&& hr < Integer.parseInt(configurationsModel
					.getZone3end())) {
				zoneColor = Color.parseColor(Utility.getSharedPrefStringData(activity, "ZONE3COLOR"));

			} else {
				zoneColor = Color.parseColor(Utility.getSharedPrefStringData(activity, "ZONE4COLOR"));
			}
		}
		// zoneColor starts at 0, but every branch overwrites it, so a normal return always carries
		// a parsed preference color.
		return zoneColor;
	}



	/**
	 * Converts a stored zone time string to a float and treats a value that
	 * Utility.isValueNullOrEmpty reports as blank as 0, so the totals below need no null checks.
	 * Other non-numeric text still makes Float.valueOf throw NumberFormatException.
	 */
	private float zoneTime(String value) {
		return Utility.isValueNullOrEmpty(value) ? 0f : Float.valueOf(value);
	}

/**
 * Builds six chart points for the last workout: a (0,0) anchor followed by one point per zone,
 * with the zone index 1 to 5 as the second coordinate. The first coordinate is the zone's time
 * plus 10, or 0 when the time is blank. Heart-rate zone times are used when their total is
 * positive and the RPM times otherwise, which is the same choice setYaxisValues makes, so points
 * and labels stay aligned.
 */
public List<ChartData> setXaxisValues(LastWorkoutModel lastWorkoutModel) {
	List<ChartData> xAxisValues= new ArrayList<>();
	// The anchor keeps index 0 of this list in step with the empty first label that setYaxisValues
	// adds.
	xAxisValues.add(new ChartData(Float.valueOf(0),Float.valueOf(0)));
	// Summing through zoneTime counts blank zones as 0, so a workout with only some zones recorded
	// still takes the heart-rate branch. For example, zone times "30", null, "45", "0" and "" give
	// a total of 75.
	Float total= (zoneTime(lastWorkoutModel.getZONE0TIME())+zoneTime(lastWorkoutModel.getZONE1TIME())+
			zoneTime(lastWorkoutModel.getZONE2TIME())+zoneTime(lastWorkoutModel.getZONE3TIME())+
			zoneTime(lastWorkoutModel.getZONE4TIME()));

	Float zone0TimeSum5= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE0RPMTIME())));
	Float zone1TimeSum5= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE1RPMTIME())));
	Float zone2TimeSum5= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE2RPMTIME())));
	Float zone3TimeSum5= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE3RPMTIME())));
	Float zone4TimeSum5= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE4RPMTIME())));

	if(total>0){
		// A blank time plots at 0, but a recorded "0" plots at 10 because of the offset. For
		// example, a ZONE0TIME of "30" gives the point (40, 1).
		if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(1)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE0TIME())+10f, Float.valueOf(1)));

		// Each zone follows the same pattern; only the getter and the second coordinate, 2 here,
		// change.
		if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(2)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE1TIME())+10f, Float.valueOf(2)));

		if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(3)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE2TIME())+10f, Float.valueOf(3)));

		if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(4)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE3TIME())+10f, Float.valueOf(4)));

		if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(5)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE4TIME())+10f, Float.valueOf(5)));


	}else{


			// The RPM getters on this model return numbers, so the value is concatenated into a
			// string only for the blank check. Each point adds 10 in floating-point arithmetic,
			// then passes through a string back to Float, so a value of 15 plots at (25, 1).
			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE0RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(1)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(lastWorkoutModel.getZONE0RPMTIME()+10f)), Float.valueOf(1)));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE1RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(2)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(lastWorkoutModel.getZONE1RPMTIME()+10f)), Float.valueOf(2)));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE2RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(3)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(lastWorkoutModel.getZONE2RPMTIME()+10f)), Float.valueOf(3)));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE3RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(4)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(lastWorkoutModel.getZONE3RPMTIME()+10f)), Float.valueOf(4)));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE4RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(5)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(lastWorkoutModel.getZONE4RPMTIME()+10f)), Float.valueOf(5)));


	}
	
	// In either branch the list always holds six entries, the anchor plus one per zone.
	return xAxisValues;
	}

	/**
	 * Builds the six labels that pair with setXaxisValues for the same workout: an empty label for
	 * the anchor, then one time per zone formatted by Utility.getReturnTimeFormateWithSeconds,
	 * each prefixed with a space. The branch test repeats the zone-time total from setXaxisValues,
	 * so both lists describe the same series. Unlike the points, the labels show the raw time
	 * without the offset of 10.
	 */
	public ArrayList<String> setYaxisValues(LastWorkoutModel lastWorkoutModel) {
		ArrayList<String> yAxisValues= new ArrayList<>();

		Float total= (zoneTime(lastWorkoutModel.getZONE0TIME())+zoneTime(lastWorkoutModel.getZONE1TIME())+
				zoneTime(lastWorkoutModel.getZONE2TIME())+zoneTime(lastWorkoutModel.getZONE3TIME())+
				zoneTime(lastWorkoutModel.getZONE4TIME()));

		// The empty first label lines up with the (0,0) anchor point.
		yAxisValues.add("");
		if (total>0 ){

			// A blank zone is labeled as time 0. A non-blank zone time goes through
			// Double.parseDouble, which throws NumberFormatException for text that is not a
			// number.
			if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE0TIME())));

			if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE1TIME())));

			if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE2TIME())));

			if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE3TIME())));

			if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE4TIME())));
		}else{
			// This branch is reached only when the zone times total 0 or less, and the RPM values
			// are labeled instead; a zone's RPM value is turned into text and parsed back as a
			// double.
			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE0RPMTIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE0RPMTIME())));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE1RPMTIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE1RPMTIME())));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE2RPMTIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE2RPMTIME())));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE3RPMTIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE3RPMTIME())));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE4RPMTIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE4RPMTIME())));

		}
		return yAxisValues;
	}

	/**
	 * Labels the same way as setYaxisValues, but for a PostWorkoutModel whose zone and RPM times
	 * are strings. The total is parsed straight from the five zone strings, without zoneTime's
	 * blank fallback. A null becomes the text "null" through String.valueOf and throws
	 * NumberFormatException before any label is added, so all five strings must parse as numbers.
	 */
	public ArrayList<String> setYaxisValuesPostWorkout(PostWorkoutModel lastWorkoutModel) {
		ArrayList<String> yAxisValues= new ArrayList<>();

		Float total= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE0TIME()))+Float.valueOf(String.valueOf(lastWorkoutModel.getZONE1TIME()))+
				Float.valueOf(String.valueOf(lastWorkoutModel.getZONE2TIME()))+Float.valueOf(String.valueOf(lastWorkoutModel.getZONE3TIME()))+
				Float.valueOf(String.valueOf(lastWorkoutModel.getZONE4TIME())));

		yAxisValues.add("");
		// When the zone total is positive the zone times are labeled, which matches the branch
		// setXaxisValuesPostWorkout takes for the same model.
		if (total>0 ){

			if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE0TIME())));

			if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE1TIME())));

			if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE2TIME())));

			if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE3TIME())));

			if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(lastWorkoutModel.getZONE4TIME())));
		}else{
			// The RPM strings are concatenated with "" so that the same blank check applies, and
			// non-blank values go through Double.parseDouble.
			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE0RPMTIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE0RPMTIME())));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE1RPMTIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE1RPMTIME())));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE2RPMTIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE2RPMTIME())));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE3RPMTIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE3RPMTIME())));

			if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE4RPMTIME()))
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(Double.parseDouble(""+lastWorkoutModel.getZONE4RPMTIME())));

		}
		return yAxisValues;
	}
 /**
  * Builds the points that pair with setYaxisValuesPostWorkout, following the layout of
  * setXaxisValues: a (0,0) anchor and five zone points at 1 to 5, each at its time plus 10, or at
  * 0 when blank. Zone times are used when their total is positive, and RPM times otherwise.
  */
 public List<ChartData> setXaxisValuesPostWorkout(PostWorkoutModel lastWorkoutModel) {
	List<ChartData> xAxisValues= new ArrayList<>();
	xAxisValues.add(new ChartData(Float.valueOf(0),Float.valueOf(0)));
	// Every zone string is parsed here whatever branch follows, so each must be numeric for the
	// method to return.
	Float total= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE0TIME()))+Float.valueOf(String.valueOf(lastWorkoutModel.getZONE1TIME()))+
			Float.valueOf(String.valueOf(lastWorkoutModel.getZONE2TIME()))+Float.valueOf(String.valueOf(lastWorkoutModel.getZONE3TIME()))+
			Float.valueOf(String.valueOf(lastWorkoutModel.getZONE4TIME())));

	// These parses also run before the branch, so each RPM string must be numeric too, even when
	// the zone branch is taken.
	Float zone0TimeSum5= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE0RPMTIME())));
	Float zone1TimeSum5= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE1RPMTIME())));
	Float zone2TimeSum5= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE2RPMTIME())));
	Float zone3TimeSum5= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE3RPMTIME())));
	Float zone4TimeSum5= (Float.valueOf(String.valueOf(lastWorkoutModel.getZONE4RPMTIME())));

	// With a positive zone total, a zone time of "45" plots at (55, n) and a blank one at (0, n).
	if(total>0){
		if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(1)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE0TIME())+10f, Float.valueOf(1)));

		if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(2)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE1TIME())+10f, Float.valueOf(2)));

		if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(3)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE2TIME())+10f, Float.valueOf(3)));

		if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(4)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE3TIME())+10f, Float.valueOf(4)));

		if (Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(5)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE4TIME())+10f, Float.valueOf(5)));


	}else{
		// RPM strings are parsed with Float.valueOf and offset by 10 like the zone times, so a
		// ZONE0RPMTIME of "15" plots at (25, 1).
		if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE0RPMTIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(1)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE0RPMTIME())+10f, Float.valueOf(1)));

		if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE1RPMTIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(2)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE1RPMTIME())+10f, Float.valueOf(2)));

		if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE2RPMTIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(3)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE2RPMTIME())+10f, Float.valueOf(3)));

		if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE3RPMTIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(4)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE3RPMTIME())+10f, Float.valueOf(4)));

		if (Utility.isValueNullOrEmpty("" + lastWorkoutModel.getZONE4RPMTIME()))
			xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(5)));
		else
			xAxisValues.add(new ChartData(Float.valueOf(lastWorkoutModel.getZONE4RPMTIME())+10f, Float.valueOf(5)));

	}
	return xAxisValues;

}


	// true only when every zone time and every RPM time is missing or zero
	public boolean checkIsEmpty(LastWorkoutModel lastWorkoutModel){
		// Only this first statement can set the flag true, and only from zone 0; every later
		// statement can only clear it. If zone 0 holds data, the result is false. Otherwise any
		// later zone or positive RPM time clears the flag. Zone strings are compared exactly with
		// "0", so "0.0" counts as data. For example, zone 0 at "0", zone 3 at "12" and all RPM
		// times at 0 give false.
		boolean isEmpty=false;
		isEmpty = Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME()) || lastWorkoutModel.getZONE0TIME().equals("0") ? true : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME()) && !lastWorkoutModel.getZONE1TIME().equals("0") ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME()) && !lastWorkoutModel.getZONE2TIME().equals("0") ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME()) && !lastWorkoutModel.getZONE3TIME().equals("0") ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME()) && !lastWorkoutModel.getZONE4TIME().equals("0") ? false : isEmpty;

		// The RPM times on this model are numeric, so only a value above 0 counts as data, and a
		// negative value counts as empty.
		isEmpty = !Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE0RPMTIME()) && lastWorkoutModel.getZONE0RPMTIME()>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE1RPMTIME()) && lastWorkoutModel.getZONE1RPMTIME()>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE2RPMTIME()) && lastWorkoutModel.getZONE2RPMTIME()>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE3RPMTIME()) && lastWorkoutModel.getZONE3RPMTIME()>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+lastWorkoutModel.getZONE4RPMTIME()) && lastWorkoutModel.getZONE4RPMTIME()>0 ? false : isEmpty;

		return isEmpty;
	}


	/**
	 * Uses the same accumulation as checkIsEmpty for a PostWorkoutModel, except that the RPM times
	 * are strings compared exactly with "0" rather than tested numerically. An RPM string such as
	 * "0.0" or "-5" therefore counts as data and clears the flag. As before, only zone 0 can set
	 * the result true.
	 */
	public boolean checkIsEmptyPost(PostWorkoutModel lastWorkoutModel){
		boolean isEmpty=false;
		isEmpty = Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0TIME()) || lastWorkoutModel.getZONE0TIME().equals("0") ? true : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1TIME()) && !lastWorkoutModel.getZONE1TIME().equals("0") ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2TIME()) && !lastWorkoutModel.getZONE2TIME().equals("0") ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3TIME()) && !lastWorkoutModel.getZONE3TIME().equals("0") ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4TIME()) && !lastWorkoutModel.getZONE4TIME().equals("0") ? false : isEmpty;

		// The equals("0") test runs only after the blank test passes, because && short-circuits.
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE0RPMTIME()) && !lastWorkoutModel.getZONE0RPMTIME().equals("0") ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE1RPMTIME()) && !lastWorkoutModel.getZONE1RPMTIME().equals("0") ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE2RPMTIME()) && !lastWorkoutModel.getZONE2RPMTIME().equals("0") ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE3RPMTIME()) && !lastWorkoutModel.getZONE3RPMTIME().equals("0") ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(lastWorkoutModel.getZONE4RPMTIME()) && !lastWorkoutModel.getZONE4RPMTIME().equals("0") ? false : isEmpty;
		return isEmpty;
	}

	/**
	 * Builds weekly chart points from a RecentHeartRateModel. Unlike the single-workout builders,
	 * RPM times take priority here: when the five weekly RPM times sum above 0, they are plotted
	 * and the method returns at once. Otherwise the five weekly zone times are plotted if their
	 * sum is positive. When neither sum is positive, the list holds only the (0,0) anchor, so
	 * callers get one entry instead of six.
	 */
	public List<ChartData> setXaxisValues_workoutScreen(RecentHeartRateModel recentHeartRateModel ) {
		List<ChartData> xAxisValues= new ArrayList<>();
		xAxisValues.add(new ChartData(Float.valueOf(0),Float.valueOf(0)));

		// Each numeric value is turned into a string and parsed back to Float for the sum, so the
		// test compares the values at float precision.
		if ((Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK0RPMTIME()))+Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK1RPMTIME()))+
				Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK2RPMTIME()))+Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK3RPMTIME()))+
				Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK4RPMTIME()))) > 0) {

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEK0RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(1)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK0RPMTIME() + 10.0)), Float.valueOf(1)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEK1RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(2)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK1RPMTIME() + 10.0)), Float.valueOf(2)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEK2RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(3)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK2RPMTIME() + 10.0)), Float.valueOf(3)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEK3RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(4)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK3RPMTIME() + 10.0)), Float.valueOf(4)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEK4RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(5)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getWEEK4RPMTIME() + 10.0)), Float.valueOf(5)));

			// The early return keeps the zone series from being appended after the RPM points.
			return xAxisValues;

		} else if ((Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE0TIME())) + Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE1TIME())) +
		Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE3TIME())) + Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE4TIME())) +
		Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE2TIME()))) > 0){

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEKZONE0TIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(1)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE0TIME()+10.0)), Float.valueOf(1)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEKZONE1TIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(2)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE1TIME()+10.0)), Float.valueOf(2)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEKZONE2TIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(3)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE2TIME()+10.0)), Float.valueOf(3)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEKZONE3TIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(4)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE3TIME()+10.0)), Float.valueOf(4)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEKZONE4TIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(5)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getWEEKZONE4TIME()+10.0)), Float.valueOf(5)));
		}
		// Reached after the zone branch, or directly when both sums are 0 or less, in which case
		// only the anchor is returned.
		return  xAxisValues;
	}


	/**
	 * Reports whether a week has no data at all. The result is true when WEEK0RPMTIME is blank or
	 * not above 0 and none of the other four RPM times or the five weekly zone times passes the
	 * non-blank, above-zero test. Only the first statement can set the flag; each later one can
	 * only clear it. For example, all RPM times at 0 with a WEEKZONE2TIME of 300 gives false.
	 */
	public boolean isallEmpty(RecentHeartRateModel recentHeartRateModel) {
		boolean isEmpty = false;

		// The !(x > 0) form treats 0 and negative values alike as empty.
		isEmpty = Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEK0RPMTIME()) || !(recentHeartRateModel.getWEEK0RPMTIME() > 0) ? true : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEK1RPMTIME()) && recentHeartRateModel.getWEEK1RPMTIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEK2RPMTIME()) && recentHeartRateModel.getWEEK2RPMTIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEK3RPMTIME()) && recentHeartRateModel.getWEEK3RPMTIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEK4RPMTIME()) && recentHeartRateModel.getWEEK4RPMTIME() > 0 ? false : isEmpty;

		// The weekly zone times are checked after the RPM times, so data in either series clears
		// the flag.
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEKZONE0TIME()) && recentHeartRateModel.getWEEKZONE0TIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEKZONE1TIME()) && recentHeartRateModel.getWEEKZONE1TIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEKZONE2TIME()) && recentHeartRateModel.getWEEKZONE2TIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEKZONE3TIME()) && recentHeartRateModel.getWEEKZONE3TIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getWEEKZONE4TIME()) && recentHeartRateModel.getWEEKZONE4TIME() > 0 ? false : isEmpty;

		return isEmpty;
	}

	/**
	 * Applies the same pattern to the five weekly RPM times only, so a week with zone time but no
	 * positive RPM time reports true.
	 */
	public boolean isallRPMEmpty(RecentHeartRateModel recentHeartRateModel){
		boolean isEmpty=false;

		isEmpty = Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK0RPMTIME()) || !(recentHeartRateModel.getWEEK0RPMTIME()>0) ? true : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK1RPMTIME()) && recentHeartRateModel.getWEEK1RPMTIME()>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK2RPMTIME()) && recentHeartRateModel.getWEEK2RPMTIME()>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK3RPMTIME()) && recentHeartRateModel.getWEEK3RPMTIME()>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getWEEK4RPMTIME()) && recentHeartRateModel.getWEEK4RPMTIME()>0 ? false : isEmpty;

		return isEmpty;
	}

	/**
	 * This overload handles a PostWorkoutModel, whose RPM times are strings parsed with
	 * Integer.parseInt; a non-blank value that is not a whole number, such as "12.5", throws
	 * NumberFormatException. In the zone 0 test, || skips the parse when the value is blank, and
	 * in the zone 1 to 4 tests, && does the same.
	 */
	public boolean isallRPMEmpty(PostWorkoutModel recentHeartRateModel){
		boolean isEmpty=false;

		isEmpty = Utility.isValueNullOrEmpty(""+recentHeartRateModel.getZONE0RPMTIME()) || Integer.parseInt(recentHeartRateModel.getZONE0RPMTIME())<=0 ? true : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getZONE1RPMTIME()) && Integer.parseInt(recentHeartRateModel.getZONE1RPMTIME())>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getZONE2RPMTIME()) && Integer.parseInt(recentHeartRateModel.getZONE2RPMTIME())>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getZONE3RPMTIME()) && Integer.parseInt(recentHeartRateModel.getZONE3RPMTIME())>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getZONE4RPMTIME()) && Integer.parseInt(recentHeartRateModel.getZONE4RPMTIME())>0 ? false : isEmpty;

		return isEmpty;
	}

	/**
	 * This overload handles a LastWorkoutModel with numeric RPM times. It returns true when
	 * ZONE0RPMTIME is 0 or below and no other zone's RPM time is above 0.
	 */
	public boolean isallRPMEmpty(LastWorkoutModel recentHeartRateModel){
		boolean isEmpty=false;

		isEmpty = Utility.isValueNullOrEmpty(""+recentHeartRateModel.getZONE0RPMTIME()) || recentHeartRateModel.getZONE0RPMTIME()<=0 ? true : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getZONE1RPMTIME()) && recentHeartRateModel.getZONE1RPMTIME()>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getZONE2RPMTIME()) && recentHeartRateModel.getZONE2RPMTIME()>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getZONE3RPMTIME()) && recentHeartRateModel.getZONE3RPMTIME()>0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty(""+recentHeartRateModel.getZONE4RPMTIME()) && recentHeartRateModel.getZONE4RPMTIME()>0 ? false : isEmpty;

		return isEmpty;
	}

	/**
	 * Builds the monthly points in the same way as setXaxisValues_workoutScreen, using the month
	 * RPM and month zone times. RPM comes first, points sit at value plus 10, and the result is
	 * the anchor alone when both sums are 0 or less.
	 */
	public List<ChartData> setXaxisValues_workoutScreen_month(RecentHeartRateModel recentHeartRateModel ) {
		List<ChartData> xAxisValues= new ArrayList<>();
		xAxisValues.add(new ChartData(Float.valueOf(0),Float.valueOf(0)));
		if ((Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH0RPMTIME()))+Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH1RPMTIME()))+
				Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH2RPMTIME()))+Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH3RPMTIME()))+
				Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH4RPMTIME()))) > 0) {

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH0RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(1)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH0RPMTIME() + 10.0)), Float.valueOf(1)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH1RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(2)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH1RPMTIME() + 10.0)), Float.valueOf(2)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH2RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(3)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH2RPMTIME() + 10.0)), Float.valueOf(3)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH3RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(4)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH3RPMTIME() + 10.0)), Float.valueOf(4)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH4RPMTIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(5)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getMONTH4RPMTIME() + 10.0)), Float.valueOf(5)));

			// As in the weekly builder, the early return stops the zone series from being
			// appended.
			return xAxisValues;

		} else if ((Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE0TIME())) + Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE1TIME())) +
				Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE2TIME())) + Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE3TIME())) +
				Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE4TIME()))) > 0){

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTHZONE0TIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(1)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE0TIME()+10.0)), Float.valueOf(1)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTHZONE1TIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(2)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE1TIME()+10.0)), Float.valueOf(2)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTHZONE2TIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(3)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE2TIME()+10.0)), Float.valueOf(3)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTHZONE3TIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(4)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE3TIME()+10.0)), Float.valueOf(4)));

			if (Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTHZONE4TIME()))
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(0)), Float.valueOf(5)));
			else
				xAxisValues.add(new ChartData(Float.valueOf(String.valueOf(recentHeartRateModel.getMONTHZONE4TIME()+10.0)), Float.valueOf(5)));
		}

		// The result holds one entry when neither monthly sum is positive, and six otherwise.
		return xAxisValues;
	}

	/**
	 * Works like isallEmpty for the month: true when MONTH0RPMTIME is not above 0 and no later
	 * month RPM or month zone value passes the non-blank, above-zero test.
	 */
	public boolean isallEmpty_month(RecentHeartRateModel recentHeartRateModel) {

		boolean isEmpty = false;

		isEmpty = Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH0RPMTIME()) || !(recentHeartRateModel.getMONTH0RPMTIME() > 0) ? true : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH1RPMTIME()) && recentHeartRateModel.getMONTH1RPMTIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH2RPMTIME()) && recentHeartRateModel.getMONTH2RPMTIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH3RPMTIME()) && recentHeartRateModel.getMONTH3RPMTIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH4RPMTIME()) && recentHeartRateModel.getMONTH4RPMTIME() > 0 ? false : isEmpty;

		// Any positive month zone time clears the flag even when every RPM time is empty.
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTHZONE0TIME()) && recentHeartRateModel.getMONTHZONE0TIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTHZONE1TIME()) && recentHeartRateModel.getMONTHZONE1TIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTHZONE2TIME()) && recentHeartRateModel.getMONTHZONE2TIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTHZONE3TIME()) && recentHeartRateModel.getMONTHZONE3TIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTHZONE4TIME()) && recentHeartRateModel.getMONTHZONE4TIME() > 0 ? false : isEmpty;

		return isEmpty;
	}

	/**
	 * Applies the same pattern to the five monthly RPM times only, ignoring the zone times.
	 */
	public boolean isallRPMEmpty_month(RecentHeartRateModel recentHeartRateModel) {
		boolean isEmpty = false;

		isEmpty = Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH0RPMTIME()) || !(recentHeartRateModel.getMONTH0RPMTIME() > 0) ? true : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH1RPMTIME()) && recentHeartRateModel.getMONTH1RPMTIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH2RPMTIME()) && recentHeartRateModel.getMONTH2RPMTIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH3RPMTIME()) && recentHeartRateModel.getMONTH3RPMTIME() > 0 ? false : isEmpty;
		isEmpty = !Utility.isValueNullOrEmpty("" + recentHeartRateModel.getMONTH4RPMTIME()) && recentHeartRateModel.getMONTH4RPMTIME() > 0 ? false : isEmpty;

		return isEmpty;
	}

	/**
	 * Builds the labels that pair with setXaxisValues_workoutScreen: an empty anchor label, then
	 * one formatted time per slot. RPM times are chosen when their total is positive, and the
	 * weekly zone times otherwise. When neither total is positive, only the empty label is
	 * returned, matching the lone anchor point. Values of 0 or below are labeled as time 0.
	 */
	public ArrayList<String> setYaxisValues_workouts_weeks(RecentHeartRateModel recentHeartRateModel) {
		ArrayList<String> yAxisValues= new ArrayList<>();

		// The five values are added as numbers and then boxed, so the test compares their plain
		// sum; RPM times of 0, 0, 90, 0 and 0 give 90 and select the RPM labels.
		Double total_rpm= Double.valueOf(recentHeartRateModel.getWEEK0RPMTIME()+recentHeartRateModel.getWEEK1RPMTIME()+recentHeartRateModel.getWEEK2RPMTIME()+recentHeartRateModel.getWEEK3RPMTIME()+recentHeartRateModel.getWEEK4RPMTIME());

		Double total_zone= Double.valueOf(recentHeartRateModel.getWEEKZONE0TIME()+recentHeartRateModel.getWEEKZONE1TIME()+recentHeartRateModel.getWEEKZONE2TIME()+recentHeartRateModel.getWEEKZONE3TIME()+recentHeartRateModel.getWEEKZONE4TIME());

		// The empty first label lines up with the (0,0) anchor point.
		yAxisValues.add("");

		if (total_rpm>0 ){
			// Labels show the raw value, while the matching point sits 10 higher.
			if (recentHeartRateModel.getWEEK0RPMTIME()>0)
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEK0RPMTIME()));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

			if (recentHeartRateModel.getWEEK1RPMTIME()>0)
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEK1RPMTIME()));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

			if (recentHeartRateModel.getWEEK2RPMTIME()>0)
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEK2RPMTIME()));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

			if (recentHeartRateModel.getWEEK3RPMTIME()>0)
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEK3RPMTIME()));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

			if (recentHeartRateModel.getWEEK4RPMTIME()>0)
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEK4RPMTIME()));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

		}else{
			// When the zone total is also 0 or less, nothing is added after the empty label.
			if (total_zone>0) {
				if (recentHeartRateModel.getWEEKZONE0TIME() > 0)
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEKZONE0TIME()));
				else
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

				if (recentHeartRateModel.getWEEKZONE1TIME() > 0)
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEKZONE1TIME()));
				else
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

				if (recentHeartRateModel.getWEEKZONE2TIME() > 0)
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEKZONE2TIME()));
				else
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

				if (recentHeartRateModel.getWEEKZONE3TIME() > 0)
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEKZONE3TIME()));
				else
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

				if (recentHeartRateModel.getWEEKZONE4TIME() > 0)
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getWEEKZONE4TIME()));
				else
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			}
		}
		return yAxisValues;
	}

	/**
	 * Builds the monthly labels that pair with setXaxisValues_workoutScreen_month, using the same
	 * RPM-first choice, zero labels for values of 0 or below, and a lone empty label when both
	 * totals are 0 or less.
	 */
	public ArrayList<String> setYaxisValues_workouts_months(RecentHeartRateModel recentHeartRateModel) {
		ArrayList<String> yAxisValues= new ArrayList<>();

		// For example, month RPM times all at 0 and month zone times of 600, 0, 0, 0 and 0 skip
		// the RPM branch and produce "", then the label for 600, followed by four labels for 0.
		Double total_rpm= Double.valueOf(recentHeartRateModel.getMONTH0RPMTIME()+recentHeartRateModel.getMONTH1RPMTIME()+recentHeartRateModel.getMONTH2RPMTIME()+recentHeartRateModel.getMONTH3RPMTIME()+recentHeartRateModel.getMONTH4RPMTIME());

		Double total_zone= Double.valueOf(recentHeartRateModel.getMONTHZONE0TIME()+recentHeartRateModel.getMONTHZONE1TIME()+recentHeartRateModel.getMONTHZONE2TIME()+recentHeartRateModel.getMONTHZONE3TIME()+recentHeartRateModel.getMONTHZONE4TIME());

		yAxisValues.add("");

		if (total_rpm>0 ){
			if (recentHeartRateModel.getMONTH0RPMTIME()>0)
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTH0RPMTIME()));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

			if (recentHeartRateModel.getMONTH1RPMTIME()>0)
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTH1RPMTIME()));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

			if (recentHeartRateModel.getMONTH2RPMTIME()>0)
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTH2RPMTIME()));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

			if (recentHeartRateModel.getMONTH3RPMTIME()>0)
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTH3RPMTIME()));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

			if (recentHeartRateModel.getMONTH4RPMTIME()>0)
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTH4RPMTIME()));
			else
				yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

		}else{
			// When both monthly totals are 0 or less, the list keeps only its empty first label.
			if (total_zone>0) {
				if (recentHeartRateModel.getMONTHZONE0TIME() > 0)
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTHZONE0TIME()));
				else
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

				if (recentHeartRateModel.getMONTHZONE1TIME() > 0)
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTHZONE1TIME()));
				else
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

				if (recentHeartRateModel.getMONTHZONE2TIME() > 0)
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTHZONE2TIME()));
				else
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

				if (recentHeartRateModel.getMONTHZONE3TIME() > 0)
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTHZONE3TIME()));
				else
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));

				if (recentHeartRateModel.getMONTHZONE4TIME() > 0)
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(recentHeartRateModel.getMONTHZONE4TIME()));
				else
					yAxisValues.add(" " + Utility.getReturnTimeFormateWithSeconds(0));
			}
		}
		return yAxisValues;
	}

}
