/*
 * Holds the director dashboard figures that Gson maps from a JSON object, with plain getters and
 * setters over private String fields. Gson fills the fields by reflection using the SerializedName
 * keys, so every value arrives as text and any numeric use needs parsing by the caller. A field
 * whose key is missing from the reply stays null.
 */
package org.lannerel.mitra.revamp.director.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DirectorDashBaseModel {
    /**
     * The string in each SerializedName annotation is the JSON key, while the field name is only the Java
     * name. studentCount differs from its key "students_count", so renaming a field is harmless
     * but changing the annotation value breaks mapping.
     */
    @SerializedName("staff_attendance")
    private String staff_attendance;
    @SerializedName("students_count")
    private String studentCount;
    @SerializedName("teachers_count")
    private String teachers_count;
    @SerializedName("alerts_count")
    private String alerts_count;
    @SerializedName("teacher_attendance")
    private String teacher_attendance;
    @SerializedName("staff_count")
    private String staff_count;
    @SerializedName("sms_sent_today")
    private String sms_sent_today;
    @SerializedName("absent_count")
    private String absent_count;
    @SerializedName("fees_this_month")
    private String fees_this_month;
    @SerializedName("director_user_id")
    private String director_user_id;

    /**
     * Sets seven of the ten fields, leaving staff_attendance, teacher_attendance and staff_count
     * null until their setters run. Arguments are positional, and absent_count comes before
     * sms_sent_today, unlike the field order, so swapping them at a call site compiles but mixes
     * up the figures.
     */
    public DirectorDashBaseModel(String studentCount, String teachers_count, String alerts_count, String absent_count,
                                 String sms_sent_today, String
                                         fees_this_month, String director_user_id) {
        this.studentCount = studentCount;
        this.teachers_count = teachers_count;
        this.alerts_count = alerts_count;
        this.absent_count = absent_count;
        this.sms_sent_today = sms_sent_today;
        this.fees_this_month = fees_this_month;
        this.director_user_id = director_user_id;
    }

    public String getAbsent_count() {
        return absent_count;
    }

    public String getAlerts_count() {
        return alerts_count;
    }

    public String getDirector_user_id() {
        return director_user_id;
    }

    public String getFees_this_month() {
        return fees_this_month;
    }

    public String getSms_sent_today() {
        return sms_sent_today;
    }

    /**
     * Returns null on an instance built with the constructor unless setStaff_attendance was
     * called, because the constructor never assigns it; the same holds for getTeacher_attendance
     * and getStaff_count.
     */
    public String getStaff_attendance() {
        return staff_attendance;
    }

    public String getStaff_count() {
        return staff_count;
    }

    /**
     * Reads the field mapped from "students_count"; the getter name follows the Java field, not
     * the JSON key.
     */
    public String getStudentCount() {
        return studentCount;
    }

    public String getTeacher_attendance() {
        return teacher_attendance;
    }

    public String getTeachers_count() {
        return teachers_count;
    }

    public void setAbsent_count(String absent_count) {
        this.absent_count = absent_count;
    }

    public void setAlerts_count(String alerts_count) {
        this.alerts_count = alerts_count;
    }

    public void setDirector_user_id(String director_user_id) {
        this.director_user_id = director_user_id;
    }

    public void setFees_this_month(String fees_this_month) {
        this.fees_this_month = fees_this_month;
    }

    public void setSms_sent_today(String sms_sent_today) {
        this.sms_sent_today = sms_sent_today;
    }

    public void setStaff_attendance(String staff_attendance) {
        this.staff_attendance = staff_attendance;
    }

    public void setStaff_count(String staff_count) {
        this.staff_count = staff_count;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public void setTeacher_attendance(String teacher_attendance) {
        this.teacher_attendance = teacher_attendance;
    }

    public void setTeachers_count(String teachers_count) {
        this.teachers_count = teachers_count;
    }
}
