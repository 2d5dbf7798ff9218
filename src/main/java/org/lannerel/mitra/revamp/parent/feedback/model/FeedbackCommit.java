/*
 * Holds one feedback's comment thread as Gson reads it from a schools/feedback_comments answer.
 */
package org.lannerel.mitra.revamp.parent.feedback.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the schools/feedback_comments answer: the comment thread of one feedback under
 * "comments", oldest first.
 */
@Keep
public class FeedbackCommit {

    @SerializedName("comments")
    @Expose
    private List<Comment> comments;

    /**
     * Returns the list itself, or null when "comments" is absent; callers check before use.
     */
    public List<Comment> getComments() {
        return comments;
    }
}
