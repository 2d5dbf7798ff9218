/*
 * Parses the reply that supplies the choices for a visit form: the allowed meeting_with names and
 * purposes, each as a list of strings, together with a status and a message.
 */
package org.lannerel.mitra.revamp.visitorentry.models;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class VisitorListResponse {
    /**
     * Null when the key is missing from the reply; a present but empty array yields an empty list.
     */
    @SerializedName("meeting_with_list")
    private List<String> meeting_with_list;
    /**
     * Free text returned beside status, likely for display; nothing here reads it.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("purpose_list")
    private List<String> purpose_list;
    @SerializedName("status")
    private String status;

    public List<String> getMeeting_with_list() {
        return meeting_with_list;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getPurpose_list() {
        return purpose_list;
    }

    public String getStatus() {
        return status;
    }

    public void setMeeting_with_list(List<String> meeting_with_list) {
        this.meeting_with_list = meeting_with_list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPurpose_list(List<String> purpose_list) {
        this.purpose_list = purpose_list;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
