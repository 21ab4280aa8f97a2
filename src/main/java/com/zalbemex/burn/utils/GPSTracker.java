package com.zalbemex.burn.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import timber.log.Timber;

/**
 * Tells whether location is switched on and gives the device's last known location.
 */
public class GPSTracker {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER};

    private final Context mContext;
    private final LocationManager mLocationManager;

    public GPSTracker(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * @return true if the GPS or the network location provider is enabled
     */
    public boolean canGetLocation() {
        if (mLocationManager == null) {
            return false;
        }
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * @return the most recent last known location of any provider, or null if there is none or
     * the location permission is not granted
     */
    @Nullable
    public Location getLocation() {
        if (mLocationManager == null || !hasLocationPermission()) {
            return null;
        }
        Location best = null;
        for (String provider : PROVIDERS) {
            try {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Timber.d("No last known location from %1$s", provider);
            }
        }
        return best;
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
