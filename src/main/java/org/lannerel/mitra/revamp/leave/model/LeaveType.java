/*
 * Gson-mapped leave type that pairs the server's "leave_type_id" with its display "title", both
 * kept as strings and exposed through plain getters and setters.
 */
package org.lannerel.mitra.revamp.leave.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class LeaveType {

    @SerializedName("leave_type_id")
    @Expose
    private String leaveTypeId;
    @SerializedName("title")
    @Expose
    private String title;

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setLeaveTypeId(String leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
