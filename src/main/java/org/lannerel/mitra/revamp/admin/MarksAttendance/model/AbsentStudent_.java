/*
 * Receives one absent student from parsed JSON: Gson fills the three fields from student_id, name
 * and parent_name. The class has no constructor or setters of its own and only exposes the values
 * through getters.
 */
package org.lannerel.mitra.revamp.admin.MarksAttendance.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a section's "absent_students" list.
 */
@Keep
public class AbsentStudent_ {

    @Expose
    @SerializedName("student_id")
    private String studentId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("parent_name")
    private String parentName;

    public String getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }
}
