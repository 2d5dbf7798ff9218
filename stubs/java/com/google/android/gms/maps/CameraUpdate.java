// Stand-in for CameraUpdate of play-services-maps.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where the camera goes: a point and a zoom level.
 */
public final class CameraUpdate {

    final LatLng target;

    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
