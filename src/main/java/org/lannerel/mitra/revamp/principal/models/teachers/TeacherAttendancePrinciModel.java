/*
 * Gson-mapped response for a teachers' attendance summary: the school-wide totals, flags and a
 * message at the top level, plus a list of per-teacher punch records in the nested type. Every
 * field is filled by JSON key through its @SerializedName annotation, and @Keep stops the shrinker
 * from removing or renaming the class. Any field whose key is missing from the JSON stays null.
 * The one exception on read is getManual_attendance, which turns null into false.
 */
package org.lannerel.mitra.revamp.principal.models.teachers;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class TeacherAttendancePrinciModel {

    /**
     * The totals (absents, late, presents, teachers_count) are stored as String, so callers must
     * parse them before doing any arithmetic.
     */
    @SerializedName("absents")
    private String absents;
    @SerializedName("late")
    private String late;
    @SerializedName("manual_attendance")
    private Boolean manual_attendance;
    @SerializedName("message")
    private String message;
    /**
     * The Java name differs from the JSON key "presents". Renaming the field is harmless, but
     * changing the annotation changes which key fills it.
     */
    @SerializedName("presents")
    private String presentCount;
    /**
     * The list is null when "punchings" is absent. The getter hands back this same list, so
     * changes made by callers are seen here.
     */
    @SerializedName("punchings")
    private ArrayList<TeacherbaseAttendance> punchings;
    @SerializedName("single_swipe")
    private String single_swipe;
    @SerializedName("status")
    private String status;
    @SerializedName("teachers_count")
    private String teachers_count;


    public String getAbsents() {
        return absents;
    }

    public String getLate() {
        return late;
    }

    /**
     * Null maps to false, so callers can unbox the result without a NullPointerException. The
     * setter can still store null.
     */
    public Boolean getManual_attendance() {
        return this.manual_attendance == null ? false : this.manual_attendance;
    }

    public String getMessage() {
        return message;
    }

    public String getPresentCount() {
        return presentCount;
    }

    public ArrayList<TeacherbaseAttendance> getPunchings() {
        return punchings;
    }

    public String getSingle_swipe() {
        return single_swipe;
    }

    public String getStatus() {
        return status;
    }

    public String getTeachers_count() {
        return teachers_count;
    }

    public void setAbsents(String absents) {
        this.absents = absents;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public void setManual_attendance(Boolean manual_attendance) {
        this.manual_attendance = manual_attendance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPresentCount(String presentCount) {
        this.presentCount = presentCount;
    }

    public void setPunchings(ArrayList<TeacherbaseAttendance> punchings) {
        this.punchings = punchings;
    }

    public void setSingle_swipe(String single_swipe) {
        this.single_swipe = single_swipe;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeachers_count(String teachers_count) {
        this.teachers_count = teachers_count;
    }

    /**
     * One teacher's attendance row inside punchings. It is a non-static inner class, so code that
     * builds one directly needs an instance of the enclosing model.
     */
    @Keep
    public class TeacherbaseAttendance {

        @SerializedName("absent")
        private String absent;
        @SerializedName("alert_flag")
        private String alert_flag;
        @SerializedName("contact_no")
        private String contact_no;
        @SerializedName("date")
        private String date;
        /**
         * In and out times are plain strings, and their format is never checked here.
         */
        @SerializedName("in_time")
        private String in_time;
        @SerializedName("late")
        private String late;
        /**
         * Unlike the top-level flag, its getter returns the raw Boolean. Unboxing it when the key
         * is absent throws a NullPointerException.
         */
        @SerializedName("manual_attendance_absent")
        private Boolean manual_attendance_absent;
        @SerializedName("manual_attendance_remark")
        private String manual_attendance_remark;
        @SerializedName("name")
        private String name;
        @SerializedName("out_time")
        private String out_time;
        /**
         * present, absent and late per teacher are strings too, so they have the same parsing need
         * as the totals above.
         */
        @SerializedName("present")
        private String present;
        @SerializedName("profile_pic")
        private String profile_pic;
        @SerializedName("single_swipe")
        private String single_swipe;


        public String getAbsent() {
            return absent;
        }

        public String getAlert_flag() {
            return alert_flag;
        }

        public String getContact_no() {
            return contact_no;
        }

        public String getDate() {
            return date;
        }

        public String getIn_time() {
            return in_time;
        }

        public String getLate() {
            return late;
        }

        /**
         * Returns null when "manual_attendance_absent" was absent, and no default is applied.
         */
        public Boolean getManual_attendance_absent() {
            return manual_attendance_absent;
        }

        public String getManual_attendance_remark() {
            return manual_attendance_remark;
        }

        public String getName() {
            return name;
        }

        public String getOut_time() {
            return out_time;
        }

        public String getPresent() {
            return present;
        }

        public String getProfile_pic() {
            return profile_pic;
        }

        public String getSingle_swipe() {
            return single_swipe;
        }

        public void setAbsent(String absent) {
            this.absent = absent;
        }

        public void setAlert_flag(String alert_flag) {
            this.alert_flag = alert_flag;
        }

        public void setContact_no(String contact_no) {
            this.contact_no = contact_no;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public void setLate(String late) {
            this.late = late;
        }

        public void setManual_attendance_absent(Boolean manual_attendance_absent) {
            this.manual_attendance_absent = manual_attendance_absent;
        }

        public void setManual_attendance_remark(String manual_attendance_remark) {
            this.manual_attendance_remark = manual_attendance_remark;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOut_time(String out_time) {
            this.out_time = out_time;
        }

        public void setPresent(String present) {
            this.present = present;
        }

        public void setProfile_pic(String profile_pic) {
            this.profile_pic = profile_pic;
        }

        public void setSingle_swipe(String single_swipe) {
            this.single_swipe = single_swipe;
        }
    }


}
