/*
 * Shows the studio's locations as a list sorted by distance from the member, with a search box
 * that narrows the list by name. The locations come from the fragment arguments or, if those have
 * none, from the configuration response cached in shared preferences. They are sorted once into
 * mAllLocations. Each search rebuilds mShownLocations in place from mAllLocations. The adapter
 * holds that same list object, so a notify after each rebuild is enough to redraw. The location
 * icon re-sorts the list and applies the current search text again.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.LocationListAdapter;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.GeoUtils;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Find a location (side menu CONTACT): the studio's locations, nearest first, searchable by name.
 * This screen has no map: {@link LocationListAdapter} gets a null GoogleMap and its own filter
 * (which redraws map markers) is not used; the search below filters the shown list instead.
 */
public class FindLocationFragment extends Fragment {

    public static String TAG = "FindLocationFragment";

    @BindView(R.id.iv_loaction)
    TextView iv_location;
    @BindView(R.id.iv_toolbar_left_icon)
    ImageView iv_toolbar_left_icon;
    @BindView(R.id.et_search_location)
    EditText et_search_location;
    @BindView(R.id.rv_locations)
    RecyclerView rv_locations;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private DashboardActivity mParent;
    /**
     * Full location list in distance order. It is replaced, not mutated, when re-sorted, and it is
     * the source every search filters from.
     */
    private ArrayList<LocationsModel> mAllLocations = new ArrayList<>();
    /**
     * Final because the adapter keeps a reference to this exact list. Changes must be made with
     * clear and add; assigning a new list would leave the adapter showing stale rows.
     */
    private final ArrayList<LocationsModel> mShownLocations = new ArrayList<>();
    private LocationListAdapter mLocationListAdapter;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_location, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();

        List<LocationsModel> locations = null;
        if (getArguments() != null) {
            locations = (List<LocationsModel>) getArguments().getSerializable(Constants.LOCATIONS);
        }
        // Arguments win. The cached configuration is parsed only when no list was passed in, or
        // the passed list was null.
        if (locations == null) {
            String configResponse = Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE");
            if (!Utility.isValueNullOrEmpty(configResponse)) {
                locations = ((ConfigurationsModel) new ConfigurationsParser().parseResponse(configResponse, mParent)).getLocationsModels();
            }
        }
        if (locations != null) {
            // Wrapping the sorted result in a new ArrayList keeps later reassignments here from
            // touching the caller's list. If neither source gives locations, the list stays empty
            // and the no-data view shows.
            mAllLocations = new ArrayList<>(GeoUtils.sortByDistanceToLocation(locations, mParent));
        }
        mShownLocations.clear();
        mShownLocations.addAll(mAllLocations);

        iv_location.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        iv_location.setTextColor(Utility.getThemeColor(mParent));
        et_search_location.setTypeface(Utility.getOswaldLight(mParent));
        tv_no_data.setTypeface(Utility.getOswaldLight(mParent));

        rv_locations.setLayoutManager(new LinearLayoutManager(mParent));
        // The null last argument is the map; with no map, the list here is filtered by
        // searchLocations rather than by the adapter.
        mLocationListAdapter = new LocationListAdapter(mParent, mShownLocations, ll_no_data, rv_locations, null);
        rv_locations.setAdapter(mLocationListAdapter);
        updateNoData();

        et_search_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, so the list follows the text as it is typed or
                // deleted.
                searchLocations(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    /**
     * Shows the locations whose name contains the text (all of them for empty text).
     */
    private void searchLocations(String text) {
        // The query is trimmed and lowercased, so " Down " matches a location named "Downtown". An
        // empty query is contained in every string, so every location with a non-null name is
        // kept; locations with a null name are never added, even for empty text.
        String query = text.trim().toLowerCase();
        mShownLocations.clear();
        for (LocationsModel locationsModel : mAllLocations) {
            if (locationsModel.getName() != null && locationsModel.getName().toLowerCase().contains(query)) {
                mShownLocations.add(locationsModel);
            }
        }
        // The list was changed in place, so the adapter only needs a full notify, not a new data
        // set.
        mLocationListAdapter.notifyDataSetChanged();
        updateNoData();
    }

    private void updateNoData() {
        // The empty view and the list swap visibility, so exactly one of them shows at a time.
        ll_no_data.setVisibility(mShownLocations.isEmpty() ? View.VISIBLE : View.GONE);
        rv_locations.setVisibility(mShownLocations.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Orders the locations again by distance to the member's current position.
     */
    @OnClick(R.id.iv_loaction)
    void deviceScan() {
        // Re-sorts from the member's current position, then runs the search again so the text in
        // the box still applies to the new order.
        mAllLocations = new ArrayList<>(GeoUtils.sortByDistanceToLocation(mAllLocations, mParent));
        searchLocations(et_search_location.getText().toString());
    }

    @OnClick(R.id.iv_toolbar_left_icon)
    void backNavigation() {
        mParent.onBackPressed();
    }
}
