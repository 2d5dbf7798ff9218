// Stand-in for LocationResult of play-services-location.
package com.google.android.gms.location;

import android.location.Location;

/**
 * A position handed to a LocationCallback.
 */
public final class LocationResult {

    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
