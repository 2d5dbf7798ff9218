/*
 * Holds the values for creating a lesson plan in one mutable data class, where every field is
 * nullable and defaults to null, so a caller can build it with named arguments or fill it in step
 * by step. Every plain value, even counts, dates and flags such as completion_days, start_date and
 * mark_complete, is carried as a String, while the two attachments are OkHttp multipart parts.
 */
package org.lannerel.mitra.revamp.lesson_plan.models

import okhttp3.MultipartBody
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateLessonPlanStringParams(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("attachment1")
    var attachment1: MultipartBody.Part? = null,
    @SerializedName("attachment2")
    var attachment2: MultipartBody.Part? = null,
    @SerializedName("audio_link1")
    var audioLink1: String? = null,
    @SerializedName("audio_link2")
    var audioLink2: String? = null,
    @SerializedName("audio_link3")
    var audioLink3: String? = null,
    @SerializedName("chapter")
    var chapter: String? = null,
    @SerializedName("completion_days")
    var completionDays: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("section_id")
    var sectionId: String? = null,
    @SerializedName("subject_id")
    var subjectId: String? = null,
    @SerializedName("teacher_id")
    var teacherId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("mark_complete")
    var markComplete: String? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("video_link1")
    var videoLink1: String? = null,
    @SerializedName("video_link2")
    var videoLink2: String? = null,
    @SerializedName("video_link3")
    var videoLink3: String? = null
)
