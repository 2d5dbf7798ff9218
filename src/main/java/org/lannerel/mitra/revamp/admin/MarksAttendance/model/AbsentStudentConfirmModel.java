/*
 * Holds one ready-made row for the absentee confirmation list, built through the constructor
 * rather than only parsed. The Gson annotations map each field to its snake_case JSON key. @Keep
 * keeps the class and its fields intact under code shrinking, so reflective field access still
 * finds them.
 */
package org.lannerel.mitra.revamp.admin.MarksAttendance.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the absentee confirmation list: its 1-based serial number, the student and the
 * second line shown under the name.
 */
@Keep
public class AbsentStudentConfirmModel {

    @Expose
    @SerializedName("serial_no")
    private String serialNo;

    @Expose
    @SerializedName("student_name")
    private String studentName;

    @Expose
    @SerializedName("father_name")
    private String fatherName;

    public AbsentStudentConfirmModel(String serialNo, String studentName, String fatherName) {
        this.serialNo = serialNo;
        this.studentName = studentName;
        this.fatherName = fatherName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getFatherName() {
        return fatherName;
    }
}
