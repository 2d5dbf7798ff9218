/*
 * Maps a Gson-parsed revise-and-assess reply. The outer object carries a message and one
 * section-subject payload, which pairs shared planning links with a list of exams, each exam
 * holding its own document links.
 */
package org.lannerel.mitra.revamp.cydabex.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReviseAndAssesmentResponse(
    @SerializedName("message") val message: String,
    @SerializedName("reviseAndAssessSectionSubjectResponse") val reviseAndAssessSectionSubjectResponse: ReviseAndAssessSectionSubjectResponse
) {

    @Keep
    data class ReviseAndAssessSectionSubjectResponse(
        @SerializedName("assessmentPlanningData") val assessmentPlanningData: AssessmentPlanningData,
        @SerializedName("reviseAndAssessExamsList") val reviseAndAssessExamsList: List<ReviseAndAssessExams>
    ) {

        @Keep
        data class AssessmentPlanningData(
            @SerializedName("blueprintUrl") val blueprintUrl: String,
            @SerializedName("syllabusUrl") val syllabusUrl: String
        )

        /**
         * examDate arrives as a list of ints, not a string. expanded stays false when absent from
         * the JSON, and it is the only var, so it can be toggled after parsing.
         */
        @Keep
        data class ReviseAndAssessExams(
            @SerializedName("answerKeyPdfUrl") val answerKeyPdfUrl: String,
            @SerializedName("classPerformancePdfUrl") val classPerformancePdfUrl: String,
            @SerializedName("examDate") val examDate: List<Int>,
            @SerializedName("examName") val examName: String,
            @SerializedName("examinationType") val examinationType: String,
            @SerializedName("prsTeacherCopy") val prsTeacherCopy: String,
            @SerializedName("studentPRSDistribuition") val studentPRSDistribuition: String,
            @SerializedName("expanded") var expanded: Boolean = false
        )
    }

}
