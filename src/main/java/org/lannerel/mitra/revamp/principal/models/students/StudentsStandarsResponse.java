package org.lannerel.mitra.revamp.principal.models.students;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Represents the response containing information about students and standards.
 */
@Keep
public class StudentsStandarsResponse {

    /**
     * Each standard reuses StudentListBaseModel, the same type used by
     * StudentAbsentStandardsResponse under a different key.
     */
    @SerializedName("standards")
    private ArrayList<StudentListBaseModel> standards;

    @SerializedName("message")
    private String message;

    /**
     * The status is a raw string, so any success test is a string comparison by the caller.
     */
    @SerializedName("status")
    private String status;

    /**
     * Retrieves the ArrayList of standards containing information about student lists.
     *
     * @return  ArrayList of standards containing information about student lists.
     */
    public ArrayList<StudentListBaseModel> getStandards() {
        return standards;
    }

    /**
     * Retrieves the response message.
     *
     * @return The response message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Retrieves the status of the response.
     *
     * @return The status of the response.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets  ArrayList of standards containing information about student lists.
     *
     * @param standards  ArrayList of standards containing information about student lists.
     */
    public void setStandards(ArrayList<StudentListBaseModel> standards) {
        this.standards = standards;
    }

    /**
     * Sets the response message.
     *
     * @param message The response message.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the status of the response.
     *
     * @param status The status of the response.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
