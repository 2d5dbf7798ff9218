/*
 * Request body with one field. Gson writes it under the "questionPaperId" key, and there is no
 * getter because nothing reads it back.
 */
package org.lannerel.mitra.revamp.parent.assessment.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of assessment/getSubjectiveStudentsPerformance: the test whose students' answers are
 * listed.
 */
@Keep
public class StudentAssessmentListParams {

    @Expose
    @SerializedName("questionPaperId")
    private String questionPaperId;

    public StudentAssessmentListParams(String questionPaperId) {
        this.questionPaperId = questionPaperId;
    }
}
