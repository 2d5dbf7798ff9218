/*
 * Gson envelope around one paper: check getStatus, then check getResult for null, before reading
 * the paper, since a missing "result" key leaves it null.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of assessment/fetchQuestionPaper: one paper under "result".
 */
@Keep
public class AssessmentQuestionPaperModel {

    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("result")
    private AssessmentQuestionPaper result;

    public String getMessage() {
        return message;
    }

    public AssessmentQuestionPaper getResult() {
        return result;
    }

    /**
     * A missing "status" key reads as false, the default of the primitive field.
     */
    public boolean getStatus() {
        return status;
    }
}
