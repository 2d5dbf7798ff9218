package org.lannerel.mitra.revamp.principal.models.students;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Represents the response containing information about students absent in different standards.
 */
@Keep
public class StudentAbsentStandardsResponse {

    /**
     * Display text for the marked count, used as sent by the server.
     */
    @SerializedName("marked_count_title")
    private String marked_count_title;

    /**
     * A String total, while the per-class counts in StudentListBaseModel are ints.
     */
    @SerializedName("total_absent_students")
    private String total_absent_students;

    /**
     * The JSON key "absent_details" maps to standards. Each element reuses StudentListBaseModel,
     * so its sections carry SectionBaseModels with students_absent.
     */
    @SerializedName("absent_details")
    private ArrayList<StudentListBaseModel> standards;

    /**
     * Null when the key is missing, so callers must check it before use.
     */
    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;


    /**
     * Retrieves the title for the marked count of absent students.
     *
     * @return The title for the marked count of absent students.
     */
    public String getMarked_count_title() {
        return marked_count_title;
    }

    /**
     * Retrieves the total number of absent students.
     *
     * @return The total number of absent students.
     */
    public String getTotal_absent_students() {
        return total_absent_students;
    }

    /**
     * Retrieves the ArrayList of standards containing details about absent students.
     *
     * @return The ArrayList of standards containing details about absent students.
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
     * Sets the title for the marked count of absent students.
     *
     * @param marked_count_title The title for the marked count of absent students.
     */
    public void setMarked_count_title(String marked_count_title) {
        this.marked_count_title = marked_count_title;
    }

    /**
     * Sets the total number of absent students.
     *
     * @param total_absent_students The total number of absent students.
     */
    public void setTotal_absent_students(String total_absent_students) {
        this.total_absent_students = total_absent_students;
    }

    /**
     * Sets the ArrayList of standards containing details about absent students.
     *
     * @param standards ArrayList of standards containing details about absent students.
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
