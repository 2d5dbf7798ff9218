// Stand-in for OnMapReadyCallback of play-services-maps.
package com.google.android.gms.maps;

/**
 * Told the map once it can take markers.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
