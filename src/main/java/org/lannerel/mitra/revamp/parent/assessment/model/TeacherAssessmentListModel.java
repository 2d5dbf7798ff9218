/*
 * Gson envelope for the teacher's tests: status and message describe the call and result holds the
 * rows. A missing key leaves null or false, so check getStatus and null before reading result.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of assessment/getSubjectiveTestName: the teacher's subjective tests under "result".
 */
@Keep
public class TeacherAssessmentListModel {

    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("result")
    private List<TeacherAssessment> result;

    public String getMessage() {
        return message;
    }

    public List<TeacherAssessment> getResult() {
        return result;
    }

    public boolean getStatus() {
        return status;
    }
}
