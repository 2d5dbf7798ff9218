/*
 * Gson-mapped record of one holiday, holding its description, date, type and title as plain
 * strings; it implements Serializable so instances can be written with Java serialization.
 */
package org.lannerel.mitra.revamp.parent.attendance.model;

import androidx.annotation.Keep;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class HolidayDetail implements Serializable {

    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The holiday date is stored exactly as the response sends it; no date parsing happens in this
     * class.
     */
    @SerializedName("holiday_date")
    @Expose
    private String holidayDate;
    @SerializedName("holiday_type")
    @Expose
    private String holidayType;
    @SerializedName("title")
    @Expose
    private String title;

    public String getDescription() {
        return description;
    }

    public String getHolidayDate() {
        return holidayDate;
    }

    public String getHolidayType() {
        return holidayType;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHolidayDate(String holidayDate) {
        this.holidayDate = holidayDate;
    }

    public void setHolidayType(String holidayType) {
        this.holidayType = holidayType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
