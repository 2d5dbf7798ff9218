/*
 * A read-only Gson model: Gson fills the six fields from the JSON keys named in @SerializedName,
 * and the getters return them as stored. There are no setters, so a paper stays as parsed. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subjective test's paper: subject, topic, description, the question file (a PDF or an image,
 * told apart by contentType) and the due time.
 */
@Keep
public class AssessmentQuestionPaper {

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("topic")
    private String topic;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("questionFile")
    private String questionFile;

    @Expose
    @SerializedName("contentType")
    private String contentType;

    /**
     * Held as the server's text; nothing here parses it, and it is null when the key is missing.
     */
    @Expose
    @SerializedName("endDate")
    private String endDate;

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getQuestionFile() {
        return questionFile;
    }

    public String getSubject() {
        return subject;
    }

    public String getTopic() {
        return topic;
    }
}
