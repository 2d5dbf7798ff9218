/*
 * Gives each Robolectric test of the app a fresh starting point and the helpers it drives the app
 * with. setUp starts the backend in stub.backend.Backend, resets its data and builds a new
 * AppHost, and tearDown ends whatever host the field then holds. The helpers wrap the host's
 * lookups (texts, scrollTo, findId) and its step strings. They also hold the sign-in paths, which
 * assert the screen they land on. Dates of the data set go through moved, so that day-dependent
 * lists match the day of the run.
 */
package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * What each test of the app's jobs starts from: the stand-in backend with its data set anew, a host
 * without screenshots that lays the screens out as the start command does (real text sizes), and the
 * sign-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * Made anew for every test in setUp; a subclass may replace it during a test, and tearDown
     * ends the one held at the end.
     */
    protected AppHost host;

    @Before
    public void setUp() {
        // The reset after the start gives every test the data set anew, so what an earlier test
        // wrote (a sent feedback, a cleared bell list, a paid fee) is not seen by the next.
        stub.backend.Backend.start();
        stub.backend.Backend.reset();
        host = new AppHost(null);
    }

    @After
    public void tearDown() {
        host.end();
    }

    /**
     * A date of the data set (yyyy-MM-dd, as written for its own day, 14 December 2026) as the stand-in
     * serves it on the day of the run: the stand-in moves every date by the days from that day to today.
     */
    protected static LocalDate moved(String dataSetDate) {
        // The shift is the count of days from the data set's fixed day to today, added to every
        // date. On a run 30 days after that day, each date is served 30 days later; on a run
        // before it, the count is negative and dates move earlier.
        return LocalDate.parse(dataSetDate).plusDays(ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 14), LocalDate.now()));
    }

    /** Whether the screen shows the text. */
    protected boolean shows(String text) {
        return host.texts().contains(text);
    }

    protected void assertShows(String... texts) {
        for (String text : texts) {
            // The message carries everything the screen shows, so a failure tells what was there
            // instead.
            assertTrue(text + " not in " + host.texts(), shows(text));
        }
    }

    /** Whether the screen shows the text, scrolled to when it lies below the fold. */
    protected boolean finds(String text) throws Exception {
        return host.scrollTo(text) != null;
    }

    /** The list row that shows the text and holds a view with this id, scrolled to. */
    protected View rowWith(String text, String id) throws Exception {
        View row = host.scrollTo(text);
        // Fails with the text as its message when no scrolling brings the text into view.
        assertNotNull(text, row);
        // Tests name views by their id strings, so the name is turned into the resource id of the
        // running activity's package at run time.
        int viewId = row.getResources().getIdentifier(id, "id", host.current().getPackageName());
        // Climbs from the view that shows the text to the first ancestor holding the id. That
        // ancestor is taken as the row, so a view with the same id in another row is never picked.
        // The text and the id must share an ancestor.
        while (row.findViewById(viewId) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the view with this id in the list row that shows the text. */
    protected void tapInRow(String text, String id) throws Exception {
        View row = rowWith(text, id);
        // The id is looked up again inside the row, so the tap hits this row's view and not the
        // first match on the screen.
        host.tap(row.findViewById(row.getResources().getIdentifier(id, "id", host.current().getPackageName())), id + " of " + text);
    }

    /** Taps the header's icon once the screen shows it with its image. */
    protected void tapShownIcon(String id) throws Exception {
        ImageView icon = (ImageView) host.findId(id);
        // Both checks are needed: an icon can be laid out but hidden, or shown before its image is
        // set.
        assertTrue(id + " not shown", icon.isShown() && icon.getDrawable() != null);
        host.step("tap:" + id);
    }

    /** The latest toast's text, or null. */
    protected static String toast() {
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // Turned into a String so that callers compare with equals; it stays null when no toast
        // has shown.
        return toast == null ? null : toast.toString();
    }

    protected String screen() {
        // The bare class name is what tests compare screens against.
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
