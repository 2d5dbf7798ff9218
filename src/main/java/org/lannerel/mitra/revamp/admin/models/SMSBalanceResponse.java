/*
 * Holds a JSON reply about SMS balance, with each field bound to its key by @SerializedName and
 * read or written only through plain getters and setters.
 */
package org.lannerel.mitra.revamp.admin.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SMSBalanceResponse {

    @SerializedName("balance")
    private String balance;

    /**
     * The Java name message differs from the JSON key "msg"; the annotation alone binds them.
     */
    @SerializedName("msg")
    private String message;

    /**
     * Colour value kept as the raw string sent in the JSON; nothing here checks its format.
     */
    @SerializedName("sms_bal_color")
    private String sms_bal_color;

    @SerializedName("sms_to_be_alloted")
    private String sms_to_be_alloted;

    @SerializedName("sms_used")
    private String sms_used;

    @SerializedName("status")
    private String status;

    public SMSBalanceResponse() {

    }

    public String getBalance() {
        return balance;
    }

    public String getMessage() {
        return message;
    }

    public String getSms_bal_color() {
        return sms_bal_color;
    }

    public String getSms_to_be_alloted() {
        return sms_to_be_alloted;
    }

    public String getSms_used() {
        return sms_used;
    }

    public String getStatus() {
        return status;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSms_bal_color(String sms_bal_color) {
        this.sms_bal_color = sms_bal_color;
    }

    public void setSms_to_be_alloted(String sms_to_be_alloted) {
        this.sms_to_be_alloted = sms_to_be_alloted;
    }

    public void setSms_used(String sms_used) {
        this.sms_used = sms_used;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
