// Stand-in for LocationCallback of play-services-location.
package com.google.android.gms.location;

/**
 * Told each new position of the phone, as a result.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
