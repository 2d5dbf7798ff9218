/*
 * Gson-mapped response for a list of applied leaves, holding a "status" string and a "leaves"
 * array whose entries become Leave objects. Leave exposes its fields through getters and setters,
 * except that the two date getters pass the stored strings through UiUtils.formatDate instead of
 * returning them directly. The @Keep annotations stop code shrinking from removing or renaming
 * these classes, which reflection-based JSON mapping relies on.
 */
package org.lannerel.mitra.revamp.leave.model;

import androidx.annotation.Keep;

import java.util.List;

import app.api.UiUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetAppliedLeave {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Stays null when the response has no "leaves" key, so getLeaves() can return null as well as
     * an empty list.
     */
    @SerializedName("leaves")
    @Expose
    private List<Leave> leaves = null;

    public List<Leave> getLeaves() {
        return leaves;
    }

    public String getStatus() {
        return status;
    }

    public void setLeaves(List<Leave> leaves) {
        this.leaves = leaves;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Keep
    public class Leave {

        /**
         * Kept as the string the server sends, so any arithmetic on the day count needs parsing
         * first.
         */
        @SerializedName("leave_day_count")
        @Expose
        private String leave_day_count;
        /**
         * Primitive half-day flags read as false when their keys are absent from the JSON, the
         * same as an explicit false.
         */
        @SerializedName("is_end_half_day")
        @Expose
        private boolean is_end_half_day;
        @SerializedName("is_start_half_day")
        @Expose
        private boolean is_start_half_day;

        @SerializedName("user_id")
        @Expose
        private String userId;

        @SerializedName("leave_id")
        @Expose
        private String leaveId;

        @SerializedName("leave_type")
        @Expose
        private String leaveType;

        @SerializedName("leave_type_id")
        @Expose
        private String leave_type_id;

        @SerializedName("notes")
        @Expose
        private String notes;

        @SerializedName("reason")
        @Expose
        private String reason;

        @SerializedName("start_date")
        @Expose
        private String startDate;

        @SerializedName("end_date")
        @Expose
        private String endDate;

        @SerializedName("current_status")
        @Expose
        private String currentStatus;

        /**
         * The doubled "isIs" prefix comes from bean-style getter naming applied to the field name
         * is_end_half_day.
         */
        public boolean isIs_end_half_day() {
            return is_end_half_day;
        }

        public void setIs_end_half_day(boolean is_end_half_day) {
            this.is_end_half_day = is_end_half_day;
        }

        public boolean isIs_start_half_day() {
            return is_start_half_day;
        }

        public void setIs_start_half_day(boolean is_start_half_day) {
            this.is_start_half_day = is_start_half_day;
        }

        public String getCurrentStatus() {
            return currentStatus;
        }

        /**
         * Returns the result of UiUtils.formatDate on the stored value with the display pattern
         * "dd MMM yyyy", not the raw string parsed from JSON or given to setEndDate.
         */
        public String getEndDate() {
            return UiUtils.formatDate(endDate, "dd MMM yyyy");
        }

        public String getLeaveId() {
            return leaveId;
        }

        public String getLeaveType() {
            return leaveType;
        }

        public String getLeave_day_count() {
            return leave_day_count;
        }

        public String getLeave_type_id() {
            return leave_type_id;
        }

        public String getNotes() {
            return notes;
        }

        public String getReason() {
            return reason;
        }

        /**
         * Formats the stored start date the same way getEndDate does, so both dates display in the
         * same pattern.
         */
        public String getStartDate() {
            return UiUtils.formatDate(startDate, "dd MMM yyyy");
        }

        public String getUserId() {
            return userId;
        }

        public void setCurrentStatus(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        /**
         * Stores the raw string; only the getter formats it, so writing a value and reading it
         * back need not give the same text.
         */
        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setLeaveId(String leaveId) {
            this.leaveId = leaveId;
        }

        public void setLeaveType(String leaveType) {
            this.leaveType = leaveType;
        }

        public void setLeave_day_count(String leave_day_count) {
            this.leave_day_count = leave_day_count;
        }

        public void setLeave_type_id(String leave_type_id) {
            this.leave_type_id = leave_type_id;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
