/*
 * Gson fills status, code and result from the answer. A missing result key leaves 0L, which the
 * rule above counts as not yet started, and a missing status leaves false.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of assessment/getQuestionPaperTime. result is positive once the test has started (the
 * time left in it) and zero or less before its start.
 */
@Keep
public class StartTestModel {

    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("result")
    private long result;

    public int getCode() {
        return code;
    }

    public long getResult() {
        return result;
    }

    public boolean getStatus() {
        return status;
    }
}
