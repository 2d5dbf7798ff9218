/*
 * Models the JSON reply for cancelled fees as three nested levels that Gson fills by reflection.
 * The top level holds message and status, the next holds a list of FeeCancelledData summaries, and
 * each summary holds a list of FeeCancelledBaseModel rows, one per cancellation. Every value,
 * including amounts and counts, is kept as a String. The nested types are non-static inner
 * classes, so code that creates one directly needs an enclosing instance, as in response.new
 * FeeCancelledData().
 */
package org.lannerel.mitra.revamp.principal.models.fee_models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class FeeCanceledResponse {

    @SerializedName("message")
    private String message;
    /**
     * The key holds a JSON array of summaries, not a single object. If the key is missing, Gson
     * leaves the field null rather than an empty list, so callers that iterate it must check for
     * null.
     */
    @SerializedName("fee_cancelled")
    private ArrayList<FeeCancelledData> fee_cancelled;
    @SerializedName("status")
    private String status;

    public ArrayList<FeeCancelledData> getFee_cancelled() {
        return fee_cancelled;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setFee_cancelled(ArrayList<FeeCancelledData> fee_cancelled) {
        this.fee_cancelled = fee_cancelled;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * total_cancelled_fee and count_of_cancelled_receipts are taken from the server as sent.
     * Nothing here derives them from the cancellations list, so they are not guaranteed to match
     * its size or the sum of its amounts.
     */
    @Keep
    public class FeeCancelledData {
        @SerializedName("total_cancelled_fee")
        private String total_cancelled_fee;
        @SerializedName("cancellations")
        private ArrayList<FeeCancelledBaseModel> cancellations;
        @SerializedName("count_of_cancelled_receipts")
        private String count_of_cancelled_receipts;
        /**
         * last_sync_date is plain text and is not parsed here, so its format is whatever the
         * server sends.
         */
        @SerializedName("last_sync_date")
        private String last_sync_date;

        public ArrayList<FeeCancelledBaseModel> getCancellations() {
            return cancellations;
        }

        public String getCount_of_cancelled_receipts() {
            return count_of_cancelled_receipts;
        }

        public String getLast_sync_date() {
            return last_sync_date;
        }

        public String getTotal_cancelled_fee() {
            return total_cancelled_fee;
        }

        public void setCancellations(ArrayList<FeeCancelledBaseModel> cancellations) {
            this.cancellations = cancellations;
        }

        public void setCount_of_cancelled_receipts(String count_of_cancelled_receipts) {
            this.count_of_cancelled_receipts = count_of_cancelled_receipts;
        }

        public void setLast_sync_date(String last_sync_date) {
            this.last_sync_date = last_sync_date;
        }

        public void setTotal_cancelled_fee(String total_cancelled_fee) {
            this.total_cancelled_fee = total_cancelled_fee;
        }

        /**
         * This is an inner class of FeeCancelledData, so building one in code requires a summary
         * instance, as in data.new FeeCancelledBaseModel().
         */
        @Keep
        public class  FeeCancelledBaseModel {
            @SerializedName("student_name")
            private String student_name;
            @SerializedName("standard")
            private String standard;
            @SerializedName("section")
            private String section;
            @SerializedName("payment_mode")
            private String payment_mode;
            @SerializedName("month_name")
            private String month_name;
            @SerializedName("cancelled_on")
            private String cancelled_on;
            /**
             * amount stays text: a JSON value of 1500 is stored as "1500". Totalling rows means
             * parsing each amount, and a blank or non-numeric value fails at that parse in the
             * caller.
             */
            @SerializedName("amount")
            private String amount;
            @SerializedName("payment_date")
            private String payment_date;
            /**
             * Any key missing from a row, such as login_user or remark, leaves its field null.
             */
            @SerializedName("login_user")
            private String login_user;
            @SerializedName("remark")
            private String remark;

            public String getAmount() {
                return amount;
            }

            public String getCancelled_on() {
                return cancelled_on;
            }

            public String getLogin_user() {
                return login_user;
            }

            public String getMonth_name() {
                return month_name;
            }

            public String getPayment_date() {
                return payment_date;
            }

            public String getPayment_mode() {
                return payment_mode;
            }

            public String getRemark() {
                return remark;
            }

            public String getSection() {
                return section;
            }

            public String getStandard() {
                return standard;
            }

            public String getStudent_name() {
                return student_name;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCancelled_on(String cancelled_on) {
                this.cancelled_on = cancelled_on;
            }

            public void setLogin_user(String login_user) {
                this.login_user = login_user;
            }

            public void setMonth_name(String month_name) {
                this.month_name = month_name;
            }

            public void setPayment_date(String payment_date) {
                this.payment_date = payment_date;
            }

            public void setPayment_mode(String payment_mode) {
                this.payment_mode = payment_mode;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSection(String section) {
                this.section = section;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }
        }
    }
}
