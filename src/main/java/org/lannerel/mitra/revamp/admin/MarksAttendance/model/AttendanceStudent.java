/*
 * Wraps the register's student rows for Gson parsing. students starts as null and stays null when
 * the key is missing, so getStudents can return null as well as an empty list.
 */
package org.lannerel.mitra.revamp.admin.MarksAttendance.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A section's attendance register, as returned by schools/attendance_register.
 */
@Keep
public class AttendanceStudent {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("students")
    private List<Student> students = null;

    public List<Student> getStudents() {
        return students;
    }
}
