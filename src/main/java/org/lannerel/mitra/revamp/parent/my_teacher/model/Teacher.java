package org.lannerel.mitra.revamp.parent.my_teacher.model;

import androidx.annotation.Keep;

import java.util.List;

import wa.a_2;
import wa.c_2;

/**
 * Kept so the field names still match the JSON keys given in the annotations after code shrinking.
 */
@Keep
public class Teacher {

    @c_2("id")
    @a_2
    private Integer id;
    @c_2("is_class_teacher")
    @a_2
    private String isClassTeacher;
    @c_2("name")
    @a_2
    private String name;
    @c_2("order")
    @a_2
    private String order;
    @c_2("photo")
    @a_2
    private String photo;
    /**
     * Stays null until a value is set or filled in, so callers of getSubjects must handle null as
     * well as an empty list.
     */
    @c_2("subjects")
    @a_2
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
