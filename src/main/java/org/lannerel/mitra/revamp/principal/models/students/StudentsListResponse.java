package org.lannerel.mitra.revamp.principal.models.students;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.lannerel.mitra.revamp.principal.models.StudentBaseModel;

/**
 * Represents the response containing information about a list of students.
 */
@Keep
public class StudentsListResponse {

    /**
     * The wrapped StudentBaseModel comes from the parent models package, not this students
     * package.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("students")
    private ArrayList<StudentBaseModel> studentsList;

    /**
     * An explicit no-argument constructor, available alongside the all-fields one for callers that
     * build an empty response.
     */
    public StudentsListResponse() {
        super();
    }

    /**
     * The list reference is stored as given, so the caller and this model share the same list.
     */
    public StudentsListResponse(String status, String message, ArrayList<StudentBaseModel> studentsList) {
        this.status = status;
        this.message = message;
        this.studentsList = studentsList;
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
     * Retrieves the ArrayList of student models containing information about the list of students.
     *
     * @return  ArrayList of student models containing information about the list of students.
     */
    public ArrayList<StudentBaseModel> getStudentsList() {
        return studentsList;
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

    /**
     * Sets ArrayList of student models containing information about the list of students.
     *
     * @param studentsList  ArrayList of student models containing information about the list of students.
     */
    public void setStudentsList(ArrayList<StudentBaseModel> studentsList) {
        this.studentsList = studentsList;
    }
}
