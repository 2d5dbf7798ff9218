/*
 * Covers the class teacher's planning screens from the password sign-in onward: fee defaulters,
 * lesson plans and chapters, the syllabus sessions with their planned work, e-documents and the
 * teacher's own leave. The tests replay steps on the AppTest host and check results with the
 * AppTest helpers finds, shows and assertShows, with the latest toast, and in one place with the
 * text of views inside a list row. Several flows edit or delete what they just created, then look
 * for both the changed item and an untouched seeded item, so that each change is shown to hit only
 * its target.
 */
package org.lannerel.mitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.laxmi.school.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * The class teacher's planning jobs, from the sign-in through the dashboard's tile: the class's
 * fee defaulters, lesson plans and chapters, the CK syllabus, e-documents and the teacher's own
 * leaves, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherPlansAndSyllabusTest extends AppTest {
    @Test
    public void classFeeDefaultersShowTheClasssUnpaidMonths() throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        host.step("tap:text=Fee Defaulter");
        host.step("tap:select_class_item_standard#1");
        host.settle(2000);
        assertEquals("FeeDefaulters", screen());
        assertTrue(host.texts().contains("Diya Sharma"));
        // The joined list of texts is passed as the failure message, so a failed amount check
        // prints everything the screen showed.
        assertTrue(host.texts().toString(), host.texts().toString().contains("9600"));
        assertTrue(host.texts().toString().contains("January, February"));
        // Aarav's absence shows that only defaulters of the teacher's own class are listed.
        assertFalse(host.texts().contains("Aarav Sharma"));
    }

    @Test
    public void lessonPlanCreatedInANewChapterEditedDeletedAndAnApprovedOneStartedAndCompleted() throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        host.step("tap:text=Lesson Plan");
        assertEquals("LessonPlanListActivity", screen());
        host.step("tap:fab_add_lesson_plan");
        // Checks that the create form does not show the bracketed placeholder in place of the
        // teacher's details.
        assertFalse(host.texts().contains("[Email]"));
        host.step("pick:sectionLabel=6-A");
        host.step("pick:subjectLabel=Mathematics");
        assertTrue(finds("Period 4"));
        // Saving without an existing chapter opens the chapter form, where the new chapter gets a
        // name and start and end dates.
        host.step("tap:saveButton");
        host.step("type:create_chapter_name_et=Ratio and proportion");
        host.step("tap:text=Start date");
        host.step("date:" + moved("2026-12-21"));
        host.step("tap:text=End date");
        host.step("date:" + moved("2026-12-31"));
        host.step("tap:text=Create");
        // The chapter just created is picked as the plan's chapter.
        host.step("pick:subtitleText=Ratio and proportion");
        assertTrue(finds("Period 1"));
        host.step("type:topicInput=Introducing ratios");
        host.step("type:objectivesInput=Compare two quantities of the same kind");
        host.step("tap:submitButton");
        assertEquals("LessonPlanListActivity", screen());
        assertTrue(finds("Introducing ratios"));
        // A second plan for the chapter: not started yet, so its row shows no days or dates, though
        // the row showed a dated plan before the list reloaded.
        steps("tap:fab_add_lesson_plan", "pick:sectionLabel=6-A", "pick:subjectLabel=Mathematics", "pick:subtitleText=Ratio and proportion",
                "type:topicInput=Equivalent ratios", "type:objectivesInput=Simplify a ratio", "tap:submitButton");
        // rowWith returns the row holding both the given text and the given view, so the loop can
        // read that row's own day and date fields.
        View row = rowWith("Equivalent ratios", "lesson_plan_item_days");
        // All three fields must be empty strings, because this plan has not been started.
        for (int id : new int[]{R.id.lesson_plan_item_days, R.id.lesson_plan_item_start_date, R.id.lesson_plan_item_end_date}) {
            assertEquals("", ((TextView) row.findViewById(id)).getText().toString());
        }

        host.step("tap:lesson_plan_item_edit_iv#2");
        host.step("type:topicInput=Ratios in daily life");
        host.step("tap:submitButton");
        assertEquals("LessonPlanListActivity", screen());
        assertTrue(finds("Ratios in daily life"));
        host.step("tap:text=Ratios in daily life");
        // The view of a plan that has not started has no Start or End label.
        assertFalse(shows("Start") || shows("End"));
        host.step("back");
        host.step("tap:text=Ratio and proportion");
        assertEquals("ViewChapterActivity", screen());
        assertTrue(finds("Ratios in daily life"));
        host.step("back");

        host.step("tap:text=Subtracting unlike fractions");
        assertEquals("ViewLessonPlanActivity", screen());
        assertTrue(host.texts().toString().contains("add a new lesson plan for it: Create a new plan"));
        // Starting an approved plan asks for confirmation, and after that the list shows today's
        // date as its start.
        host.step("tap:lesson_plan_start_btn");
        host.step("tap:text=Start");
        assertEquals("LessonPlanListActivity", screen());
        assertTrue(finds(LocalDate.now().toString()));
        host.step("tap:text=Subtracting unlike fractions");
        host.step("tap:lesson_plan_end_btn");
        host.step("type:mark_lesson_plan_remark_et=Class followed well");
        host.step("tap:text=Mark Complete");
        assertEquals("LessonPlanListActivity", screen());
        assertTrue(finds("Class followed well"));

        // Deletes the second row, the edited plan; the approved plan that was just completed must
        // stay.
        host.step("tap:lesson_plan_item_delete_iv#2");
        host.step("tap:text=Delete");
        assertFalse(finds("Ratios in daily life"));
        assertTrue(finds("Subtracting unlike fractions"));
    }

    @Test
    public void ownLeaveEditedThenDeleted() throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        host.step("tap:text=Apply Leave");
        host.step("tap:text=Leave Type");
        host.step("tap:text=Casual Leave");
        host.step("tap:from_date");
        // The start date is set three days from now before the reason is typed.
        host.step("date:" + LocalDate.now().plusDays(3));
        host.step("type:leaveReason=Cousin wedding");
        host.step("tap:editLeave");
        assertEquals("GetAppiledLeaveActivity", screen());
        host.step("tap:edit_leave#1");
        assertEquals("EditLeaveActivity", screen());
        host.step("type:leaveReason=Cousin wedding in Ajmer");
        host.step("tap:text=Edit Leave");
        assertEquals("GetAppiledLeaveActivity", screen());
        assertTrue(finds("Cousin wedding in Ajmer"));
        // Deleting the first row removes the edited leave while the seeded leave, Viral fever,
        // stays listed.
        host.step("tap:delete_leave#1");
        assertFalse(finds("Cousin wedding in Ajmer"));
        assertTrue(finds("Viral fever"));
    }

    @Test
    public void reportCardUploadedToAStudentIsListed() throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        host.step("tap:text=E-Doc");
        host.step("tap:text=6-A");
        assertEquals("EDocStudentListActivity", screen());
        host.step("tap:text=Upload report card#1");
        // The file step attaches the PDF chosen by the first row's upload action; the same row
        // then opens the student's documents.
        host.step("file:doc.pdf");
        host.step("tap:edoc_student_list_row_binding_4#1");
        assertEquals("StudentDocumentListActivity", screen());
        assertTrue(finds("Report Card Term 1 2024-25"));
        // Only the prefix is checked, because the stored file name goes on after it.
        assertTrue(host.texts().stream().anyMatch(text -> text.startsWith("report_card_702.")));
    }

    @Test
    public void curriculumSessionCompletedPlannedWorkDoneAndHomeworkPushed() throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        host.step("tap:text=Syllabus");
        host.step("tap:text=6-A(Mathematics)");
        host.step("tap:exam_up_down_image#1");
        host.step("tap:text=Fractions");
        assertTrue(finds("Pg 140-52"));
        // Tapping the session's row marks it complete, which shows a toast; the reopen at the end
        // expects the prompt to mark it incomplete.
        host.step("tap:session_tap_layout#1");
        assertEquals("Lesson Plan Updated", String.valueOf(ShadowToast.getTextOfLatestToast()));
        host.step("tap:session_detail_layout#1");
        assertEquals("LessonDetailsActivity", screen());
        host.step("tap:pageImage#1");
        assertEquals("BookModeActivity", screen());
        host.step("back");
        // The #2 suffix picks the second of the views with this text.
        host.step("tap:text=Answer Key#2");
        assertEquals("BookModeActivity", screen());
        host.step("back");
        host.step("tap:text=Textbook Planned Work");
        assertEquals("PlannedWorkTrackerActivity", screen());
        assertTrue(finds("Recommended for CW | 1 (Book Pg 140)"));
        // The first question is ticked as classwork and the second as homework; the homework goes
        // through a dialog with a note.
        host.step("tap:checkIcon#1");
        host.step("tap:text=Classwork");
        assertEquals("Questions updated", String.valueOf(ShadowToast.getTextOfLatestToast()));
        host.step("tap:checkIcon#2");
        host.step("tap:text=Homework");
        assertEquals("CkHomeworkDialog", screen());
        host.step("type:ck_hw_dialog_note_et=Solve in the notebook");
        host.step("tap:text=Send");
        assertEquals("Homework Uploaded Successfully", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // After these steps the question marked as classwork can no longer be ticked.
        assertFalse(host.locate("checkIcon#1").isEnabled());

        // Three backs go up to the screen that has the Homework tile, where the pushed note must
        // appear.
        for (int screen = 0; screen < 3; screen++) {
            host.step("back");
        }
        host.step("tap:text=Homework");
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(text -> text.contains("Note: Solve in the notebook")));
        host.step("back");
        host.step("tap:text=Syllabus");
        host.step("tap:text=6-A(Mathematics)");
        host.step("tap:exam_up_down_image#1");
        host.step("tap:text=Fractions");
        host.step("tap:session_tap_layout#1");
        // The session was marked complete earlier, so tapping it again asks whether to mark it
        // incomplete.
        assertTrue(finds("Are you sure, Mark session as incomplete?"));
    }

    @Test
    public void conceptVocabularyOpensFromTheSyllabus() throws Exception {
        signInWithPassword("rajesh.kumar", "teacher@123");
        host.step("tap:text=Syllabus");
        host.step("tap:text=6-A(Mathematics)");
        host.step("tap:exam_up_down_image#1");
        host.step("tap:text=Vocabulary");
        assertEquals("VocabularyPage", screen());
        assertShows("P1", "numerator", "denominator", "P2", "equivalent");
    }
}
