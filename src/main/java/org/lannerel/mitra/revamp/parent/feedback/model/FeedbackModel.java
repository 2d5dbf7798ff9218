/*
 * Reads both a parent's and the school's teacher feedback answer into one type; each answer fills
 * a different field.
 */
package org.lannerel.mitra.revamp.parent.feedback.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a teacher feedback list. A parent's answer (students/view_teachers_feedback)
 * carries "teachers_feedback", the school's answer (schools/teacher_feedbacks) carries
 * "teachers_feedbacks"; the other list stays null.
 */
@Keep
public class FeedbackModel {

    @SerializedName("teachers_feedback")
    @Expose
    private List<TeachersFeedback> teachersFeedback;

    @SerializedName("teachers_feedbacks")
    @Expose
    private List<TeachersFeedback> teachersFeedbacksSchool;

    /**
     * Filled only from the parent's answer; null after parsing the school's answer.
     */
    public List<TeachersFeedback> getTeachersFeedback() {
        return teachersFeedback;
    }

    /**
     * Filled only from the school's answer; null after parsing the parent's answer.
     */
    public List<TeachersFeedback> getTeachersFeedbacksSchool() {
        return teachersFeedbacksSchool;
    }
}
