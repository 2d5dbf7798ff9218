/*
 * Maps a lesson plan list reply from JSON into Kotlin objects through Gson: the outer object
 * carries the list together with the reply's message and status strings, and each list entry
 * becomes one nested LessonPlan. Both classes are plain data holders with no logic, so equality,
 * copy and toString come from the data class contract, and a change to any JSON key must be made
 * in its SerializedName.
 */
package org.lannerel.mitra.revamp.lesson_plan.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing this class, and each property is bound to its
 * JSON key through SerializedName, so a Kotlin name can change only if its SerializedName key stays the same.
 * Serializable lets the whole response pass through a Bundle or Intent.
 */
@Keep
data class LessonPlanListResponse(

    @SerializedName("lesson_plans") val lessonPlans: List<LessonPlan>,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String,

    ) : Serializable {
    /**
     * One lesson plan as sent by the server. It must stay Serializable, since Java serialization
     * of the outer response writes every list element and a non-serializable entry would throw
     * NotSerializableException. The declared types must match the JSON: section_id, subject_id and
     * teacher_id are read as numbers, and is_approved and mark_complete as booleans. All other
     * fields, including id and chapter_id, are strings. Media comes in fixed slots: three audio
     * links, three video links, and two attachments, each paired with its own id field.
     */
    @Keep
    data class LessonPlan(
        @SerializedName("chapter") val chapter: String,
        @SerializedName("chapter_id") val chapter_id: String,
        @SerializedName("period_name") val period_name: String,
        @SerializedName("reject_cnt") val reject_cnt: String,
        @SerializedName("reject_remark") val reject_remark: String,
        @SerializedName("session") val session: String,
        @SerializedName("teacher") val teacher: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("description") val description: String,
        @SerializedName("homework_text") val homework: String,
        @SerializedName("classwork_text") val classwork: String,
        @SerializedName("end_date") val endDate: String,
        @SerializedName("id") val id: String,
        @SerializedName("is_approved") val isApproved: Boolean,
        @SerializedName("mark_complete") val markComplete: Boolean,
        @SerializedName("no_of_days") val noOfDays: String,
        @SerializedName("remarks") val remarks: String,
        @SerializedName("section_id") val sectionId: Int,
        @SerializedName("start_date") val startDate: String,
        @SerializedName("status") val status: String,
        @SerializedName("subject_id") val subjectId: Int,
        @SerializedName("teacher_id") val teacherId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("updated_at") val updatedAt: String,
        @SerializedName("subject") val subject: String,
        @SerializedName("section") val section: String,
        @SerializedName("standard") val standard: String,


        @SerializedName("audio_link1")
        val audioLink1: String,
        @SerializedName("audio_link2")
        val audioLink2: String,
        @SerializedName("audio_link3")
        val audioLink3: String,
        @SerializedName("video_link1")
        val videoLink1: String,
        @SerializedName("video_link2")
        val videoLink2: String,
        @SerializedName("video_link3")
        val videoLink3: String,
        @SerializedName("attachment1")
        val attachment1: String,
        @SerializedName("attachment2")
        val attachment2: String,
        @SerializedName("attachment1_id")
        val attachment1_id: String,
        @SerializedName("attachment2_id")
        val attachment2_id: String,

        ) : Serializable
}
