/*
 * One envelope for three list calls: status, message and the test list under result. Each is left
 * at null or false when its key is missing, so check getStatus and null before iterating.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of assessment/fetchQuestionPaperList, fetchPastQuestionPaperList and
 * fetchExpireQuestionPaperList: the student's subjective tests under "result".
 */
@Keep
public class SubjectiveAssessmentModel {

    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("result")
    private List<SubjectiveList> result;

    public String getMessage() {
        return message;
    }

    /**
     * The parsed list itself, not a copy.
     */
    public List<SubjectiveList> getResult() {
        return result;
    }

    public boolean getStatus() {
        return status;
    }
}
