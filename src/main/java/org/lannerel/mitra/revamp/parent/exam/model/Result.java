/*
 * Holds one exam's result as parsed by Gson: the exam name, display type, remark and publish flag,
 * plus a list of Mark objects with one per entry of the marks JSON array. The getters and setters
 * pass values straight through.
 */
package org.lannerel.mitra.revamp.parent.exam.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Result {

    @Expose
    @SerializedName("display_type")
    private String displayType;

    @Expose
    @SerializedName("exam_name")
    private String examName;

    @Expose
    @SerializedName("remark")
    private String remark;

    @Expose
    @SerializedName("result_published")
    private Boolean resultPublished;

    /**
     * Stays null, not empty, when the response has no marks key, so callers of getMarks must
     * null-check before iterating.
     */
    @Expose
    @SerializedName("marks")
    private List<Mark> marks = null;

    public String getDisplayType() {
        return displayType;
    }
    public String getExamName() {
        return examName;
    }
    /**
     * Returns the stored list itself, so changes made through it change this object's marks.
     */
    public List<Mark> getMarks() {
        return marks;
    }
    public String getRemark() {
        return remark;
    }
    public Boolean getResultPublished() {
        return resultPublished;
    }


    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }
    public void setExamName(String examName) {
        this.examName = examName;
    }
    public void setMarks(List<Mark> marks) {
        this.marks = marks;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setResultPublished(Boolean resultPublished) {
        this.resultPublished = resultPublished;
    }
}
