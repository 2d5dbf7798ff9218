package org.lannerel.mitra.revamp.lesson_plan.models

import androidx.annotation.Keep
import wa.c_2

@Keep
data class ViewChapterResponse(
    @c_2("chapter")
    val chapter: Chapter,
    @c_2("message")
    val message: String,
    @c_2("status")
    val status: String
) {
    /**
     * Dates such as createdAt and tentativeStart stay as raw Strings, so any parsing or comparison
     * happens wherever they are used.
     */
    @Keep
    data class Chapter(
        @c_2("created_at")
        val createdAt: String,
        @c_2("estimated_duration")
        val estimatedDuration: String,
        @c_2("id")
        val id: String,
        @c_2("is_completed")
        val isCompleted: Boolean,
        @c_2("name")
        val name: String,
        @c_2("no_of_periods")
        val noOfPeriods: Int,
        @c_2("periods")
        val periods: List<Period>,
        @c_2("section")
        val section: String,
        @c_2("standard")
        val standard: String,
        @c_2("status")
        val status: String,
        @c_2("subject")
        val subject: String,
        @c_2("teacher")
        val teacher: String,
        @c_2("tentative_end")
        val tentativeEnd: String,
        @c_2("tentative_start")
        val tentativeStart: String,
        @c_2("updated_at")
        val updatedAt: String
    ) {
        /**
         * One scheduled period of the chapter; id is an Int here, unlike the String chapter id, so
         * the JSON value must parse as a number.
         */
        @Keep
        data class Period(
            @c_2("end_date")
            val endDate: String,
            @c_2("id")
            val id: Int,
            @c_2("is_approved")
            val isApproved: Boolean,
            @c_2("start_date")
            val startDate: String,
            @c_2("period_name")
            val period_name: String,
            @c_2("title")
            val title: String
        )
    }
}
