/*
 * Holds one message with its creation time as raw text and an is_notification flag; the JSON key
 * msg_teacher feeds the message field.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SmsBaseModel {
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("is_notification")
    private boolean is_notification;
    @SerializedName("msg_teacher")
    private String message;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reads is_notification, which has no setter, so only parsing sets it; it is false when the
     * key is missing.
     */
    public boolean isIs_notification_only() {
        return is_notification;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
