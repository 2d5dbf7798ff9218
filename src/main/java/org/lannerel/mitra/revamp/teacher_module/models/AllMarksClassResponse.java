/*
 * Gson model for one server answer, holding the list of class sections read from its "classes"
 * key. @Keep stops code shrinking from removing or renaming the field that Gson fills by
 * reflection.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of exams/get_exam_classes: the class sections that have exams, under "classes".
 */
@Keep
public class AllMarksClassResponse {

    /**
     * Stays null when the answer has no "classes" key.
     */
    @SerializedName("classes")
    private ArrayList<ClassSectionBaseModel> classes;

    public ArrayList<ClassSectionBaseModel> getClasses() {
        return classes;
    }
}
