package org.lannerel.mitra.revamp.lesson_plan.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so the class can be built with no arguments
 * and filled in later. Values such as completion_days, start_date and mark_complete are held as
 * text, and the names given in SerializedName are the keys to keep unchanged.
 */
@Keep
data class CreateLessonPlanParamsString(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("audio_link1")
    var audioLink1: String? = null,
    @SerializedName("audio_link2")
    var audioLink2: String? = null,
    @SerializedName("audio_link3")
    var audioLink3: String? = null,
    @SerializedName("chapter_id")
    var chapterId: String? = null,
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
    var videoLink3: String? = null,
    @SerializedName("period_name")
    var period_name: String? = null,
    @SerializedName("chapter")
    var chapterName: String? = null,
)
