// Stand-in for LocationListener of play-services-location.
package com.google.android.gms.location;

import android.location.Location;

/**
 * Told each new position of the phone.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
