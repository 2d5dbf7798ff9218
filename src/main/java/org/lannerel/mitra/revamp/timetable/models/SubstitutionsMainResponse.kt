package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import wa.c_2

@Keep
data class SubstitutionsMainResponse(
    @c_2("message")
    val message: String,
    @c_2("period_details")
    val periodDetails: PeriodDetails,
    @c_2("substitutions_count")
    val countDetails: SubstitutionCountDetails,
    @c_2("status")
    val status: Boolean
) {
    @Keep
    data class PeriodDetails(
        @c_2("substitutions")
        val substitutions: List<Substitution>
    ) {
        /**
         * name and subject fall back to "N/A" only when the constructor is called without them;
         * other fields have no default.
         */
        @Keep
        data class Substitution(
            @c_2("date")
            val date: String,
            @c_2("end_at")
            val endAt: String,
            @c_2("is_free")
            val isFree: Boolean,
            @c_2("name")
            val name: String = "N/A",
            @c_2("period_no")
            val periodNo: Int,
            @c_2("section")
            val section: String,
            @c_2("standard")
            val standard: String,
            @c_2("start_at")
            val startAt: String,
            @c_2("subject")
            val subject: String = "N/A",
            @c_2("substitute")
            val substitute: Boolean,
            @c_2("teacher_name")
            val teacherName: String,
            @c_2("week_day")
            val weekDay: String
        )
    }

    /**
     * Totals travel beside periodDetails in one response, so they can be shown without counting
     * the period list; nothing here ties the two together.
     */
    @Keep
    data class SubstitutionCountDetails(
        @c_2("substitutions_list")
        val substitutionsCountList: List<SubstitutionCount>
    ) {
        @Keep
        data class SubstitutionCount(
            @c_2("count")
            val count: Int,
            @c_2("id")
            val id: Int,
            @c_2("name")
            val name: String
        )
    }
}
