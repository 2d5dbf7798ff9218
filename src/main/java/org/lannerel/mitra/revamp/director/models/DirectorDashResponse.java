/*
 * Wraps the dashboard reply: status and message strings plus the nested DirectorDashBaseModel
 * under the "dashboard" key, each filled by Gson and null when its key is absent.
 */
package org.lannerel.mitra.revamp.director.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DirectorDashResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("dashboard")
    private DirectorDashBaseModel dashboard;

    /**
     * May return null when the reply carries no dashboard object, so check it before reading
     * counts.
     */
    public DirectorDashBaseModel getDashboard() {
        return dashboard;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDashboard(DirectorDashBaseModel dashboard) {
        this.dashboard = dashboard;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
