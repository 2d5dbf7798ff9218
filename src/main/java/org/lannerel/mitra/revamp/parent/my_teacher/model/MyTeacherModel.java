/*
 * Holds the child's teacher list Gson reads from a students/teachers answer.
 */
package org.lannerel.mitra.revamp.parent.my_teacher.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the students/teachers answer: the child's teachers under "teachers".
 */
@Keep
public class MyTeacherModel {

    @SerializedName("teachers")
    @Expose
    private List<Teacher> teachers;

    /**
     * Returns the list itself, or null when "teachers" is absent; callers check before use.
     */
    public List<Teacher> getTeachers() {
        return teachers;
    }
}
