/*
 * Holds the reply for app download totals: a status and message plus an AppDownloads object with
 * counts for teachers, directors, parents and principals, all as strings. Gson maps each field
 * from the @SerializedName key beside it.
 */
package org.lannerel.mitra.revamp.principal.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DownloadResponseModel {

    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no "app_downloads" object, so callers must check before reading the
     * counts.
     */
    @SerializedName("app_downloads")
    private AppDownloads appDownloads;

    public AppDownloads getAppDownloads() {
        return appDownloads;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setAppDownloads(AppDownloads appDownloads) {
        this.appDownloads = appDownloads;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Keep
    public class AppDownloads {

        /**
         * Each count starts as the string "0", so on an instance built by its constructor, a
         * getter called before any setter returns "0" rather than null. The values stay strings
         * and need parsing for arithmetic.
         */
        @SerializedName("teachers")
        private String teachers = "0";
        @SerializedName("directors")
        private String directors = "0";
        @SerializedName("parents")
        private String parents = "0";
        @SerializedName("principals")
        private String principals = "0";

        public String getDirectors() {
            return directors;
        }

        public String getParents() {
            return parents;
        }

        public String getPrincipals() {
            return principals;
        }

        public String getTeachers() {
            return teachers;
        }

        public void setDirectors(String directors) {
            this.directors = directors;
        }

        public void setParents(String parents) {
            this.parents = parents;
        }

        public void setPrincipals(String principals) {
            this.principals = principals;
        }

        public void setTeachers(String teachers) {
            this.teachers = teachers;
        }

    }
}
