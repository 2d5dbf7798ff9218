// Stand-in for GoogleApiClient of play-services-base (plain stand-in: its connection goes through the phone's Play services, which this machine lacks).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A connection to the APIs it was built with. Those here are stand-ins on this machine (the
 * location), so connecting always succeeds: the callbacks are told on the main thread, after
 * connect() returns.
 */
public final class GoogleApiClient {

    private final Context context;

    private final List<Api> apis;

    private final List<ConnectionCallbacks> callbacks;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean connected;

    private GoogleApiClient(Context context, List<Api> apis, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.apis = apis;
        this.callbacks = callbacks;
    }

    public void connect() {
        // Each call posts another notice, so connect() on a client that is already connected tells
        // the callbacks again; the library's connect() does nothing while connected or connecting.
        handler.post(() -> {
            connected = true;
            for (ConnectionCallbacks callback : callbacks) {
                callback.onConnected(null);
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    /** Ends the connection; a connect() not yet told to the callbacks is dropped. */
    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        connected = false;
    }

    /** Whether the client is connected to that API. */
    public boolean isConnectedTo(Api api) {
        return connected && apis.contains(api);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Told when the client has connected, or lost its connection.
     */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /**
     * Told when the client cannot connect (never here).
     */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * Builds a client for a context, its APIs and its callbacks.
     */
    public static final class Builder {

        private final Context context;

        private final List<Api> apis = new ArrayList<>();

        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        /** The connection to the stand-in APIs does not fail, so the listener is never told. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, new ArrayList<>(apis), new ArrayList<>(callbacks));
        }
    }
}
