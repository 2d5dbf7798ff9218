/*
 * Callback that a NetworkReceiver host implements to hear each connectivity change.
 */
package app.api;

/**
 * Told by NetworkReceiver when the connection changes: true when the device is online again.
 */
public interface SelectionListener {
    void onConnectivityChanged(boolean online);
}
