/*
 * Gson-mapped response carrying a status, a message and two lists of TeacherBaseModel, one read
 * from "staffs" and one from "teachers". @Keep preserves the class through shrinking so the
 * reflective mapping still finds it.
 */
package org.lannerel.mitra.revamp.principal.models.teachers;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class TeacherListResponse {

    @SerializedName("message")
    private String message;

    /**
     * Both lists use the same element type. Either list is null when its key is missing, and the
     * getters return the stored lists themselves.
     */
    @SerializedName("staffs")
    private ArrayList<TeacherBaseModel> staffsList;

    @SerializedName("status")
    private String status;

    @SerializedName("teachers")
    private ArrayList<TeacherBaseModel> teachersList;

    public String getMessage() {
        return message;
    }

    public ArrayList<TeacherBaseModel> getStaffsList() {
        return staffsList;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<TeacherBaseModel> getTeachersList() {
        return teachersList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStaffsList(ArrayList<TeacherBaseModel> staffsList) {
        this.staffsList = staffsList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeachersList(ArrayList<TeacherBaseModel> teachersList) {
        this.teachersList = teachersList;
    }
}
