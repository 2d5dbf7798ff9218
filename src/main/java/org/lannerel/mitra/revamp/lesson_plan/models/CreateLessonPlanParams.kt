package org.lannerel.mitra.revamp.lesson_plan.models

import okhttp3.RequestBody
import okhttp3.MultipartBody
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field is one multipart part of the create request, named by its SerializedName key. All
 * default to null, so a caller sets only the parts it sends. Attachments use AttachmentPart while
 * text values use RequestBody. The chapter key maps to chapterName and homework_text and
 * classwork_text map to shorter property names.
 */
@Keep
data class CreateLessonPlanParams(
    @SerializedName("id")
    var id: RequestBody? = null,

    @SerializedName("attachment1")
    var attachment1: MultipartBody.Part? = null,

    @SerializedName("attachment2")
    var attachment2: MultipartBody.Part? = null,

    @SerializedName("audio_link1")
    var audioLink1: RequestBody? = null,

    @SerializedName("audio_link2")
    var audioLink2: RequestBody? = null,

    @SerializedName("audio_link3")
    var audioLink3: RequestBody? = null,

    @SerializedName("chapter_id")
    var chapterId: RequestBody? = null,

    @SerializedName("completion_days")
    var completionDays: RequestBody? = null,

    @SerializedName("description")
    var description: RequestBody? = null,

    @SerializedName("section_id")
    var sectionId: RequestBody? = null,

    @SerializedName("subject_id")
    var subjectId: RequestBody? = null,

    @SerializedName("teacher_id")
    var teacherId: RequestBody? = null,

    @SerializedName("title")
    var title: RequestBody? = null,

    @SerializedName("start_date")
    var startDate: RequestBody? = null,

    @SerializedName("mark_complete")
    var markComplete: RequestBody? = null,

    @SerializedName("remarks")
    var remarks: RequestBody? = null,

    @SerializedName("video_link1")
    var videoLink1: RequestBody? = null,

    @SerializedName("video_link2")
    var videoLink2: RequestBody? = null,

    @SerializedName("video_link3")
    var videoLink3: RequestBody? = null,

    @SerializedName("period_name")
    var period_name: RequestBody? = null,

    @SerializedName("chapter")
    var chapterName: RequestBody? = null,

    @SerializedName("homework_text")
    var homework: RequestBody? = null,

    @SerializedName("classwork_text")
    var classwork: RequestBody? = null
)
