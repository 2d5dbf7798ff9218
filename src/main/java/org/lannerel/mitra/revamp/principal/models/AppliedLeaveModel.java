/*
 * Holds a parsed leave-list response: a status string plus a Leaves object that sorts
 * applied-leave records into student, teacher and staff lists. Gson fills each field from its
 * @SerializedName key, and callers read the values back through getters. Each record is an
 * AppliedLeaves whose start and end dates are returned after passing through UiUtils.formatDate,
 * while every other field is returned as stored. Of the three lists, only the staff list is
 * guarded against null.
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import app.api.UiUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AppliedLeaveModel {

    @SerializedName("leaves")
    @Expose
    private Leaves leaves;
    @SerializedName("status")
    @Expose
    private String status;

    public Leaves getLeaves() {
        return leaves;
    }

    public String getStatus() {
        return status;
    }

    public void setLeaves(Leaves leaves) {
        this.leaves = leaves;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Groups the records by requester kind; Gson fills it from the "leaves" object.
     */
    @Keep
    public class Leaves {

        /**
         * The student and teacher lists stay null when the JSON lacks their keys, and their
         * getters pass that null through, so callers must check before iterating.
         */
        @SerializedName("student_leaves")
        @Expose
        private List<AppliedLeaves> studentLeaves = null;
        @SerializedName("teacher_leaves")
        @Expose
        private List<AppliedLeaves> teacherLeaves = null;
        @SerializedName("staff_leaves")
        @Expose
        private List<AppliedLeaves> staff_leaves = null;

        /**
         * Returns a new empty ArrayList when the staff list is null, so callers can loop without a
         * null check. Items added to that empty list are not stored back in the model, because the
         * field stays null.
         */
        public List<AppliedLeaves> getStaff_leaves() {
            if(staff_leaves==null)
                return new ArrayList<>();
            else
                return staff_leaves;
        }
        public List<AppliedLeaves> getStudentLeaves() {
            return studentLeaves;
        }

        public List<AppliedLeaves> getTeacherLeaves() {
            return teacherLeaves;
        }

        public void setStaff_leaves(List<AppliedLeaves> staff_leaves) {
            this.staff_leaves = staff_leaves;
        }

        public void setStudentLeaves(List<AppliedLeaves> studentLeaves) {
            this.studentLeaves = studentLeaves;
        }

        public void setTeacherLeaves(List<AppliedLeaves> teacherLeaves) {
            this.teacherLeaves = teacherLeaves;
        }

    }
    /**
     * One leave record. Every field, including the day count, is kept as a String exactly as the
     * JSON gives it.
     */
    @Keep
    public class AppliedLeaves {

        /**
         * The JSON key "class" is a Java keyword, so the field is named _class. getClass_ and
         * get_class both read it, and setClass_ and set_class both write it.
         */
        @SerializedName("class")
        @Expose
        private String _class;
        @SerializedName("contact_no")
        @Expose
        private String contactNo;
        @SerializedName("current_status")
        @Expose
        private String currentStatus;

        @SerializedName("end_date")
        @Expose
        private String endDate;

        @SerializedName("end_date_shift")
        @Expose
        private String endDateShift;
        @SerializedName("leave_id")
        @Expose
        private String leaveId;
        @SerializedName("leave_type")
        @Expose
        private String leaveType;
        @SerializedName("leave_type_id")
        @Expose
        private String leaveTypeId;
        /**
         * The day count is text, so any arithmetic needs parsing at the call site.
         */
        @SerializedName("leave_day_count")
        @Expose
        private String leave_day_count;

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("reason")
        @Expose
        private String reason;
        @SerializedName("section")
        @Expose
        private String section;
        @SerializedName("start_date")
        @Expose
        private String startDate;

        @SerializedName("start_date_shift")
        @Expose
        private String startDateShift;


        @SerializedName("student_id")
        @Expose
        private String studentId;

        @SerializedName("teacher_id")
        @Expose
        private String teacherId;

        @SerializedName("user_id")
        @Expose
        private String userId;

        public String getClass_() {
            return _class;
        }

        public String getContactNo() {
            return contactNo;
        }

        public String getCurrentStatus() {
            return currentStatus;
        }

        /**
         * Returns the stored end date run through UiUtils.formatDate with the pattern "dd MMM
         * yyyy", not the raw value. setEndDate stores raw input, so passing this getter's result
         * back into the setter would store a string that is already formatted.
         */
        public String getEndDate() {
            return UiUtils.formatDate(endDate, "dd MMM yyyy");
        }

        public String getEndDateShift() {
            return endDateShift;
        }

        public String getLeaveId() {
            return leaveId;
        }

        public String getLeaveType() {
            return leaveType;
        }

        public String getLeaveTypeId() {
            return leaveTypeId;
        }

        public String getLeave_day_count() {
            return leave_day_count;
        }

        public String getName() {
            return name;
        }

        public String getReason() {
            return reason;
        }

        public String getSection() {
            return section;
        }

        /**
         * Applies the same conversion as getEndDate, here to the start date; the shift fields
         * beside it are returned untouched.
         */
        public String getStartDate() {
            return UiUtils.formatDate(startDate, "dd MMM yyyy");
        }

        public String getStartDateShift() {
            return startDateShift;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getUserId() {
            return userId;
        }

        public String get_class() {
            return _class;
        }

        public void setClass_(String _class) {
            this._class = _class;
        }

        public void setContactNo(String contactNo) {
            this.contactNo = contactNo;
        }

        public void setCurrentStatus(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEndDateShift(String endDateShift) {
            this.endDateShift = endDateShift;
        }

        public void setLeaveId(String leaveId) {
            this.leaveId = leaveId;
        }

        public void setLeaveType(String leaveType) {
            this.leaveType = leaveType;
        }

        public void setLeaveTypeId(String leaveTypeId) {
            this.leaveTypeId = leaveTypeId;
        }

        public void setLeave_day_count(String leave_day_count) {
            this.leave_day_count = leave_day_count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStartDateShift(String startDateShift) {
            this.startDateShift = startDateShift;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void set_class(String _class) {
            this._class = _class;
        }
    }

}
