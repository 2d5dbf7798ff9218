/*
 * Runs one teacher's daily jobs, each from the password sign-in through a dashboard tile to a
 * result that is read back. The jobs are attendance, homework, gems and improvements, student
 * photos, marks and grades. teacherOpens signs in and taps one tile. Most tests then replay steps
 * on the AppTest host and assert on the activity name, the visible texts or the latest toast. One
 * test replaces the host with a fresh one and signs in as a parent, so it can check that the
 * teacher's entries reach the parent's screens.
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

import java.time.LocalDate;

/**
 * The teacher's jobs (rajesh.kumar, class teacher of 6-A), each from the sign-in through the
 * dashboard's tile to its result, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest extends AppTest {
    /**
     * Every test in this class starts from the same signed-in teacher and opens exactly one tile
     * before its own steps.
     */
    private void teacherOpens(String tile) throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        host.step("tap:text=" + tile);
        host.settle(2000);
    }

    @Test
    public void classAttendanceTwoAbsenteesAreMarkedAndReadBack() throws Exception {
        teacherOpens("Class Attendance");
        // The #1 and #2 suffixes pick two different rows that share the same Absent text, which is
        // why the confirm screen must count two.
        host.step("tap:text=Absent#1");
        host.step("tap:text=Absent#2");
        host.step("tap:bt_marked");
        assertEquals("AbsentStudentConfirmActivity", screen());
        assertTrue(host.texts().contains("Absent (2)"));
        host.step("tap:absent_confirm_submit");
        host.step("tap:text=OK");
        host.settle(2000);
        assertEquals("StudentAttendanceActivity", screen());
        assertTrue(host.texts().contains("Diya Sharma"));
        // The marked absentee's row shows its status; the check boxes are gone.
        assertShows("Absent");
    }

    @Test
    public void homeworkIsPostedToTheClassAndToAStudent() throws Exception {
        teacherOpens("Homework");
        // The calendar is set to today so the list shows today's homework; the next assert needs
        // at least one item on that day.
        host.step("day:previous_homework_calendar=" + LocalDate.now());
        assertFalse(host.texts().contains("No homework found"));
        host.step("tap:text=Upload");
        host.step("tap:text=Mathematics#3");
        host.step("type:upload_homework_description_et=Learn the 13 times table");
        host.step("tap:upload_homework_upload_btn");
        host.step("tap:text=OK");
        // The same subject is chosen again, but this time the post goes only to the one selected
        // student.
        host.step("tap:text=Mathematics#3");
        host.step("tap:text=Select Students");
        host.step("tap:text=Rohan Das (#GV/2018/021)");
        host.step("tap:text=OK");
        host.step("type:upload_homework_description_et=Finish the fractions worksheet");
        host.step("tap:upload_homework_upload_btn");
        host.step("tap:text=OK");
        host.step("back");
        host.settle(2000);
        assertEquals("PreviousHomework", screen());
        assertTrue(host.texts().contains("Description: Learn the 13 times table"));
        // Class-wide homework shows on the default tab; the student-only post shows only under
        // Individual.
        host.step("tap:text=Individual");
        assertTrue(host.texts().contains("Description: Finish the fractions worksheet"));
    }

    @Test
    public void gemsAndAnImprovementEditedFromTheHistoryShowInTheParentsLists() throws Exception {
        teacherOpens("Suggest Improvement");
        host.step("tap:text=Ramesh Sharma");
        host.step("type:gems_improve_comment_et=Needs to speak up in class");
        host.step("tap:text=Submit");
        host.step("tap:text=OK");
        host.step("tap:text=History");
        host.settle(2000);
        assertTrue(host.texts().contains("Needs to speak up in class"));
        // Edits the first row's improvement from the history list, so the text typed next replaces
        // the earlier comment.
        host.step("tap:gems_improvement_edit#1");
        host.step("type:gems_improve_comment_et=Reads aloud well, needs to speak up more");
        host.step("tap:text=Submit");
        host.step("tap:text=OK");
        assertEquals("HistoryListGemsImprovement", screen());
        assertTrue(host.texts().contains("Reads aloud well, needs to speak up more"));
        host.step("back");
        host.step("back");
        host.step("tap:text=Gems");
        host.step("tap:text=6");
        host.step("tap:text=Ramesh Sharma");
        host.step("tap:select_template");
        host.step("tap:text=Good behaviour");
        // The rating step sets three stars before the comment is typed and the gem is submitted.
        host.step("rate:gems_improve_ratingbar=3");
        host.step("type:gems_improve_comment_et=Kind to everyone");
        host.step("tap:text=Submit");
        host.step("tap:text=OK");
        host.step("tap:text=History");
        host.settle(2000);
        assertTrue(host.texts().contains("Kind to everyone"));
        // A fresh host started directly on the login screen signs in as Diya's parent, so the
        // parent's Gems and Improvement lists show what the teacher saved.
        host = new AppHost(null);
        host.start("org.lannerel.mitra.revamp.authentication.activities.LoginActivityRe", null);
        host.otpFromLogin("9876500001", "Diya Sharma");
        host.step("tap:text=Gems");
        host.settle(2000);
        assertTrue(host.texts().contains("Good behaviour"));
        host.step("back");
        host.step("tap:text=Improvement");
        host.settle(2000);
        assertTrue(host.texts().contains("Reads aloud well, needs to speak up more"));
    }

    @Test
    public void classListOpensAProfileApprovesAPhotoAndReplacesOne() throws Exception {
        teacherOpens("Student List");
        host.step("tap:text=6");
        // Opens the first student's menu; each of the three backs below steps out one screen, to
        // where the Edit Students tile is.
        host.step("tap:student_view_item_more_ic#1");
        host.step("tap:text=View Student Profile");
        assertEquals("ElStudentProfile", screen());
        assertTrue(host.texts().contains("Kiran Sharma"));
        host.step("back");
        host.step("back");
        host.step("back");
        host.step("tap:text=Edit Students");
        host.step("tap:text=6");
        host.step("tap:text=Approve");
        assertTrue(host.texts().contains("Profile picture approved"));
        host.step("tap:text=Ramesh Sharma");
        assertEquals("ProfilePicturesActivity", screen());
        // The same text is tapped twice before the gallery choice appears, once to open the upload
        // and once for the option it shows.
        host.step("tap:text=Upload Student Photo");
        host.step("tap:text=Upload Student Photo");
        host.step("tap:text=Choose from Gallery");
        host.step("photo:photo.png");
        host.settle(2000);
        // Success is read from the latest toast, because the screen's texts do not show it.
        assertEquals("Successfully Uploaded!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHomeworkIsRedoneAndTheNewTextShowsInTheList() throws Exception {
        teacherOpens("Homework");
        host.step("day:previous_homework_calendar=" + LocalDate.now());
        // The redo icon has no id name or text for a step: only the homework's id and 4 (homework 5).
        host.tap(host.current().findViewById(54), "the redo icon");
        host.settle(2000);
        assertEquals("UploadHomework", screen());
        host.step("type:upload_homework_description_et=Exercise 7.2, questions 1 to 5");
        host.step("tap:upload_homework_upload_btn");
        host.step("tap:text=OK");
        host.settle(2000);
        assertEquals("PreviousHomework", screen());
        assertTrue(host.texts().contains("Description: Exercise 7.2, questions 1 to 5"));
        assertFalse(host.texts().contains("Description: Exercise 7.1, questions 1 to 8 (fractions)."));
    }

    @Test
    public void aSubmissionOpensInTheImageViewAndTheTeachersNoteReadsBack() throws Exception {
        teacherOpens("Homework");
        host.step("day:previous_homework_calendar=" + LocalDate.now());
        host.step("tap:text=H/W");
        assertEquals("HomeworkSubmissionListActivity", screen());
        host.step("tap:homework_submission_list_row_binding_5");
        assertEquals("AwsWebView", screen());
        host.step("type:comment_et=Well done, see page 2");
        host.step("tap:comment_send_btn");
        host.step("tap:text=ok");
        assertEquals("HomeworkSubmissionListActivity", screen());
        assertTrue(host.texts().contains("Well done, see page 2"));
    }

    @Test
    public void marksTypedForTwoStudentsAreSavedAndReadBack() throws Exception {
        teacherOpens("Marks Entry");
        host.step("tap:text=6");
        assertShows("Marks Entry", "Remarks Entry", "Co-Scholastic");
        host.step("tap:text=Marks Entry#1");
        host.step("tap:text=Mathematics");
        host.step("tap:text=GOT IT");
        host.step("type:marks_entry_item_marks_et#1=91");
        // The done step confirms each typed mark on its own field; marks are typed into two
        // separate fields, #1 and #2.
        host.step("done:marks_entry_item_marks_et#1");
        // A decimal mark is entered so the read-back can show that 76.5 is kept and not cut to a
        // whole number.
        host.step("type:marks_entry_item_marks_et#2=76.5");
        host.step("done:marks_entry_item_marks_et#2");
        host.step("tap:text=OK");
        // Reopening the subject reloads the marks from the Backend, so the values checked below
        // are the saved ones and not the typed fields.
        host.step("tap:text=Mathematics");
        host.step("tap:text=GOT IT");
        assertEquals("MarksEntryActivity", screen());
        assertTrue(host.texts().contains("91"));
        // The second field is tapped before its value is looked for among the texts.
        host.step("tap:marks_entry_item_marks_et#2");
        assertTrue(host.texts().contains("76.5"));
    }

    /** A grade of the entry screen's note beyond A, B and C ("A,B,C,D,F etc"). */
    @Test
    public void coScholasticGradeIsSavedAndReadBack() throws Exception {
        teacherOpens("Marks Entry");
        host.step("tap:text=6");
        host.step("tap:text=Co-Scholastic#1");
        host.step("tap:text=Discipline");
        host.step("tap:text=GOT IT");
        // A letter grade goes into the same field that numeric marks use.
        host.step("type:marks_entry_item_marks_et#1=D");
        host.step("done:marks_entry_item_marks_et#1");
        assertEquals("Grades entered", toast());
        // Backing out and reopening Discipline checks that D was saved, not only accepted by the
        // field.
        host.step("back");
        host.step("tap:text=Discipline");
        host.step("tap:text=GOT IT");
        assertShows("D");
    }
}
