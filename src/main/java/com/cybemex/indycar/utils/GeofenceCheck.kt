/*
 * Decides whether the device lies inside any circular area listed in a JSON object. It uses the
 * location held by HomeActivity or, failing that, a location cached from the fused location
 * provider. The object keeps the client and the cached location across calls. initilizedLocation
 * fills the cache asynchronously, so when checkGeofence finds no location it starts that fetch and
 * returns false, and only a later call can see the result. The permission helpers require both
 * fine and coarse location.
 */
package com.cybemex.indycar.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.preferences.config.Config
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object GeofenceCheck {

    /**
     * Request code handed to requestPermissions; the grant result comes back to the activity's
     * onRequestPermissionsResult with this value.
     */
    private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Last location seen, shared by initilizedLocation and checkGeofence; it is kept when
     * HomeActivity has none, so an older fix can still decide a fence.
     */
    private var lastKnownLocation: Location? = null

    @JvmStatic
    fun initilizedLocation(activity: Activity, isGranted: Boolean) {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)

        if (fusedLocationProviderClient != null && isGranted) {

            try {
                // The listener is bound to the activity and is removed once the activity stops, so
                // a result arriving afterwards is not written to the cache.
                fusedLocationProviderClient!!.lastLocation.addOnCompleteListener(activity) { task ->
                    try {
                        // If the task failed, reading result throws and the exception is dropped,
                        // leaving the previous cached location in place; a successful task with no
                        // fix stores null.
                        lastKnownLocation = task.result
                    } catch (e: Exception) {
                    }
                }
            } catch (e: SecurityException) {
                Timber.i("initilizedLocation: EXCEPTION: %s", e.message)
            }

        }
    }

    @JvmStatic
    fun CheckGpsStatus(activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @JvmStatic
    fun checkPermission(activity: Activity): Boolean {
        val FineLocationPerm: Int
        val CoarseLocationPerm: Int
        FineLocationPerm = ContextCompat.checkSelfPermission(activity.applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION)
        CoarseLocationPerm = ContextCompat.checkSelfPermission(activity.applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION)

        // Both permissions must be granted; fine access alone gives false.
        return FineLocationPerm == PackageManager.PERMISSION_GRANTED && CoarseLocationPerm == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission(activity: Activity?) {
        ActivityCompat.requestPermissions(activity!!,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
    }

    fun checkGeofence(locArray: JSONObject, activity: Activity): Boolean {

        // Negated config flag; it becomes the result whenever no fence matches.
        val multiviewGeofence = !Config.MiscellaneousConfiguration.getMULTIVIEW_GEOFENCE(activity)

        // Precondition: the activity must be a HomeActivity, or this cast throws.
        val currentLocation = (activity as HomeActivity).currentLocation
        if (currentLocation != null) {
            lastKnownLocation = currentLocation
        }

        if (lastKnownLocation != null) {
            try {

                // A missing or malformed array throws JSONException, which is caught and leads to
                // the config-based result below rather than to false.
                val jsonArray = locArray.getJSONArray("geofence_locations")

                for (i in 0 until jsonArray.length()) {

                    val last_location = Location(LocationManager.GPS_PROVIDER)
                    // Each entry holds radius, latitude and longitude as strings, parsed here to
                    // doubles.
                    val radiusmetres = java.lang.Double.parseDouble(jsonArray.getJSONObject(i).getString("radius"))

                    last_location.latitude = java.lang.Double.parseDouble(jsonArray.getJSONObject(i).getString("latitude"))
                    last_location.longitude = java.lang.Double.parseDouble(jsonArray.getJSONObject(i).getString("longitude"))
                    val distance = lastKnownLocation!!.distanceTo(last_location)
                    // Strict comparison in metres: a fence with radius "150" and a device 100 m
                    // from its centre gives 100 < 150 and returns true, while exactly 150 m does
                    // not match.
                    if (distance.toDouble() < radiusmetres) {
                        return true
                    }
                }

            } catch (e: JSONException) {
            }

        } else {

            // With no location at all, a fetch is started only if both permissions are held, and
            // the answer for this call is false either way.
            val fine_access_granted = checkPermission(activity)
            if (fine_access_granted)
                initilizedLocation(activity, true)
            return false
        }
        // No fence matched: the result is true when the configuration flag is off and false when
        // it is on.
        return if (multiviewGeofence)
            true
        else
            false
    }
}
