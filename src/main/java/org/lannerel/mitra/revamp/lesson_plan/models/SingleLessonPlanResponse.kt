/*
 * Models the JSON reply for one lesson plan: a status, a message and the plan itself, each bound
 * to its snake_case key when Gson reads the body. The lesson_plan property is typed
 * LessonPlanListResponse.LessonPlan, so the parsed plan takes that class's shape, not the shape of
 * the nested LessonPlan declared here.
 */
package org.lannerel.mitra.revamp.lesson_plan.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SingleLessonPlanResponse(
    @SerializedName("lesson_plan")
    val lessonPlan: LessonPlanListResponse.LessonPlan,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
) {
    /**
     * Each key maps to a String or Boolean except status, typed Any, so Gson stores whatever JSON
     * type arrives there, such as a String, a Double or a map.
     */
    @Keep
    data class LessonPlan(
        @SerializedName("attachment1")
        val attachment1: String,
        @SerializedName("attachment2")
        val attachment2: String,
        @SerializedName("audio_link1")
        val audioLink1: String,
        @SerializedName("audio_link2")
        val audioLink2: String,
        @SerializedName("audio_link3")
        val audioLink3: String,
        @SerializedName("chapter")
        val chapter: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("end_date")
        val endDate: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("is_approved")
        val isApproved: Boolean,
        @SerializedName("mark_complete")
        val markComplete: Boolean,
        @SerializedName("no_of_days")
        val noOfDays: String,
        @SerializedName("remarks")
        val remarks: String,
        @SerializedName("section_id")
        val sectionId: String,
        @SerializedName("start_date")
        val startDate: String,
        @SerializedName("status")
        val status: Any,
        @SerializedName("subject_id")
        val subjectId: String,
        @SerializedName("teacher_id")
        val teacherId: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("updated_at")
        val updatedAt: String,
        @SerializedName("video_link1")
        val videoLink1: String,
        @SerializedName("video_link2")
        val videoLink2: String,
        @SerializedName("video_link3")
        val videoLink3: String
    )
}
