package org.lannerel.mitra.revamp.principal.models.students;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the base model for a section in the application.
 */
@Keep
public class SectionBaseModels {

    /**
     * The JSON key "name" maps to section_name, and any rename must keep this key.
     */
    @SerializedName("name")
    private String section_name;

    @SerializedName("id")
    private String id;

    /**
     * A second identifier alongside "id". Both are Strings and are kept separately.
     */
    @SerializedName("uniq_identifier")
    private String uniq_identifier;

    /**
     * An int, so a missing key gives 0 and a numeric string is coerced by Gson. Non-numeric text
     * makes parsing fail with an exception.
     */
    @SerializedName("students_count")
    private int studentCount;

    /**
     * These flags are Strings, not booleans. Callers compare their text and must treat null as a
     * separate case.
     */
    @SerializedName("attendance_marked")
    private String attendance_marked;

    @SerializedName("homework_given")
    private String homework_given;

    @SerializedName("classwork_given")
    private String classwork_given;

    /**
     * An int like studentCount, defaulting to 0 when the key is missing. Nothing here keeps it at
     * or below studentCount.
     */
    @SerializedName("students_absent")
    private int students_absent;

    /**
     * Retrieves the name of the section.
     *
     * @return The name of the section.
     */
    public String getSection_name() {
        return section_name;
    }

    /**
     * Retrieves the unique identifier of the section.
     *
     * @return The unique identifier of the section.
     */
    public String getId() {
        return id;
    }

    /**
     * Retrieves the count of students in the section.
     *
     * @return The count of students in the section.
     */
    public int getStudentCount() {
        return studentCount;
    }

    /**
     * Retrieves the unique identifier of the section.
     *
     * @return The unique identifier of the section.
     */
    public String getUniq_identifier() {
        return uniq_identifier;
    }

    /**
     * Retrieves the status of attendance marked for the section.
     *
     * @return The status of attendance marked for the section.
     */
    public String getAttendance_marked() {
        return attendance_marked;
    }

    /**
     * Retrieves the status of homework being given for the section.
     *
     * @return The status of homework being given for the section.
     */
    public String getHomework_given() {
        return homework_given;
    }

    /**
     * Retrieves the status of classwork being given for the section.
     *
     * @return The status of classwork being given for the section.
     */
    public String getClasswork_given() {
        return classwork_given;
    }

    /**
     * Retrieves the count of students absent in the section.
     *
     * @return The count of students absent in the section.
     */
    public int getStudents_absent() {
        return students_absent;
    }

    /**
     * Sets the name of the section.
     *
     * @param section_name The name of the section.
     */
    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    /**
     * Sets the unique identifier of the section.
     *
     * @param id The unique identifier of the section.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the unique identifier of the section.
     *
     * @param uniq_identifier The unique identifier of the section.
     */
    public void setUniq_identifier(String uniq_identifier) {
        this.uniq_identifier = uniq_identifier;
    }

    /**
     * Sets the count of students in the section.
     *
     * @param studentCount The count of students in the section.
     */
    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    /**
     * Sets the status of attendance marked for the section.
     *
     * @param attendance_marked The status of attendance marked for the section.
     */
    public void setAttendance_marked(String attendance_marked) {
        this.attendance_marked = attendance_marked;
    }

    /**
     * Sets the status of homework being given for the section.
     *
     * @param homework_given The status of homework being given for the section.
     */
    public void setHomework_given(String homework_given) {
        this.homework_given = homework_given;
    }

    /**
     * Sets the status of classwork being given for the section.
     *
     * @param classwork_given The status of classwork being given for the section.
     */
    public void setClasswork_given(String classwork_given) {
        this.classwork_given = classwork_given;
    }

    /**
     * Sets the count of students absent in the section.
     *
     * @param students_absent The count of students absent in the section.
     */
    public void setStudents_absent(int students_absent) {
        this.students_absent = students_absent;
    }
}
