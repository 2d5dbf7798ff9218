// Stand-in for PolylineOptions of play-services-maps.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What a polyline is to be: its points, colour, width and joints.
 */
public final class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();

    /**
     * Colour and width start at 0; the library defaults to opaque black, width 10.
     */
    int color;

    float width;

    int jointType;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions jointType(int jointType) {
        this.jointType = jointType;
        return this;
    }
}
