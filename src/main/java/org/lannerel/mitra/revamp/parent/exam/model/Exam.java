/*
 * Plain data holder for one exam entry parsed from JSON by Gson: each field is bound to a
 * snake_case key through @SerializedName, and the getters and setters read and write the fields
 * with no checks, so any key missing from the JSON leaves its field null.
 */
package org.lannerel.mitra.revamp.parent.exam.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Exam {
    @Expose
    @SerializedName("color_code")
    private String colorCode;

    @Expose
    @SerializedName("display_type")
    private String displayType;

    @Expose
    @SerializedName("exam_name")
    private String examName;

    /**
     * Boxed Boolean, so it is null when result_published is absent; unboxing it into a boolean
     * then throws.
     */
    @Expose
    @SerializedName("result_published")
    private Boolean resultPublished;
    @Expose
    @SerializedName("url")
    private String url;


    public String getColorCode() {
        return colorCode;
    }
    public String getDisplayType() {
        return displayType;
    }
    public String getExamName() {
        return examName;
    }
    public Boolean getResultPublished() {
        return resultPublished;
    }
    public String getUrl() {
        return url;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }
    public void setExamName(String examName) {
        this.examName = examName;
    }
    public void setResultPublished(Boolean resultPublished) {
        this.resultPublished = resultPublished;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
