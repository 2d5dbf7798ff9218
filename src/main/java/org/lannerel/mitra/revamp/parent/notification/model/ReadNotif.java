/*
 * Holds one notification record that Gson reads from JSON. Each @SerializedName maps a snake_case
 * key such as object_title or school_id onto a field. @Keep stops the shrinker from renaming the
 * fields, so that mapping still holds in minified builds. The getters return stored values as they
 * are, except getEventId.
 */
package org.lannerel.mitra.revamp.parent.notification.model;

import androidx.annotation.Keep;

import app.util.SchoolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ReadNotif {
    @SerializedName("object_title")
    @Expose
    private String StringTitle;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("event")
    @Expose
    private String event;
    @SerializedName("eventDate")
    @Expose
    private String eventDate;
    @SerializedName("event_id")
    @Expose
    private String eventId;
    @SerializedName("notif_id")
    @Expose
    private String notifId;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("school_id")
    @Expose
    private String schoolId;
    @SerializedName("student_id")
    @Expose
    private String studentId;
    @SerializedName("url")
    @Expose
    private String url;
    private boolean isRead;

    /**
     * No-argument constructor, so Gson can create the object before it fills the fields from JSON.
     */
    public ReadNotif() {
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    /**
     * Returns an empty string in place of the stored id whenever SchoolUtils.isBlank judges that
     * id blank. Callers can then compare or join the result without a null check, which the other
     * getters do not offer.
     */
    public String getEventId() {
        if (!SchoolUtils.isBlank(eventId)) {
            return eventId;
        }
        return "";
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getNotifId() {
        return notifId;
    }

    public void setNotifId(String notifId) {
        this.notifId = notifId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getStringTitle() {
        return StringTitle;
    }

    public void setStringTitle(String stringTitle) {
        this.StringTitle = stringTitle;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
