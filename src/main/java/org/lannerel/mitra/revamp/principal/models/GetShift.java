/*
 * Holds a shift list reply: status, message and a list of WorkShift entries, each mapped by Gson
 * from its @SerializedName key.
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class GetShift {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the reply lacks "work_shifts", and getWorkShifts returns that null as is, so
     * check before iterating.
     */
    @SerializedName("work_shifts")
    @Expose
    private List<WorkShift> workShifts = null;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public List<WorkShift> getWorkShifts() {
        return workShifts;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWorkShifts(List<WorkShift> workShifts) {
        this.workShifts = workShifts;
    }

}
