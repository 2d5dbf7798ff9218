package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student's result in a subjective test. createdAt is the submission time and stays blank for
 * a student who did not submit.
 */
@Keep
public class StudentAssessmentListObj {

    @Expose
    @SerializedName("studentName")
    private String studentName;

    @Expose
    @SerializedName("rollNo")
    private String rollNo;

    @Expose
    @SerializedName("std")
    private String std;

    @Expose
    @SerializedName("section")
    private String section;

    @Expose
    @SerializedName("marksObtained")
    private String marksObtained;

    @Expose
    @SerializedName("maxMarks")
    private String maxMarks;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getSection() {
        return section;
    }

    public String getStd() {
        return std;
    }

    public String getStudentName() {
        return studentName;
    }
}
