package com.zalbemex.burn.fragments;

import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

/**
 * The studio's web schedule: the location's schedule page (arguments {@link Constants#WEB_VIEW_TITLE} and
 * {@link Constants#WEB_VIEW_URL}, APPSCHEDULEURL), or the booking page of a booked class, to change the booking
 * (spot, bike): arguments {@link Constants#APPOINTMENTID} (int), {@link Constants#LOCATION_ID} (int),
 * {@link Constants#FROM} and {@link Constants#SCHEDULE_DATE_MODEL}.
 */
public class ScheduleWebViewFragment extends WebViewFragment {

    @Override
    String getWebViewTitle() {
        return Utility.isValueNullOrEmpty(super.getWebViewTitle()) ? getString(R.string.class_modify_booking) : super.getWebViewTitle();
    }

    @Override
    String getWebViewUrl() {
        if (getArguments() == null || getArguments().containsKey(Constants.WEB_VIEW_URL)) {
            return super.getWebViewUrl();
        }
        String url = APIUrls.WEB_URI.buildUpon()
                .appendPath("webportal")
                .appendPath("booking")
                .appendPath(Utility.getSharedPrefStringData(getActivity(), Constants.GUID))
                .appendQueryParameter("app", "1")
                .appendQueryParameter("AppointmentID", String.valueOf(getArguments().getInt(Constants.APPOINTMENTID)))
                .appendQueryParameter("locationid", String.valueOf(getArguments().getInt(Constants.LOCATION_ID)))
                .appendQueryParameter("userType", "1").toString();
        return UrlValidation.getFinalUrl(url, getActivity());
    }
}
