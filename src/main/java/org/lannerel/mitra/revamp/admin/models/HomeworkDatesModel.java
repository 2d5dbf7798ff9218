/*
 * Carries one status string, two given-markers and three lists of date strings from a JSON
 * response. SerializedName maps each field to a snake_case key, and the field and accessor names
 * keep that snake_case form, so getNo_homework_date reads no_homework_date.
 */
package org.lannerel.mitra.revamp.admin.models;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class HomeworkDatesModel {

    /**
     * Unlike the other models, these fields have no Expose. A Gson built to drop fields without
     * Expose would therefore leave every one of them null.
     */
    @SerializedName("classwork_given")
    private String classwork_given;

    @SerializedName("homework_given")
    private String homework_given;


    /**
     * Each date list is null when its key is absent and holds its dates as raw, unparsed strings.
     */
    @SerializedName("no_attendance_date")
    private List<String> no_attendance_date;

    @SerializedName("no_classwork_date")
    private List<String> no_classwork_date;


    @SerializedName("no_homework_date")
    private List<String> no_homework_date;


    @SerializedName("status")
    private String status;

    public String getClasswork_given() {
        return classwork_given;
    }

    public String getHomework_given() {
        return homework_given;
    }

    public List<String> getNo_attendance_date() {
        return no_attendance_date;
    }

    public List<String> getNo_classwork_date() {
        return no_classwork_date;
    }

    public List<String> getNo_homework_date() {
        return no_homework_date;
    }

    public String getStatus() {
        return status;
    }

    public void setClasswork_given(String classwork_given) {
        this.classwork_given = classwork_given;
    }

    public void setHomework_given(String homework_given) {
        this.homework_given = homework_given;
    }

    public void setNo_attendance_date(List<String> no_attendance_date) {
        this.no_attendance_date = no_attendance_date;
    }

    public void setNo_classwork_date(List<String> no_classwork_date) {
        this.no_classwork_date = no_classwork_date;
    }

    public void setNo_homework_date(List<String> no_homework_date) {
        this.no_homework_date = no_homework_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
