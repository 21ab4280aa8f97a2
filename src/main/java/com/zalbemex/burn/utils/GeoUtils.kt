/*
 * Orders LocationsModel entries by straight-line distance from the device's last known position,
 * nearest first. The order is kept unchanged when permission or a location is missing.
 */
package com.zalbemex.burn.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.support.v4.app.ActivityCompat
import com.zalbemex.burn.models.LocationsModel

object GeoUtils {
    @JvmStatic
    fun sortByDistanceToLocation(locations: List<LocationsModel>, context: Context): List<LocationsModel> {
        // just return the list if no location permission is available
        if (!hasLocationPermission(context)) {
            // Returns the caller's own list instance, not a copy.
            return locations
        }

        // get user's last known location, or return the list right away if it's not available
        val userLastKnownLocation = GPSTracker(context).location ?: return locations

        // sortedBy is stable, so entries at equal distance keep their input order.
        return locations.sortedBy {
            distanceBetween(userLastKnownLocation, it.latitude, it.longitude)
        }
    }

    private fun distanceBetween(
        locationOne: Location,
        locationTwoLatitude: String,
        locationTwoLongitude: String
    ): Float {
        val locationTwoLatitudeConverted = if (locationTwoLatitude.isNotEmpty()) locationTwoLatitude.toDouble() else 0.toDouble()
        val locationTwoLongitudeConverted = if (locationTwoLongitude.isNotEmpty()) locationTwoLongitude.toDouble() else 0.toDouble()

        // Location.distanceBetween writes metres into index 0 and bearings into indexes 1 and 2;
        // only the metres are used.
        return FloatArray(3).let {
            Location.distanceBetween(
                locationOne.latitude, locationOne.longitude,
                locationTwoLatitudeConverted, locationTwoLongitudeConverted, it
            )

            it.first()
        }
    }

    private fun hasLocationPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
