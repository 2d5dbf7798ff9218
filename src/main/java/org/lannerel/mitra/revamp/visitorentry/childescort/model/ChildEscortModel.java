/*
 * Gson model of the parent search reply, read by ChildEscortActivity, which goes on only when
 * status equals "true" ignoring case; parents stays null when its key is missing, and setStatus
 * lets code set a status.
 */
package org.lannerel.mitra.revamp.visitorentry.childescort.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of visitors/escort_child: the parents registered with a mobile number, each with their
 * wards.
 */
@Keep
public class ChildEscortModel {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("parents")
    private List<Parent> parents = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public List<Parent> getParents() {
        return parents;
    }
}
