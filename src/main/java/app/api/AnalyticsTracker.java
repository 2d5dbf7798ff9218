/*
 * Writes each analytics event, with its parameters, to the Android log under one tag.
 */
package app.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the analytics service: events are recorded in the log only and nothing is sent
 * anywhere.
 */
public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    private static Context appContext;

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so no activity is held. logEvent
        // only checks whether this ran.
        appContext = context.getApplicationContext();
    }

    public static void logEvent(String name, Bundle params) {
        Log.i(TAG, name + " " + params + (appContext == null ? " (before init)" : ""));
    }
}
