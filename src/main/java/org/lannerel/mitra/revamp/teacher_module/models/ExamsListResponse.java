/*
 * Gson model listing the exams for one section and teacher: teacher and section details, display
 * text, status, a flag for entering remarks, and the exams. Each exam carries a name, id and
 * subject count. Both the outer class and the nested exam class have full constructors, so they
 * can also be built in code.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public class ExamsListResponse {

    @SerializedName("teacher_id")
    private String teacher_id;

    @SerializedName("teacher_name")
    private String teacher_name;

    @SerializedName("section_id")
    private String section_id;

    @SerializedName("class_display")
    private String class_display;

    @SerializedName("exam_list")
    private ArrayList<ExamBaseModel> exam_list;

    @SerializedName("status")
    private String status;

    /**
     * A primitive boolean, so a missing key leaves it false and remarks count as not allowed.
     */
    @SerializedName("can_enter_remarks")
    private boolean can_enter_remarks;

    /**
     * Four Strings come first, then the list, status and flag. Swapping any two of the String
     * arguments compiles silently.
     */
    public ExamsListResponse(String teacher_id, String teacher_name, String section_id, String class_display, ArrayList<ExamBaseModel> exam_list, String status, boolean can_enter_remarks) {
        this.teacher_id = teacher_id;
        this.teacher_name = teacher_name;
        this.section_id = section_id;
        this.class_display = class_display;
        this.exam_list = exam_list;
        this.status = status;
        this.can_enter_remarks = can_enter_remarks;
    }

    public boolean getCan_enter_remarks() {
        return can_enter_remarks;
    }

    public String getClass_display() {
        return class_display;
    }

    public ArrayList<ExamBaseModel> getExam_list() {
        return exam_list;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setCan_enter_remarks(boolean can_enter_remarks) {
        this.can_enter_remarks = can_enter_remarks;
    }

    public void setClass_display(String class_display) {
        this.class_display = class_display;
    }

    public void setExam_list(ArrayList<ExamBaseModel> exam_list) {
        this.exam_list = exam_list;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    /**
     * A non-static inner class, so building one in code needs an outer instance, as in
     * response.new ExamBaseModel(...).
     */
    @Keep
    public class ExamBaseModel {

        @SerializedName("exam_name")
        private String exam_name;

        @SerializedName("exam_id")
        private String exam_id;

        /**
         * Held as a String, so arithmetic needs Integer.parseInt, which throws on non-numeric or
         * null text.
         */
        @SerializedName("subject_count")
        private String subject_count;

        public ExamBaseModel(String exam_name, String exam_id, String subject_count) {
            this.exam_name = exam_name;
            this.exam_id = exam_id;
            this.subject_count = subject_count;
        }

        public String getExam_id() {
            return exam_id;
        }

        public String getExam_name() {
            return exam_name;
        }

        public String getSubject_count() {
            return subject_count;
        }

        public void setExam_id(String exam_id) {
            this.exam_id = exam_id;
        }

        public void setExam_name(String exam_name) {
            this.exam_name = exam_name;
        }

        public void setSubject_count(String subject_count) {
            this.subject_count = subject_count;
        }
    }
}
