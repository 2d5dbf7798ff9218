/*
 * Holds one subject of a teacher as Gson reads it from the teachers answer.
 */
package org.lannerel.mitra.revamp.parent.my_teacher.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subject a teacher teaches the child; its id goes out as "subject_id" with a teacher
 * feedback.
 */
@Keep
public class Subject {

    /**
     * A boxed Integer, so a missing or null "id" stays null instead of becoming 0; check it before
     * sending it as "subject_id".
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
