/*
 * Gson fills each row from the teacher's test list. Serializable lets it ride in an Intent extra,
 * and sections parses into an ArrayList, which is itself Serializable, so the whole object can be
 * written.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subjective test a teacher set: its name, subject, class, the sections it went to and the
 * exam date. It travels to the students' list as the "assessmentExam" extra.
 */
@Keep
public class TeacherAssessment implements Serializable {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("testName")
    private String testName;

    /**
     * The JSON key is "subject", but the field and getter say testSubject.
     */
    @Expose
    @SerializedName("subject")
    private String testSubject;

    @Expose
    @SerializedName("std")
    private String std;

    @Expose
    @SerializedName("sections")
    private List<String> sections;

    @Expose
    @SerializedName("examDate")
    private String examDate;

    public String getExamDate() {
        return examDate;
    }

    public String getId() {
        return id;
    }

    public List<String> getSections() {
        return sections;
    }

    public String getStd() {
        return std;
    }

    public String getTestName() {
        return testName;
    }

    public String getTestSubject() {
        return testSubject;
    }

    /**
     * The only mutator: a value set here replaces the server's examDate for every later reader of
     * this object.
     */
    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }
}
