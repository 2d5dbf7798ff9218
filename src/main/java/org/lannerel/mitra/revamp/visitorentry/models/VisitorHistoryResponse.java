/*
 * Parses the visit history reply: a status plus a visit_list whose entries reuse
 * ConfirmOtpResponse.GuestInfo, so each entry offers the same getters and ContactInfo behaviour as
 * the OTP reply's guest.
 */
package org.lannerel.mitra.revamp.visitorentry.models;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class VisitorHistoryResponse {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Gson has to build each GuestInfo, an inner class, without an enclosing ConfirmOtpResponse
     * instance, so the hidden outer reference on these entries is not a real parent reply.
     */
    @SerializedName("visit_list")
    @Expose
    private List<ConfirmOtpResponse.GuestInfo> visitorList;

    public String getStatus() {
        return status;
    }

    public List<ConfirmOtpResponse.GuestInfo> getVisitorList() {
        return visitorList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVisitorList(List<ConfirmOtpResponse.GuestInfo> visitorList) {
        this.visitorList = visitorList;
    }
}
