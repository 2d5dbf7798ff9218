/*
 * Gson fills the status and teacher keys of the teacher-profile reply; callers reach the teacher
 * data through getTeacher.
 */
package org.lannerel.mitra.revamp.admin.add_details.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The schools/teacher_profile reply that prefills the teacher edit form.
 */
@Keep
public class EditTeacherModel {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("teacher")
    private Teacher teacher;

    public Teacher getTeacher() {
        return teacher;
    }
}
