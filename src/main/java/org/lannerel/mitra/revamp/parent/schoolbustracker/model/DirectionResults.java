/*
 * Gson model of a directions answer. It nests routes, their legs and an encoded polyline, so a
 * caller reads routes, then a route's legs for distance, time and end points, and the route's
 * overview polyline for drawing. Each level can be null or empty when the service returns no
 * route.
 */
package org.lannerel.mitra.revamp.parent.schoolbustracker.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A route from the maps directions service: each route has its legs (distance, duration, start and
 * end) and the encoded overview polyline drawn on the map.
 */
@Keep
public class DirectionResults {

    /**
     * Null when the answer has no "routes" key; an empty list means no route was found.
     */
    @SerializedName("routes")
    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }

    @Keep
    public static class Route {

        @SerializedName("legs")
        private List<Leg> legs;

        /**
         * Holds the route's whole path in one encoded string, decoded elsewhere for drawing.
         */
        @SerializedName("overview_polyline")
        private OverviewPolyline overviewPolyline;

        public List<Leg> getLegs() {
            return legs;
        }

        public OverviewPolyline getOverviewPolyline() {
            return overviewPolyline;
        }
    }

    @Keep
    public static class Leg {

        /**
         * Both reuse TextValue, which keeps only the display text, not the numeric value.
         */
        @SerializedName("distance")
        private TextValue distance;

        @SerializedName("duration")
        private TextValue duration;

        @SerializedName("start_address")
        private String startAddress;

        /**
         * The start and end coordinates of the leg, next to the address text of its start.
         */
        @SerializedName("start_location")
        private Location startLocation;

        @SerializedName("end_location")
        private Location endLocation;

        public TextValue getDistance() {
            return distance;
        }

        public TextValue getDuration() {
            return duration;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public Location getStartLocation() {
            return startLocation;
        }

        public Location getEndLocation() {
            return endLocation;
        }
    }

    /**
     * A distance or a duration: display text ("5.2 km", "12 mins").
     */
    @Keep
    public static class TextValue {

        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }

    @Keep
    public static class Location {

        /**
         * Primitive doubles, so a missing coordinate reads as 0.0 rather than null.
         */
        @SerializedName("lat")
        private double lat;

        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    @Keep
    public static class OverviewPolyline {

        /**
         * Encoded polyline text as sent; it stays null when the key is absent.
         */
        @SerializedName("points")
        private String points;

        public String getPoints() {
            return points;
        }
    }
}
