// Stand-in for Polyline of play-services-maps.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line through points, kept by the map that it is on (the plain map does not draw it).
 */
public final class Polyline {

    private final List<LatLng> points;

    private final int color;

    private final int jointType;

    private final List<Polyline> map;

    private float width;

    /** Made by the map, whose list of polylines is {@code map}. */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
        jointType = options.jointType;
        this.map = map;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void remove() {
        map.remove(this);
    }
}
