/*
 * Gson maps one class from the class-details reply, with its id, name, student count and section
 * list.
 */
package org.lannerel.mitra.revamp.admin.add_details.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One class (standard) of schools/all_class_details with its sections. Serializable, so the list
 * can be handed to SelectSections in an Intent.
 */
@Keep
public class StandardBaseModel implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("students_count")
    private String studentsCount;
    @Expose
    @SerializedName("sections")
    private List<Section> sections = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStudentsCount() {
        return studentsCount;
    }

    public List<Section> getSections() {
        return sections;
    }
}
