/*
 * Holds one work shift, with a title and an id that Gson reads from "title" and "work_shift_id".
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class WorkShift {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("work_shift_id")
    private String workShiftId;

    public String getTitle() {
        return title;
    }

    public String getWorkShiftId() {
        return workShiftId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkShiftId(String workShiftId) {
        this.workShiftId = workShiftId;
    }
}
