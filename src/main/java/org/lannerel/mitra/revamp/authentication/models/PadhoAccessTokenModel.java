/*
 * Carries a status, a message, an access token and a nested PadhoDetail, all parsed by Gson from a
 * response; the nested object arrives under the JSON key result and is stored in the padhoDetail
 * field.
 */
package org.lannerel.mitra.revamp.authentication.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class PadhoAccessTokenModel {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    /**
     * getPadhoDetail and getResult both read this one field, and setPadhoDetail and setResult both
     * replace it, so either name pair works on the same object.
     */
    @Expose
    @SerializedName("result")
    private WardsBaseModel.PadhoDetail padhoDetail;

    public String getAccessToken() {
        return accessToken;
    }

    public String getMessage() {
        return message;
    }

    public WardsBaseModel.PadhoDetail getPadhoDetail() {
        return padhoDetail;
    }

    public WardsBaseModel.PadhoDetail getResult() {
        return padhoDetail;
    }

    public String getStatus() {
        return status;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPadhoDetail(WardsBaseModel.PadhoDetail padhoDetail) {
        this.padhoDetail = padhoDetail;
    }

    public void setResult(WardsBaseModel.PadhoDetail padhoDetail) {
        this.padhoDetail = padhoDetail;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
