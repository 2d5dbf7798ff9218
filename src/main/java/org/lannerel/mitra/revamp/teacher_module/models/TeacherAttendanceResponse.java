/*
 * Gson model for attendance answers: the status string and the per-day records. @Keep keeps these
 * fields intact through code shrinking, because Gson fills them by reflection.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of teachers/attendances and students/biometric_attendances: the status ("true" when
 * found) and one record per day under "att_details".
 */
@Keep
public class TeacherAttendanceResponse {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Stays null when the answer has no "att_details" key.
     */
    @Expose
    @SerializedName("att_details")
    private List<BiometricAttendanceDetails> att_details;

    public List<BiometricAttendanceDetails> getAtt_details() {
        return att_details;
    }

    /**
     * The status is returned as the raw string, so callers compare the text themselves.
     */
    public String getStatus() {
        return status;
    }

    /**
     * One day's record of this answer; it carries the same keys as BiometricAttendanceDetails.
     */
    @Keep
    public static class TeacherAttendanceBaseModel extends BiometricAttendanceDetails {
    }
}
