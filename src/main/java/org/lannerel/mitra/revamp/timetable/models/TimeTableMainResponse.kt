package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Keep stops code shrinking from removing or renaming these classes and their fields.
 */
@Keep
data class TimeTableMainResponse(
    @c_2("message") val message: String,
    @c_2("period_details") val periodDetails: PeriodDetails,
    @c_2("status") val status: Boolean
) {
    @Keep
    data class PeriodDetails(
        @c_2("days") val days: List<Day>,
        @c_2("substitutions") val substitutions: List<Substitution>
    ) {
        /**
         * One named day holding its periods in the order the list gives.
         */
        @Keep
        data class Day(
            @c_2("name") val name: String,
            @c_2("periods") val periods: List<Period>
        ) {
            /**
             * Times stay as raw strings, and nothing here parses or orders them.
             */
            @Keep
            data class Period(
                @c_2("end_at") val endAt: String,
                @c_2("is_free") val isFree: Boolean,
                @c_2("name") val name: String,
                @c_2("period_no") val periodNo: Int,
                @c_2("section") val section: String,
                @c_2("standard") val standard: String,
                @c_2("start_at") val startAt: String,
                @c_2("subject") val subject: String,
                @c_2("substitute") val substitute: Boolean,
                @c_2("teacher_name") val teacherName: String
            )
        }

        /**
         * This has the same fields as Day.Period but is a separate type, so converting between
         * them means copying each field.
         */
        @Keep
        data class Substitution(
            @c_2("end_at") val endAt: String,
            @c_2("is_free") val isFree: Boolean,
            @c_2("name") val name: String,
            @c_2("period_no") val periodNo: Int,
            @c_2("section") val section: String,
            @c_2("standard") val standard: String,
            @c_2("start_at") val startAt: String,
            @c_2("subject") val subject: String,
            @c_2("substitute") val substitute: Boolean,
            @c_2("teacher_name") val teacherName: String
        )
    }
}
