/*
 * Maps one section entry of the class teacher's class list from JSON. The Integer ids and String
 * names are returned exactly as the response gave them, while the holiday flag is read so that a
 * missing or null value counts as a working day.
 */
package org.lannerel.mitra.revamp.admin.MarksAttendance.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One class section of a teacher. today_holiday marks a section whose attendance cannot be taken
 * today.
 */
@Keep
public class Class {

    @Expose
    @SerializedName("display")
    private String display;

    @Expose
    @SerializedName("section_id")
    private Integer sectionId;

    @Expose
    @SerializedName("standard_id")
    private Integer standardId;

    @Expose
    @SerializedName("standard_name")
    private String standardName;

    @Expose
    @SerializedName("section_name")
    private String sectionName;

    @Expose
    @SerializedName("today_holiday")
    private Boolean todayHoliday = false;

    @Expose
    @SerializedName("uniq_identifier")
    private String uniqIdentifier;

    public String getDisplay() {
        return display;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public Integer getStandardId() {
        return standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Boolean getTodayHoliday() {
        // Gson sets the field to null when the JSON carries an explicit null, replacing the false
        // default. The null check makes that case read as not a holiday instead of failing on
        // unboxing.
        return todayHoliday != null && todayHoliday;
    }

    public String getUniqIdentifier() {
        return uniqIdentifier;
    }
}
