/*
 * Models a response listing the subjects of one exam for a class section and teacher, each as a
 * SubjectBaseModel with its exam schedule, mark limits and counts. Gson fills the fields through
 * the @SerializedName keys. Every value, numeric ones included, is kept as a String, so parsing
 * and validation fall to the caller. The accessors only get and set fields.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class SubjectListResponse {
    /**
     * class_display is ready-made display text; the ids beside it (exam_id, section_id,
     * teacher_id) are strings, so compare them with equals, not ==.
     */
    @SerializedName("class_display")
    private String class_display;
    @SerializedName("exam_id")
    private String exam_id;
    @SerializedName("section_id")
    private String section_id;
    @SerializedName("status")
    private String status;
    /**
     * Null when subject_list is absent, while an empty JSON array gives an empty list, so a caller
     * that iterates must handle both.
     */
    @SerializedName("subject_list")
    private ArrayList<SubjectBaseModel> subject_list;
    @SerializedName("teacher_id")
    private String teacher_id;
    @SerializedName("teacher_name")
    private String teacher_name;

    public String getClass_display() {
        return class_display;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list, so sorting or removing entries through it changes this response.
     */
    public ArrayList<SubjectBaseModel> getSubject_list() {
        return subject_list;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setClass_display(String class_display) {
        this.class_display = class_display;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject_list(ArrayList<SubjectBaseModel> subject_list) {
        this.subject_list = subject_list;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    /**
     * Inner, non-static class, distinct from
     * TeacherClassesResponse.TeacherClassBaseModel.SubjectBaseModel despite the shared simple
     * name; creating one needs an enclosing SubjectListResponse.
     */
    @Keep
    public class SubjectBaseModel {
        /**
         * The JSON key "subject_id" fills a field named co_scholastic_id, which
         * getCo_scholastic_id returns; match on subject_id when reading the API.
         */
        @SerializedName("subject_id")
        private String co_scholastic_id;
        @SerializedName("description")
        private String description;
        /**
         * start_time and end_time are raw strings with no format checked here, so any conversion
         * to times happens in callers.
         */
        @SerializedName("end_time")
        private String end_time;
        @SerializedName("is_grade")
        private String is_grade;
        /**
         * maximum_marks, passing_marks and total_marks are numbers as text; a string comparison
         * puts "9" after "80", so parse them before comparing.
         */
        @SerializedName("maximum_marks")
        private String maximum_marks;
        @SerializedName("passing_marks")
        private String passing_marks;
        /**
         * sequence is also text, so sorting it as a string places "10" before "2"; parse it for
         * numeric order.
         */
        @SerializedName("sequence")
        private String sequence;
        @SerializedName("start_time")
        private String start_time;
        @SerializedName("subject_code")
        private String subject_code;
        @SerializedName("subject_exam_id")
        private String subject_exam_id;
        @SerializedName("subject_group")
        private String subject_group;
        @SerializedName("subject_name")
        private String subject_name;
        @SerializedName("total_marks")
        private String total_marks;
        /**
         * A count held as text; Integer.parseInt throws NumberFormatException on null, empty or
         * non-numeric values.
         */
        @SerializedName("total_student")
        private String total_student;

        public String getCo_scholastic_id() {
            return co_scholastic_id;
        }

        public String getDescription() {
            return description;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getIs_grade() {
            return is_grade;
        }

        public String getMaximum_marks() {
            return maximum_marks;
        }

        public String getPassing_marks() {
            return passing_marks;
        }

        public String getSequence() {
            return sequence;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getSubject_code() {
            return subject_code;
        }

        public String getSubject_exam_id() {
            return subject_exam_id;
        }

        public String getSubject_group() {
            return subject_group;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getTotal_marks() {
            return total_marks;
        }

        public String getTotal_student() {
            return total_student;
        }

        public void setCo_scholastic_id(String co_scholastic_id) {
            this.co_scholastic_id = co_scholastic_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setIs_grade(String is_grade) {
            this.is_grade = is_grade;
        }

        public void setMaximum_marks(String maximum_marks) {
            this.maximum_marks = maximum_marks;
        }

        public void setPassing_marks(String passing_marks) {
            this.passing_marks = passing_marks;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setSubject_code(String subject_code) {
            this.subject_code = subject_code;
        }

        public void setSubject_exam_id(String subject_exam_id) {
            this.subject_exam_id = subject_exam_id;
        }

        public void setSubject_group(String subject_group) {
            this.subject_group = subject_group;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        /**
         * Stores the text as given; nothing checks that it is numeric or within maximum_marks.
         */
        public void setTotal_marks(String total_marks) {
            this.total_marks = total_marks;
        }

        public void setTotal_student(String total_student) {
            this.total_student = total_student;
        }
    }
}
