package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    @After
    public void tearDown() {
        host.end();
    }

    /**
     * A date of the data set (yyyy-MM-dd) as the stand-in serves it on the day of the run: the stand-in
     * moves every date by the days from the data set's own day ("as_of") to today.
     */
    protected static LocalDate moved(String dataSetDate) throws IOException {
        String data = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.data", "stubs/backend/data/school.json"))), "UTF-8");
        Matcher asOf = Pattern.compile("\"as_of\"\\s*:\\s*\"([0-9-]+)\"").matcher(data);
        long days = asOf.find() ? ChronoUnit.DAYS.between(LocalDate.parse(asOf.group(1)), LocalDate.now()) : 0;
        return LocalDate.parse(dataSetDate).plusDays(days);
    }

    /** Whether the screen shows the text. */
    protected boolean shows(String text) {
        return host.texts().contains(text);
    }

    protected void assertShows(String... texts) {
        for (String text : texts) {
            assertTrue(text + " not in " + host.texts(), shows(text));
        }
    }

    /** Whether the screen shows the text, scrolled to when it lies below the fold. */
    protected boolean finds(String text) throws Exception {
        return host.scrollTo(text) != null;
    }

    /** The latest toast's text, or null. */
    protected static String toast() {
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        return toast == null ? null : toast.toString();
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
