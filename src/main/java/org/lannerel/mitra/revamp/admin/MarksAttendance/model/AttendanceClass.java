/*
 * Wraps the class teacher's class list for Gson parsing. The classes field starts as null and
 * stays null when the response has no classes key, so callers must check getClasses before
 * iterating.
 */
package org.lannerel.mitra.revamp.admin.MarksAttendance.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class teacher's classes, as returned by teachers/class_teacher_classes.
 */
@Keep
public class AttendanceClass {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("classes")
    private List<Class> classes = null;

    public List<Class> getClasses() {
        return classes;
    }
}
