/*
 * Models a response that lists homework submissions and lets a screen track new images for each
 * entry. The outer object holds a message, a status and the list. Each HomeworkRe entry pairs the
 * server's submission data, including up to four stored image keys with their upload flags, with
 * device-side state: a picked Uri, a selection flag for each slot and a loader flag. A picked Uri
 * is kept twice, as a transient Uri and as its string, so the entry survives Java serialization
 * and the Uri is rebuilt on the next read. The static loaders choose, slot by slot, between that
 * local image and a network copy fetched by key.
 */
package org.lannerel.mitra.revamp.admin.models;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

import app.api.UiUtils;
import app.util.SchoolUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable lets the whole response, nested entries included, go through Java serialization.
 * Each non-transient field it holds is a String, boolean or List.
 */
@Keep
public class HomeworkSubmissionListModel implements Serializable {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * This list is null, not empty, when the homework_res key is missing, so callers check for
     * null before iterating.
     */
    @Expose
    @SerializedName("homework_res")
    private List<HomeworkRe> homeworkRes = null;

    public List<HomeworkRe> getHomeworkRes() {
        return homeworkRes;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setHomeworkRes(List<HomeworkRe> homeworkRes) {
        this.homeworkRes = homeworkRes;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Because the class is static nested, an entry holds no reference to the outer response and
     * Gson can create it on its own.
     */
    @Keep
    public static class HomeworkRe implements Serializable {

        @Expose
        @SerializedName("student_id")
        private String studentId;
        @Expose
        @SerializedName("admission_number")
        private String admissionNumber;
        @Expose
        @SerializedName("submission_on")
        private String submissionOn;
        @Expose
        @SerializedName("student_name")
        private String studentName;
        @Expose
        @SerializedName("homework_id")
        private String homeworkId;
        @Expose
        @SerializedName("teacher_id")
        private String teacherId;
        @Expose
        @SerializedName("read_date")
        private String readDate;
        @Expose
        @SerializedName("roll_no")
        private String rollNo;
        @Expose
        @SerializedName("done_date")
        private String doneDate;
        @Expose
        @SerializedName("bookmark_date")
        private String bookmarkDate;

        /**
         * The four slots run in parallel. Slot N uses s3KeyN, isS3KeyNHomeworkUploaded, s3KeyNUri,
         * its string copy and isS3KeyNSelected, so a change to how one slot is handled must be
         * made to all four.
         */
        @Expose
        @SerializedName("s3_key1")
        private String s3Key1;

        @Expose
        @SerializedName("s3_key2")
        private String s3Key2;

        @Expose
        @SerializedName("s3_key3")
        private String s3Key3;

        @Expose
        @SerializedName("s3_key4")
        private String s3Key4;

        @Expose
        @SerializedName("teacher_note")
        private String teacherNote;

        /**
         * The upload flags are read from JSON under their Java-style names, and a missing key
         * leaves a flag false.
         */
        @Expose
        @SerializedName("isS3Key1HomeworkUploaded")
        private boolean isS3Key1HomeworkUploaded;

        @Expose
        @SerializedName("isS3Key2HomeworkUploaded")
        private boolean isS3Key2HomeworkUploaded;

        @Expose
        @SerializedName("isS3Key3HomeworkUploaded")
        private boolean isS3Key3HomeworkUploaded;

        @Expose
        @SerializedName("isS3Key4HomeworkUploaded")
        private boolean isS3Key4HomeworkUploaded;

        /**
         * These Uri fields have no SerializedName, so no JSON key maps to them. They hold images
         * picked on the device before upload. Uri is not serializable, so each one is transient
         * and kept alongside as a string that is parsed back on first read.
         */
        private transient Uri s3Key1Uri;
        private transient Uri s3Key2Uri;
        private transient Uri s3Key3Uri;
        private transient Uri s3Key4Uri;
        /**
         * These are the string copies of the picked Uris. They are not transient, so they survive
         * Java serialization and let the getters rebuild the Uri. They have no Expose or
         * SerializedName, so whether Gson reads or writes them depends on how the Gson instance is
         * built.
         */
        private String s3Key1UriString;
        private String s3Key2UriString;
        private String s3Key3UriString;
        private String s3Key4UriString;

        /**
         * The selection flags exist only on the device and start false. Each loadS3KeyNImage call
         * receives one to choose the local Uri over the network image.
         */
        private boolean isS3Key1Selected;
        private boolean isS3Key2Selected;
        private boolean isS3Key3Selected;
        private boolean isS3Key4Selected;

        /**
         * A plain device-side flag with no JSON key, changed only through setLoader.
         */
        private boolean loader;

        public String getS3Key1() {
            return s3Key1;
        }

        public void setS3Key1(String s3Key1) {
            this.s3Key1 = s3Key1;
        }

        public String getS3Key2() {
            return s3Key2;
        }

        public void setS3Key2(String s3Key2) {
            this.s3Key2 = s3Key2;
        }

        public String getS3Key3() {
            return s3Key3;
        }

        public void setS3Key3(String s3Key3) {
            this.s3Key3 = s3Key3;
        }

        public String getS3Key4() {
            return s3Key4;
        }

        public void setS3Key4(String s3Key4) {
            this.s3Key4 = s3Key4;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getAdmissionNumber() {
            return admissionNumber;
        }

        public String getSubmissionOn() {
            // Returns display text, not the stored value. If SchoolUtils.isBlank judges the value
            // blank, it returns N/A. Otherwise it returns the label followed by the date,
            // reformatted by UiUtils.formatDate to dd MMM yyyy (two-digit day, short month name,
            // four-digit year). Passing this result back into setSubmissionOn would store the
            // label and the formatted text in place of the server value.
            return SchoolUtils.isBlank(submissionOn) ? "N/A" : "Submission on : " + UiUtils.formatDate(submissionOn, "dd MMM yyyy");
        }

        public String getStudentName() {
            return studentName;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getReadDate() {
            return readDate;
        }

        public String getRollNo() {
            return rollNo;
        }

        public String getDoneDate() {
            return doneDate;
        }

        public String getBookmarkDate() {
            return bookmarkDate;
        }


        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setAdmissionNumber(String admissionNumber) {
            this.admissionNumber = admissionNumber;
        }

        public void setSubmissionOn(String submissionOn) {
            this.submissionOn = submissionOn;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setReadDate(String readDate) {
            this.readDate = readDate;
        }

        public void setRollNo(String rollNo) {
            this.rollNo = rollNo;
        }

        public void setDoneDate(String doneDate) {
            this.doneDate = doneDate;
        }

        public void setBookmarkDate(String bookmarkDate) {
            this.bookmarkDate = bookmarkDate;
        }

        public String getTeacherNote() {
            return teacherNote;
        }

        public boolean isS3Key1HomeworkUploaded() {
            return isS3Key1HomeworkUploaded;
        }

        public void setS3Key1HomeworkUploaded(boolean s3Key1HomeworkUploaded) {
            isS3Key1HomeworkUploaded = s3Key1HomeworkUploaded;
        }

        public boolean isS3Key2HomeworkUploaded() {
            return isS3Key2HomeworkUploaded;
        }

        public void setS3Key2HomeworkUploaded(boolean s3Key2HomeworkUploaded) {
            isS3Key2HomeworkUploaded = s3Key2HomeworkUploaded;
        }

        public boolean isS3Key3HomeworkUploaded() {
            return isS3Key3HomeworkUploaded;
        }

        public void setS3Key3HomeworkUploaded(boolean s3Key3HomeworkUploaded) {
            isS3Key3HomeworkUploaded = s3Key3HomeworkUploaded;
        }

        public boolean isS3Key4HomeworkUploaded() {
            return isS3Key4HomeworkUploaded;
        }

        public void setS3Key4HomeworkUploaded(boolean s3Key4HomeworkUploaded) {
            isS3Key4HomeworkUploaded = s3Key4HomeworkUploaded;
        }

        public void setTeacherNote(String teacherNote) {
            this.teacherNote = teacherNote;
        }

        public boolean isS3Key1Selected() {
            return isS3Key1Selected;
        }

        public void setS3Key1Selected(boolean s3Key1Selected) {
            isS3Key1Selected = s3Key1Selected;
        }

        public boolean isS3Key2Selected() {
            return isS3Key2Selected;
        }

        public void setS3Key2Selected(boolean s3Key2Selected) {
            isS3Key2Selected = s3Key2Selected;
        }

        public boolean isS3Key3Selected() {
            return isS3Key3Selected;
        }

        public void setS3Key3Selected(boolean s3Key3Selected) {
            isS3Key3Selected = s3Key3Selected;
        }

        public boolean isS3Key4Selected() {
            return isS3Key4Selected;
        }

        public void setS3Key4Selected(boolean s3Key4Selected) {
            isS3Key4Selected = s3Key4Selected;
        }

        public Uri getS3Key1Uri() {
            // Rebuilds the Uri lazily. If the Uri is set, it is returned; if the string copy is
            // null, null is returned; otherwise the string is parsed once and cached. After Java
            // deserialization the transient Uri is null but the string survives, so the first call
            // restores it.
            return s3Key1Uri != null || s3Key1UriString == null ? s3Key1Uri : (s3Key1Uri = Uri.parse(s3Key1UriString));
        }

        public void setS3Key1Uri(Uri s3Key1Uri) {
            // Sets both copies together so they always agree. Passing null clears both, and the
            // getter then returns null.
            this.s3Key1Uri = s3Key1Uri;
            this.s3Key1UriString = s3Key1Uri == null ? null : s3Key1Uri.toString();
        }

        public Uri getS3Key2Uri() {
            // Rebuilds the Uri lazily, as getS3Key1Uri does, for slot two.
            return s3Key2Uri != null || s3Key2UriString == null ? s3Key2Uri : (s3Key2Uri = Uri.parse(s3Key2UriString));
        }

        public void setS3Key2Uri(Uri s3Key2Uri) {
            // Keeps both copies in step, as setS3Key1Uri does.
            this.s3Key2Uri = s3Key2Uri;
            this.s3Key2UriString = s3Key2Uri == null ? null : s3Key2Uri.toString();
        }

        public Uri getS3Key3Uri() {
            // Rebuilds the Uri lazily, as getS3Key1Uri does, for slot three.
            return s3Key3Uri != null || s3Key3UriString == null ? s3Key3Uri : (s3Key3Uri = Uri.parse(s3Key3UriString));
        }

        public void setS3Key3Uri(Uri s3Key3Uri) {
            // Keeps both copies in step, as setS3Key1Uri does.
            this.s3Key3Uri = s3Key3Uri;
            this.s3Key3UriString = s3Key3Uri == null ? null : s3Key3Uri.toString();
        }

        public Uri getS3Key4Uri() {
            // Rebuilds the Uri lazily, as getS3Key1Uri does, for slot four.
            return s3Key4Uri != null || s3Key4UriString == null ? s3Key4Uri : (s3Key4Uri = Uri.parse(s3Key4UriString));
        }

        public void setS3Key4Uri(Uri s3Key4Uri) {
            // Keeps both copies in step, as setS3Key1Uri does.
            this.s3Key4Uri = s3Key4Uri;
            this.s3Key4UriString = s3Key4Uri == null ? null : s3Key4Uri.toString();
        }

        public boolean isLoader() {
            return loader;
        }

        public void setLoader(boolean loader) {
            this.loader = loader;
        }


        // Shows the locally picked image when selected, otherwise loads the uploaded one.
        public static void loadS3Key1Image(ImageView imageView, String s3Key1, boolean iss3Key1Selected, Uri s3Key1Uri) {
            // Being static, it reads no state from an entry, so the caller passes one slot's key,
            // flag and Uri. The branch depends only on the flag, so the caller sets the flag
            // together with its Uri.
            if (iss3Key1Selected) {
                imageView.setImageURI(s3Key1Uri);
            } else {
                // Picasso loads asynchronously and fills the view when the download finishes. The
                // stored key is appended straight to a fixed base address.
                Picasso.get().load("https://media-cdn.example/" + s3Key1)
                        .into(imageView);
            }
        }

        // Shows the locally picked image when selected, otherwise loads the uploaded one.
        public static void loadS3Key2Image(ImageView imageView, String s3Key2, boolean iss3Key2Selected, Uri s3Key2Uri) {
            // Makes the same choice as loadS3Key1Image, for slot two.
            if (iss3Key2Selected) {
                imageView.setImageURI(s3Key2Uri);
            } else {
                Picasso.get().load("https://media-cdn.example/" + s3Key2)
                        .into(imageView);
            }
        }

        // Shows the locally picked image when selected, otherwise loads the uploaded one.
        public static void loadS3Key3Image(ImageView imageView, String s3Key3,
                                           boolean iss3Key3Selected, Uri s3Key3Uri) {
            // Makes the same choice as loadS3Key1Image, for slot three.
            if (iss3Key3Selected) {
                imageView.setImageURI(s3Key3Uri);
            } else {
                Picasso.get().load("https://media-cdn.example/" + s3Key3)
                        .into(imageView);
            }
        }

        // Shows the locally picked image when selected, otherwise loads the uploaded one.
        public static void loadS3Key4Image(ImageView imageView, String s3Key4,
                                           boolean iss3Key4Selected, Uri s3Key4Uri) {
            // Makes the same choice as loadS3Key1Image, for slot four.
            if (iss3Key4Selected) {
                imageView.setImageURI(s3Key4Uri);
            } else {
                Picasso.get().load("https://media-cdn.example/" + s3Key4)
                        .into(imageView);
            }
        }
    }
}
