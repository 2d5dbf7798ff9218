package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Per-teacher substitution totals; same shape as the count list in SubstitutionsMainResponse, kept
 * separate.
 */
@Keep
data class SubstitutionReportResponse(
    @c_2("message")
    val message: String,
    @c_2("period_details")
    val periodDetails: PeriodDetails,
    @c_2("status")
    val status: Boolean
) {
    @Keep
    data class PeriodDetails(
        @c_2("substitutions")
        val substitutions: List<Substitution>
    ) {
        /**
         * count is a plain Int with no range check here.
         */
        @Keep
        data class Substitution(
            @c_2("count")
            val count: Int,
            @c_2("id")
            val id: Int,
            @c_2("name")
            val name: String
        )
    }
}
