/*
 * Runs the parent's jobs under Robolectric, mostly after signing in and picking Diya through the
 * AppTest helper. Each test then follows a dashboard tile, the header, the bell or a push to the
 * screen it should open. Push tests build a message with host.push and tap the notification it
 * posts. One test opens a screen directly with intent extras, and one switches to a second AppHost
 * that plays the teacher on another phone. The checks cover the activity name, visible texts,
 * field errors, toasts and intents sent outside the app.
 */
package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SessionPrefs;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The parent's jobs, each from the sign-in through a dashboard tile, the header or a notification to
 * its result, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentJobsTest extends AppTest {
    @Test
    public void homeworkOfTodayAndAnotherDateAndClasswork() throws Exception {
        parentPicksDiya();
        host.step("tap:text=Homework");
        assertEquals("HomeWorkActivity", screen());
        assertShows("Exercise 7.1, questions 1 to 8 (fractions).");
        assertShows("Group\nHomework");
        assertShows("Individual\nHomework");
        assertFalse(host.texts().contains("No Homework Found"));
        // Diya's submitted pages of today's homework open from its row's view button.
        assertTrue(host.findId("homeworkView").isEnabled());
        host.step("tap:homeworkView");
        assertEquals("AwsWebView", screen());
        host.step("back");
        // Picking another day on the homework calendar must replace the list with that day's
        // homework.
        host.step("day:homeWorkCalendar=" + moved("2025-02-03"));
        assertShows("Exercise 6.2, sums 1 to 10.");
        host.step("back");
        host.step("tap:text=Classwork");
        assertShows("Observed and drew the parts of a leaf under the hand lens.");
        assertShows("Group\nClasswork");
        assertFalse(host.texts().contains("No Classwork Found"));
    }

    @Test
    public void attendanceOfThisMonthAndAnother() throws Exception {
        parentPicksDiya();
        host.step("tap:text=Attendance");
        assertEquals("StudentAttendanceActivity", screen());
        assertShows("Absent : 0");
        // With the literal dates, 17 January and 10 February fall in different months, so the
        // count shown is "Absent : 1"; when moved puts both in one month it is "Absent : 2".
        host.step("day:studentCalendar=" + moved("2025-02-10"));
        host.settle(2000);
        // Diya's other absence, 24 days before, falls in the same month on some days of the run.
        assertShows(YearMonth.from(moved("2025-01-17")).equals(YearMonth.from(moved("2025-02-10"))) ? "Absent : 2" : "Absent : 1");
    }

    @Test
    public void examsMarksAndAnotherSession() throws Exception {
        parentPicksDiya();
        host.step("tap:text=Exam");
        assertShows("Half Yearly Examination");
        host.step("tap:text=Half Yearly Examination");
        assertEquals("ExamMarksActivity", screen());
        assertShows("Mathematics");
        assertShows(" 88");
        // shows returns a boolean instead of failing, so the check can assert that the text is
        // absent.
        assertFalse(shows("No data available"));
        host.step("back");
        host.step("tap:selectSession");
        host.step("tap:text=2023-24");
        host.settle(2000);
        assertShows("Session 2023-24");
        assertShows("Annual Examination");
        assertFalse(host.texts().contains("Half Yearly Examination"));
        host.step("tap:text=Annual Examination");
        assertEquals("ExamMarksActivity", screen());
        assertShows("No data available");
        // Marks and grades: a mark without its colour, and a grade without a maximum.
        steps("back", "tap:text=Unit Test");
        assertShows("Music", " 45", "A1", "Art");
    }

    @Test
    public void teacherFeedbackEmptyIsRefusedThenSent() throws Exception {
        parentPicksDiya();
        host.step("tap:text=School");
        host.step("tap:text=My Teacher");
        host.step("tap:feedbackButton#1");
        assertEquals("FeedbackSubmitActivity", screen());
        host.step("tap:submitFeedback");
        // getError returns a CharSequence, so String.valueOf makes it comparable and turns a
        // missing error into "null".
        assertEquals("Feedback Message", String.valueOf(((TextInputLayout) host.findId("tl_feedback")).getError()));
        host.step("type:ed_feedback=Explains fractions very clearly.");
        host.step("tap:submitFeedback");
        host.settle(2000);
        host.step("back");
        host.step("back");
        host.step("tap:text=Feedback");
        host.step("tap:bt_viewTeacherFeedback");
        host.settle(2000);
        assertShows("Explains fractions very clearly.");
    }

    @Test
    public void feedbackThreadTakesAComment() throws Exception {
        parentPicksDiya();
        host.step("tap:text=School");
        host.step("tap:text=Feedback");
        host.step("tap:bt_viewSchoolFeedback");
        host.settle(2000);
        host.step("tap:text=Reply#1");
        host.settle(2000);
        assertEquals("FeedbackCommitActivity", screen());
        assertShows("Thank you, the library will stay open till 4 PM.");
        host.step("type:ed_feedbackComment=Could it open on Saturdays too?");
        host.step("tap:submitComment");
        host.settle(2000);
        assertShows("Could it open on Saturdays too?");
    }

    @Test
    public void schoolProfileFeedbackWithStars() throws Exception {
        parentPicksDiya();
        host.step("tap:text=School");
        host.step("tap:text=School Profile");
        assertShows("Green Valley Public School");
        host.step("tap:submit_schoolFeedback");
        assertEquals("Field required", String.valueOf(((TextInputLayout) host.findId("tl_schoolFeedbackText")).getError()));
        host.step("rate:schoolRating=4");
        host.step("type:ed_schoolFeedbackText=The new playground is lovely.");
        host.step("tap:submit_schoolFeedback");
        host.settle(2000);
        host.step("back");
        host.step("tap:text=Feedback");
        host.step("tap:bt_viewSchoolFeedback");
        host.settle(2000);
        assertShows("The new playground is lovely.");
    }

    @Test
    public void gemsAwardsAndImprovements() throws Exception {
        parentPicksDiya();
        host.step("tap:text=Gems");
        assertShows("Solved the fraction problems at the board for the class.");
        host.step("back");
        host.step("tap:text=Awards");
        assertShows("Won the district general knowledge quiz.");
        host.step("back");
        host.step("tap:text=Improvement");
        assertShows("Write neater diagrams in the science notebook.");
        assertFalse(host.texts().contains("Practise multiplication tables daily."));
    }

    @Test
    public void albumWholeAlbumAndPhoto() throws Exception {
        parentPicksDiya();
        host.step("tap:text=Album");
        assertEquals("AlbumActivity", screen());
        host.step("tap:text=Annual Sports Day 2024");
        assertEquals("WholeAlbumActivity", screen());
        host.step("tap:wholePhoto#1");
        assertEquals("PhotoViewActivity", screen());
    }

    @Test
    public void scholarshipsAndCompetitionsWithDetailAndLink() throws Exception {
        parentPicksDiya();
        host.step("tap:text=School");
        host.step("tap:text=Competition");
        assertEquals("ScholarshipsActivity", screen());
        assertShows("Young Writers Competition");
        host.step("tap:text=Young Writers Competition");
        assertEquals("ScholarShipsDetailsActivity", screen());
        host.step("back");
        host.step("back");
        host.step("tap:text=Scholarships#2");
        assertShows("National Science Talent Search 2025");
        host.step("tap:text=National Science Talent Search 2025");
        assertEquals("ScholarShipsDetailsActivity", screen());
        assertShows("Classes 5 to 10");
        host.step("tap:apply");
        assertEquals("RevampWebViewActivity", screen());
    }

    @Test
    public void bulletinBoardShowsTheChildsNotices() throws Exception {
        parentPicksDiya();
        host.step("tap:text=Bulletin Board");
        assertShows("Science Exhibition");
        assertShows("Annual Sports Day");
        assertFalse(host.texts().contains("Class 5 Reading Week"));
        // A parent neither posts nor edits a bulletin.
        assertFalse(host.findId("addFab").isShown());
        assertFalse(host.findId("edit_bulletin").isShown());
    }

    @Test
    public void smsAlertsAllIndividualAndGroup() throws Exception {
        parentPicksDiya();
        host.step("tap:text=Alerts");
        assertShows("Diya was absent today without a leave note.");
        assertShows("School will remain closed on 26 January.");
        host.step("tap:text=Filter");
        host.step("tap:text=Individual Messages");
        assertShows("Diya was absent today without a leave note.");
        assertFalse(host.texts().contains("School will remain closed on 26 January."));
        host.step("tap:text=Filter");
        host.step("tap:text=Group Messages");
        assertShows("School will remain closed on 26 January.");
        assertFalse(host.texts().contains("Diya was absent today without a leave note."));
    }

    @Test
    public void bellPageOfAChildWithoutNotificationsSaysSo() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("school_token", "erp-52-parent-salma");
        extras.putString("student_id", "703");
        host.start("org.lannerel.mitra.revamp.parent.notification.BellNotificationPage", extras);
        host.settle(2000);
        assertShows("No data for now");
    }

    @Test
    public void bellListOpensTheNotificationsTarget() throws Exception {
        parentPicksDiya();
        host.step("tap:el_dash_bell_ic");
        host.step("tap:text=Diya won the first prize in the inter-school quiz.");
        assertEquals("AwardsActivity", screen());
        assertShows("Won the district general knowledge quiz.");
    }

    @Test
    public void childsLeaveChecksTypeAndReasonAndIsListed() throws Exception {
        parentPicksDiya();
        host.step("tap:text=School");
        host.step("tap:text=Apply Leave");
        assertFalse(shows("Start day") || shows("End day"));
        host.step("tap:editLeave");
        assertEquals("Please select the leave type", toast());
        host.step("tap:text=Leave Type");
        host.step("tap:text=Family Function");
        host.step("tap:editLeave");
        assertEquals("Please enter the reason", String.valueOf(((EditText) host.findId("leaveReason")).getError()));
        host.step("tap:from_date");
        // Each date step answers the picker opened by tapping the field just before it.
        host.step("date:" + moved("2026-12-21"));
        host.step("tap:to_date");
        host.step("date:" + moved("2026-12-22"));
        host.step("type:leaveReason=Grandmother's birthday");
        host.step("tap:editLeave");
        host.settle(2000);
        assertEquals("GetAppiledLeaveActivity", screen());
        assertShows("Grandmother's birthday");
        // The list prints dates as day, short English month and year, so with the literal dates
        // the first shows "21 Dec 2026".
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
        assertShows(moved("2026-12-21").format(shown));
        assertShows(moved("2026-12-22").format(shown));
    }

    @Test
    public void switchingToTheChildWithABusShowsTheBusTiles() throws Exception {
        // The phone's last known position, near the school.
        host.step("location:26.8600,75.8000");
        parentPicksDiya();
        // The dashboard's child switcher picks Aarav, the child with a bus. The switch must reload
        // the dashboard under his name.
        host.step("tap:el_parent_dashboard_binding_1");
        host.step("tap:text=Aarav Sharma");
        host.settle(2000);
        assertEquals("ElParentDashboard", screen());
        assertShows("Aarav Sharma");
        host.step("tap:text=School");
        host.step("tap:text=School Bus Tracker");
        assertEquals("SchoolBusTrackerActivity", screen());
        // The route from the phone to the bus drawn, the sheet shows Aarav's bus and its driver, whom Call Driver dials.
        assertShows("Mohan Lal", "Bus no : RJ14 PA 2231");
        host.step("tap:map_staffContact");
        // Call Driver sends a dial intent outside the app; lastOutside holds it, and its data must
        // be the driver's tel: URI.
        assertEquals("tel:9876500041", host.lastOutside().getDataString());
        host.step("back");
        host.step("tap:text=Track School Bus");
        host.settle(2000);
        assertEquals("ElRouteListActivity", screen());
        assertShows("Morning (Route 1 Tonk Road: RJ14 PA 2231)");
    }

    @Test
    public void libraryListsTheChildsBooks() throws Exception {
        parentPicksDiya();
        host.step("tap:text=School");
        host.settle(2000);
        host.step("tap:text=Library");
        assertShows("Panchatantra Tales");
        assertFalse(host.texts().contains("Wings of Fire"));
    }

    @Test
    public void webModulesAndStoryTelling() throws Exception {
        parentPicksDiya();
        host.step("tap:text=21st Century");
        host.step("tap:text=Live Classes");
        assertEquals("LiveClassWebview", screen());
        assertTrue(host.current().getIntent().getStringExtra("live_class_url").contains("live-classes"));
        host.step("back");
        host.step("tap:text=Story Telling#2");
        assertEquals("LiveClassWebview", screen());
        assertTrue(host.current().getIntent().getStringExtra("live_class_url").contains("story-telling"));
    }

    @Test
    public void licenceCodeIsRefusedFromTheLoginAndFromTheChildsProfile() throws Exception {
        toLogin();
        host.step("tap:text=Scan QR");
        assertEquals("ScanQrActivity", screen());
        host.step("type:license_et_qr=GV-0000-1111");
        host.step("tap:validate_license_btn");
        host.settle(2000);
        // After a refusal the scan screen stays open.
        assertEquals("ScanQrActivity", screen());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("not valid"));
        host.step("back");
        host.otpFromLogin("9876500001", "Diya Sharma");
        host.step("tap:parent_profile_iv");
        host.step("tap:text=Add Sibling");
        assertEquals("ScanQrActivity", screen());
        host.step("type:license_et_qr=GV-0000-2222");
        host.step("tap:validate_license_btn");
        host.settle(2000);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("not valid"));
    }

    @Test
    public void eDocumentTileOpensItsDocuments() throws Exception {
        parentPicksDiya();
        host.step("tap:text=School");
        host.step("tap:text=Edocs");
        host.step("tap:text=Certificate");
        assertEquals("EDocMiscActivity", screen());
        assertShows("Inter-school Quiz Certificate");
        assertFalse(host.texts().contains("Report Card Term 1 2024-25"));
    }

    @Test
    public void schoolTabCalendarShowsEventsWithoutTheClassFilter() throws Exception {
        parentPicksDiya();
        host.step("tap:text=School");
        host.step("tap:text=Calendar");
        assertEquals("ElCalendarActivity", screen());
        // The list holds the shown month's events: the meeting's month, five days after the data set's day.
        host.step("day:studentCalendar=" + moved("2026-12-19"));
        assertShows("Parent Teacher Meeting");
        assertFalse(host.texts().contains("Select class filter"));
    }

    @Test
    public void onlineAssessmentIsAnsweredWithAPhotoAndSubmitted() throws Exception {
        parentPicksDiya();
        host.step("tap:text=Assessment");
        host.step("tap:text=Subjective Assessment");
        assertShows("Fractions Worksheet");
        host.step("tap:text=Start Test");
        assertEquals("UploadSubjectiveAssessment", screen());
        host.step("tap:submitAssessment");
        assertEquals("Please add your answer images", toast());
        host.step("tap:text=Camera");
        host.step("photo:photo.png");
        host.settle(2000);
        host.step("tap:text=Gallery");
        host.step("photo:photo.png");
        host.step("tap:text=Camera");
        host.step("photo:photo.png");
        host.step("tap:submitAssessment");
        assertShows("Assessment submitted");
        host.step("tap:text=ok");
        assertEquals("AssessmentSelection", screen());
        host.step("tap:text=Assessment Performance");
        assertShows("Attempted");
        assertShows("Fractions Worksheet");
        // The teacher (on his own phone) grades the three pages.
        host = new AppHost(null);
        host.start("org.lannerel.mitra.revamp.authentication.activities.LoginActivityRe", null);
        host.passwordFromLogin("rajesh.kumar", "teacher@123");
        steps("tap:text=Assessment", "tap:text=Assessment Performance", "tap:text=Fractions Worksheet", "tap:text=Upload response");
        assertEquals("TeacherAssessmentUpload", screen());
        assertEquals(3, ((ViewGroup) host.findId("uploadFile")).getChildCount());
    }

    @Test
    public void tappedPushOpensTheEventsScreenAndBackTheDashboard() throws Exception {
        parentPicksDiya();
        Activity dashboard = host.current();
        assertNull(host.push("user_id=9999,event=HOMEWORK,title=Homework,message=Not for you"));
        String me = new SessionPrefs(dashboard).getUserDetails().get("user_id");
        host.push("user_id=" + me + ",event=HOMEWORK,object_role=PARENT,event_date=" + moved("2025-02-03") + ",title=Homework,message=New homework");
        host.step("tap:notification");
        host.settle(2000);
        assertEquals("HomeWorkActivity", screen());
        assertShows("Exercise 6.2, sums 1 to 10.");
        host.step("back");
        host.settle(2000);
        assertEquals("ElParentDashboard", screen());
        assertShows("Diya Sharma");
    }

    @Test
    public void marksAndCompetitionOpenFromPushAndFromTheBell() throws Exception {
        parentPicksDiya();
        String me = new SessionPrefs(host.current()).getUserDetails().get("user_id");
        host.push("user_id=" + me + ",event=MARKS,event_id=1,title=Marks,message=Marks are out");
        host.step("tap:notification");
        assertEquals("ExamMarksActivity", screen());
        assertShows("Mathematics");
        host.push("user_id=" + me + ",event=COMPETITION,event_id=2,title=Competition,message=Write a story");
        host.step("tap:notification");
        assertEquals("ScholarshipsActivity", screen());
        assertShows("Young Writers Competition");
        steps("back", "tap:el_dash_bell_ic", "tap:text=Half Yearly Examination marks are out.");
        assertEquals("ExamMarksActivity", screen());
        assertShows("Mathematics");
        steps("back", "tap:text=Young Writers Competition: send a story by 28 February.");
        assertEquals("ScholarshipsActivity", screen());
        assertShows("Young Writers Competition");
    }
}
