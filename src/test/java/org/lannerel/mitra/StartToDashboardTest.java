/*
 * Drives the app from a cold start to each role's landing screen and checks what that screen and a
 * few of its tiles show. Every test goes through the shared host: it starts the app, replays
 * "verb:target=value" steps, and reads the current activity's simple class name and its visible
 * texts. The helpers toLogin, signInWithPassword, parentPicksDiya and screen come from AppTest.
 * requestOtp is the shared first half of the two OTP sign-ins. Tests that use settle call it after
 * a step that opens a list, before they assert on that list's contents.
 */
package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.SessionPrefs;

/**
 * The start, as on a phone: launcher, onboarding, sign-in, each role's first screen and the screens its tiles
 * open, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StartToDashboardTest extends AppTest {
    /**
     * Leaves the test on the OTP screen for the given number, so both OTP tests start from the
     * same place; the assert fails early if the login button did not move on.
     */
    private void requestOtp(String phone) throws Exception {
        toLogin();
        host.step("type:login_re_mobile_et=" + phone);
        host.step("tap:login_re_login_btn");
        assertEquals("VerifyOtpActivity", screen());
    }

    @Test
    public void firstRunShowsTheOnboardingOnce() throws Exception {
        // Passing null for both arguments starts from the launcher, which is why onboarding
        // appears here but not in tests that go straight to the login.
        host.start(null, null);
        assertEquals("OnBoardingActivity", screen());
        host.step("tap:text=Do not show again");
        // Six taps on the action button walk through every onboarding page; with fewer taps the
        // login screen assert below would fail.
        for (int page = 0; page < 6; page++) {
            host.step("tap:buttonOnBoardingAction");
        }
        assertEquals("LoginActivityRe", screen());
        // A second host started the same way must skip onboarding, which proves that the "Do not
        // show again" choice outlives the first run.
        AppHost again = new AppHost(null);
        again.start(null, null);
        assertEquals("LoginActivityRe", again.current().getClass().getSimpleName());
    }

    @Test
    public void parentSignsInByOtpAndPicksAChild() throws Exception {
        requestOtp("9876500001");
        // The otp step is given the phone number, not a code, while the wrong-code test below
        // types a code with a type step.
        host.step("otp:otp_view=9876500001");
        host.step("tap:text=Verify");
        assertEquals("WardSelectionActivity", screen());
        // Tapping the child's name on the ward list chooses which child the parent dashboard then
        // shows.
        host.step("tap:text=Diya Sharma");
        host.settle(2000);
        assertEquals("ElParentDashboard", screen());
        assertTrue(host.texts().contains("Diya Sharma"));
        assertTrue(host.texts().contains("Pay Fees"));
    }

    @Test
    public void wrongOtpShowsTheErrorAndStays() throws Exception {
        requestOtp("9876500001");
        // Builds a code that always differs from the real one and keeps six digits: if the last
        // code was 123456 this gives 123457, and if it was 999999, (999999 + 1) % 1000000 = 0,
        // which %06d formats as 000000.
        String wrong = String.format("%06d", (Integer.parseInt(stub.backend.Backend.lastOtp("9876500001")) + 1) % 1000000);
        host.step("type:otp_view=" + wrong);
        host.step("tap:text=Verify");
        assertEquals("VerifyOtpActivity", screen());
        assertTrue(host.texts().contains("The OTP is not correct"));
    }

    @Test
    public void teacherSignsInByPassword() throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        assertEquals("ElTeacherDashboard", screen());
        assertTrue(host.texts().contains("Class Attendance"));
    }

    @Test
    public void twoRoleUserPicksARole() throws Exception {
        // This user holds two roles, so the sign-in stops on the role picker instead of a
        // dashboard.
        signInWithPassword("sunita.verma", "teacher@123");
        assertEquals("SelectRoleActivity", screen());
        host.step("tap:text=teacher");
        host.settle(7000);
        assertEquals("ElTeacherDashboard", screen());
    }

    @Test
    public void principalLandsOnTheDashboard() throws Exception {
        signInWithPassword("alok.mehta", "principal@123");
        assertEquals("ElPrincipalDashboard", screen());
        assertTrue(host.texts().contains("Student Attendance"));
    }

    @Test
    public void adminLandsOnTheDashboard() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        assertEquals("ElAdminDashboard", screen());
    }

    @Test
    public void directorLandsOnTheSchools() throws Exception {
        signInWithPassword("vandana.singh", "director@123");
        assertEquals("DirectorActivityNew", screen());
    }

    @Test
    public void staffLandsOnTheDashboard() throws Exception {
        signInWithPassword("anil.joshi", "staff@123");
        assertEquals("ElStaffDashboard", screen());
    }

    @Test
    public void driverLandsOnTheRoutes() throws Exception {
        signInWithPassword("mohan.lal", "driver@123");
        assertEquals("ElRouteListActivity", screen());
    }

    @Test
    public void securityGuardLandsOnTheVisitorDesk() throws Exception {
        signInWithPassword("gopal.thakur", "security@123");
        assertEquals("SelectVisitorActivity", screen());
    }

    @Test
    public void pushIsPostedOnlyForTheSignedInUser() throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        Activity dashboard = host.current();
        // A push addressed to another user id is expected to return null, meaning nothing is
        // posted.
        assertNull(host.push("user_id=9999,title=Other,message=Not for you"));
        // The real user id is read from the session the dashboard holds, so the second push
        // targets whoever is signed in rather than a hard-coded id.
        String me = new SessionPrefs(dashboard).getUserDetails().get("user_id");
        assertNotNull(host.push("user_id=" + me + ",title=Homework,message=New homework"));
        // Tapping the posted notification has to land back on the teacher dashboard, not on a
        // sign-in screen.
        host.step("tap:notification");
        host.settle(7000);
        assertEquals("ElTeacherDashboard", screen());
    }

    @Test
    public void teacherTilesOpenTheClassOfWhichTheyAreClassTeacher() throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        host.step("tap:text=Class Attendance");
        host.settle(2000);
        assertEquals("StudentAttendanceActivity", screen());
        // Diya is in the teacher's own class and Aarav is not, so these two checks together show
        // that the attendance list is limited to that class.
        assertTrue(host.texts().contains("Diya Sharma"));
        assertFalse(host.texts().contains("Aarav Sharma"));
    }

    @Test
    public void teachersLeaveIsSavedAndListed() throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        host.step("tap:text=Apply Leave");
        host.step("tap:text=Leave Type");
        host.step("tap:text=Casual Leave");
        host.step("type:leaveReason=Cousin wedding");
        host.step("tap:editLeave");
        host.settle(2000);
        assertEquals("GetAppiledLeaveActivity", screen());
        assertTrue(host.texts().contains("Cousin wedding"));
        assertTrue(host.texts().contains("Viral fever"));
    }

    @Test
    public void parentsSchoolTabTileBelowTheFoldOpensTheChildsTeachers() throws Exception {
        parentPicksDiya();
        host.step("tap:text=School");
        host.step("tap:text=My Teacher");
        host.settle(2000);
        assertTrue(host.texts().contains("Rajesh Kumar"));
        // Checks both names so the list is shown to hold only the child's teachers, not every
        // teacher.
        assertFalse(host.texts().contains("Sunita Verma"));
    }

    @Test
    public void parentsHeaderOpensTheProfileTheBellAndTheChildSwitch() throws Exception {
        parentPicksDiya();
        host.step("tap:parent_profile_iv");
        assertEquals("ElStudentProfile", screen());
        assertTrue(host.texts().contains("Kiran Sharma"));
        // Each back returns to the parent dashboard before the next header control is tapped.
        host.step("back");
        host.step("tap:el_dash_bell_ic");
        assertEquals("AlertActivity", screen());
        assertTrue(host.texts().contains("Diya won the first prize in the inter-school quiz."));
        host.step("back");
        host.step("tap:el_parent_dashboard_binding_1");
        assertEquals("WardSelectionActivity", screen());
    }

    @Test
    public void principalsAlertToAllClassesIsSavedAndListed() throws Exception {
        signInWithPassword("alok.mehta", "principal@123");
        host.step("tap:text=Send Alert");
        host.step("type:send_alert_message=Sports day moves to Friday");
        // The all-classes toggle is set before sending; the alert must then appear in the
        // principal's Alerts list.
        host.step("tap:send_alert_all_classes");
        host.step("tap:send_alert_send");
        assertEquals("ElPrincipalDashboard", screen());
        host.step("tap:text=Alerts");
        host.settle(2000);
        assertEquals("ShowAlertsActivity", screen());
        assertTrue(host.texts().contains("Sports day moves to Friday"));
    }

    @Test
    public void conductorsBusAttendanceIsSavedAndCounted() throws Exception {
        signInWithPassword("ravi.yadav", "conductor@123");
        assertEquals("ElRouteListActivity", screen());
        host.step("tap:text=Attendance");
        assertEquals("BusAttendanceActivity", screen());
        // Marking one student absent is expected to raise the marked count to 1 of the route's 3
        // students.
        host.step("tap:absent_radio");
        host.settle(2000);
        assertTrue(host.texts().contains("Attendance Marked    1/3"));
    }
}
