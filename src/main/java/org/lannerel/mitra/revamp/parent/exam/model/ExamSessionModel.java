/*
 * Holds the session names Gson reads from a students/exam_sessions answer, in server order.
 */
package org.lannerel.mitra.revamp.parent.exam.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the students/exam_sessions answer: the session names (for example "2023-24")
 * under "sessions"; the session pickers show them in this order and take the first as default.
 */
@Keep
public class ExamSessionModel {

    /**
     * Stays null when the answer has no "sessions" key.
     */
    @Expose
    @SerializedName("sessions")
    private List<String> sessions;

    /**
     * Returns the list itself; an empty list leaves the pickers no first entry to take as the
     * default.
     */
    public List<String> getSessions() {
        return sessions;
    }
}
