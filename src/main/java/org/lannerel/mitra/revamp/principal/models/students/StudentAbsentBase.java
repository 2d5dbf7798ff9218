package org.lannerel.mitra.revamp.principal.models.students;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the base model for a student who is absent.
 */
@Keep
public class StudentAbsentBase {

    /**
     * "id" and "student_id" are separate keys and both are kept. getId and getStudent_id return
     * different fields.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("parent_name")
    private String parent_name;

    /**
     * A contact number kept as text, which preserves leading zeros and symbols that a numeric type
     * would drop.
     */
    @SerializedName("parent_contact_no")
    private String parent_contact_no;

    /**
     * Both the section label and its id are stored, so a display name needs no lookup by id.
     */
    @SerializedName("section")
    private String section;

    @SerializedName("section_id")
    private String section_id;

    /**
     * Who and where the absence was recorded, kept as raw server strings with no fixed set of
     * values.
     */
    @SerializedName("marked_by")
    private String marked_by;

    @SerializedName("marked_from")
    private String marked_from;

    /**
     * The date is an unparsed String, so ordering or comparing dates needs parsing by the caller.
     */
    @SerializedName("absent_date")
    private String absent_date;

    @SerializedName("student_id")
    private String student_id;

    /**
     * Retrieves the unique identifier of the student.
     *
     * @return The unique identifier of the student.
     */
    public String getId() {
        return id;
    }

    /**
     * Retrieves the name of the student.
     *
     * @return The name of the student.
     */
    public String getName() {
        return name;
    }

    /**
     * Retrieves the name of the student's parent.
     *
     * @return The name of the student's parent.
     */
    public String getParent_name() {
        return parent_name;
    }

    /**
     * Retrieves the parent contact number of the student.
     *
     * @return The parent contact number of the student.
     */
    public String getParent_contact_no() {
        return parent_contact_no;
    }

    /**
     * Retrieves the section of the student.
     *
     * @return The section of the student.
     */
    public String getSection() {
        return section;
    }

    /**
     * Retrieves the unique identifier of the section where the student is marked as absent.
     *
     * @return The unique identifier of the section where the student is marked as absent.
     */
    public String getSection_id() {
        return section_id;
    }

    /**
     * Retrieves the person who marked the student as absent.
     *
     * @return The person who marked the student as absent.
     */
    public String getMarked_by() {
        return marked_by;
    }

    /**
     * Retrieves the source from which the student was marked as absent.
     *
     * @return The source from which the student was marked as absent.
     */
    public String getMarked_from() {
        return marked_from;
    }

    /**
     * Retrieves the date when the student was marked as absent.
     *
     * @return The date when the student was marked as absent.
     */
    public String getAbsent_date() {
        return absent_date;
    }

    /**
     * Retrieves the unique identifier of the student.
     *
     * @return The unique identifier of the student.
     */
    public String getStudent_id() {
        return student_id;
    }

    /**
     * Sets the unique identifier of the student.
     *
     * @param id The unique identifier of the student.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets the name of the student.
     *
     * @param name The name of the student.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the name of the student's parent.
     *
     * @param parent_name The name of the student's parent.
     */
    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    /**
     * Sets the parent contact number of the student.
     *
     * @param parent_contact_no The parent contact number of the student.
     */
    public void setParent_contact_no(String parent_contact_no) {
        this.parent_contact_no = parent_contact_no;
    }

    /**
     * Sets the section of the student.
     *
     * @param section The section of the student.
     */
    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Sets the unique identifier of the section where the student is marked as absent.
     *
     * @param section_id The unique identifier of the section where the student is marked as absent.
     */
    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    /**
     * Sets the person who marked the student as absent.
     *
     * @param marked_by The person who marked the student as absent.
     */
    public void setMarked_by(String marked_by) {
        this.marked_by = marked_by;
    }

    /**
     * Sets the source from which the student was marked as absent.
     *
     * @param marked_from The source from which the student was marked as absent.
     */
    public void setMarked_from(String marked_from) {
        this.marked_from = marked_from;
    }

    /**
     * Sets the date when the student was marked as absent.
     *
     * @param absent_date The date when the student was marked as absent.
     */
    public void setAbsent_date(String absent_date) {
        this.absent_date = absent_date;
    }

    /**
     * Sets the unique identifier of the student.
     *
     * @param student_id The unique identifier of the student.
     */
    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
}
