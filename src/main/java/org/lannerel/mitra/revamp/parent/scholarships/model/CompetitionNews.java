/*
 * Holds one competition entry as Gson reads it from JSON. Each private field is bound to a
 * snake_case key by @SerializedName and filled by reflection, without going through the setters.
 * Every value except the three flags stays the raw JSON string, so dates, sizes and fees are
 * neither parsed nor checked here. @Keep stops code shrinking from renaming or removing the fields
 * Gson looks up by reflection. A key missing from the JSON leaves its field null.
 */
package org.lannerel.mitra.revamp.parent.scholarships.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CompetitionNews {
    @SerializedName("id")

    @Expose
    private String id;
    @SerializedName("name")

    @Expose
    private String name;
    @SerializedName("title")

    @Expose
    private String title;
    @SerializedName("description")

    @Expose
    private String description;
    @SerializedName("bulletin_type")

    @Expose
    private String bulletinType;
    @SerializedName("link")

    @Expose
    private String link;
    @SerializedName("document_file_name")

    @Expose
    private String documentFileName;
    /**
     * Timestamps are kept exactly as sent, with no format check or time zone handling, so
     * comparing two of them compares text, not instants.
     */
    @SerializedName("document_updated_at")

    @Expose
    private String documentUpdatedAt;
    /**
     * The size is text: a JSON number 2048 becomes "2048", and arithmetic on it needs an explicit
     * parse that may fail on other content.
     */
    @SerializedName("document_file_size")

    @Expose
    private String documentFileSize;
    @SerializedName("document_content_type")

    @Expose
    private String documentContentType;
    @SerializedName("created_at")

    @Expose
    private String createdAt;
    @SerializedName("updated_at")

    @Expose
    private String updatedAt;
    @SerializedName("category")

    @Expose
    private String category;
    @SerializedName("last_date")

    @Expose
    private String lastDate;
    /**
     * Labels are separate keys. Nothing here derives a label from lastDate, so each label is null
     * unless the JSON sends it.
     */
    @SerializedName("last_date_label")

    @Expose
    private String last_date_label;
    @SerializedName("exam_date")

    @Expose
    private String examDate;

    @SerializedName("exam_date_label")
    @Expose
    private String exam_date_label;

    @SerializedName("eligibility")

    @Expose
    private String eligibility;
    /**
     * Any text the server sends passes through unchanged, and a JSON number 500 is stored as
     * "500".
     */
    @SerializedName("application_fee")

    @Expose
    private String applicationFee;

    /**
     * The flags are Boolean, not boolean, so an absent key or JSON null stays null, and unboxing
     * it, as in if (getIsPublished()), throws NullPointerException. Gson also accepts the string
     * "true" here, while any other string such as "yes" reads as false.
     */
    @SerializedName("is_published")

    @Expose
    private Boolean isPublished;

    @SerializedName("is_sticky")

    @Expose
    private Boolean isSticky;

    @SerializedName("is_archived")

    @Expose
    private Boolean isArchived;

    @SerializedName("banner_img")

    @Expose
    private String banner_img;

    public String getApplicationFee() {
        return applicationFee;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public String getBulletinType() {
        return bulletinType;
    }

    public String getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getDocumentContentType() {
        return documentContentType;
    }

    public String getDocumentFileName() {
        return documentFileName;
    }

    public String getDocumentFileSize() {
        return documentFileSize;
    }

    public String getDocumentUpdatedAt() {
        return documentUpdatedAt;
    }

    public String getEligibility() {
        return eligibility;
    }

    public String getExamDate() {
        return examDate;
    }

    public String getExam_date_label() {
        return exam_date_label;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the wrapper as stored, possibly null. Boolean.TRUE.equals(getIsArchived()) treats a
     * missing value as false.
     */
    public Boolean getIsArchived() {
        return isArchived;
    }

    public Boolean getIsPublished() {
        return isPublished;
    }

    public Boolean getIsSticky() {
        return isSticky;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getLast_date_label() {
        return last_date_label;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Setters overwrite the field with the argument as given, null included. Gson does not call
     * them while parsing, so logic added here would not run on deserialized objects.
     */
    public void setApplicationFee(String applicationFee) {
        this.applicationFee = applicationFee;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public void setBulletinType(String bulletinType) {
        this.bulletinType = bulletinType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentContentType(String documentContentType) {
        this.documentContentType = documentContentType;
    }

    public void setDocumentFileName(String documentFileName) {
        this.documentFileName = documentFileName;
    }

    public void setDocumentFileSize(String documentFileSize) {
        this.documentFileSize = documentFileSize;
    }

    public void setDocumentUpdatedAt(String documentUpdatedAt) {
        this.documentUpdatedAt = documentUpdatedAt;
    }

    public void setEligibility(String eligibility) {
        this.eligibility = eligibility;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public void setExam_date_label(String exam_date_label) {
        this.exam_date_label = exam_date_label;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Passing null restores the same state as a response without is_archived.
     */
    public void setIsArchived(Boolean isArchived) {
        this.isArchived = isArchived;
    }

    public void setIsPublished(Boolean isPublished) {
        this.isPublished = isPublished;
    }

    public void setIsSticky(Boolean isSticky) {
        this.isSticky = isSticky;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setLast_date_label(String last_date_label) {
        this.last_date_label = last_date_label;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
