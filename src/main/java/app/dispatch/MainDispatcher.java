package app.dispatch;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class MainDispatcher extends MainCoroutineDispatcher implements Delay {
    /**
     * Private, so subclasses must go through the public marker constructor.
     */
    private MainDispatcher() {}

    // Marker-argument constructor; only delegates to the private one.
    public MainDispatcher(DefaultConstructorMarker marker) {
        this();
    }
}
