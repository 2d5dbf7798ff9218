package org.lannerel.mitra.revamp.principal.models.students;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Represents the base model for a student list entity.
 */
@Keep
public class StudentListBaseModel {

    /**
     * The JSON key "name" maps to className, and any rename must keep this key.
     */
    @SerializedName("name")
    private String className;

    /**
     * Int counts default to 0 when their key is missing. A non-numeric value makes parsing fail
     * with an exception.
     */
    @SerializedName("students_count")
    private int totalStudents;

    /**
     * Null when the key is absent. Nothing here checks that its size matches sections_count.
     */
    @SerializedName("sections")
    private ArrayList<SectionBaseModels> sectionsArray;

    @SerializedName("id")
    private int id;

    @SerializedName("sections_count")
    private int sections_count;

    /**
     * Constructor to create a new StudentListBaseModel instance.
     *
     * @param className     The name of the class.
     * @param totalStudents The total number of students in the class.
     */
    public StudentListBaseModel(String className, int totalStudents, int id,int sections_count, ArrayList<SectionBaseModels> sectionsArray) {
        // The constructor stores the list reference as given, so later changes to that list show
        // through getSectionsArray.
        this.className = className;
        this.totalStudents = totalStudents;
        this.id=id;
        this.sections_count=sections_count;
        this.sectionsArray=sectionsArray;
    }

    /**
     * Retrieves the name of the class.
     *
     * @return The name of the class.
     */
    public String getClassName() {
        return className;
    }

    /**
     * Retrieves the total number of students in the class.
     *
     * @return The total number of students in the class.
     */
    public int getTotalStudents() {
        return totalStudents;
    }

    /**
     * Sets the name of the class for the student list entity.
     *
     * @param className The name of the class.
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Sets the total number of students in the class for the student list entity.
     *
     * @param totalStudents The total number of students in the class.
     */
    public void setTotalStudents(int totalStudents) {
        this.totalStudents = totalStudents;
    }

    /**
     * Retrieves the sections of the class.
     *
     * @return An ArrayList containing information about the sections in the class.
     */
    public ArrayList<SectionBaseModels> getSectionsArray() {
        return sectionsArray;
    }

    /**
     * Sets the sections of the class for the student list entity.
     *
     * @param sectionsArray An ArrayList containing information about the sections in the class.
     */
    public void setSectionsArray(ArrayList<SectionBaseModels> sectionsArray) {
        this.sectionsArray = sectionsArray;
    }

    /**
     * Retrieves the unique identifier of the class.
     *
     * @return The unique identifier of the class.
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the unique identifier for the class in the student list entity.
     *
     * @param id The unique identifier for the class.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Retrieves the count of sections in the class.
     *
     * @return The count of sections in the class.
     */
    public int getSections_count() {
        return sections_count;
    }

    /**
     * Sets the count of sections in the class for the student list entity.
     *
     * @param sections_count The count of sections in the class.
     */
    public void setSections_count(int sections_count) {
        this.sections_count = sections_count;
    }
}
