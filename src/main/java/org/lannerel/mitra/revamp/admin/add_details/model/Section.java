/*
 * Holds one section record as Gson maps it from JSON. Each field is a boxed Integer or a String,
 * so a key missing from the JSON leaves null rather than zero.
 */
package org.lannerel.mitra.revamp.admin.add_details.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keep stops code shrinking from removing or renaming the class, which Gson fills by reflection.
 */
@Keep
public class Section implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("students_count")
    private Integer studentsCount;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getStudentsCount() {
        return studentsCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStudentsCount(Integer studentsCount) {
        this.studentsCount = studentsCount;
    }
}
