// Stand-in for LocationServices of play-services-location (plain stand-in: the fused location is the phone's Play services; here the phone's position is Android's LocationManager's).
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

/**
 * Where the location clients come from.
 */
public final class LocationServices {

    /** The location, for a GoogleApiClient to connect to. */
    public static final Api API = new Api("LocationServices.API");

    /** Location updates through a connected GoogleApiClient. */
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
