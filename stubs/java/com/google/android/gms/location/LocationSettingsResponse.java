// Stand-in for LocationSettingsResponse of play-services-location.
package com.google.android.gms.location;

/**
 * The answer of a passed settings check.
 */
public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
