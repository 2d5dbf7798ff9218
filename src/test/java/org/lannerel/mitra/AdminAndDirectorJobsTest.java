/*
 * Runs the admin's, the director's and some of the principal's jobs under Robolectric. Each test
 * signs in with a username and password, then drives the screens through host.step commands such
 * as tap, pick, type, day and back. It then checks the current screen's name, the visible texts,
 * toasts or intent extras. host.settle follows steps that load data, so the list is filled before
 * it is checked. Sign-in and the other shared helpers come from AppTest. showsPart, showsNot and
 * pickSixA keep checks that recur here in one place.
 */
package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The admin's and director's jobs, and the principal's lesson plan review, staff shifts, fee
 * defaulters and bill history: each from the sign-in through the tile to its result on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminAndDirectorJobsTest extends AppTest {
    /**
     * Searches the string form of the whole text collection, so a part of a longer text is found,
     * such as one sentence of a homework entry.
     */
    private void showsPart(String part) {
        // The failure message prints every visible text to help tell which screen was reached.
        assertTrue(part + " not in " + host.texts(), host.texts().toString().contains(part));
    }

    private void showsNot(String text) {
        // Unlike showsPart, this tests the collection directly, so it fails only when a whole text
        // equals the argument; a longer text that merely contains it still passes.
        assertFalse(text + " in " + host.texts(), host.texts().contains(text));
    }

    @Test
    public void adminApprovesOneLessonPlanAndRejectsAnotherOfTheTeachersClass() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        host.step("tap:text=Lesson Plan");
        assertEquals("LessonPlanListActivity", screen());
        host.step("pick:create_lp_teacher_spinner=Meena Iyer");
        host.step("pick:create_lp_class_spinner=6-A");
        host.step("tap:lp_list_search_btn");
        // Waits for the searched list to arrive before its rows are checked or tapped.
        host.settle(2000);
        assertShows("Sources of light");
        showsNot("Adding unlike fractions");
        host.step("tap:text=Approve#1");
        host.step("type:mark_lesson_plan_remark_et=Well planned");
        host.step("tap:btnmark_completeLessonPlan");
        host.step("tap:text=Reject#1");
        host.step("type:mark_lesson_plan_remark_et=Add a torch activity");
        host.step("tap:btnmark_completeLessonPlan");
        // Both remarks must be visible after the list reloads, so the approval and the rejection
        // were each saved against its own plan.
        host.settle(2000);
        assertShows("Well planned");
        assertShows("Add a torch activity");
    }

    @Test
    public void adminsBellOpensABulletinOnTheBoardWithItsPencils() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        host.step("tap:el_dash_bell_ic");
        assertEquals("AlertActivity", screen());
        host.step("tap:text=Class 5 Reading Week starts on Monday.");
        assertEquals("BulletinBoardActivity", screen());
        assertTrue(host.findId("edit_bulletin").isShown());
    }

    @Test
    public void principalsStaffAttendanceListsEachShiftsStaff() throws Exception {
        signInWithPassword("alok.mehta", "principal@123");
        host.step("tap:text=Staff Attendance");
        assertEquals("SelectAttendanceList", screen());
        tapShownIcon("common_header_filter");
        host.step("tap:text=Transport Shift");
        host.settle(2000);
        assertShows("Mohan Lal");
        assertShows("Ravi Yadav");
        showsNot("Anil Joshi");
        tapShownIcon("common_header_filter");
        host.step("tap:text=Office Shift");
        host.settle(2000);
        assertShows("Anil Joshi");
        assertShows("Gopal Thakur");
        showsNot("Mohan Lal");
    }

    /** The picker lists classes 5 and 6 with their sections; the second "A" is 6-A. */
    private void pickSixA() throws Exception {
        // Asserting the picker first makes a wrong tile fail here rather than at a later, less
        // telling check.
        assertEquals("StudentsList", screen());
        host.step("tap:text=A#2");
        // The "#2" suffix picks the second match of the text, as the comment above explains for
        // the two "A" sections.
        host.settle(2000);
    }

    @Test
    public void adminsTickedAbsenteesAreSavedAndCounted() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        host.step("tap:text=Student Attendance");
        pickSixA();
        assertEquals("StudentAttendanceList", screen());
        host.step("tap:text=Absent#1");
        host.step("tap:text=Absent#2");
        host.step("tap:bt_marked");
        assertEquals("AbsentStudentConfirmActivity", screen());
        // The confirm screen counts only the two rows ticked, before anything is saved.
        assertShows("Absent (2)");
        host.step("tap:absent_confirm_submit");
        // OK closes the success dialog, which must lead back to the section picker.
        host.step("tap:text=OK");
        assertEquals("StudentsList", screen());
        // The count is 2 ticked in 6-A plus 1 already absent in 5-B, giving 3.
        host.step("back");
        host.step("tap:text=Student Attendance");
        host.settle(2000);
        // The data set holds one absentee of 5-B today.
        assertShows("Absent today: 3");
    }

    @Test
    public void adminsMarksEntryTakesAnAbsentStudent() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        host.step("tap:text=Marks Entry");
        pickSixA();
        host.step("tap:marksEntry#2");
        host.step("tap:text=Science");
        host.settle(2000);
        host.step("tap:marks_entry_item_absent_checkbox#1");
        host.settle(2000);
        host.step("back");
        host.step("tap:text=Science");
        host.settle(2000);
        assertShows("AB");
    }

    @Test
    public void adminsHomeworkAndClassworkOfSixA() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        host.step("tap:text=Homework");
        pickSixA();
        assertEquals("PreviousHomework", screen());
        showsPart("Exercise 7.1, questions 1 to 8 (fractions).");
        // One back leaves the homework list and the next leaves the picker, which returns to the
        // dashboard.
        host.step("back");
        host.step("back");
        host.step("tap:text=Classwork");
        pickSixA();
        showsPart("Observed and drew the parts of a leaf under the hand lens.");
        assertFalse(host.texts().toString().contains("Exercise 7.1"));
    }

    @Test
    public void adminsStudentListOfSixA() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        host.step("tap:text=Students#2");
        pickSixA();
        showsPart("Diya Sharma");
        // Aarav is in 5-A, as the fee defaulters test shows, so his absence proves the list holds
        // only 6-A.
        assertFalse(host.texts().toString().contains("Aarav Sharma"));
    }

    @Test
    public void adminsBookOpensForTheClassPicked() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        host.step("tap:text=Book");
        pickSixA();
        assertEquals("LiveClassWebview", screen());
        assertEquals("https://media-cdn.example/pages/book6", host.current().getIntent().getStringExtra("live_class_url"));
        // The section picked again opens the same book.
        steps("back", "tap:text=A#2");
        assertEquals("https://media-cdn.example/pages/book6", host.current().getIntent().getStringExtra("live_class_url"));
    }

    @Test
    public void adminsAlertToAllClassesIsListed() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        host.step("tap:text=Send Alert");
        host.step("type:send_alert_message=School closed on Monday");
        host.step("tap:send_alert_all_classes");
        host.step("tap:send_alert_send");
        assertEquals("ElAdminDashboard", screen());
        host.step("tap:text=Alerts");
        host.settle(2000);
        assertShows("School closed on Monday");
    }

    @Test
    public void adminsSchoolProfileAndTrustProfile() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        host.step("tap:text=School");
        host.settle(2000);
        host.step("tap:text=School Profile");
        assertEquals("SchoolProfileActivity", screen());
        assertShows("Green Valley Public School");
        host.step("back");
        host.step("tap:text=Trust Profile");
        assertEquals("SchoolProfileActivity", screen());
        assertShows("Green Valley Public School");
    }

    @Test
    public void adminsCalendarAndAlbumThroughThePicker() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        host.step("tap:text=School");
        host.settle(2000);
        host.step("tap:text=Calendar");
        pickSixA();
        assertEquals("ElCalendarActivity", screen());
        // The day step chooses a date on the calendar. moved turns the literal date into the one
        // used in this run.
        host.step("day:studentCalendar=" + moved("2026-12-19"));
        assertShows("Parent Teacher Meeting");
        host.step("back");
        host.step("back");
        host.step("tap:text=Album");
        pickSixA();
        assertEquals("AlbumActivity", screen());
        assertShows("Class 6 Science Exhibition");
    }

    @Test
    public void adminTracksTheSecondVehicle() throws Exception {
        signInWithPassword("suresh.rao", "admin@123");
        host.step("tap:text=School");
        host.settle(2000);
        host.step("tap:text=Transport Details");
        assertShows("Bus No: RJ14 PB 4410");
        host.step("tap:transport_list_item_live_ic#2");
        assertEquals("SchoolBusTrackerActivity", screen());
        assertEquals("RJ14 PB 4410", host.current().getIntent().getStringExtra("bus_number"));
    }

    @Test
    public void principalsFeeDefaultersBySessionClassAndSection() throws Exception {
        signInWithPassword("alok.mehta", "principal@123");
        host.step("tap:text=Fee Defaulter");
        host.step("tap:selectSession");
        host.step("tap:text=2024-25");
        host.settle(2000);
        assertShows("Diya Sharma");
        host.step("tap:select_class_filter");
        host.step("tap:text=5");
        host.step("tap:select_section_filter");
        host.step("tap:text=A");
        assertTrue(finds("Aarav Sharma"));
        assertTrue(finds("Kabir Khan"));
        showsNot("Ishita Gupta");
        showsNot("Diya Sharma");
        host.step("tap:selectSession");
        host.step("tap:text=2023-24");
        // Switching to 2023-24 reloads the list, and Aarav must not carry over from the earlier
        // session.
        host.settle(2000);
        assertShows("0");
        showsNot("Aarav Sharma");
        // A section picked now filters the new session's list.
        steps("tap:select_section_filter", "tap:text=A");
        showsNot("Aarav Sharma");
    }

    @Test
    public void principalsBillHistoryBySession() throws Exception {
        signInWithPassword("alok.mehta", "principal@123");
        host.step("tap:text=School");
        host.settle(2000);
        host.step("tap:text=Track School Bus");
        assertEquals("ElRouteListActivity", screen());
        tapShownIcon("common_header_filter");
        assertEquals("BillHistoryPage", screen());
        host.step("tap:selectSession");
        host.step("tap:text=2024-25");
        host.settle(2000);
        assertShows("Diesel refill");
    }

    @Test
    public void directorSeesTheStatsAndNoReport() throws Exception {
        signInWithPassword("vandana.singh", "director@123");
        assertEquals("DirectorActivityNew", screen());
        assertShows("Absent Today");
        // The students of both schools.
        assertShows("7");
        host.step("tap:text=Reports");
        host.settle(2000);
        // String.valueOf turns a missing toast into "null", so the check fails as a mismatch
        // instead of throwing.
        assertEquals("Report not available", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertShows("State", "District", "School");
        // Clearing the toast shadow makes the next check see only a toast raised by tapping
        // District, not the one left from Reports.
        ShadowToast.reset();
        host.step("tap:text=District");
        assertEquals("Report not available", toast());
    }

    @Test
    public void directorOpensChangePasswordAndLogsOutFromTheHeader() throws Exception {
        // The change-password and logout icons sit in the shared header. Logging out needs a Yes
        // in the confirmation before the login screen returns.
        signInWithPassword("vandana.singh", "director@123");
        tapShownIcon("common_header_change_password");
        assertEquals("ChangePasswordActivity", screen());
        host.step("back");
        tapShownIcon("common_header_logout");
        host.step("tap:text=Yes");
        assertEquals("LoginActivityRe", screen());
    }

    @Test
    public void directorOpensEachSchoolAsItsPrincipal() throws Exception {
        signInWithPassword("vandana.singh", "director@123");
        host.step("tap:text=Green Valley Junior School");
        assertEquals("ElPrincipalDashboard", screen());
        host.step("tap:text=Teachers");
        host.settle(2000);
        assertShows("Pooja Nair");
        showsNot("Meena Iyer");
        // Two backs leave the teacher list and the principal dashboard, which returns to the
        // director's school list.
        host.step("back");
        host.step("back");
        host.step("tap:text=Green Valley Public School");
        assertEquals("ElPrincipalDashboard", screen());
        host.step("tap:text=Teachers");
        host.settle(2000);
        assertTrue(finds("Meena Iyer"));
    }

    @Test
    public void directorsRoutesAndBillHistory() throws Exception {
        signInWithPassword("vandana.singh", "director@123");
        host.step("tap:text=Green Valley Public School");
        host.step("tap:text=School");
        host.settle(2000);
        host.step("tap:text=Track School Bus");
        assertEquals("ElRouteListActivity", screen());
        assertTrue(finds("Morning (Route 2 Vaishali Nagar: RJ14 PB 4410)"));
        tapShownIcon("common_header_filter");
        assertEquals("BillHistoryPage", screen());
        host.step("tap:selectSession");
        host.step("tap:text=2024-25");
        host.settle(2000);
        assertShows("Tyre puncture");
    }
}
