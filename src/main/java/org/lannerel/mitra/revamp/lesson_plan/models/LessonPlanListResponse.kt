package org.lannerel.mitra.revamp.lesson_plan.models

import androidx.annotation.Keep
import java.io.Serializable
import wa.c_2

/**
 * Keep stops shrinking from renaming or removing this class, and each property is bound to its
 * JSON key through c_2, so a Kotlin name can change only if its c_2 key stays the same.
 * Serializable lets the whole response pass through a Bundle or Intent.
 */
@Keep
data class LessonPlanListResponse(

    @c_2("lesson_plans") val lessonPlans: List<LessonPlan>,
    @c_2("message") val message: String,
    @c_2("status") val status: String,

    ) : Serializable {
    /**
     * Also Keep and Serializable, because a Serializable outer class writes this nested list too.
     * Most counts and ids here are Strings, while sectionId, subjectId and teacherId are Int, so
     * parsing each one must match what the server sends for that key.
     */
    @Keep
    data class LessonPlan(
        @c_2("chapter") val chapter: String,
        @c_2("chapter_id") val chapter_id: String,
        @c_2("period_name") val period_name: String,
        @c_2("reject_cnt") val reject_cnt: String,
        @c_2("reject_remark") val reject_remark: String,
        @c_2("session") val session: String,
        @c_2("teacher") val teacher: String,
        @c_2("created_at") val createdAt: String,
        @c_2("description") val description: String,
        @c_2("homework_text") val homework: String,
        @c_2("classwork_text") val classwork: String,
        @c_2("end_date") val endDate: String,
        @c_2("id") val id: String,
        @c_2("is_approved") val isApproved: Boolean,
        @c_2("mark_complete") val markComplete: Boolean,
        @c_2("no_of_days") val noOfDays: String,
        @c_2("remarks") val remarks: String,
        @c_2("section_id") val sectionId: Int,
        @c_2("start_date") val startDate: String,
        @c_2("status") val status: String,
        @c_2("subject_id") val subjectId: Int,
        @c_2("teacher_id") val teacherId: Int,
        @c_2("title") val title: String,
        @c_2("updated_at") val updatedAt: String,
        @c_2("subject") val subject: String,
        @c_2("section") val section: String,
        @c_2("standard") val standard: String,


        @c_2("audio_link1")
        val audioLink1: String,
        @c_2("audio_link2")
        val audioLink2: String,
        @c_2("audio_link3")
        val audioLink3: String,
        @c_2("video_link1")
        val videoLink1: String,
        @c_2("video_link2")
        val videoLink2: String,
        @c_2("video_link3")
        val videoLink3: String,
        @c_2("attachment1")
        val attachment1: String,
        @c_2("attachment2")
        val attachment2: String,
        @c_2("attachment1_id")
        val attachment1_id: String,
        @c_2("attachment2_id")
        val attachment2_id: String,

        ) : Serializable
}
