/*
 * Gson model for a chapter-view response: the top-level object wraps one chapter with a message
 * and status, and the chapter carries its periods as a nested list. @SerializedName maps each
 * snake_case JSON key onto its property, and @Keep stops code shrinking from removing or renaming
 * these classes, which Gson reflection relies on.
 */
package org.lannerel.mitra.revamp.lesson_plan.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ViewChapterResponse(
    @SerializedName("chapter")
    val chapter: Chapter,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
) {
    /**
     * Dates, duration and the section, standard, subject and teacher references stay raw strings;
     * noOfPeriods comes from its own key, not from periods.size, so both can differ.
     */
    @Keep
    data class Chapter(
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("estimated_duration")
        val estimatedDuration: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("is_completed")
        val isCompleted: Boolean,
        @SerializedName("name")
        val name: String,
        @SerializedName("no_of_periods")
        val noOfPeriods: Int,
        @SerializedName("periods")
        val periods: List<Period>,
        @SerializedName("section")
        val section: String,
        @SerializedName("standard")
        val standard: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("subject")
        val subject: String,
        @SerializedName("teacher")
        val teacher: String,
        @SerializedName("tentative_end")
        val tentativeEnd: String,
        @SerializedName("tentative_start")
        val tentativeStart: String,
        @SerializedName("updated_at")
        val updatedAt: String
    ) {
        /**
         * Period id is an Int while the chapter id is a String, and period_name keeps its JSON
         * spelling as the Kotlin name.
         */
        @Keep
        data class Period(
            @SerializedName("end_date")
            val endDate: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("is_approved")
            val isApproved: Boolean,
            @SerializedName("start_date")
            val startDate: String,
            @SerializedName("period_name")
            val period_name: String,
            @SerializedName("title")
            val title: String
        )
    }
}
