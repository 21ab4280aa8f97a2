/*
 * Renders a list of location rows in a RecyclerView, with taps that open directions, schedules,
 * opening hours, social pages, a phone call, an email draft or a travel-pass request. Filtering by
 * name replaces the displayed list, redraws the map markers and swaps the list for an empty-state
 * layout when nothing matches. Tapping a map marker moves the location with that name to the top
 * of the list. A travel-pass tap starts an async GET whose result comes back through onComplete
 * and opens a confirmation dialog. The list reference is shared state: the filter, the marker
 * reorder, binding and every click handler all read the current one.
 */
package com.zalbemex.burn.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.UseTravelPassModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.UseTravelPassParser;
import com.zalbemex.burn.permissions.AppPermissions;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.CheckInClassAlertValidation;
import com.zalbemex.burn.validations.UrlValidation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements Filterable so the rows can be narrowed by a name query, and IAsyncCaller so the
 * travel-pass request can deliver its parsed response back to this adapter.
 */
public class LocationListAdapter extends
        RecyclerView.Adapter<LocationListAdapter.WorkoutListHolder> implements
        Filterable, IAsyncCaller {

    /**
     * Empty-state container, made visible in place of the recycler view when a filter leaves zero
     * rows.
     */
    private LinearLayout linearLayout;
    /**
     * Loaded once in the constructor and reused on every bind instead of being fetched per row.
     */
    private Typeface mOswaldRegularTypeface, mOswaldLightTypeface;
    private DashboardActivity mParent;
    /**
     * The list currently displayed; it starts as the caller's own list object, is replaced by each
     * published filter result, and is reordered in place by marker taps.
     */
    private List<LocationsModel> locationsModels;
    /**
     * Snapshot of the unfiltered list, created lazily on the first filtering pass; with an empty
     * query the published result is this same object, so later marker reorders change it as well.
     */
    private ArrayList<LocationsModel> sortedList;
    /**
     * Parsed from the configuration response saved in shared preferences; it decides whether the
     * travel-pass button and schedule link appear, and it is handed to the check-in validation.
     */
    private ConfigurationsModel configurationsModel;
    /**
     * Public and static, so the last tapped phone number is shared across adapter instances and
     * stays set after callNumber returns.
     */
    public static String mCellPhoneNumber = "";
    /**
     * Id of the row that gets the home badge; computed once from the initial list in the
     * constructor and not updated after filtering.
     */
    private String mLocationId = "";
    private RecyclerView recyclerView;
    /**
     * Cleared and refilled with markers each time a filter result is published.
     */
    private GoogleMap mMap;
    /**
     * Last travel-pass response, stored by onComplete before the dialog reads its limit and
     * remaining counts.
     */
    public static UseTravelPassModel mUseTravelPassModel;

    public LocationListAdapter(DashboardActivity parent,
                               List<LocationsModel> locationsModels, LinearLayout linearLayout,
                               RecyclerView recyclerView, GoogleMap map) {
        mParent = parent;
        this.locationsModels = locationsModels;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        mMap = map;
        mOswaldRegularTypeface = Utility.getOswaldRegular(parent);
        mOswaldLightTypeface = Utility.getOswaldLight(parent);
        // When no configuration response has been saved, the parse is skipped and
        // configurationsModel keeps its default value.
        String configResponse = Utility.getSharedPrefStringData(parent,
                "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(configResponse)) {
            configurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(configResponse, parent);
        }
        mLocationId = UrlValidation.getEndLocationId(parent, locationsModels);


    }

    @Override
    public WorkoutListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.row_location_list, viewGroup, false);
        return new WorkoutListHolder(v);
    }

    @Override
    public void onBindViewHolder(WorkoutListHolder workoutListHolder, int i) {
        workoutListHolder.tv_location_name.setTypeface(mOswaldRegularTypeface);
        workoutListHolder.tv_address1.setTypeface(mOswaldLightTypeface);
        workoutListHolder.tv_address2.setTypeface(mOswaldLightTypeface);
        workoutListHolder.tv_phone_no.setTypeface(mOswaldLightTypeface);
        workoutListHolder.tv_phone_no.setTextColor(Utility
                .getThemeColor(mParent));
        workoutListHolder.tv_email.setTypeface(mOswaldLightTypeface);
        workoutListHolder.tv_email
                .setTextColor(Utility.getThemeColor(mParent));
        workoutListHolder.tv_schedule.setTypeface(mOswaldRegularTypeface);
        workoutListHolder.tv_schedule.setTextColor(Utility
                .getThemeColor(mParent));
        workoutListHolder.tv_directions.setTypeface(mOswaldRegularTypeface);
        workoutListHolder.tv_directions.setBackgroundColor(Utility
                .getThemeColor(mParent));
        workoutListHolder.tv_hours_lable.setTypeface(mOswaldLightTypeface);
        workoutListHolder.tv_facebook_icon.setTypeface(Utility
                .getFontAwesomeWebFont(mParent));
        workoutListHolder.tv_insta_gram_icon.setTypeface(Utility
                .getFontAwesomeWebFont(mParent));
        workoutListHolder.tv_twitter.setTypeface(Utility
                .getFontAwesomeWebFont(mParent));
        workoutListHolder.tv_insta_gram_icon.setTextColor(Utility
                .getThemeColor(mParent));
        workoutListHolder.tv_twitter.setTextColor(Utility
                .getThemeColor(mParent));
        Utility.setThemeColorToBackground(workoutListHolder.tv_facebook_icon, mParent);
        workoutListHolder.tv_home_icon.setTypeface(Utility.getThemeIcons(mParent));
        workoutListHolder.tv_home_location.setTypeface(mOswaldLightTypeface);
        workoutListHolder.tv_use_travel_pass.setTypeface(mOswaldRegularTypeface);
        workoutListHolder.tv_use_travel_pass.setBackgroundColor(Utility
                .getThemeColor(mParent));

        // The home row shows the home badge and never the travel-pass button; any other row shows
        // the button only when the configuration enables travel pass. For example, with
        // mLocationId "12", the row with id "12" gets the badge and a row with id "7" gets the
        // button if isTRAVELPASS() is true.
        if (mLocationId.equalsIgnoreCase(locationsModels.get(i).getFacilitylocationid())) {
            workoutListHolder.ll_home_location.setVisibility(View.VISIBLE);
            workoutListHolder.tv_use_travel_pass.setVisibility(View.GONE);
        } else {
            workoutListHolder.ll_home_location.setVisibility(View.GONE);
            if (configurationsModel.isTRAVELPASS()) {
                workoutListHolder.tv_use_travel_pass.setVisibility(View.VISIBLE);
            } else {
                workoutListHolder.tv_use_travel_pass.setVisibility(View.GONE);
            }
        }


        workoutListHolder.tv_location_name.setText(locationsModels.get(i)
                .getName());

        // The number is wrapped in underline markup via Html.fromHtml so it reads as tappable; an
        // empty number hides the view entirely.
        if (!Utility.isValueNullOrEmpty(locationsModels.get(i).getPhone())) {
            workoutListHolder.tv_phone_no.setText(Html.fromHtml("<u>" + locationsModels.get(i).getPhone() + "</u>"));
            workoutListHolder.tv_phone_no.setVisibility(View.VISIBLE);
        } else {
            workoutListHolder.tv_phone_no.setVisibility(View.GONE);
        }

        if (!Utility.isValueNullOrEmpty(locationsModels.get(i).getEmail())) {
            workoutListHolder.tv_email.setText(Html.fromHtml("<u>" + locationsModels.get(i).getEmail() + "</u>"));
            workoutListHolder.tv_email.setVisibility(View.VISIBLE);
        } else {
            workoutListHolder.tv_email.setVisibility(View.GONE);
        }
        // Street lines are joined with one space after street1, e.g. "12 Main St" and "Suite 4"
        // give "12 Main St Suite 4"; a missing street1 leaves just street2.
        String address1 = "";
        if (!Utility.isValueNullOrEmpty(locationsModels.get(i).getStreet1())) {
            address1 += locationsModels.get(i).getStreet1() + " ";
        }
        if (!Utility.isValueNullOrEmpty(locationsModels.get(i).getStreet2())) {
            address1 += locationsModels.get(i).getStreet2();
        }
        workoutListHolder.tv_address1.setText(address1);
        // City, state and zip each get a trailing space, so "Austin", "TX", "78701" give "Austin
        // TX 78701 " with a space at the end; missing parts are skipped.
        String address2 = "";
        if (!Utility.isValueNullOrEmpty(locationsModels.get(i).getCity())) {
            address2 += locationsModels.get(i).getCity() + " ";
        }
        if (!Utility.isValueNullOrEmpty(locationsModels.get(i).getState())) {
            address2 += locationsModels.get(i).getState() + " ";
        }
        if (!Utility.isValueNullOrEmpty(locationsModels.get(i).getZip())) {
            address2 += locationsModels.get(i).getZip() + " ";
        }
        workoutListHolder.tv_address2.setText(address2);

        // Each social icon appears only when its URL is present; the click handlers check the URL
        // again before opening it.
        if (Utility.isValueNullOrEmpty(locationsModels.get(i).getFacebookurl())) {
            workoutListHolder.tv_facebook_icon.setVisibility(View.GONE);
        } else {
            workoutListHolder.tv_facebook_icon.setVisibility(View.VISIBLE);
        }
        if (Utility.isValueNullOrEmpty(locationsModels.get(i).getINSTAGRAMURL())) {
            workoutListHolder.tv_insta_gram_icon.setVisibility(View.GONE);
        } else {
            workoutListHolder.tv_insta_gram_icon.setVisibility(View.VISIBLE);
        }
        if (Utility.isValueNullOrEmpty(locationsModels.get(i).getTwitterurl())) {
            workoutListHolder.tv_twitter.setVisibility(View.GONE);
        } else {
            workoutListHolder.tv_twitter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return locationsModels.size();
    }

    /**
     * The type Workout list holder.
     */
    class WorkoutListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_location_name)
        TextView tv_location_name;
        @BindView(R.id.tv_address1)
        TextView tv_address1;
        @BindView(R.id.tv_address2)
        TextView tv_address2;
        @BindView(R.id.tv_phone_no)
        TextView tv_phone_no;
        @BindView(R.id.tv_email)
        TextView tv_email;
        @BindView(R.id.tv_directions)
        TextView tv_directions;
        @BindView(R.id.tv_schedule)
        TextView tv_schedule;
        @BindView(R.id.tv_hours_lable)
        TextView tv_hours_lable;
        @BindView(R.id.iv_date_arrow)
        ImageView iv_date_arrow;
        @BindView(R.id.lly_dates)
        LinearLayout lly_dates;
        @BindView(R.id.tv_facebook_icon)
        TextView tv_facebook_icon;
        @BindView(R.id.tv_insta_gram_icon)
        TextView tv_insta_gram_icon;
        @BindView(R.id.tv_twitter)
        TextView tv_twitter;
        @BindView(R.id.ll_home_location)
        LinearLayout ll_home_location;
        @BindView(R.id.tv_home_icon)
        TextView tv_home_icon;
        @BindView(R.id.tv_home_location)
        TextView tv_home_location;
        @BindView(R.id.tv_use_travel_pass)
        TextView tv_use_travel_pass;
        @BindView(R.id.lly_hours_lable)
        LinearLayout lly_hours_lable;

        /**
         * Instantiates a new Workout list holder.
         *
         * @param itemView the item view
         */
        WorkoutListHolder(View itemView) {
            super(itemView);
            // Binding must run before tv_schedule is used just below.
            ButterKnife.bind(this, itemView);
            // Schedule visibility is decided once per holder at creation; onBindViewHolder never
            // touches tv_schedule, so the choice applies to every row this holder later shows.
            if (!configurationsModel.isSHOWSCHEDULETAB()) {
                tv_schedule.setVisibility(View.GONE);
            }

        }

        /**
         * Navigate to google maps.
         */
        @OnClick(R.id.tv_directions)
        void navigateToGoogleMaps() {
            // Returns when the holder no longer maps to an item, for example after removal or
            // while a data-set change is pending layout, so the list lookups below don't use an
            // invalid index.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Directions open only when both coordinates are present; Double.parseDouble throws
            // NumberFormatException for text that isn't a number.
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getLatitude()) && !Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getLongitude())) {
                Double lat = Double.parseDouble(locationsModels.get(getAdapterPosition()).getLatitude());
                Double lng = Double.parseDouble(locationsModels.get(getAdapterPosition()).getLongitude());
                // The label is "name@city" placed in parentheses after the coordinates, e.g. a
                // name "Downtown" and city "Austin" give the query "30.2,-97.7(Downtown@Austin)".
                String label = locationsModels.get(getAdapterPosition()).getName() + "@" + locationsModels.get(getAdapterPosition()).getCity();
                String uriBegin = "http://maps.google.com/maps?q=" + lat + "," + lng;
                String uriString = uriBegin + "(" + label + ")&iwloc=A&hl=es";
                Uri uri = Uri.parse(uriString);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                // Restricts the view intent to the Google Maps app package rather than letting the
                // system choose a handler.
                mapIntent.setPackage("com.google.android.apps.maps");
                mParent.startActivity(mapIntent);
            }
        }

        /**
         * Navigate to schedule fragment.
         */
        @OnClick(R.id.tv_schedule)
        void navigateToScheduleFragment() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // An empty schedule URL opens the in-app ScheduleFragment with the location id, name
            // and app id; otherwise the URL is loaded in WebViewFragment under the schedule title
            // string.
            if (Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getAPPSCHEDULEURL())) {
                Bundle mBundle = new Bundle();
                mBundle.putString("LOCATION_ID", locationsModels.get(getAdapterPosition()).getFacilitylocationid());
                mBundle.putString("LOCATION_NAME", locationsModels.get(getAdapterPosition()).getName());
                mBundle.putString("LOCATION_SCHEDULE_APP_ID", locationsModels.get(getAdapterPosition()).getAPPID());
                ScheduleFragment scheduleFragment = new ScheduleFragment();
                Utility.navigateDashBoardFragment(scheduleFragment, ScheduleFragment.TAG, mBundle, mParent);
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putString(Constants.WEB_VIEW_URL, locationsModels.get(getAdapterPosition()).getAPPSCHEDULEURL());
                mBundle.putString(Constants.WEB_VIEW_TITLE, Utility.getResourcesString(mParent, R.string.schedule));
                WebViewFragment webViewFragments = new WebViewFragment();
                Utility.navigateDashBoardFragment(webViewFragments, WebViewFragment.TAG, mBundle, mParent);
            }
        }

        /**
         * Hours layout.
         */
        @OnClick({R.id.tv_hours_lable, R.id.lly_dates})
        void hoursLayout() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Works as a toggle keyed on the container's contents: children present means
            // expanded, so it collapses and points the arrow down; an empty container is filled
            // and the arrow points up.
            if (lly_dates.getChildCount() > 0) {
                lly_dates.removeAllViews();
                iv_date_arrow.setImageDrawable(Utility.getDrawable(mParent,
                        R.drawable.icon_down_arrow));
            } else {
                lly_dates.removeAllViews();
                iv_date_arrow.setImageDrawable(Utility.getDrawable(mParent,
                        R.drawable.icon_up_arrow));
                // The list is raw, and each element is cast to CharSequence when shown, so entries
                // have to be strings or other CharSequences.
                List stringList = locationsModels
                        .get(getAdapterPosition()).getDaysHours();
                // A null hours list still flips the arrow up but adds no rows, so the next tap
                // finds zero children and expands again.
                if (stringList != null) {
                    for (int i = 0; i < stringList.size(); i++) {
                        TextView dateLayout = (TextView) mParent
                                .getLayoutInflater().inflate(R.layout.row_dates,
                                        lly_dates, false);
                        TextView tv_row_dates = dateLayout
                                .findViewById(R.id.tv_row_dates);
                        tv_row_dates.setTypeface(mOswaldLightTypeface);
                        tv_row_dates.setText((CharSequence) stringList.get(i));
                        lly_dates.addView(dateLayout);
                        // Each inflated row takes its index as its view id, giving the rows ids 0,
                        // 1, 2 and so on.
                        dateLayout.setId(i);
                    }
                }

            }
        }

        /**
         * Open facebook url.
         */
        @OnClick(R.id.tv_facebook_icon)
        void openFacebookUrl() {
            // The stored URL is passed through Utility.addHttpsToUrl before parsing; without a URL
            // a message dialog appears instead of an intent.
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getFacebookurl())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Utility.addHttpsToUrl(locationsModels.get(getAdapterPosition()).getFacebookurl())));
                mParent.startActivity(intent);
            } else {
                Utility.showCustomOKOnlyDialog(mParent, "Facebook not available");
            }
        }

        /**
         * Open twitter url.
         */
        @OnClick(R.id.tv_twitter)
        void openTwitterUrl() {
            // Same flow as the Facebook handler, using the Twitter URL and its own message.
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getTwitterurl())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Utility.addHttpsToUrl(locationsModels.get(getAdapterPosition()).getTwitterurl())));
                mParent.startActivity(intent);
            } else {
                Utility.showCustomOKOnlyDialog(mParent, "Twitter not available");
            }
        }

        /**
         * Open insta url.
         */
        @OnClick(R.id.tv_insta_gram_icon)
        void openInstaUrl() {
            // Same flow as the Facebook handler, using the Instagram URL and its own message.
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getINSTAGRAMURL())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Utility.addHttpsToUrl(locationsModels.get(getAdapterPosition()).getINSTAGRAMURL())));
                mParent.startActivity(intent);
            } else {
                Utility.showCustomOKOnlyDialog(mParent, "Instagram not available");
            }
        }


        /**
         * Call number.
         */
        @SuppressLint("MissingPermission")
        @OnClick(R.id.tv_phone_no)
        void callNumber() {
            // The number is saved in the static field before the permission check, so it is still
            // set when the check fails; ACTION_CALL is sent only when isAllowPermission returns
            // true.
            mCellPhoneNumber = locationsModels.get(getAdapterPosition()).getPhone();
            AppPermissions appPermissions = new AppPermissions();
            if (appPermissions.isAllowPermission("call_phone",
                    mParent)) {
                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCellPhoneNumber));
                mParent.startActivity(i);
            }

        }


        /**
         * Send email.
         */
        @OnClick(R.id.tv_email)
        void sendEmail() {
            // Uri.fromParts encodes the address into a mailto URI, and the chooser, with a null
            // title, lets the user pick the mail app; the subject is left blank.
            String email = locationsModels.get(getAdapterPosition()).getEmail();
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", email, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            mParent.startActivity(Intent.createChooser(intent, null));
        }

        /**
         * Use travel pass.
         */
        @OnClick(R.id.tv_use_travel_pass)
        void useTravelPass() {

            // Only starts the request; the dialog appears later, once onComplete receives the
            // response.
            getUseTravelPassData();
        }

    }

    // Filter Class
    @Override
    public Filter getFilter() {
        // A new Filter is built on each call, but every instance shares sortedList and
        // locationsModels with this adapter.
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Replaces the displayed list with the result object itself; for an empty query
                // that object is sortedList.
                locationsModels = (ArrayList<LocationsModel>) results.values; // has the filtered
                // data
                int mCount = locationsModels.size();
                // Markers are rebuilt from scratch so only the filtered locations with both
                // coordinates appear on the map.
                mMap.clear();
                for (int i = 0; i < locationsModels.size(); i++) {
                    if (!Utility.isValueNullOrEmpty(locationsModels.get(i).getLatitude()) && !Utility.isValueNullOrEmpty(locationsModels.get(i).getLongitude())) {
                        LatLng cameraUpdate = new LatLng(Double.parseDouble(locationsModels.get(i).getLatitude()), Double.parseDouble(locationsModels.get(i).getLongitude()));
                        // The location whose id matches the one saved under PRIMARYLOCATIONID gets
                        // a theme-colored marker, and the camera centers on it at zoom 15; every
                        // other location uses the default marker icon.
                        if (Utility.getSharedPrefStringData(mParent, "PRIMARYLOCATIONID").equalsIgnoreCase(locationsModels.get(i).getFacilitylocationid())) {
                            mMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(Utility
                                            .changeBitmapColor(mParent, Utility.getThemeColor(mParent))))
                                    .position(cameraUpdate).title(locationsModels.get(i).getName()));
                            mMap.moveCamera(CameraUpdateFactory.newLatLng(cameraUpdate));
                            mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
                        } else {
                            mMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_marker))
                                    .position(cameraUpdate).title(locationsModels.get(i).getName()));
                        }

                    }
                }
                // Markers carry the location name as their title, so a tap moves the row with that
                // name to the top; returning false keeps the map's default marker behaviour of
                // showing the info window and centering.
                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        String mLocationName = marker.getTitle();
                        if (!Utility.isValueNullOrEmpty(mLocationName)) {
                            reOrderBasedOnLocationName(mLocationName);
                        }
                        return false;
                    }
                });
                // Zero matches show the empty-state layout and hide the list; any match reverses
                // that.
                if (mCount == 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Logs the published count; notifyDataSetChanged then rebinds all rows against the
                // new list.
                Utility.showLog("mCount  publishResults :", "" + mCount);
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter worker thread and builds the result without modifying the
                // displayed list.
                FilterResults results = new FilterResults();
                List<LocationsModel> FilteredList = new ArrayList<>();
                // The snapshot is taken only once, from whatever list is displayed at the first
                // filtering pass, and every later query searches that snapshot.
                if (sortedList == null) {
                    sortedList = new ArrayList<>(locationsModels); // saves the original data in sortedList
                }
                // A null or empty query returns the snapshot object itself, not a copy, with its
                // full size as the count.
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = sortedList.size();
                    results.values = sortedList;
                } else {
                    // Matching is a case-insensitive substring test on the name, so "park" matches
                    // "Central PARK" and "Parkside" but not "Pk Lane".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < sortedList.size(); i++) {
                        LocationsModel data = sortedList.get(i);
                        String mLocationName = data.getName().toLowerCase();
                        if (mLocationName.contains(constraint
                                .toString())) {
                            FilteredList.add(data);
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredList.size();
                    results.values = FilteredList;
                }
                return results;
            }

        };
    }

    /**
     * Moves the first location whose name equals the marker title, ignoring case, to index 0 while
     * keeping the others in order, e.g. tapping C in [A, B, C] gives [C, A, B]; with duplicate
     * names only the first match moves.
     */
    private void reOrderBasedOnLocationName(String mLocationName) {
        LocationsModel locationsModel = new LocationsModel();
        int position = 0;
        for (int i = 0; i < locationsModels.size(); i++) {
            if (locationsModels.get(i).getName().equalsIgnoreCase(mLocationName)) {
                locationsModel = locationsModels.get(i);
                position = i;
                break;
            }
        }
        locationsModels.remove(position);
        locationsModels.add(0, locationsModel);
        notifyDataSetChanged();
    }

    @Override
    public void onComplete(Model model) {
        if (model != null && model instanceof UseTravelPassModel) {
            mUseTravelPassModel = (UseTravelPassModel) model;
            displayUseTravelPassDialog();
        }
    }

    /**
     * Builds a full-screen dialog with a transparent background and no title; back closes it, but
     * a touch outside does not.
     */
    private void displayUseTravelPassDialog() {
        final Dialog dialog = new Dialog(mParent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.use_travel_pass);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        String mMessage;
        // Used visits are the limit minus the remaining count: limit 5 with 5 remaining gives 0
        // and the plain message with 5, while 3 remaining gives 2 and the used message with 2 and
        // 5.
        int mUsedPassVisits = mUseTravelPassModel.getPasslimit() - mUseTravelPassModel.getRemaining();
        if (mUsedPassVisits == 0) {
            mMessage = mParent.getString(R.string.travel_pass_message, mUseTravelPassModel.getPasslimit());
        } else {
            mMessage = mParent.getString(R.string.travel_pass_used_message, mUseTravelPassModel.getPasslimit() - mUseTravelPassModel.getRemaining(), mUseTravelPassModel.getPasslimit());
        }

        TextView tv_confirm_travel_pass_use = dialog.findViewById(R.id.tv_confirm_travel_pass_use);
        tv_confirm_travel_pass_use.setTypeface(Utility.getOswaldRegular(mParent));
        TextView tv_you_have_used = dialog.findViewById(R.id.tv_you_have_used);
        tv_you_have_used.setTypeface(Utility.getOswaldLight(mParent));
        tv_you_have_used.setText(mMessage);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setTypeface(Utility.getOswaldRegular(mParent));
        Button btn_use_travel_pass = dialog.findViewById(R.id.btn_use_travel_pass);
        btn_use_travel_pass.setTypeface(Utility.getOswaldRegular(mParent));
        btn_use_travel_pass.setBackgroundColor(Utility.getThemeColor(mParent));
        // Confirming hands off to CheckInClassAlertValidation with the "travel_pass" type; this
        // listener leaves the dialog open.
        btn_use_travel_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckInClassAlertValidation(mParent, configurationsModel, "travel_pass");
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses the dialog; nothing is sent.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Get use travel pass data.
     */
    private void getUseTravelPassData() {
        // Without a network connection the method returns and no request or dialog follows.
        if (Utility.isNetworkAvailable(mParent)) {
            UseTravelPassParser useTravelPassParser = new UseTravelPassParser();
            // Locale.US keeps the formatting stable; the URL is the home URL, then the app id,
            // then "profile/", the saved profile id and "/travelpass".
            String url = String.format(Locale.US, "%1$s%2$sprofile/%3$s/travelpass",
                    APIUrls.HOME_URL, APIUrls.APP_ID,
                    Utility.getSharedPrefStringData(mParent, "PROFILE_ID"));
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // A GET request with a progress message, this adapter as the caller and
            // UseTravelPassParser to build the model that onComplete receives.
            ServerJSONAsyncTask serverJSONAsyncTask = new ServerJSONAsyncTask(mParent,
                    Utility.getResourcesString(mParent, R.string.please_wait), true, builder.build().toString(), null, APIConstants.REQUEST_TYPE.GET, this, useTravelPassParser);
            Utility.execute(serverJSONAsyncTask);
        }
    }
}
