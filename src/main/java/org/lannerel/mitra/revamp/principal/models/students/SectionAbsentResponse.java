package org.lannerel.mitra.revamp.principal.models.students;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Represents the response for fetching absent student details for a specific section.
 */
@Keep
public class SectionAbsentResponse {

    /**
     * Totals are strings here, unlike the int counts in SectionBaseModels, so the two are not
     * directly comparable without parsing.
     */
    @SerializedName("total_students")
    private String total_students;

    @SerializedName("absent_count")
    private String absent_count;

    /**
     * Null when the key is absent and empty for an empty JSON array. Each element is a
     * StudentAbsentBase.
     */
    @SerializedName("absent_students")
    private ArrayList<StudentAbsentBase> absent_students;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    /**
     * Retrieves the total number of students in the section.
     *
     * @return The total number of students in the section.
     */
    public String getTotal_students() {
        return total_students;
    }

    /**
     * Retrieves the count of absent students in the section.
     *
     * @return The count of absent students in the section.
     */
    public String getAbsent_count() {
        return absent_count;
    }

    /**
     * Retrieves  ArrayList of absent student details in the section.
     *
     * @return  ArrayList of absent student details in the section.
     */
    public ArrayList<StudentAbsentBase> getAbsent_students() {
        return absent_students;
    }

    /**
     * Retrieves the message related to the response.
     *
     * @return The response message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Retrieves the status of the response.
     *
     * @return The response status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the total number of students in the section.
     *
     * @param total_students The total number of students in the section.
     */
    public void setTotal_students(String total_students) {
        this.total_students = total_students;
    }

    /**
     * Sets the count of absent students in the section.
     *
     * @param absent_count The count of absent students in the section.
     */
    public void setAbsent_count(String absent_count) {
        this.absent_count = absent_count;
    }

    /**
     * Sets ArrayList of absent student details in the section.
     *
     * @param absent_students The ArrayList of absent student details in the section.
     */
    public void setAbsent_students(ArrayList<StudentAbsentBase> absent_students) {
        this.absent_students = absent_students;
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
     * Sets the response status.
     *
     * @param status The response status.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
