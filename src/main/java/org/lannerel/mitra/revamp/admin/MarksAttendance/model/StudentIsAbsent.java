/*
 * Carries one absent student together with the reason label ticked for them. Instances are built
 * through the constructor, and the Gson annotations map the fields to snake_case keys in both
 * directions.
 */
package org.lannerel.mitra.revamp.admin.MarksAttendance.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A student marked absent in the register, with the reason label that was ticked (shuffle_text).
 * The two display slots hold the student's name and the identifier the school chose (father's
 * name, roll number or admission number).
 */
@Keep
public class StudentIsAbsent {

    @Expose
    @SerializedName("student_id")
    private String studentId;

    @Expose
    @SerializedName("student_name")
    private String studentName;

    @Expose
    @SerializedName("father_name")
    private String fatherName;

    @Expose
    @SerializedName("shuffle_text")
    private String shuffleText;

    /**
     * All four values are stored exactly as given, with no null or blank checks, so each getter
     * returns null for a null argument.
     */
    public StudentIsAbsent(String studentId, String studentName, String fatherName, String shuffleText) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.fatherName = fatherName;
        this.shuffleText = shuffleText;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getShuffleText() {
        return shuffleText;
    }

}
