package app.dispatch;

import md.g_2;

import ud.m0_2;
import ud.v1_2;

public abstract class MainDispatcher extends v1_2 implements m0_2 {
    /**
     * Private, so subclasses must go through the public marker constructor.
     */
    private MainDispatcher() {}

    // Marker-argument constructor; only delegates to the private one.
    public MainDispatcher(g_2 marker) {
        this();
    }
}
