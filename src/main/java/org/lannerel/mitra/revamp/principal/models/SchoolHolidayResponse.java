/*
 * Holds a holiday reply: status, message, a holiday count, a list of holiday date strings and a
 * list of HolidayDetail records, each with a title, description, type and date. Gson fills the
 * fields from their @SerializedName keys. The getters and setters add no checks, so absent keys
 * leave null values.
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SchoolHolidayResponse {

    private final static long serialVersionUID = -8684577178411126485L;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A boxed Integer, so a missing count reads as null rather than 0; nothing ties it to the size
     * of either list.
     */
    @SerializedName("holidays_count")
    @Expose
    private Integer holidaysCount;
    /**
     * The dates are kept as raw strings; no parsing or formatting happens here.
     */
    @SerializedName("holidays_date")
    @Expose
    private List<String> holidaysDate = null;
    @Expose
    @SerializedName("holiday_details")
    private List<HolidayDetail> holidayDetails = null;

    public List<HolidayDetail> getHolidayDetails() {
        return holidayDetails;
    }

    public Integer getHolidaysCount() {
        return holidaysCount;
    }

    public List<String> getHolidaysDate() {
        return holidaysDate;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Implements Serializable so a detail can be written with Java serialization. The explicit
     * serialVersionUID keeps the stream version fixed across compatible field changes.
     */
    @Keep
    public class HolidayDetail implements Serializable {

        private final static long serialVersionUID = 8988798402501404560L;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("holiday_type")
        @Expose
        private String holidayType;
        /**
         * holidayDate holds the raw string from "holiday_date", and getHolidayDate returns it
         * unchanged.
         */
        @SerializedName("holiday_date")
        @Expose
        private String holidayDate;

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


}
