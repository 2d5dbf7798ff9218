/*
 * Gson-mapped calendar entry read from the "calendar" and "holidays" JSON lists, with plain
 * accessors plus getDay, which pulls the day of month out of the first duration string.
 */
package org.lannerel.mitra.revamp.parent.calendar.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class Calendar {

    @SerializedName("all_day")
    @Expose
    private Boolean allDay;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("duration")
    @Expose
    private List<String> duration = null;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Stays false when the JSON has no "is_holiday" key, because Gson builds the object through
     * the default constructor, which runs this initializer.
     */
    @SerializedName("is_holiday")
    @Expose
    private Boolean isHoliday=false;

    public Boolean getAllDay() {
        return allDay;
    }

    // Day of month taken from the first "yyyy-MM-ddT..." entry of duration
    public int getDay()
    {
        int day=0;
        // An empty or null duration yields 0 instead of throwing.
        if(duration!=null && duration.size()>0)
        {
           // Takes the third '-' part and cuts it at 'T', so a third part of "07T09:00:00" gives
           // 7; a string with fewer than three '-' parts or a non-numeric day throws.
           day=Integer.parseInt(duration.get(0).split("-")[2].split("T")[0]);
        }
        return day;
    }


    public String getDescription() {
        return description;
    }

    public List<String> getDuration() {
        return duration;
    }

    public Boolean getHoliday() {
        return isHoliday;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setAllDay(Boolean allDay) {
        this.allDay = allDay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(List<String> duration) {
        this.duration = duration;
    }

    public void setHoliday(Boolean holiday) {
        isHoliday = holiday;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
