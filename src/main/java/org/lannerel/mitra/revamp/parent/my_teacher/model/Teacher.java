/*
 * Holds one teacher record that Gson builds from JSON, with each field bound to a JSON key through
 * @SerializedName and plain getters and setters that have no logic of their own.
 */
package org.lannerel.mitra.revamp.parent.my_teacher.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Teacher {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The class-teacher flag is kept as the raw JSON text, so no boolean conversion happens here.
     */
    @SerializedName("is_class_teacher")
    @Expose
    private String isClassTeacher;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * This stays null, not empty, when the JSON has no subjects key, so getSubjects can return
     * null.
     */
    @SerializedName("subjects")
    @Expose
    private List<Subject> subjects = null;

    public Integer getId() {
        return id;
    }

    public String getIsClassTeacher() {
        return isClassTeacher;
    }

    public String getName() {
        return name;
    }

    public String getOrder() {
        return order;
    }

    public String getPhoto() {
        return photo;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsClassTeacher(String isClassTeacher) {
        this.isClassTeacher = isClassTeacher;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }
}
