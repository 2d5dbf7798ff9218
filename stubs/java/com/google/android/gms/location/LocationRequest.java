// Stand-in for LocationRequest of play-services-location.
package com.google.android.gms.location;

/**
 * How often the app wants the phone's position. The stand-in asks every enabled provider, whatever
 * the priority, at the fastest interval.
 */
public final class LocationRequest {

    long interval;

    long fastestInterval;

    int priority;

    public LocationRequest() {
    }

    /**
     * Fields start at 0; the library's create() presets interval and priority.
     */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
