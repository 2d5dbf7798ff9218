/*
 * Carries a marks report response from JSON: a message, a status and a list of per-subject rows.
 * Each MarkReportbase row keeps the highest and lowest score, a marks count, the subject, the
 * teacher and an update time, all as raw strings.
 */
package org.lannerel.mitra.revamp.admin.models;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class MarksReportResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * This list is null, not empty, when the marks_report key is missing, so callers check it
     * before iterating.
     */
    @Expose
    @SerializedName("marks_report")
    private List<MarkReportbase> marksReport = null;

    public List<MarkReportbase> getMarksReport() {
        return marksReport;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setMarksReport(List<MarkReportbase> marksReport) {
        this.marksReport = marksReport;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * As a non-static inner class, each row holds a hidden reference to an enclosing
     * MarksReportResponse, and Java code can build a row only from an instance of it.
     */
    @Keep
    public class MarkReportbase {

        /**
         * The scores and the count are strings, so they sort and compare as text until parsed: "9"
         * sorts after "10".
         */
        @Expose
        @SerializedName("max_score")
        private String maxScore;
        @Expose
        @SerializedName("min_score")
        private String minScore;
        @Expose
        @SerializedName("marks_count")
        private String marksCount;
        @Expose
        @SerializedName("subject")
        private String subject;
        @Expose
        @SerializedName("teacher")
        private String teacher;
        /**
         * updatedAt is stored and returned unparsed, with no formatting, unlike HomeworkRe's
         * getSubmissionOn.
         */
        @Expose
        @SerializedName("updated_at")
        private String updatedAt;

        /**
         * Each getter returns the stored string as is, null included when the key was absent.
         */
        public String getMarksCount() {
            return marksCount;
        }

        public String getMaxScore() {
            return maxScore;
        }

        public String getMinScore() {
            return minScore;
        }

        public String getSubject() {
            return subject;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setMarksCount(String marksCount) {
            this.marksCount = marksCount;
        }

        public void setMaxScore(String maxScore) {
            this.maxScore = maxScore;
        }

        public void setMinScore(String minScore) {
            this.minScore = minScore;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
