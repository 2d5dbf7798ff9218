/*
 * Holds an alerts response for a teacher: id, name, status and message text, plus an AlertsTotal
 * that splits SmsBaseModel messages into three lists keyed "all", "group" and "individual". The
 * lists are stored separately, and nothing here merges or deduplicates them.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class SmsAlertTeacherResponse {
    /**
     * Null if "alerts" is absent, so check it before calling its list getters.
     */
    @SerializedName("alerts")
    private AlertsTotal alerts;
    @SerializedName("id")
    private String id;
    @SerializedName("message")
    private String message;
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;

    public AlertsTotal getAlerts() {
        return alerts;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setAlerts(AlertsTotal alerts) {
        this.alerts = alerts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Non-static inner class; creating one in code needs an enclosing response, as in response.new
     * AlertsTotal().
     */
    @Keep
    public class AlertsTotal {


        /**
         * The "all" key maps to allMessages; each of the three lists is null on its own when its
         * key is missing.
         */
        @SerializedName("all")
        private ArrayList<SmsBaseModel> allMessages;
        @SerializedName("group")
        private ArrayList<SmsBaseModel> group;
        @SerializedName("individual")
        private ArrayList<SmsBaseModel> individual;

        public ArrayList<SmsBaseModel> getAllMessages() {
            return allMessages;
        }

        public ArrayList<SmsBaseModel> getGroup() {
            return group;
        }

        public ArrayList<SmsBaseModel> getIndividual() {
            return individual;
        }

        public void setAllMessages(ArrayList<SmsBaseModel> allMessages) {
            this.allMessages = allMessages;
        }

        public void setGroup(ArrayList<SmsBaseModel> group) {
            this.group = group;
        }

        public void setIndividual(ArrayList<SmsBaseModel> individual) {
            this.individual = individual;
        }
    }
}
