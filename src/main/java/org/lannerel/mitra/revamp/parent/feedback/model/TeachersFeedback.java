/*
 * Gson model for one entry of a teacher feedback list, filled from either list field that the
 * activity's FeedbackModel exposes and shown by TeachersFeedbackAdapter. It has the same keys as
 * SchoolFeedback plus the teacher's id, name, photo and subject. Only star_count is typed as an
 * int; every other field is kept as text.
 */
package org.lannerel.mitra.revamp.parent.feedback.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class TeachersFeedback {

    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("feedback_id")
    @Expose
    private String feedbackId;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("reply_count")
    @Expose
    private String reply_count;
    @SerializedName("section")
    @Expose
    private String section;
    /**
     * Parsed by Gson's int adapter. A missing key leaves 0, and a quoted number such as "3" still
     * becomes 3. A non-numeric value throws during fromJson, which the activity's catch turns into
     * the no-feedback text.
     */
    @SerializedName("star_count")
    @Expose
    private int star_count;
    @SerializedName("student_class")
    @Expose
    private String student_class;
    @SerializedName("student_name")
    @Expose
    private String student_name;
    /**
     * The subject and teacher fields are the additions this model has over SchoolFeedback.
     */
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("teacher_id")
    @Expose
    private String teacherId;
    @SerializedName("teacher_name")
    @Expose
    private String teacherName;
    /**
     * Stored as the raw string from the JSON; no loading or checking happens here.
     */
    @SerializedName("teacher_photo")
    @Expose
    private String teacherPhoto;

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

    /**
     * Returns 0 both when the API sent zero and when the key was absent, because an int field
     * cannot be null.
     */
    public int getStar_count() {
        return star_count;
    }

    public String getStudent_class() {
        return student_class;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPhoto() {
        return teacherPhoto;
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

    public void setStar_count(int star_count) {
        this.star_count = star_count;
    }

    public void setStudent_class(String student_class) {
        this.student_class = student_class;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPhoto(String teacherPhoto) {
        this.teacherPhoto = teacherPhoto;
    }
}
