package org.lannerel.mitra.revamp.lesson_plan.models

import http.MediaPart
import http.MultipartParts
import androidx.annotation.Keep
import json.SerializedName

/**
 * Each field is one multipart part of the create request, named by its SerializedName key. All
 * default to null, so a caller sets only the parts it sends. Attachments use AttachmentPart while
 * text values use MediaPart. The chapter key maps to chapterName and homework_text and
 * classwork_text map to shorter property names.
 */
@Keep
data class CreateLessonPlanParams(
    @SerializedName("id")
    var id: MediaPart? = null,

    @SerializedName("attachment1")
    var attachment1: MultipartParts.AttachmentPart? = null,

    @SerializedName("attachment2")
    var attachment2: MultipartParts.AttachmentPart? = null,

    @SerializedName("audio_link1")
    var audioLink1: MediaPart? = null,

    @SerializedName("audio_link2")
    var audioLink2: MediaPart? = null,

    @SerializedName("audio_link3")
    var audioLink3: MediaPart? = null,

    @SerializedName("chapter_id")
    var chapterId: MediaPart? = null,

    @SerializedName("completion_days")
    var completionDays: MediaPart? = null,

    @SerializedName("description")
    var description: MediaPart? = null,

    @SerializedName("section_id")
    var sectionId: MediaPart? = null,

    @SerializedName("subject_id")
    var subjectId: MediaPart? = null,

    @SerializedName("teacher_id")
    var teacherId: MediaPart? = null,

    @SerializedName("title")
    var title: MediaPart? = null,

    @SerializedName("start_date")
    var startDate: MediaPart? = null,

    @SerializedName("mark_complete")
    var markComplete: MediaPart? = null,

    @SerializedName("remarks")
    var remarks: MediaPart? = null,

    @SerializedName("video_link1")
    var videoLink1: MediaPart? = null,

    @SerializedName("video_link2")
    var videoLink2: MediaPart? = null,

    @SerializedName("video_link3")
    var videoLink3: MediaPart? = null,

    @SerializedName("period_name")
    var period_name: MediaPart? = null,

    @SerializedName("chapter")
    var chapterName: MediaPart? = null,

    @SerializedName("homework_text")
    var homework: MediaPart? = null,

    @SerializedName("classwork_text")
    var classwork: MediaPart? = null
)
