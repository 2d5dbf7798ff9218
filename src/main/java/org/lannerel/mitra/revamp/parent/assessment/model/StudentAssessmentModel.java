/*
 * Gson envelope for the per-student list. result is null when the key is missing and may be empty,
 * so callers check getStatus and both cases before listing rows.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of assessment/getSubjectiveStudentsPerformance: one entry per student under "result".
 */
@Keep
public class StudentAssessmentModel {

    /**
     * Primitive, so an absent key reads as false.
     */
    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("result")
    private List<StudentAssessmentListObj> result;

    public String getMessage() {
        return message;
    }

    public List<StudentAssessmentListObj> getResult() {
        return result;
    }

    public boolean getStatus() {
        return status;
    }
}
