/*
 * Gson model for the notification-bell response: read and unread notification lists with their
 * counts, plus a status flag kept as text and read back as a boolean.
 */
package org.lannerel.mitra.revamp.parent.notification.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class NotificationBellModel {

    @SerializedName("read_count")
    @Expose
    private Integer readCount;
    /**
     * Stays null when the response has no "read_notif" key, so callers must check for null as well
     * as for an empty list.
     */
    @SerializedName("read_notif")
    @Expose
    private List<ReadNotif> readNotif = null;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("unread_count")
    @Expose
    private Integer unreadCount;
    @SerializedName("unread_notif")
    @Expose
    private List<ReadNotif> unreadNotif = null;

    public NotificationBellModel() {
    }

    public Integer getReadCount() {
        return readCount;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public List<ReadNotif> getReadNotif() {
        return readNotif;
    }

    public void setReadNotif(List<ReadNotif> readNotif) {
        this.readNotif = readNotif;
    }

    /**
     * Boolean.parseBoolean turns "true" in any letter case into true; null, "false", "1" or any
     * other text gives false.
     */
    public boolean getStatus() {
        return Boolean.parseBoolean(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public List<ReadNotif> getUnreadNotif() {
        return unreadNotif;
    }

    public void setUnreadNotif(List<ReadNotif> unreadNotif) {
        this.unreadNotif = unreadNotif;
    }
}
