/*
 * Gson model for a student-records history response: a status, a message, and two lists called
 * gems and improvements. Both lists use the same record type. Each record holds the student's id,
 * name, class, section and photo, plus a description, suggestion, reason, gems count and creation
 * time, all as the raw strings received.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class GemsImprovHistoryResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Both lists share HistoryBaseModel, so one reader can handle records from either.
     */
    @SerializedName("gems_history")
    private ArrayList<HistoryBaseModel> gems_history;

    /**
     * Null when the key is absent, independent of whether gems_history is present.
     */
    @SerializedName("improvements_history")
    private ArrayList<HistoryBaseModel> improvements_history;

    public ArrayList<HistoryBaseModel> getGems_history() {
        return gems_history;
    }

    public ArrayList<HistoryBaseModel> getImprovements_history() {
        return improvements_history;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setGems_history(ArrayList<HistoryBaseModel> gems_history) {
        this.gems_history = gems_history;
    }

    public void setImprovements_history(ArrayList<HistoryBaseModel> improvements_history) {
        this.improvements_history = improvements_history;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A non-static inner class; creating one outside Gson needs an outer instance.
     */
    @Keep
    public class HistoryBaseModel {

        /**
         * The JSON key id is stored in gems_id, and getGems_id returns it for records from either
         * list.
         */
        @SerializedName("id")
        private String gems_id;

        @SerializedName("student_class")
        private String student_class;

        @SerializedName("student_name")
        private String student_name;

        @SerializedName("student_id")
        private String student_id;

        @SerializedName("description")
        private String description;

        /**
         * Kept as the received string; nothing here loads or checks it.
         */
        @SerializedName("student_photo")
        private String student_photo;

        @SerializedName("section")
        private String section;

        /**
         * Left unparsed, so any date handling or sorting must parse this string first.
         */
        @SerializedName("created_at")
        private String created_at;

        @SerializedName("suggestion")
        private String suggestion;

        @SerializedName("reason")
        private String reason;

        /**
         * A String, so totals need Integer.parseInt, which throws on null or non-numeric text.
         */
        @SerializedName("gems_count")
        private String gems_count;

        public String getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public String getGems_count() {
            return gems_count;
        }

        public String getGems_id() {
            return gems_id;
        }

        public String getReason() {
            return reason;
        }

        public String getSection() {
            return section;
        }

        public String getStudent_class() {
            return student_class;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_photo() {
            return student_photo;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGems_count(String gems_count) {
            this.gems_count = gems_count;
        }

        public void setGems_id(String gems_id) {
            this.gems_id = gems_id;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public void setStudent_class(String student_class) {
            this.student_class = student_class;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public void setStudent_photo(String student_photo) {
            this.student_photo = student_photo;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }
    }
}
