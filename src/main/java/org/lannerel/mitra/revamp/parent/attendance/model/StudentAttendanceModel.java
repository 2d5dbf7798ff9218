/*
 * Top-level Gson mapping of an attendance response: a status flag and message, the nested
 * AttedanceDetails object and a list of BiometricAttendanceDetails, each read from the key in its
 * @SerializedName annotation.
 */
package org.lannerel.mitra.revamp.parent.attendance.model;

import androidx.annotation.Keep;

import java.util.List;

import org.lannerel.mitra.revamp.teacher_module.models.BiometricAttendanceDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class StudentAttendanceModel {

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Primitive boolean, so a response without a status key leaves it false.
     */
    @Expose
    @SerializedName("status")
    private boolean status;

    /**
     * The key string "attedance_details" must match the response exactly; renaming the Java field
     * does not change what Gson reads.
     */
    @Expose
    @SerializedName("attedance_details")
    private  AttedanceDetails attedanceDetails;

    /**
     * The field name differs from the JSON key "biometric_attendance"; only the annotation decides
     * the mapping.
     */
    @Expose
    @SerializedName("biometric_attendance")
    private List<BiometricAttendanceDetails> att_details;

    public List<BiometricAttendanceDetails> getAtt_details() {
        return att_details;
    }

    public AttedanceDetails getAttedanceDetails() {
        return attedanceDetails;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

    public void setAtt_details(List<BiometricAttendanceDetails> att_details) {
        this.att_details = att_details;
    }

    public void setAttedanceDetails(AttedanceDetails attedanceDetails) {
        this.attedanceDetails = attedanceDetails;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
