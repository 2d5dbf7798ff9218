/*
 * Holds the exam list Gson reads from a students/exams answer for one session.
 */
package org.lannerel.mitra.revamp.parent.exam.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the students/exams answer: the exams of the chosen session under "exams".
 */
@Keep
public class ExamModel {

    /**
     * Stays null when the answer has no "exams" key.
     */
    @Expose
    @SerializedName("exams")
    private List<Exam> exams;

    /**
     * Returns the parsed list itself in server order; callers must handle null.
     */
    public List<Exam> getExams() {
        return exams;
    }
}
