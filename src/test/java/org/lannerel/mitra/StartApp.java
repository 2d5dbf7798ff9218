/*
 * Opens the app for manual use rather than testing it. It starts the backend, then builds a host
 * that saves screenshots to the folder given by -Dshots. It then starts the chosen screen or the
 * launcher and runs each given step, reporting after the start and after every step.
 */
package org.lannerel.mitra;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): the stand-in backend, then the app as Android starts it, then the
 * steps given in -Dsteps (separated by ';'), printing the screen and saving a screenshot after each.
 * -Dscreen names a screen to start instead of the launcher; -Dextras gives it key=value extras (',').
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        stub.backend.Backend.start();
        AppHost host = new AppHost(new File(System.getProperty("shots", "target/screenshots")));
        Bundle extras = new Bundle();
        // Pairs without '=' are skipped. A pair splits at its first '=', so "a=b=c" gives key a
        // and value b=c.
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                extras.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        String screen = System.getProperty("screen", "");
        // An empty screen name becomes null, which makes the host start the launcher.
        host.start(screen.isEmpty() ? null : screen, extras);
        host.report("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            // Blank steps, such as one after a trailing ';', are skipped. Each step is trimmed
            // before it runs and before it is reported.
            if (!step.trim().isEmpty()) {
                host.step(step.trim());
                host.report(step.trim());
            }
        }
    }
}
