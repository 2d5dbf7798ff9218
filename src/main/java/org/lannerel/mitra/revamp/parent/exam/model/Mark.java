/*
 * Holds one subject's mark line parsed from JSON by Gson. Each field is mapped to a snake_case key
 * through @SerializedName and exposed through plain getters and setters that do no checking, so
 * keys missing from the JSON leave their field null.
 */
package org.lannerel.mitra.revamp.parent.exam.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Mark {

    @Expose
    @SerializedName("color_code")
    private String colorCode;

    @Expose
    @SerializedName("grade")
    private String grade;

    /**
     * Marks arrive as strings, not numbers. Any arithmetic on maximumMarks or obtainedMark needs
     * parsing first, and a blank or non-numeric value will fail to parse.
     */
    @Expose
    @SerializedName("maximum_marks")
    private String maximumMarks;

    @Expose
    @SerializedName("obtained_mark")
    private String obtainedMark;

    @Expose
    @SerializedName("subject_code")
    private String subjectCode;

    @Expose
    @SerializedName("subject_name")
    private String subjectName;

    /**
     * Boxed Boolean that is null when subject_type is absent, so callers must check it before
     * unboxing.
     */
    @Expose
    @SerializedName("subject_type")
    private Boolean subjectType;



    public String getColorCode() {
        return colorCode;
    }
    public String getGrade() {
        return grade;
    }
    public String getMaximumMarks() {
        return maximumMarks;
    }
    public String getObtainedMark() {
        return obtainedMark;
    }
    public String getSubjectCode() {
        return subjectCode;
    }
    public String getSubjectName() {
        return subjectName;
    }
    public Boolean getSubjectType() {
        return subjectType;
    }

    public void setColorCode(String colorCode) {this.colorCode = colorCode;}
    public void setGrade(String grade) {
        this.grade = grade;
    }
    public void setMaximumMarks(String maximumMarks) {
        this.maximumMarks = maximumMarks;
    }
    public void setObtainedMark(String obtainedMark) {
        this.obtainedMark = obtainedMark;
    }
    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
    public void setSubjectType(Boolean subjectType) {this.subjectType = subjectType;}
}
