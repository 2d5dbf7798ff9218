/*
 * Models the JSON reply listing fee defaulters as three nested levels that Gson fills. The top
 * level holds message and status, the next holds a list of FeeDefaulterData summaries with totals
 * and a sync date, and each summary holds a list of FeeDefaulterBaseModel rows giving one
 * student's pending fee. The layout mirrors FeeCanceledResponse, and all values stay Strings with
 * nothing computed.
 */
package org.lannerel.mitra.revamp.principal.models.fee_models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class FeeDefaulterResponse {

    @SerializedName("message")
    private String message;
    /**
     * Despite its name, the field fee_cancelled is bound to the "fee_defaulters" key, so
     * getFee_cancelled returns defaulter summaries. If the key is missing, the field is null.
     */
    @SerializedName("fee_defaulters")
    private ArrayList<FeeDefaulterData> fee_cancelled;
    @SerializedName("status")
    private String status;

    public ArrayList<FeeDefaulterData> getFee_cancelled() {
        return fee_cancelled;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setFee_cancelled(ArrayList<FeeDefaulterData> fee_cancelled) {
        this.fee_cancelled = fee_cancelled;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * This is a non-static inner class, so creating one outside Gson needs an enclosing response
     * instance, as in response.new FeeDefaulterData().
     */
    @Keep
    public class FeeDefaulterData {
        @SerializedName("last_sync_date")
        private String last_sync_date;
        @SerializedName("defaulters")
        private ArrayList<FeeDefaulterBaseModel> defaulters;
        @SerializedName("total_pending_fee")
        private String total_pending_fee;
        /**
         * no_of_defaulters and total_pending_fee are summary text sent by the server. They are
         * never derived from the defaulters list, so they are not guaranteed to match its size or
         * its summed amounts.
         */
        @SerializedName("no_of_defaulters")
        private String no_of_defaulters;

        public ArrayList<FeeDefaulterBaseModel> getDefaulters() {
            return defaulters;
        }

        public String getLast_sync_date() {
            return last_sync_date;
        }

        public String getNo_of_defaulters() {
            return no_of_defaulters;
        }

        public String getTotal_pending_fee() {
            return total_pending_fee;
        }

        public void setDefaulters(ArrayList<FeeDefaulterBaseModel> defaulters) {
            this.defaulters = defaulters;
        }

        public void setLast_sync_date(String last_sync_date) {
            this.last_sync_date = last_sync_date;
        }

        public void setNo_of_defaulters(String no_of_defaulters) {
            this.no_of_defaulters = no_of_defaulters;
        }

        public void setTotal_pending_fee(String total_pending_fee) {
            this.total_pending_fee = total_pending_fee;
        }

        /**
         * This is an inner class of FeeDefaulterData, so direct construction takes the form
         * data.new FeeDefaulterBaseModel().
         */
        @Keep
        public class FeeDefaulterBaseModel {
            @SerializedName("roll_no")
            private String roll_no;
            @SerializedName("updated_at")
            private String updated_at;
            @SerializedName("admission_no")
            private String admission_no;
            /**
             * pending_months is stored as received, and its format is not interpreted here.
             */
            @SerializedName("pending_months")
            private String pending_months;
            /**
             * id, school_id and student_id are three separate identifiers, all kept as text. This
             * class does not relate them to one another.
             */
            @SerializedName("id")
            private String id;
            @SerializedName("student_name")
            private String student_name;
            /**
             * As in StudentBaseModel, the "std" key fills the field named standard.
             */
            @SerializedName("std")
            private String standard;
            @SerializedName("school_id")
            private String school_id;
            @SerializedName("student_id")
            private String student_id;
            /**
             * pending_fee_amount is text, so a JSON 800 is stored as "800" and must be parsed
             * before any summing or comparison.
             */
            @SerializedName("pending_fee_amount")
            private String pending_fee_amount;
            @SerializedName("section")
            private String section;
            /**
             * created_at and updated_at are plain timestamp text with no parsing or time-zone
             * handling here.
             */
            @SerializedName("created_at")
            private String created_at;

            public String getAdmission_no() {
                return admission_no;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getId() {
                return id;
            }

            public String getPending_fee_amount() {
                return pending_fee_amount;
            }

            public String getPending_months() {
                return pending_months;
            }

            public String getRoll_no() {
                return roll_no;
            }

            public String getSchool_id() {
                return school_id;
            }

            public String getSection() {
                return section;
            }

            public String getStandard() {
                return standard;
            }

            public String getStudent_id() {
                return student_id;
            }

            public String getStudent_name() {
                return student_name;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setAdmission_no(String admission_no) {
                this.admission_no = admission_no;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPending_fee_amount(String pending_fee_amount) {
                this.pending_fee_amount = pending_fee_amount;
            }

            public void setPending_months(String pending_months) {
                this.pending_months = pending_months;
            }

            public void setRoll_no(String roll_no) {
                this.roll_no = roll_no;
            }

            public void setSchool_id(String school_id) {
                this.school_id = school_id;
            }

            public void setSection(String section) {
                this.section = section;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public void setStudent_id(String student_id) {
                this.student_id = student_id;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
