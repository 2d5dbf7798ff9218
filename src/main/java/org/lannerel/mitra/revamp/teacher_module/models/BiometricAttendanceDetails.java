/*
 * Gson model for one day of biometric attendance: the date, in and out times, the source of each
 * punch, a holiday flag, and a second pair of time strings (in_time_f and out_time_f). All times
 * and sources are kept as the raw strings received; nothing here parses or formats them.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BiometricAttendanceDetails {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("in_time")
    @Expose
    private String inTime;
    @SerializedName("out_time")
    @Expose
    private String outTime;
    /**
     * A boxed Boolean, so it is null when the key is absent. Unboxing getHoliday() directly in a
     * condition would then throw a NullPointerException, so check for null first.
     */
    @SerializedName("holiday")
    @Expose
    private Boolean holiday;
    @SerializedName("out_source")
    @Expose
    private String out_source;
    @SerializedName("in_source")
    @Expose
    private String in_source;
    /**
     * Kept beside inTime as a separate field. Nothing in this class derives one from the other, so
     * both must come from the server.
     */
    @SerializedName("in_time_f")
    @Expose
    private String in_time_f;
    @SerializedName("out_time_f")
    @Expose
    private String out_time_f;

    public String getDate() {
        return date;
    }

    public Boolean getHoliday() {
        return holiday;
    }

    public String getInTime() {
        return inTime;
    }

    public String getIn_source() {
        return in_source;
    }

    public String getIn_time_f() {
        return in_time_f;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getOut_source() {
        return out_source;
    }

    public String getOut_time_f() {
        return out_time_f;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHoliday(Boolean holiday) {
        this.holiday = holiday;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setIn_source(String in_source) {
        this.in_source = in_source;
    }

    public void setIn_time_f(String in_time_f) {
        this.in_time_f = in_time_f;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setOut_source(String out_source) {
        this.out_source = out_source;
    }

    public void setOut_time_f(String out_time_f) {
        this.out_time_f = out_time_f;
    }
}
