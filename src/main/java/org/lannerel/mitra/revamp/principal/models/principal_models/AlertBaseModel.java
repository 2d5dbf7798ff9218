package org.lannerel.mitra.revamp.principal.models.principal_models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Base model class for alerts represented in the application.
 */
@Keep
public class AlertBaseModel {

    @SerializedName("message")
    private String message;

    @SerializedName("send_at")
    private String send_at;

    @SerializedName("send_to")
    private String send_to;

    @SerializedName("teacher_message")
    private String teacher_message;

    @SerializedName("id")
    private String id;

    /**
     * A primitive boolean, so an absent or null "is_notification" key leaves it false rather than
     * null.
     */
    @SerializedName("is_notification")
    private boolean is_notification;

    /**
     * Counts and lengths arrive as text and are kept as String. Callers must parse them and handle
     * null or non-numeric values themselves.
     */
    @SerializedName("sms_count")
    private String sms_count;

    @SerializedName("message_type")
    private String message_type;

    @SerializedName("msg_length")
    private String msg_length;

    /**
     * The message content of the alert.
     */
    public String getMessage() {
        return message;
    }

    /**
     * The timestamp or date when the alert is sent.
     */
    public String getSend_at() {
        return send_at;
    }

    /**
     * The recipient(s) to whom the alert is sent.
     */
    public String getSend_to() {
        return send_to;
    }

    /**
     * The message sent by a teacher (if applicable).
     */
    public String getTeacher_message() {
        return teacher_message;
    }

    /**
     * The unique identifier for the alert.
     */
    public String getId() {
        return id;
    }

    /**
     * Indicates whether the alert is only a notification.
     */
    public boolean isIs_notification_only() {
        return is_notification;
    }

    /**
     * The count of SMS associated with the alert.
     */
    public String getSms_count() {
        return sms_count;
    }

    /**
     * The type of the alert message.
     */
    public String getMessage_type() {
        return message_type;
    }

    /**
     * The length of the message content.
     */
    public String getMsg_length() {
        return msg_length;
    }

    /**
     * Sets the message content of the alert.
     *
     * @param message The message content to be set.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the timestamp or date when the alert is sent.
     *
     * @param send_at The timestamp to be set.
     */
    public void setSend_at(String send_at) {
        this.send_at = send_at;
    }

    /**
     * Sets the recipient(s) to whom the alert is sent.
     *
     * @param send_to The recipients to be set.
     */
    public void setSend_to(String send_to) {
        this.send_to = send_to;
    }

    /**
     * Sets the message sent by a teacher (if applicable).
     *
     * @param teacher_message The teacher's message to be set.
     */
    public void setTeacher_message(String teacher_message) {
        this.teacher_message = teacher_message;
    }

    /**
     * Sets the unique identifier for the alert.
     *
     * @param id The identifier to be set.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Sets whether the alert is only a notification.
     *
     * @param is_notification_only The notification status to be set.
     */
    public void setIs_notification_only(boolean is_notification_only) {
        this.is_notification = is_notification_only;
    }

    /**
     * Sets the count of SMS associated with the alert.
     *
     * @param sms_count The SMS count to be set.
     */
    public void setSms_count(String sms_count) {
        this.sms_count = sms_count;
    }

    /**
     * Sets the type of the alert message.
     *
     * @param message_type The message type to be set.
     */
    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    /**
     * Sets the length of the message content.
     *
     * @param msg_length The message length to be set.
     */
    public void setMsg_length(String msg_length) {
        this.msg_length = msg_length;
    }
}
