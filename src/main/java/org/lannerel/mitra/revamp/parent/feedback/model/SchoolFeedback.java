/*
 * Gson model for one entry of the school feedback list, which the activity passes to
 * SchoolFeedbackAdapter. Keys map through @SerializedName, and @Keep protects the class from
 * shrinking. Every field is a String, including rating, star_count and reply_count. Gson's String
 * adapter accepts a JSON number here and keeps its textual form, so a star count of 4 arrives as
 * "4", and consumers must parse it themselves.
 */
package org.lannerel.mitra.revamp.parent.feedback.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SchoolFeedback {

    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Kept as text even when the API sends a number.
     */
    @SerializedName("feedback_id")
    @Expose
    private String feedbackId;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("reply_count")
    @Expose
    private String reply_count;
    /**
     * Together with student_class, describes the student who gave the feedback, as separate raw
     * strings.
     */
    @SerializedName("section")
    @Expose
    private String section;
    /**
     * A String here, unlike the int star_count in TeachersFeedback, so the same JSON key yields
     * different Java types in the two models.
     */
    @SerializedName("star_count")
    @Expose
    private String star_count;
    @SerializedName("student_class")
    @Expose
    private String student_class;
    @SerializedName("student_name")
    @Expose
    private String student_name;

    public String getBody() {
        return body;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getRating() {
        return rating;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getSection() {
        return section;
    }

    public String getStar_count() {
        return star_count;
    }

    public String getStudent_class() {
        return student_class;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setStar_count(String star_count) {
        this.star_count = star_count;
    }

    public void setStudent_class(String student_class) {
        this.student_class = student_class;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }
}
