/*
 * Runs the rest of the teacher's jobs, most of them a single signed-in look at one screen and what
 * it lists. Where a job saves, the result is read back. teacherOpens signs in as the class teacher
 * and taps a path of tiles in order, for example School, then a sub-tile. The tests then use the
 * AppTest host and helpers: steps replays several commands, assertShows and shows check visible
 * text, toast gives the latest toast, and findId reaches a view by its id name. A few tests set
 * the device location or a calendar day before or during the flow.
 */
package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;

/**
 * The teacher's jobs that work from the first commit (rajesh.kumar, class teacher of 6-A), each from the
 * sign-in through the dashboard's tile to its result, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherWorkingJobsTest extends AppTest {
    /**
     * The settle calls come before the first tap and after the last, one around the whole tile
     * path rather than one per tap.
     */
    private void teacherOpens(String... tiles) throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        host.settle(2000);
        for (String tile : tiles) {
            host.step("tap:text=" + tile);
        }
        host.settle(2000);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        toLogin();
        steps("tap:login_re_login_mobile_text", "type:login_re_username_et=rajesh.kumar",
                "type:login_re_password_et=wrong@123", "tap:login_re_login_btn");
        assertEquals("LoginActivityRe", screen());
        assertShows("Invalid user name or password");
    }

    @Test
    public void examRemarksAreSavedAndReadBack() throws Exception {
        teacherOpens("Marks Entry", "6");
        steps("tap:text=Remarks Entry#1", "type:ed_remarks_entry#1=Works carefully", "tap:save_remarks#1", "back",
                "tap:remarksEntry#1");
        host.settle(2000);
        assertEquals("RemarksEntryActivity", screen());
        assertShows("Works carefully");
    }

    @Test
    public void studentsLeaveIsAcknowledged() throws Exception {
        teacherOpens("School", "Approve Leave", "6");
        assertShows("Rohan Das", "Applied");
        host.step("tap:acknowledge");
        host.settle(2000);
        assertShows("acknowledged");
    }

    @Test
    public void ownBiometricLogAndTheGeoFencedPunch() throws Exception {
        // In the school's grounds, 70 m from its point, inside its range of 200 m.
        host.step("location:26.8540,75.8052");
        teacherOpens("My Attendance");
        assertEquals("BiometricAttendance", screen());
        // This month's days up to today: the data set's punchings, up to two days before its own day,
        // fall in this month from its 3rd day on.
        if (YearMonth.from(moved("2026-12-12")).equals(YearMonth.now())) {
            assertShows("07:52", "Present");
        } else {
            assertShows("NA", "Absent");
        }
        host.step("tap:text=Punch In");
        assertEquals("GeoFenceAttendance", screen());
        // The time is read both before and after the tap, so the check still passes when the
        // minute changes during the punch: for example, 09:59 before and 10:00 after.
        String from = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        host.step("tap:text=Mark attendance");
        String to = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        assertEquals("Attendance successfully marked", toast());
        // Reopened, My Attendance shows today's punch.
        steps("back", "tap:text=My Attendance");
        assertTrue(finds(from) || finds(to));
        // Over two kilometres away, the punch is refused.
        steps("location:26.8700,75.8200", "tap:text=Punch In");
        assertShows("Out Of Bounds");
    }

    @Test
    public void curriculumSubjectsAndConcepts() throws Exception {
        teacherOpens("Syllabus", "6-A(Mathematics)");
        assertShows("5-A(Mathematics)", "Fractions", "Pg 142-142");
    }

    @Test
    public void revisionList() throws Exception {
        teacherOpens("Revise and Exam", "6-A(Mathematics)");
        assertShows("6-A(Mathematics)", "Half Yearly Examination");
        // Only the half-yearly exam is listed, so the annual one must be missing.
        assertFalse(host.texts().contains("Annual Examination"));
    }

    @Test
    public void addElSubjectRefusesTheLicence() throws Exception {
        teacherOpens("Add EL Subject");
        // An invalid code leaves the screen open and shows the refusal in a toast.
        steps("type:license_et_qr=ABC123", "tap:validate_license_btn");
        assertEquals("ScanQrActivity", screen());
        assertEquals("This licence code is not valid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timetableAndSubstitutions() throws Exception {
        teacherOpens("School", "Time Table");
        // The time table opens on today; the data set's day is a Monday.
        host.step("day:studentCalendar=" + LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY)));
        assertShows("Class - 6-A", "08:00 - 08:40");
        host.step("tap:text=My Substitutions");
        assertShows("Science (6-A)", "Period - Period 2");
    }

    @Test
    public void eDocListOfTheClass() throws Exception {
        teacherOpens("E-Doc", "6-A");
        assertEquals("EDocStudentListActivity", screen());
        assertShows("Diya Sharma", "Rohan Das");
    }

    @Test
    public void smsAlertsList() throws Exception {
        teacherOpens("Alerts");
        assertShows("School will remain closed on 26 January.", "Diya was absent today without a leave note.");
    }

    @Test
    public void classObservations() throws Exception {
        teacherOpens("Class Observation");
        assertShows("Given By- Alok Mehta", "42/50");
    }

    @Test
    public void noClassObservationsTakeASearch() throws Exception {
        // This teacher has no observations, so the list opens empty and takes a search.
        signInWithPassword("meena.iyer", "teacher@123");
        host.step("tap:text=Class Observation");
        // The framework's search field has no id of the app's, so the query is typed into its view.
        SearchView search = (SearchView) host.findId("searchView");
        search.setIconified(false);
        search.setQuery("Fractions", false);
        // After a query is set on an empty list, the screen stays open.
        assertEquals("ObservationListActivity", screen());
    }

    @Test
    public void assessmentsViewed() throws Exception {
        teacherOpens("Assessment", "Objective Assessment");
        assertEquals("LiveClassWebview", screen());
    }

    @Test
    public void ownLeaveNeedsATypeAndAReason() throws Exception {
        teacherOpens("Apply Leave");
        // The form opens on a one-day leave: one day to mark as half or full.
        assertTrue(shows("Start day") && !shows("End day"));
        host.step("tap:editLeave");
        assertEquals("Please select the leave type", ShadowToast.getTextOfLatestToast());
        // Once a leave type is picked, the form passes that check and stops at the empty reason,
        // staying on the form.
        steps("pick:leaveType=Casual Leave", "tap:editLeave");
        assertEquals("ApplyLeaveActivity", screen());
        // getError returns a CharSequence, so String.valueOf turns it into a String the assert can
        // compare; a missing error would read as "null".
        assertEquals("Please enter the reason", String.valueOf(((EditText) host.findId("leaveReason")).getError()));
    }

    @Test
    public void profileShownAndAMismatchedPasswordRefused() throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        host.step("tap:parent_profile_iv");
        assertShows("9876500012", "M.Sc. Mathematics, B.Ed.");
        steps("tap:text=Change password", "type:currentPassword=teacher@123", "type:newPassword=newpass@123",
                "type:confirmPassword=other@1234");
        // The mismatch message shows as soon as the confirmation is typed, before anything is
        // sent.
        assertShows("confirm password is not same as new password");
        // Pressing change with the mismatch still showing keeps the screen open.
        host.step("tap:bt_changePassword");
        assertEquals("ChangePasswordActivity", screen());
        // A wrong current password is refused with the server's words.
        steps("type:confirmPassword=newpass@123", "type:currentPassword=wrong@1234", "tap:bt_changePassword");
        assertEquals("The current password is not correct", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bulletinBoard() throws Exception {
        teacherOpens("School", "Bulletin Board");
        assertShows("Science Exhibition", "Classes : 6(A)");
        // Filtering by class 5 swaps the class 6 exhibition for class 5's sports day.
        tapShownIcon("common_header_filter");
        host.step("tap:text=5");
        assertShows("Annual Sports Day");
        assertFalse(shows("Science Exhibition"));
    }

    @Test
    public void album() throws Exception {
        teacherOpens("School", "Album");
        assertShows("Diwali Celebration", "2 Photos");
    }

    @Test
    public void library() throws Exception {
        teacherOpens("School", "Library");
        assertShows("Wings of Fire", "Status : Returned");
    }

    @Test
    public void schoolProfile() throws Exception {
        teacherOpens("School", "School Profile");
        assertShows("Green Valley Public School", ": office@greenvalley.example");
    }

    @Test
    public void calendar() throws Exception {
        teacherOpens("Calendar");
        assertShows("Christmas", "Parent Teacher Meeting");
    }

    @Test
    public void trackSchoolBus() throws Exception {
        teacherOpens("School", "Track School Bus");
        assertShows("Morning (Route 1 Tonk Road: RJ14 PA 2231)");
    }

    @Test
    public void webModulesOpen() throws Exception {
        teacherOpens("21st Century", "Live Classes");
        assertEquals("LiveClassWebview", screen());
        // Going back and tapping Book shows that a second module opens in the same web view
        // screen.
        steps("back", "tap:text=Book");
        assertEquals("LiveClassWebview", screen());
    }
}
