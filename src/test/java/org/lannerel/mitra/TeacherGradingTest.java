/*
 * Follows one teacher from sign-in through the Assessment tile to grading a submitted subjective
 * answer. The class builds its own host instead of extending AppTest: setUp starts the Backend and
 * resets it before each test, then creates a host, and screen reads the simple class name of the
 * current activity. The test attaches a checked copy of the answer as a photo, first enters marks
 * over the maximum to see them refused, then enters valid marks and a comment, and reads the
 * result back on the student list.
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
 * The teacher (rajesh.kumar) checks a student's answer to a subjective test, from the dashboard's
 * Assessment tile, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherGradingTest {
    /**
     * A new host is made in setUp for every test, so no screen state carries over from one test to
     * the next.
     */
    private AppHost host;

    @Before
    public void setUp() {
        // The Backend is started and then reset before the host exists, so each test sees the same
        // starting data.
        stub.backend.Backend.start();
        stub.backend.Backend.reset();
        host = new AppHost(null);
    }

    /**
     * Gives the simple class name, such as "TeacherAssessmentUpload", which is what the asserts
     * compare against.
     */
    private String screen() {
        return host.current().getClass().getSimpleName();
    }

    @Test
    public void submittedAnswerIsGradedWithACheckedCopyAndReadBack() throws Exception {
        host.signIn("rajesh.kumar", "teacher@123");
        host.step("tap:text=Assessment");
        host.step("tap:text=Assessment Performance");
        host.step("tap:text=Multiplication Practice");
        host.step("tap:text=Upload response");
        assertEquals("TeacherAssessmentUpload", screen());
        assertTrue(host.texts().contains("Kabir Khan"));
        // Checks that the student has an uploaded answer, because grading needs one.
        assertFalse(host.texts().contains("No answer uploaded"));
        host.step("tap:uploadLayout");
        // The photo step attaches the checked copy after the upload area is tapped.
        host.step("photo:photo.png");
        // Marks over the paper's maximum (30) are refused, and the screen stays open.
        host.step("type:obtainedMarksEt=35");
        host.step("tap:submit");
        assertEquals("Marks must be between 0 and 30", ShadowToast.getTextOfLatestToast());
        // Only the marks field is changed, so the photo attached earlier is still the one that is
        // sent.
        host.step("type:obtainedMarksEt=28");
        host.step("type:commentEt=Neat work; check the 9 table.");
        host.step("tap:submit");
        assertTrue(host.texts().contains("Assessment checked"));
        host.step("tap:text=ok");
        // Confirming the dialog returns to the student list, where the saved mark must read 28,
        // not the refused 35.
        assertEquals("TeacherStudentAssessmentList", screen());
        assertTrue(host.texts().contains("Marks Obtained : 28"));
    }
}
