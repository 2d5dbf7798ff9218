// Stand-in for Marker of play-services-maps.
package com.google.android.gms.maps.model;

/**
 * A marker placed on a map, with the options it was placed with.
 */
public final class Marker {

    private final LatLng position;

    private final String title;

    private final String snippet;

    private final BitmapDescriptor icon;

    private final Runnable removal;

    /** Made by the map, which takes the marker off when {@code removal} runs. */
    public Marker(MarkerOptions options, Runnable removal) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        this.removal = removal;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void remove() {
        removal.run();
    }

    /** The plain map has no info window: the marker's control already shows its title. */
    public void showInfoWindow() {
    }
}
