/*
 * Holds a JSON reply that Gson maps field by field through @SerializedName: a top level with
 * status, message, an access flag and two lists of grouping objects, each grouping holding two
 * lists of per-subject homework records. The three levels are nested inner classes, so each
 * grouping or record object is tied to an enclosing instance. No logic runs here: getters and
 * setters only read and write fields. A key missing from the JSON leaves its field at the Java
 * default, null for objects and lists and false for booleans, so callers must check lists for null
 * before iterating.
 */
package org.lannerel.mitra.revamp.admin.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Keeps the class and its members from being removed when the app is shrunk, so Gson can still
 * find the fields by reflection.
 */
@Keep
public class PreviousHomeworkResponse implements Serializable {

    /**
     * Class-level groupings under the key "homeworks"; null, not empty, when the key is absent.
     */
    @SerializedName("homeworks")
    private ArrayList<HomeWorkClassObject> homeworks;

    /**
     * Primitive boolean, so an absent "hw_access" key reads as false and cannot be told apart from
     * an explicit false.
     */
    @SerializedName("hw_access")
    private boolean hw_access;

    /**
     * Second list using the same grouping type; the student-named fields of the grouping are the
     * ones that can carry values for these entries.
     */
    @SerializedName("individual_homeworks")
    private ArrayList<HomeWorkClassObject> individual_homeworks;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    /**
     * No-argument constructor that creates an empty holder for Gson or for callers that fill it
     * through the setters.
     */
    public PreviousHomeworkResponse() {
    }

    public ArrayList<HomeWorkClassObject> getHomeworks() {
        return homeworks;
    }

    public ArrayList<HomeWorkClassObject> getIndividual_homeworks() {
        return individual_homeworks;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHw_access() {
        return hw_access;
    }

    public void setHomeworks(ArrayList<HomeWorkClassObject> homeworks) {
        this.homeworks = homeworks;
    }

    public void setHw_access(boolean hw_access) {
        this.hw_access = hw_access;
    }

    public void setIndividual_homeworks(ArrayList<HomeWorkClassObject> individual_homeworks) {
        this.individual_homeworks = individual_homeworks;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing reply, and Java
     * serialization writes that enclosing object as well; both are Serializable, which lets this
     * work.
     */
    @Keep
    public class HomeWorkClassObject implements Serializable {
        @SerializedName("display_name")
        private String display_name;

        /**
         * Same Java name as the outer list but a different element type: records here are
         * SubjectHomeworkBase, not groupings.
         */
        @SerializedName("homeworks")
        private ArrayList<SubjectHomeworkBase> homeworks;

        @SerializedName("section")
        private String section;

        @SerializedName("section_id")
        private String section_id;

        @SerializedName("standard")
        private String standard;

        @SerializedName("student id")
        private String student_id;

        @SerializedName("student name")
        private String student_name;

        @SerializedName("student section")
        private String student_section;

        @SerializedName("student standard")
        private String student_standard;

        /**
         * A second list of the same record type under "subjects"; it is parsed independently of
         * the "homeworks" list, and either can be null.
         */
        @SerializedName("subjects")
        private ArrayList<SubjectHomeworkBase> subjects;


        public  HomeWorkClassObject(){

        }

        public String getDisplay_name() {
            return display_name;
        }

        public ArrayList<SubjectHomeworkBase> getHomeworks() {
            return homeworks;
        }

        public String getSection() {
            return section;
        }

        public String getSection_id() {
            return section_id;
        }

        public String getStandard() {
            return standard;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getStudent_section() {
            return student_section;
        }

        public String getStudent_standard() {
            return student_standard;
        }

        public ArrayList<SubjectHomeworkBase> getSubjects() {
            return subjects;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public void setHomeworks(ArrayList<SubjectHomeworkBase> homeworks) {
            this.homeworks = homeworks;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public void setStudent_section(String student_section) {
            this.student_section = student_section;
        }

        public void setStudent_standard(String student_standard) {
            this.student_standard = student_standard;
        }

        public void setSubjects(ArrayList<SubjectHomeworkBase> subjects) {
            this.subjects = subjects;
        }

        /**
         * One homework entry for a subject, nested one level deeper and so bound to an enclosing
         * grouping instance.
         */
        @Keep
        public class SubjectHomeworkBase implements Serializable{

            /**
             * Up to three attachment locations, each an independent nullable string under its own
             * key; a record with one attachment leaves the other two null.
             */
            @SerializedName("attachment_location")
            private String attachment_location;

            @SerializedName("attachment_location2")
            private String attachment_location2;

            @SerializedName("attachment_location3")
            private String attachment_location3;

            @SerializedName("attachment_name")
            private String attachment_name;

            @SerializedName("attachment_type")
            private String attachment_type;

            @SerializedName("description")
            private String description;

            /**
             * Kept as the raw text sent in the JSON; no date parsing happens here.
             */
            @SerializedName("due_date")
            private String due_date;

            /**
             * Read from the JSON as is, not computed from due_date, so the two can disagree if the
             * server sends them that way.
             */
            @SerializedName("due_date_expired")
            private boolean due_date_expired;

            /**
             * The Java name differs from the JSON key "link"; the annotation alone binds them.
             */
            @SerializedName("link")
            private String homeworkLink;

            @SerializedName("homework_date")
            private String homework_date;

            @SerializedName("homework_given")
            private String homework_given;

            @SerializedName("homework_id")
            private String homework_id;

            /**
             * Bound to "hw_uploaded"; a missing key reads as false, the same as not submitted.
             */
            @SerializedName("hw_uploaded")
            private boolean isHomeworkSubmittedByStudent;

            /**
             * Independent of the grouping's own section_id field; nothing here copies one into the
             * other.
             */
            @SerializedName("section_id")
            private String section_id;

            @SerializedName("subject")
            private String subject;

            @SerializedName("subject_id")
            private String subject_id;


            public SubjectHomeworkBase () {

            }


            public String getAttachment_location() {
                return attachment_location;
            }

            public String getAttachment_location2() {
                return attachment_location2;
            }

            public String getAttachment_location3() {
                return attachment_location3;
            }

            public String getAttachment_name() {
                return attachment_name;
            }

            public String getAttachment_type() {
                return attachment_type;
            }

            public String getDescription() {
                return description;
            }

            public String getDue_date() {
                return due_date;
            }

            public boolean isDue_date_expired() {
                return due_date_expired;
            }

            public String getHomeworkLink() {
                return homeworkLink;
            }

            public String getHomework_date() {
                return homework_date;
            }

            public String getHomework_given() {
                return homework_given;
            }

            public String getHomework_id() {
                return homework_id;
            }

            public String getSection_id() {
                return section_id;
            }

            public String getSubject() {
                return subject;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public boolean isHomeworkSubmittedByStudent() {
                return isHomeworkSubmittedByStudent;
            }

            public void setAttachment_location(String attachment_location) {
                this.attachment_location = attachment_location;
            }

            public void setAttachment_location2(String attachment_location2) {
                this.attachment_location2 = attachment_location2;
            }

            public void setAttachment_location3(String attachment_location3) {
                this.attachment_location3 = attachment_location3;
            }

            public void setAttachment_name(String attachment_name) {
                this.attachment_name = attachment_name;
            }

            public void setAttachment_type(String attachment_type) {
                this.attachment_type = attachment_type;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDue_date(String due_date) {
                this.due_date = due_date;
            }

            public void setDue_date_expired(boolean due_date_expired) {
                this.due_date_expired = due_date_expired;
            }

            public void setHomeworkLink(String homeworkLink) {
                this.homeworkLink = homeworkLink;
            }

            /**
             * Assigns the bare field name because the field and the getter share the name
             * isHomeworkSubmittedByStudent.
             */
            public void setHomeworkSubmittedByStudent(boolean homeworkSubmittedByStudent) {
                isHomeworkSubmittedByStudent = homeworkSubmittedByStudent;
            }

            public void setHomework_date(String homework_date) {
                this.homework_date = homework_date;
            }

            public void setHomework_given(String homework_given) {
                this.homework_given = homework_given;
            }

            public void setHomework_id(String homework_id) {
                this.homework_id = homework_id;
            }

            public void setSection_id(String section_id) {
                this.section_id = section_id;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setSubject_id(String subject_id) {
                this.subject_id = subject_id;
            }

        }
    }
}
