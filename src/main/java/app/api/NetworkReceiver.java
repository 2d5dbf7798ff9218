/*
 * Turns system connectivity broadcasts into online or offline calls on the screen that created the
 * receiver. Creating an instance is what registers it, so creating two registers twice.
 */
package app.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import app.util.SchoolUtils;

/**
 * Registers itself on the host for connectivity changes as it is created and passes each change on
 * to the host; the host unregisters it (onStop).
 */
public class NetworkReceiver extends BroadcastReceiver {
    private final SelectionListener listener;

    /**
     * The bound makes the host serve both as the Context to register with and as the listener.
     */
    public <T extends Context & SelectionListener> NetworkReceiver(T host) {
        this.listener = host;
        // Connectivity changes come from the system, which reaches a not-exported receiver too.
        ContextCompat.registerReceiver(host, this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the current network state through SchoolUtils instead of the broadcast's extras.
        listener.onConnectivityChanged(SchoolUtils.isNetworkAvailable(context));
    }
}
