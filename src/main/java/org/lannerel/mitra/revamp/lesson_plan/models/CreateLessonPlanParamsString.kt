package org.lannerel.mitra.revamp.lesson_plan.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Every field is a nullable String defaulting to null, so the class can be built with no arguments
 * and filled in later. Values such as completion_days, start_date and mark_complete are held as
 * text, and the names given in c_2 are the keys to keep unchanged.
 */
@Keep
data class CreateLessonPlanParamsString(
    @c_2("id")
    var id: String? = null,
    @c_2("audio_link1")
    var audioLink1: String? = null,
    @c_2("audio_link2")
    var audioLink2: String? = null,
    @c_2("audio_link3")
    var audioLink3: String? = null,
    @c_2("chapter_id")
    var chapterId: String? = null,
    @c_2("completion_days")
    var completionDays: String? = null,
    @c_2("description")
    var description: String? = null,
    @c_2("section_id")
    var sectionId: String? = null,
    @c_2("subject_id")
    var subjectId: String? = null,
    @c_2("teacher_id")
    var teacherId: String? = null,
    @c_2("title")
    var title: String? = null,
    @c_2("start_date")
    var startDate: String? = null,
    @c_2("mark_complete")
    var markComplete: String? = null,
    @c_2("remarks")
    var remarks: String? = null,
    @c_2("video_link1")
    var videoLink1: String? = null,
    @c_2("video_link2")
    var videoLink2: String? = null,
    @c_2("video_link3")
    var videoLink3: String? = null,
    @c_2("period_name")
    var period_name: String? = null,
    @c_2("chapter")
    var chapterName: String? = null,
)
