/*
 * Gson fills each student row from the performance answer. Serializable lets a row travel in an
 * Intent or Bundle, which works because Gson parses the list field into an ArrayList. Every value,
 * marks included, stays text.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One student's result in a subjective test. createdAt is the submission time and stays blank for
 * a student who did not submit.
 */
@Keep
public class StudentAssessmentListObj implements Serializable {

    @Expose
    @SerializedName("studentId")
    private String studentId;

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

    /**
     * Text, not a number: any sum or comparison must parse it first and decide what to do with
     * blank or null.
     */
    @Expose
    @SerializedName("marksObtained")
    private String marksObtained;

    @Expose
    @SerializedName("maxMarks")
    private String maxMarks;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    /**
     * Null when the key is absent and empty when the student sent no images, so callers need both
     * checks.
     */
    @Expose
    @SerializedName("subjectiveSolImage")
    private List<String> subjectiveSolImage;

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

    public String getStudentId() {
        return studentId;
    }

    /**
     * Returns the stored list itself, so changes made through it change this row.
     */
    public List<String> getSubjectiveSolImage() {
        return subjectiveSolImage;
    }

    public String getStudentName() {
        return studentName;
    }
}
