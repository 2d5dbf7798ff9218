/*
 * Holds one comment record as a Gson data object: each field maps a snake_case JSON key through
 * @SerializedName, and @Keep keeps the class from being removed or renamed by code shrinking.
 * Every field is a String, so numeric or date-like values stay as raw text, and callers that need
 * numbers must parse them. @Expose affects parsing only when Gson is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package org.lannerel.mitra.revamp.parent.feedback.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Comment {

    @SerializedName("body")
    @Expose
    private String body;
    /**
     * Together with commentableType, identifies the record this comment is attached to, as two
     * separate strings.
     */
    @SerializedName("commentable_id")
    @Expose
    private String commentableId;
    @SerializedName("commentable_type")
    @Expose
    private String commentableType;
    /**
     * Kept as the raw JSON string, with no date parsing.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Holds the "lft" key as given; it is paired with "rgt" and "parent_id" in the same payload.
     */
    @SerializedName("lft")
    @Expose
    private String lft;
    @SerializedName("parent_id")
    @Expose
    private String parentId;
    @SerializedName("rgt")
    @Expose
    private String rgt;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Uses the JSON key's underscore spelling as the Java name, which is why the getter and setter
     * are named getUser_type and setUser_type.
     */
    @SerializedName("user_type")
    @Expose
    private String user_type;

    public String getBody() {
        return body;
    }

    public String getCommentableId() {
        return commentableId;
    }

    public String getCommentableType() {
        return commentableType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getLft() {
        return lft;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRgt() {
        return rgt;
    }

    public String getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCommentableId(String commentableId) {
        this.commentableId = commentableId;
    }

    public void setCommentableType(String commentableType) {
        this.commentableType = commentableType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLft(String lft) {
        this.lft = lft;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRgt(String rgt) {
        this.rgt = rgt;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
