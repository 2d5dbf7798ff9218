/*
 * One model serves both the parent's and the school's school feedback answers because both use the
 * same key.
 */
package org.lannerel.mitra.revamp.parent.feedback.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a school feedback list (students/view_school_feedback for a parent,
 * schools/school_feedbacks for the school): the items under "school_feedback".
 */
@Keep
public class SchoolFeedbackModel {

    @SerializedName("school_feedback")
    @Expose
    private List<SchoolFeedback> schoolFeedback;

    /**
     * Returns the list itself, or null when "school_feedback" is absent.
     */
    public List<SchoolFeedback> getSchoolFeedback() {
        return schoolFeedback;
    }
}
