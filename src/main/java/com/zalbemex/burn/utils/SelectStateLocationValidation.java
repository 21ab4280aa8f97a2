/*
 * Looks up countries and states in JSON files bundled as app assets. Gson parses each file the
 * first time it is needed, and the result is cached in a list owned by this instance. Lookups scan
 * the list in file order and return the first match or null. State lookups can be limited to one
 * country ID, or search every country when given the -1 sentinel.
 */
package com.zalbemex.burn.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalbemex.burn.models.Country;
import com.zalbemex.burn.models.State;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SelectStateLocationValidation {
    /**
     * Passed as countryId to turn off the country filter.
     */
    private static final int NO_COUNTRY_ID_LOOK_UP = -1;

    private final Gson gson = new Gson();
    private final List<State> states = new ArrayList<>();
    private final List<Country> countries = new ArrayList<>();

    @Nullable
    public Country getCountryByCountryCode(@NonNull Context context, @NonNull String countryCode) {
        // While the list stays empty the load is tried again on each call, so a missing or
        // unreadable asset is reread every time and the method returns null.
        if (countries.isEmpty()) {
            try {
                Country.Countries countries = gson.fromJson(new JsonReader(new InputStreamReader
                        (context.getAssets().open("country.json"))), Country.Countries.class);

                this.countries.addAll(countries.getCountries());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (Country country : countries) {
            // Exact, case-sensitive match on the abbreviation.
            if (country.getAbbreviation().equals(countryCode)) {
                return country;
            }
        }

        return null;
    }


    @Nullable
    public State getStateWithAbbreviation(@NonNull Context context, @NonNull String stateAbbreviation) {
        return getStateWithAbbreviation(context, NO_COUNTRY_ID_LOOK_UP, stateAbbreviation);
    }

    @Nullable
    public State getStateWithAbbreviation(@NonNull Context context, int countryId,
                                          @NonNull String stateAbbreviation) {
        loadStates(context);

        for (State state : states) {
            // If no country is given and several countries share an abbreviation, the first state
            // in file order wins.
            if ((countryId == NO_COUNTRY_ID_LOOK_UP || state.getCountryId() == countryId) && stateAbbreviation.equals(state.getAbbreviation())) {
                return state;
            }
        }

        return null;
    }

    public State getStateWithName(Context context, int countryId, String stateName) {
        loadStates(context);

        for (State state : states) {
            boolean countryIdMatch = countryId == NO_COUNTRY_ID_LOOK_UP || state.getCountryId() == countryId;
            // Unlike the abbreviation lookup, this ignores case, so "ohio" matches a stored
            // "Ohio".
            if (countryIdMatch && stateName.equalsIgnoreCase(state.getName())) {
                return state;
            }
        }

        return null;
    }

    private void loadStates(@NonNull Context context) {
        // The list is filled only once; a failed parse leaves it empty, so the next lookup tries
        // again.
        if (states.isEmpty()) {
            try {
                State.States states = gson.fromJson(new JsonReader(new InputStreamReader
                        (context.getAssets().open("states.json"))), State.States.class);

                this.states.addAll(states.getStates());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
