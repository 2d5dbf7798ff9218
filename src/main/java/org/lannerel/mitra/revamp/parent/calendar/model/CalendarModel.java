/*
 * Gson root object for a calendar response, holding the "calendar" entries and the "holidays"
 * entries as two separate lists of Calendar; either list is null when its key is absent.
 */
package org.lannerel.mitra.revamp.parent.calendar.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class CalendarModel {

    @SerializedName("calendar")
    @Expose
    private List<Calendar> calendar = null;
    @SerializedName("holidays")
    @Expose
    private List<Calendar> holidays = null;

    public List<Calendar> getCalendar() {
        return calendar;
    }

    public List<Calendar> getHolidays() {
        return holidays;
    }

    public void setCalendar(List<Calendar> calendar) {
        this.calendar = calendar;
    }

    public void setHolidays(List<Calendar> holidays) {
        this.holidays = holidays;
    }
}
