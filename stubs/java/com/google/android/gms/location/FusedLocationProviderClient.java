// Stand-in for FusedLocationProviderClient of play-services-location (plain stand-in: the phone's position is Android's LocationManager's, which the host sets).
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone's position from Android's own LocationManager: the last one is the newest that any
 * provider knows; updates come from every enabled provider.
 */
@SuppressLint("MissingPermission")
public final class FusedLocationProviderClient {

    private final LocationManager manager;

    /** The LocationManager's listener of each callback asked for updates. */
    private final Map<Object, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Null before the phone knows a position. */
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getElapsedRealtimeNanos() > last.getElapsedRealtimeNanos())) {
                last = known;
            }
        }
        return Tasks.forResult(last);
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        listen(callback, location -> callback.onLocationResult(new LocationResult(location)), request, looper);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        stop(callback);
    }

    /**
     * Hands each new position to the listener on the looper, at most once per fastest interval; the
     * position the phone already knows comes first, as a phone's GPS keeps reporting it.
     */
    void listen(Object key, android.location.LocationListener listener, LocationRequest request, Looper looper) {
        stop(key);
        listeners.put(key, listener);
        for (String provider : manager.getProviders(true)) {
            if (!provider.equals(LocationManager.PASSIVE_PROVIDER)) {
                // Only the fastest interval is used, so a request that set just setInterval asks
                // at 0 ms; the library paces updates by the interval.
                manager.requestLocationUpdates(provider, request.fastestInterval, 0, listener, looper);
            }
        }
        Location known = getLastLocation().getResult();
        if (known != null) {
            new Handler(looper).post(() -> {
                if (listeners.get(key) == listener) {
                    listener.onLocationChanged(known);
                }
            });
        }
    }

    void stop(Object key) {
        android.location.LocationListener listener = listeners.remove(key);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
