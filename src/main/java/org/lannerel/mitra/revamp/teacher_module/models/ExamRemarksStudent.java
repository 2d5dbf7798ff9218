/*
 * Gson model of an exam-remarks response: section, exam and teacher details plus one row per
 * student with attendance, result and remark. Most getters pass the field through a UiUtils helper
 * instead of returning it raw. The top-level sectionId, teacherId, teacherName and studentList
 * getters return the raw field. Setters always store the value unchanged, so the helpers apply on
 * read.
 */
package org.lannerel.mitra.revamp.teacher_module.models;

import androidx.annotation.Keep;

import java.util.List;

import app.api.UiUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ExamRemarksStudent {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("class_display")
    @Expose
    private String classDisplay;
    @SerializedName("exam_id")
    @Expose
    private String examId;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("teacher_id")
    @Expose
    private String teacherId;
    @SerializedName("teacher_name")
    @Expose
    private String teacherName;
    @SerializedName("student_list")
    @Expose
    private List<StudentList> studentList = null;

    /**
     * Goes through emptyIfBlank, like examId and status.
     */
    public String getClassDisplay() {
        return UiUtils.emptyIfBlank(classDisplay);
    }

    public String getExamId() {
        return UiUtils.emptyIfBlank(examId);
    }

    /**
     * Unlike its neighbours, this returns the raw field, so it may be null when the key is
     * missing.
     */
    public String getSectionId() {
        return sectionId;
    }

    public String getStatus() {
        return UiUtils.emptyIfBlank(status);
    }

    public List<StudentList> getStudentList() {
        return studentList;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setClassDisplay(String classDisplay) {
        this.classDisplay = classDisplay;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentList(List<StudentList> studentList) {
        this.studentList = studentList;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * One student's row. Every getter here routes through a UiUtils helper, so callers read helper
     * output, not raw JSON.
     */
    @Keep
    public class StudentList {

        @SerializedName("student_id")
        @Expose
        private String studentId;
        @SerializedName("father_name")
        @Expose
        private String fatherName;
        @SerializedName("student_name")
        @Expose
        private String studentName;
        @SerializedName("roll_no")
        @Expose
        private String rollNo;
        @SerializedName("admission_no")
        @Expose
        private String admissionNo;
        @SerializedName("standard_id")
        @Expose
        private String standardId;
        @SerializedName("section_id")
        @Expose
        private String sectionId;
        @SerializedName("attendance")
        @Expose
        private String attendance;
        @SerializedName("result")
        @Expose
        private String result;
        @SerializedName("remark")
        @Expose
        private String remark;
        @SerializedName("remark_id")
        @Expose
        private String remarkId;

        /**
         * The four display fields (admission number, father name, roll number, student name) use
         * emptyIfBlankAlt. The ids, attendance, result and remark use emptyIfBlank, so changing
         * one helper affects only its group.
         */
        public String getAdmissionNo() {
            return UiUtils.emptyIfBlankAlt(admissionNo);
        }

        public String getAttendance() {
            return UiUtils.emptyIfBlank(attendance);
        }

        public String getFatherName() {
            return UiUtils.emptyIfBlankAlt(fatherName);
        }

        public String getRemark() {
            return UiUtils.emptyIfBlank(remark);
        }

        public String getRemarkId() {
            return UiUtils.emptyIfBlank(remarkId);
        }

        public String getResult() {
            return UiUtils.emptyIfBlank(result);
        }

        public String getRollNo() {
            return UiUtils.emptyIfBlankAlt(rollNo);
        }

        public String getSectionId() {
            return UiUtils.emptyIfBlank(sectionId);
        }

        public String getStandardId() {
            return UiUtils.emptyIfBlank(standardId);
        }

        public String getStudentId() {
            return UiUtils.emptyIfBlank(studentId);
        }

        public String getStudentName() {
            return UiUtils.emptyIfBlankAlt(studentName);
        }

        /**
         * Setters store values as given; the helper is applied only when the getter is called.
         */
        public void setAdmissionNo(String admissionNo) {
            this.admissionNo = admissionNo;
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRemarkId(String remarkId) {
            this.remarkId = remarkId;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setRollNo(String rollNo) {
            this.rollNo = rollNo;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public void setStandardId(String standardId) {
            this.standardId = standardId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }
    }

}
