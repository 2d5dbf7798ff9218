package org.lannerel.mitra.revamp.principal.models.principal_models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Model class representing the response format for alerts.
 */
@Keep
public class AlertResponseModel {

    /**
     * Null when the response has no "alerts" key. A JSON empty array gives an empty list instead,
     * so callers should check for both.
     */
    @SerializedName("alerts")
    private ArrayList<AlertBaseModel> alertBaseModels;

    /**
     * Message and status are kept as raw strings. Any success check is a string comparison done by
     * the caller.
     */
    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;


    /**
     * ArrayList containing the AlertBaseModels fetched from the server.
     */
    public ArrayList<AlertBaseModel> getAlertBaseModels() {
        return alertBaseModels;
    }

    /**
     * The message associated with the response.
     * @return The response message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * The status of the response.
     * @return The response status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the alert base models for the response.
     * @param alertBaseModels ArrayList containing AlertBaseModels to be set.
     */
    public void setAlertBaseModels(ArrayList<AlertBaseModel> alertBaseModels) {
        this.alertBaseModels = alertBaseModels;
    }

    /**
     * Sets the response message.
     * @param message The message to be set.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the response status.
     * @param status The status to be set.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
