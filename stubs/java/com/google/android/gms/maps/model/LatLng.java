// Stand-in for LatLng of play-services-maps.
package com.google.android.gms.maps.model;

/**
 * A point on the earth, in degrees.
 */
public final class LatLng {

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept as given, while the library clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
