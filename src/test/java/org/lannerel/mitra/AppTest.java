package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What each test of the app's jobs starts from: the stand-in backend with its data set anew, a host
 * without screenshots, and the sign-ins.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppHost host;

    @Before
    public void setUp() {
        stub.backend.Backend.start();
        stub.backend.Backend.reset();
        host = new AppHost(null);
    }

    protected String screen() {
        return host.current().getClass().getSimpleName();
    }

    /** From the launcher through the onboarding pages to the login screen. */
    protected void toLogin() throws Exception {
        host.toLogin();
        assertEquals("LoginActivityRe", screen());
    }

    protected void signInWithPassword(String user, String password) throws Exception {
        host.signIn(user, password);
    }

    /** Ramesh Sharma signs in by OTP and picks Diya (6-A). */
    protected void parentPicksDiya() throws Exception {
        host.signInByOtp("9876500001", "Diya Sharma");
        assertEquals("ElParentDashboard", screen());
    }

    protected void steps(String... steps) throws Exception {
        for (String step : steps) {
            host.step(step);
        }
    }
}
