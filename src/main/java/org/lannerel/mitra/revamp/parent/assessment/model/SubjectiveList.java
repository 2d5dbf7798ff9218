/*
 * Gson maps the JSON startDate and endDate keys onto startDateMob and endDateMob. The Java fields
 * named startDate and endDate are transient and stay null until the row sets them. The server
 * times therefore come from the Mob getters, and the display texts come from getStartDate and
 * getEndDate.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subjective test (question paper) in a student's list. startDateMob, endDateMob and
 * submittedDate are the server's UTC times ("yyyy-MM-dd'T'HH:mm:ss'Z'"); startDate and endDate
 * hold the display texts the list row writes back.
 */
@Keep
public class SubjectiveList {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("testName")
    private String testName;

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("questionFile")
    private String questionFile;

    @Expose
    @SerializedName("contentType")
    private String contentType;

    /**
     * The transient startDate field below is what stops Gson from seeing two fields for the
     * "startDate" key, which it rejects when building its adapter. Dropping transient there would
     * break parsing.
     */
    @Expose
    @SerializedName("startDate")
    private String startDateMob;

    @Expose
    @SerializedName("endDate")
    private String endDateMob;

    @Expose
    @SerializedName("submittedDate")
    private String submittedDate;

    @Expose
    @SerializedName("isSubmitted")
    private boolean isSubmitted;

    private transient String startDate;

    private transient String endDate;

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndDateMob() {
        return endDateMob;
    }

    public String getId() {
        return id;
    }

    public String getQuestionFile() {
        return questionFile;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartDateMob() {
        return startDateMob;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public String getTestName() {
        return testName;
    }

    public boolean isSubmitted() {
        return isSubmitted;
    }

    /**
     * Only the display fields have setters; the server times stay as parsed.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
