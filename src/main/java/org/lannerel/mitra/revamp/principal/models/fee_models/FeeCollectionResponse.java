/*
 * Models a fee collection reply: a message, a status, and a list of month and total_amount pairs
 * that Gson reads from "fee_details".
 */
package org.lannerel.mitra.revamp.principal.models.fee_models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class FeeCollectionResponse {

    @SerializedName("message")
    private String message;
    /**
     * The field name feelist differs from the key "fee_details". If that key is missing, the field
     * stays null rather than becoming an empty list.
     */
    @SerializedName("fee_details")
    private ArrayList<FeeCollectionBase> feelist;
    @SerializedName("status")
    private String status;

    public ArrayList<FeeCollectionBase> getFeelist() {
        return feelist;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setFeelist(ArrayList<FeeCollectionBase> feelist) {
        this.feelist = feelist;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Keep
    public class FeeCollectionBase {
        @SerializedName("month")
        private String month;
        /**
         * The amount is kept as text, so a JSON 2500 is stored as "2500" and must be parsed before
         * any arithmetic.
         */
        @SerializedName("total_amount")
        private String total_amount;

        public String getMonth() {
            return month;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
    }
}
