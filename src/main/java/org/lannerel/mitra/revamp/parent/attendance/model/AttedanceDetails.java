/*
 * Gson data holder for one attendance summary: working-day, absence and holiday counts, absent and
 * holiday dates as raw strings, an admission date, a month number, a biometric flag with its
 * cut-off time, and a list of HolidayDetail entries. Gson fills it by reflection from the JSON
 * keys in the @SerializedName annotations, so the Java field names do not affect the mapping.
 */
package org.lannerel.mitra.revamp.parent.attendance.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AttedanceDetails {

    /**
     * Boxed Boolean stays null when the key is missing from the JSON, so a caller that unboxes it
     * must check for null first.
     */
    @SerializedName("student_biometric")
    @Expose
    private Boolean student_biometric;

    @SerializedName("student_biometric_cut_off_time")
    @Expose
    private String student_biometric_cut_off_time;

    /**
     * The counts are Integer, not int, so a missing key gives null rather than 0.
     */
    @SerializedName("working_days")
    @Expose
    private Integer workingDays;

    @SerializedName("absent_count")
    @Expose
    private Integer absentCount;

    @SerializedName("holidays_count")
    @Expose
    private Integer holidaysCount;

    /**
     * Dates are kept as plain strings with no parsing or format check here; a missing key leaves
     * the list null, not empty.
     */
    @SerializedName("absent_on")
    @Expose
    private List<String> absentOn = null;

    @SerializedName("holidays_date")
    @Expose
    private List<String> holidaysDate = null;
    @SerializedName("admission_date")
    @Expose
    private String admissionDate;
    @SerializedName("month")
    @Expose
    private Integer month;
    /**
     * Each element of the holiday_details array becomes one HolidayDetail.
     */
    @SerializedName("holiday_details")
    @Expose
    private List<HolidayDetail> holidayDetails = null;

    public Integer getAbsentCount() {
        return absentCount;
    }

    /**
     * The getters return the stored list itself, so a caller that changes it changes this object
     * too.
     */
    public List<String> getAbsentOn() {
        return absentOn;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public List<HolidayDetail> getHolidayDetails() {
        return holidayDetails;
    }

    public Integer getHolidaysCount() {
        return holidaysCount;
    }

    public List<String> getHolidaysDate() {
        return holidaysDate;
    }

    public Integer getMonth() {
        return month;
    }

    public Boolean getStudent_biometric() {
        return student_biometric;
    }

    public String getStudent_biometric_cut_off_time() {
        return student_biometric_cut_off_time;
    }

    public Integer getWorkingDays() {
        return workingDays;
    }

    public void setAbsentCount(Integer absentCount) {
        this.absentCount = absentCount;
    }

    public void setAbsentOn(List<String> absentOn) {
        this.absentOn = absentOn;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setHolidayDetails(List<HolidayDetail> holidayDetails) {
        this.holidayDetails = holidayDetails;
    }

    public void setHolidaysCount(Integer holidaysCount) {
        this.holidaysCount = holidaysCount;
    }

    public void setHolidaysDate(List<String> holidaysDate) {
        this.holidaysDate = holidaysDate;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setStudent_biometric(Boolean student_biometric) {
        this.student_biometric = student_biometric;
    }

    public void setStudent_biometric_cut_off_time(String student_biometric_cut_off_time) {
        this.student_biometric_cut_off_time = student_biometric_cut_off_time;
    }

    public void setWorkingDays(Integer workingDays) {
        this.workingDays = workingDays;
    }
}
