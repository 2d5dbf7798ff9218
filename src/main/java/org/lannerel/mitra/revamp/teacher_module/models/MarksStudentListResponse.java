/*
 * Models a response listing students for mark entry on one subject exam. Header fields identify
 * the exam, section, subject and teacher and give the mark limits, and student_list carries one
 * MarksStudentBaseModel per student. Gson fills the fields through the @SerializedName keys. Every
 * scalar, including marks and flags, arrives as a String, so callers parse them. The one accessor
 * with logic is setMarksEntered, which turns null into false.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class MarksStudentListResponse {
    @SerializedName("class_display")
    private String class_display;
    @SerializedName("exam_id")
    private String exam_id;
    /**
     * is_grade is a text flag, not a boolean, so callers compare its string value.
     */
    @SerializedName("is_grade")
    private String is_grade;
    /**
     * maximum_marks and passing_marks are numbers held as text; compared as strings, "9" sorts
     * after "40", so parse both before comparing marks against them.
     */
    @SerializedName("maximum_marks")
    private String maximum_marks;
    @SerializedName("passing_marks")
    private String passing_marks;
    @SerializedName("section_id")
    private String section_id;
    @SerializedName("status")
    private String status;
    /**
     * Null when the response omits student_list, since no initializer sets it; check before
     * iterating.
     */
    @SerializedName("student_list")
    private ArrayList<MarksStudentBaseModel> student_list;
    @SerializedName("subject_code")
    private String subject_code;
    @SerializedName("subject_exam_id")
    private String subject_exam_id;
    @SerializedName("subject_name")
    private String subject_name;
    @SerializedName("teacher_id")
    private String teacher_id;
    @SerializedName("teacher_name")
    private String teacher_name;

    public String getClass_display() {
        return class_display;
    }

    public void setClass_display(String class_display) {
        this.class_display = class_display;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getIs_grade() {
        return is_grade;
    }

    public void setIs_grade(String is_grade) {
        this.is_grade = is_grade;
    }

    public String getMaximum_marks() {
        return maximum_marks;
    }

    public void setMaximum_marks(String maximum_marks) {
        this.maximum_marks = maximum_marks;
    }

    public String getPassing_marks() {
        return passing_marks;
    }

    public void setPassing_marks(String passing_marks) {
        this.passing_marks = passing_marks;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so edits made through it change this response.
     */
    public ArrayList<MarksStudentBaseModel> getStudent_list() {
        return student_list;
    }

    public void setStudent_list(ArrayList<MarksStudentBaseModel> student_list) {
        this.student_list = student_list;
    }

    public String getSubject_code() {
        return subject_code;
    }

    public void setSubject_code(String subject_code) {
        this.subject_code = subject_code;
    }

    public String getSubject_exam_id() {
        return subject_exam_id;
    }

    public void setSubject_exam_id(String subject_exam_id) {
        this.subject_exam_id = subject_exam_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }


    /**
     * Non-static inner class; building one in code needs an enclosing response, as in response.new
     * MarksStudentBaseModel().
     */
    @Keep
    public class MarksStudentBaseModel {
        @SerializedName("admission_no")
        private String admission_no;
        @SerializedName("father_name")
        private String father_name;
        @SerializedName("is_absent")
        private String is_absent;
        @SerializedName("mark_id")
        private String mark_id;
        /**
         * Marks are text, so an empty or non-numeric value reaches callers unchanged.
         */
        @SerializedName("marks")
        private String marks;
        @SerializedName("roll_no")
        private String roll_no;
        @SerializedName("section_id")
        private String section_id;
        @SerializedName("student_id")
        private String student_id;
        @SerializedName("student_name")
        private String student_name;
        @SerializedName("standard_id")
        private String standard_id;

        /**
         * A Boolean wrapper, so the field is null when mark_entered is missing from the JSON; Gson
         * writes the field directly and does not call setMarksEntered.
         */
        @SerializedName("mark_entered")
        private Boolean marksEntered;

        public String getAdmission_no() {
            return admission_no;
        }

        public void setAdmission_no(String admission_no) {
            this.admission_no = admission_no;
        }

        public String getFather_name() {
            return father_name;
        }

        public void setFather_name(String father_name) {
            this.father_name = father_name;
        }

        public String getIs_absent() {
            return is_absent;
        }

        public void setIs_absent(String is_absent) {
            this.is_absent = is_absent;
        }

        public String getMark_id() {
            return mark_id;
        }

        public void setMark_id(String mark_id) {
            this.mark_id = mark_id;
        }

        public String getMarks() {
            return marks;
        }

        public void setMarks(String marks) {
            this.marks = marks;
        }

        public String getRoll_no() {
            return roll_no;
        }

        public void setRoll_no(String roll_no) {
            this.roll_no = roll_no;
        }

        public String getSection_id() {
            return section_id;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getStandard_id() {
            return standard_id;
        }

        public void setStandard_id(String standard_id) {
            this.standard_id = standard_id;
        }

        /**
         * Can return null for rows built by Gson, so unboxing it in a test like if
         * (getMarksEntered()) throws NullPointerException; Boolean.TRUE.equals(getMarksEntered())
         * treats null as false.
         */
        public Boolean getMarksEntered() {
            return marksEntered;
        }

        /**
         * Maps null to false, so after setMarksEntered(null) the getter returns false rather than
         * null; true and false are stored as given.
         */
        public void setMarksEntered(Boolean marksEntered) {
            if (marksEntered == null) {
                this.marksEntered = false;
            } else {
                this.marksEntered = marksEntered;
            }

        }
    }

}
