// Stand-in for FusedLocationProviderApi of play-services-location (see FusedLocationProviderClient).
package com.google.android.gms.location;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Location updates through a GoogleApiClient connected to LocationServices.API, delivered on the
 * looper of the thread that asks.
 */
public final class FusedLocationProviderApi {

    private final Map<LocationListener, FusedLocationProviderClient> clients = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * Returns nothing in this stub, unlike play-services-location, where this call gives a
     * PendingResult carrying the request's status.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        if (!client.isConnectedTo(LocationServices.API)) {
            throw new IllegalStateException("The client is not connected to " + LocationServices.API);
        }
        FusedLocationProviderClient fused = new FusedLocationProviderClient(client.getContext());
        fused.listen(listener, listener::onLocationChanged, request, Looper.myLooper());
        clients.put(listener, fused);
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        FusedLocationProviderClient fused = clients.remove(listener);
        if (fused != null) {
            fused.stop(listener);
        }
    }
}
