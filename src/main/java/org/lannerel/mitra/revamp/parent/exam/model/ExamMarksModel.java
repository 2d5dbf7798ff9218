/*
 * Holds the one exam result Gson reads from a students/marks answer; getResult returns null when
 * "result" is missing.
 */
package org.lannerel.mitra.revamp.parent.exam.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the students/marks answer: one exam's result under "result".
 */
@Keep
public class ExamMarksModel {

    @Expose
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }
}
