/*
 * Drives the principal's work end to end on the host: signing in with a password, then opening
 * dashboard tiles and checking the screen name and the texts that result. Some tests switch to a
 * fresh host signed in as the admin or as a parent, to check that the principal's edits reach
 * those roles and that edit controls appear only there. Tile tests go through tile(), which signs
 * in again each time and returns the screen that opened, so every test starts from the login.
 * Steps pass a view id or a visible text, and "#n" in a step picks the n-th match.
 */
package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The principal's jobs, each from the sign-in through the dashboard's tile to its result, against
 * the stand-in backend: editing students, teachers, bulletins and calendar events, a student's app,
 * and the reports and lists the principal reads.
 */
@RunWith(RobolectricTestRunner.class)
public class PrincipalJobsTest extends AppTest {
    /**
     * Every test that calls this starts from a fresh sign-in, and the assertion stops it early if
     * the dashboard did not open.
     */
    private void principal() throws Exception {
        signInWithPassword("alok.mehta", "principal@123");
        assertEquals("ElPrincipalDashboard", screen());
    }

    /** Ramesh Sharma signs in by OTP in a new host (as on his own phone) and picks Diya (6-A). */
    private void parentOnOwnPhonePicksDiya() throws Exception {
        // Replaces the shared host, so later steps and assertions act on the new sign-in while the
        // principal's session is left behind.
        host = new AppHost(null);
        host.start("org.lannerel.mitra.revamp.authentication.activities.LoginActivityRe", null);
        host.otpFromLogin("9876500001", "Diya Sharma");
        assertEquals("ElParentDashboard", screen());
    }

    /** Suresh Rao, the admin, signs in in a new host (as on his own phone). */
    private void adminOnOwnPhone() throws Exception {
        host = new AppHost(null);
        host.start("org.lannerel.mitra.revamp.authentication.activities.LoginActivityRe", null);
        host.passwordFromLogin("suresh.rao", "admin@123");
        assertEquals("ElAdminDashboard", screen());
    }

    /** The calendar shows the edited holiday in its month, and the event that shares its id in the data set. */
    private void assertChristmasRenamedAndMeetingStands() throws Exception {
        // Dates from the data set go through moved() before a day is picked in the calendar.
        host.step("day:studentCalendar=" + moved("2026-12-25"));
        // The new title must be found, and the old title must no longer be shown on that day.
        assertTrue(finds("Christmas Day") && !shows("Christmas"));
        host.step("day:studentCalendar=" + moved("2026-12-19"));
        // The meeting that shares the holiday's id in the data set must survive the holiday's
        // edit.
        assertTrue(finds("Parent Teacher Meeting"));
    }

    @Test
    public void principalAddsTwoStudentsAndEditsOne() throws Exception {
        principal();
        // Saving with a contact but no name is refused, which is why the form is still open at the
        // next check.
        steps("tap:text=Students", "tap:text=B", "tap:fab_add_topic", "type:add_student_contact=9876500077", "tap:text=Save");
        assertEquals("AddStudentActivity", screen());
        // "Ok" closes the dialog that confirms the save.
        steps("type:add_student_name=Kabir Singh", "tap:text=Save", "tap:text=Ok");
        steps("tap:fab_add_topic", "type:add_student_name=Zoya Singh", "type:add_student_contact=9876500078", "tap:text=Save", "tap:text=Ok");
        assertEquals("StudentsView", screen());
        host.step("type:student_view_search_et=Zoya");
        assertTrue(shows("Zoya Singh"));
        host.step("type:student_view_search_et=Kabir");
        assertTrue(shows("Kabir Singh"));
        // Fills both date pickers through the date step before saving.
        steps( "tap:student_view_item_more_ic", "tap:text=Edit details", "tap:add_student_dob", "date:2015-06-20",
                "tap:add_student_admission_date", "date:2024-04-01", "tap:text=Save");
        assertTrue(shows("Kabir Singh updated"));
        steps("tap:text=Ok", "tap:student_view_item_more_ic", "tap:text=Edit details");
        // Reopening the form shows both picked dates, so they were saved and read back.
        assertTrue(shows("2015-06-20") && shows("2024-04-01"));
    }

    @Test
    public void editingAStudentKeepsHerGender() throws Exception {
        principal();
        // "A#2" taps the second view labelled "A", the section of that name.
        steps("tap:text=Students", "tap:text=A#2", "type:student_view_search_et=Diya", "tap:student_view_item_more_ic", "tap:text=Edit details");
        // Saves without touching the gender buttons.
        host.step("tap:text=Save");
        assertTrue(shows("Diya Sharma updated"));
        steps("tap:text=Ok", "tap:student_view_item_more_ic", "tap:text=Edit details");
        // The female button is still checked after a save that never touched it.
        assertTrue(((RadioButton) host.findId("add_student_female")).isChecked());
    }

    @Test
    public void principalAddsAndEditsATeacher() throws Exception {
        principal();
        steps("tap:text=Teachers", "tap:fab_add_topic", "type:add_teacher_name=Farhan Ali", "type:add_teacher_contact=9876500019", "tap:add_teacher_save");
        assertEquals("TeacherList", screen());
        // The row's action shows only on the list the admin's dashboard opens.
        host.step("type:teacher_list_search_et=Farhan");
        // The search narrows the list to the new teacher's row, so the id found is that row's
        // action.
        assertFalse(host.findId("teacher_action").isShown());
        // From here on the steps run as the admin on a new host.
        adminOnOwnPhone();
        steps("tap:text=Teachers", "type:teacher_list_search_et=Farhan");
        assertTrue(host.findId("teacher_action").isShown());
        steps("tap:teacher_action", "tap:text=Edit details");
        assertEquals("AddTeacherActivity", screen());
        assertTrue(shows("Farhan Ali"));
        steps("type:add_teacher_name=Farhan Ali Khan", "tap:add_teacher_save", "type:teacher_list_search_et=Farhan");
        assertTrue(shows("Farhan Ali Khan"));
    }

    @Test
    public void principalsBulletinsReachTheParentsOfTheirClasses() throws Exception {
        principal();
        steps("tap:text=School", "tap:text=Bulletin");
        assertTrue(host.findId("addFab").isShown());
        // A bulletin with only a title is refused, so its form stays open.
        steps("tap:addFab", "type:ed_tittle=Library week", "tap:save");
        assertEquals("AddBulletinActivity", screen());
        steps("type:ed_body=Bring a book to share.", "tap:standard", "tap:text=6-A", "tap:text=OK", "tap:save");
        steps("tap:addFab", "type:ed_tittle=Class 5 picnic", "type:ed_body=Picnic on Friday.", "tap:standard", "tap:text=5-A", "tap:text=OK", "tap:save");
        steps("tap:addFab", "type:ed_tittle=Sports kit", "type:ed_body=Bring the house T-shirt.", "tap:standard", "tap:text=6-A", "tap:text=OK", "tap:save");
        assertEquals("BulletinBoardActivity", screen());
        // Both bulletins show on the principal's board even though they target different sections.
        assertTrue(shows("Library week") && shows("Class 5 picnic"));
        // The principal's board has no pencil; the one the admin's dashboard opens has.
        assertFalse(host.findId("edit_bulletin").isShown());
        adminOnOwnPhone();
        host.step("tap:text=Bulletin");
        assertEquals("BulletinBoardActivity", screen());
        assertTrue(host.findId("edit_bulletin").isShown());
        // Opens the pencil of the row whose text is the given title.
        tapInRow("Library week", "edit_bulletin");
        // The edit form shows the section that was picked when the bulletin was added.
        assertTrue(shows("6-A"));
        steps("type:ed_tittle=Library fortnight", "tap:save");
        assertTrue(shows("Library fortnight") && !shows("Library week"));
        // Six bulletins run past the screen's foot: the list scrolls to the oldest, whose pencil opens it.
        tapInRow("Annual Sports Day", "edit_bulletin");
        assertEquals("AddBulletinActivity", screen());
        assertTrue(shows("Annual Sports Day"));
        parentOnOwnPhonePicksDiya();
        host.step("tap:text=Bulletin Board");
        assertTrue(shows("Library fortnight"));
        // The parent of a 6-A child sees the 6-A bulletin but not the one sent to 5-A.
        assertFalse(shows("Class 5 picnic"));
    }

    @Test
    public void principalsBellAlertOpensThatDaysAlerts() throws Exception {
        principal();
        steps("tap:el_dash_bell_ic", "tap:text=School will remain closed on 26 January.");
        assertEquals("ShowAlertsActivity", screen());
        // The alert's day is taken from the data set, shifted by moved() and formatted as, for
        // example, 24-01-2025.
        String day = moved("2025-01-24").format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertShows(day, "School will remain closed on 26 January.");
        // Only that day's alerts are shown, so an alert of another kind stays off the list.
        assertFalse(shows("Diya was absent today without a leave note."));
    }

    @Test
    public void principalsSchoolUpdateOpensTheDaysAbsentees() throws Exception {
        principal();
        steps("tap:text=School Updates", "tap:text=5 A: absentees of today.");
        assertEquals("StudentsAbsentList", screen());
        assertShows("Kabir Khan");
        // An earlier day's notice opens that day's absentees.
        steps("back", "tap:text=5 A: absentees of an earlier day.");
        assertShows("Aarav Sharma");
        assertFalse(shows("Kabir Khan"));
    }

    @Test
    public void principalAddsAndEditsACalendarEventForASection() throws Exception {
        principal();
        // Saving without a start date is refused with the message checked next.
        steps("tap:text=School", "tap:text=Calendar", "tap:text=A#2", "tap:fab_add_topic", "type:ed_tittle=Parents meeting", "tap:save");
        assertTrue(shows("Start date is required"));
        // "date:today" picks today's date in the start-date dialog.
        steps("tap:ev_startDate", "date:today", "tap:standard", "tap:text=A#2", "tap:text=Done", "tap:save");
        assertEquals("ElCalendarActivity", screen());
        tapInRow("Parents meeting", "ed_event");
        steps("type:ed_tittle=Parents teacher meeting", "tap:save", "tap:text=OK");
        // scrollTo returns a non-null view only when the renamed event is reached.
        assertNotNull(host.scrollTo("Parents teacher meeting"));
        // A holiday's pencil edits the holiday; the event of the same id in the data set stands.
        host.step("day:studentCalendar=" + moved("2026-12-25"));
        tapInRow("Christmas", "ed_event");
        steps("type:ed_tittle=Christmas Day", "tap:save", "tap:text=OK");
        // The same checks then run again from the parent's side, to show that the edit reached the
        // parent's calendar.
        assertChristmasRenamedAndMeetingStands();
        parentOnOwnPhonePicksDiya();
        steps("tap:text=School", "tap:text=Calendar");
        assertNotNull(host.scrollTo("Parents teacher meeting"));
        assertChristmasRenamedAndMeetingStands();
    }

    @Test
    public void viewStudentAppOpensTheChildsParentDashboard() throws Exception {
        principal();
        steps("tap:text=Students", "tap:text=A#2", "tap:student_view_item_more_ic", "tap:text=View Student App");
        // Waits while the app switches to the child's dashboard.
        host.settle(2000);
        assertEquals("ElParentDashboard", screen());
        assertTrue(shows("Diya Sharma"));
    }

    /** Opens a tile of the principal's dashboard (the School tab's when asked) and returns the screen's name. */
    private String tile(boolean schoolTab, String name) throws Exception {
        principal();
        if (schoolTab) {
            host.step("tap:text=School");
        }
        host.step("tap:text=" + name);
        // The wait lets the tile's screen load before its name is read.
        host.settle(2000);
        return screen();
    }

    @Test
    public void wrongPasswordIsRefusedAndStaysOnLogin() throws Exception {
        signInWithPassword("neha.kapoor", "wrong@123");
        assertEquals("LoginActivityRe", screen());
        // The same user then signs in with the right password, so one refusal does not stop a
        // later sign-in.
        signInWithPassword("neha.kapoor", "principal@123");
        assertEquals("ElPrincipalDashboard", screen());
    }

    @Test
    public void absentStudentsAreCountedBySection() throws Exception {
        assertEquals("StudentsList", tile(false, "Student Attendance"));
        assertTrue(shows("Absent today: 1"));
    }

    @Test
    public void staffAttendanceOfToday() throws Exception {
        assertEquals("SelectAttendanceList", tile(false, "Staff Attendance"));
        assertTrue(shows("Anil Joshi") && shows("Mohan Lal"));
    }

    @Test
    public void feeCollectionOfTheSessionByMonth() throws Exception {
        assertEquals("FeesCollection", tile(false, "Fee Collection"));
        assertTrue(shows("22,800") && shows("December") && shows("9300"));
    }

    @Test
    public void feeDefaultersWithTheirDues() throws Exception {
        assertEquals("FeeDefaulters", tile(false, "Fee Defaulter"));
        // 9600 is two unpaid months of 4800 each, January and February.
        assertTrue(shows("Diya Sharma") && shows("9600") && shows("January, February"));
    }

    @Test
    public void cancelledReceiptsWithTheirReasons() throws Exception {
        assertEquals("FeesCanceled", tile(false, "Canceled Fee"));
        assertTrue(shows("Kabir Khan") && shows("Cheque bounced"));
    }

    @Test
    public void teacherLeaveApprovedAndStaffLeaveRejected() throws Exception {
        assertEquals("AppliedLeaveListActivity", tile(false, "Approve Leave"));
        // The tab labels carry their pending counts: two teachers' requests and one from staff.
        assertShows("Teachers", "2", "Staff", "1");
        tapInRow("Family function at home", "approved");
        host.step("tap:text=Staff");
        tapInRow("Dental treatment", "rejected");
        steps("back", "tap:text=Approve Leave");
        // After reopening the tile, no request on either tab is left in the applied state.
        assertFalse(shows("Applied"));
        host.step("tap:text=Staff");
        assertFalse(shows("Applied"));
    }

    @Test
    public void teacherAndStaffLists() throws Exception {
        assertEquals("TeacherList", tile(false, "Teachers"));
        assertTrue(shows("Sunita Verma") && shows("Rajesh Kumar"));
        // Goes back to the dashboard and opens the Staff tile on the same session.
        steps("back", "tap:text=Staff");
        assertTrue(shows("Anil Joshi") && shows("Mohan Lal"));
    }

    @Test
    public void smsHistoryShowsTheBalance() throws Exception {
        assertEquals("SMSHistory", tile(false, "SMS History"));
        assertTrue(shows("SMS used: 123"));
    }

    @Test
    public void appDownloadsByRole() throws Exception {
        assertEquals("DownloadActivity", tile(false, "App Downloads"));
        assertTrue(shows("Parents") && shows("5"));
    }

    @Test
    public void visitorsLogOfToday() throws Exception {
        assertEquals("VisitorHistory", tile(false, "Visitors Log"));
        assertTrue(shows("Kiran Books Depot") && shows("Book delivery"));
    }

    @Test
    public void classObservationsWithTheirScores() throws Exception {
        assertEquals("ObservationListActivity", tile(false, "Class Observation"));
        assertTrue(shows("Rajesh Kumar") && shows("42/50"));
    }

    @Test
    public void schoolProfile() throws Exception {
        // Sets the phone's position before the tile opens, so the map has a position to use.
        host.step("location:26.8600,75.8000");
        assertEquals("SchoolProfileActivity", tile(true, "School Profile"));
        assertTrue(shows("Green Valley Public School") && shows(": CBSE"));
        // Once the phone's position comes, the map shows the school's marker.
        assertTrue(finds("Green Valley Public School Position"));
    }

    @Test
    public void groupSmsAlertToASectionWithNoSectionRefused() throws Exception {
        assertEquals("SendAlertAdmin", tile(false, "Send Alert"));
        steps("type:send_alert_message=Class 6 trip on Friday", "tap:send_alert_send");
        // Sending with no section chosen is refused with a toast, and nothing is sent.
        assertEquals("Please select the sections", ShadowToast.getTextOfLatestToast());
        steps("tap:text=A#2", "tap:send_alert_send");
        // Diya's and Rohan's parents.
        assertEquals("Alert sent to 2 recipients", ShadowToast.getTextOfLatestToast());
        // A successful send closes the screen and returns to the dashboard.
        assertEquals("ElPrincipalDashboard", screen());
        host.step("tap:text=Alerts");
        host.settle(2000);
        assertTrue(shows("Class 6 trip on Friday"));
    }

    @Test
    public void feedbackReviewedWithAReply() throws Exception {
        assertEquals("FeedbackActivity", tile(false, "Review Feedbacks"));
        steps("tap:text=School feedback", "tap:text=Reply");
        assertEquals("FeedbackCommitActivity", screen());
        steps("type:ed_feedbackComment=Thank you, we will keep them.", "tap:submitComment");
        host.settle(2000);
        // The new reply must be reachable in the feedback thread after submitting.
        assertNotNull(host.scrollTo("Thank you, we will keep them."));
    }

    @Test
    public void homeworkAndClassworkOfSixAThroughThePicker() throws Exception {
        // The Homework tile opens a section picker first, and only the pick of 6-A shows its
        // homework.
        assertEquals("StudentsList", tile(false, "Homework"));
        host.step("tap:text=A#2");
        assertEquals("PreviousHomework", screen());
        assertTrue(host.texts().toString().contains("Exercise 7.1, questions 1 to 8 (fractions)."));
        // Two backs return to the dashboard before the Classwork tile is opened.
        steps("back", "back", "tap:text=Classwork", "tap:text=A#2");
        assertTrue(host.texts().toString().contains("Observed and drew the parts of a leaf under the hand lens."));
    }

    @Test
    public void marksReportOfAnExamThroughThePicker() throws Exception {
        assertEquals("StudentsList", tile(false, "Marks Report"));
        steps("tap:text=A#2", "tap:text=Half Yearly Examination (2024-25)");
        assertEquals("MarksReport", screen());
        assertTrue(shows("Marks Report 6-A") && shows("Mathematics") && shows("92"));
        steps("back", "tap:text=Annual Examination (2024-25)");
        // An exam with no marks still opens the report for the section, with its empty message.
        assertTrue(shows("Marks Report 6-A") && shows("No data available"));
    }

    @Test
    public void transportDetailsAndTheFirstBusTracked() throws Exception {
        // The tracker needs the phone's position before its route can be drawn.
        host.step("location:26.8600,75.8000");
        assertEquals("TransportDetails", tile(true, "Transport Details"));
        assertTrue(shows("Mohan Lal") && shows("Bus No: RJ14 PA 2231"));
        // "#1" taps the live icon of the first bus in the list.
        host.step("tap:transport_list_item_live_ic#1");
        assertEquals("SchoolBusTrackerActivity", screen());
        assertEquals("RJ14 PA 2231", host.current().getIntent().getStringExtra("bus_number"));
        // The route drawn, the sheet shows the driver and the bus.
        assertShows("Mohan Lal", "Bus no : RJ14 PA 2231");
        // A bus whose GPS device has reported no position yet: the tracker says so.
        steps("back", "tap:transport_list_item_live_ic#3");
        assertShows("Tracking is unavailable");
        // The loading card is hidden once the tracker reports that tracking is unavailable.
        assertFalse(host.findId("progressCardView").isShown());
    }

    @Test
    public void eDocOfSixA() throws Exception {
        assertEquals("EdocSectionSelectPage", tile(true, "E-Doc"));
        host.step("tap:text=A#2");
        host.settle(2000);
        assertNotNull(host.scrollTo("Diya Sharma"));
    }

    @Test
    public void timetableOfATeacherAndSubstitutions() throws Exception {
        assertEquals("TimeTableTabActivity", tile(true, "Time Table"));
        // The timetable only shows once a teacher has been picked.
        steps("tap:select_teacher_btn", "tap:text=Rajesh Kumar");
        host.settle(2000);
        assertTrue(shows("Mathematics"));
        host.step("tap:text=Substitutions");
        host.settle(2000);
        assertTrue(shows("Rajesh Kumar"));
    }

    @Test
    public void progressTrackerAndBookOfSixA() throws Exception {
        assertEquals("LiveClassWebview", tile(false, "Progress Tracker"));
        // The tile opens a web screen whose page address is passed in the intent's extra.
        assertEquals("https://media-cdn.example/pages/progress-tracker", host.current().getIntent().getStringExtra("live_class_url"));
        steps("back", "tap:text=Book", "tap:text=A#2");
        assertEquals("LiveClassWebview", screen());
        assertEquals("https://media-cdn.example/pages/book6", host.current().getIntent().getStringExtra("live_class_url"));
    }

    @Test
    public void albumOfSixAAfterTheSchoolProfile() throws Exception {
        assertEquals("SchoolProfileActivity", tile(true, "School Profile"));
        // Opens the School Profile first, then goes back and opens the album from the same tab.
        steps("back", "tap:text=Album", "tap:text=A#2");
        assertEquals("AlbumActivity", screen());
        assertTrue(shows("Class 6 Science Exhibition"));
    }
}
