/*
 * Request body filled once by the constructor and written out by Gson. Nothing reads it back, so
 * the constructor's arguments are exactly what is sent.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of assessment/checkedSubjAssessment: the teacher's marks, remark and the keys of the
 * checked answer images for one student's answer.
 */
@Keep
public class TeacherSubmitAssessmentModel {

    @Expose
    @SerializedName("questionPaperId")
    private String questionPaperId;

    @Expose
    @SerializedName("studentId")
    private String studentId;

    /**
     * Marks go as text, exactly as passed; any limit to the test's maximum must be applied before
     * construction.
     */
    @Expose
    @SerializedName("marksObtained")
    private String marksObtained;

    @Expose
    @SerializedName("comment")
    private String comment;

    /**
     * Keys of the checked images already uploaded, not local files.
     */
    @Expose
    @SerializedName("checkedSubjSolImage")
    private List<String> checkedSubjSolImage;

    public TeacherSubmitAssessmentModel(String questionPaperId, String studentId, String marksObtained, String comment, List<String> checkedSubjSolImage) {
        this.questionPaperId = questionPaperId;
        this.studentId = studentId;
        this.marksObtained = marksObtained;
        this.comment = comment;
        this.checkedSubjSolImage = checkedSubjSolImage;
    }
}
