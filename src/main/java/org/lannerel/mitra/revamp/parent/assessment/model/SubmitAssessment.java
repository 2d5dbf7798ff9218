/*
 * Request body built once through the constructor and written by Gson. With no getters or setters,
 * what the constructor receives is exactly what is sent.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of assessment/submitSubjAssessment: a student's answer to one paper, as the keys of the
 * answer images already uploaded under "assessment/".
 */
@Keep
public class SubmitAssessment {

    @Expose
    @SerializedName("questionPaperId")
    private String questionPaperId;

    @Expose
    @SerializedName("studentId")
    private String studentId;

    @Expose
    @SerializedName("std")
    private String std;

    @Expose
    @SerializedName("section")
    private String section;

    /**
     * Holds the keys under "assessment/", not local paths. Gson writes the list in its order, and
     * leaves the key out when the list is null, since Gson skips nulls by default.
     */
    @Expose
    @SerializedName("subjectiveSolImage")
    private List<String> subjectiveSolImage;

    public SubmitAssessment(String questionPaperId, String studentId, String std, String section, List<String> subjectiveSolImage) {
        this.questionPaperId = questionPaperId;
        this.studentId = studentId;
        this.std = std;
        this.section = section;
        this.subjectiveSolImage = subjectiveSolImage;
    }
}
