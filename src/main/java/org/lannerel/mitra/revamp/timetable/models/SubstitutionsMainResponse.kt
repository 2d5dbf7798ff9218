/*
 * Models the main substitutions reply that Gson reads. It holds a message and a status flag, the
 * period entries under period_details, and the totals for each id under substitutions_count. Each
 * period entry keeps its date, weekday and times as text, along with its class, teacher and free
 * or substitute flags.
 */
package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubstitutionsMainResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("period_details")
    val periodDetails: PeriodDetails,
    @SerializedName("substitutions_count")
    val countDetails: SubstitutionCountDetails,
    @SerializedName("status")
    val status: Boolean
) {
    @Keep
    data class PeriodDetails(
        @SerializedName("substitutions")
        val substitutions: List<Substitution>
    ) {
        /**
         * Dates and times stay as raw strings. The N/A defaults for name and subject apply only
         * when Kotlin code builds an entry without those arguments.
         */
        @Keep
        data class Substitution(
            @SerializedName("date")
            val date: String,
            @SerializedName("end_at")
            val endAt: String,
            @SerializedName("is_free")
            val isFree: Boolean,
            @SerializedName("name")
            val name: String = "N/A",
            @SerializedName("period_no")
            val periodNo: Int,
            @SerializedName("section")
            val section: String,
            @SerializedName("standard")
            val standard: String,
            @SerializedName("start_at")
            val startAt: String,
            @SerializedName("subject")
            val subject: String = "N/A",
            @SerializedName("substitute")
            val substitute: Boolean,
            @SerializedName("teacher_name")
            val teacherName: String,
            @SerializedName("week_day")
            val weekDay: String
        )
    }

    /**
     * Totals for each id are read from the substitutions_list key nested inside
     * substitutions_count, in the same count, id and name shape as the report rows.
     */
    @Keep
    data class SubstitutionCountDetails(
        @SerializedName("substitutions_list")
        val substitutionsCountList: List<SubstitutionCount>
    ) {
        @Keep
        data class SubstitutionCount(
            @SerializedName("count")
            val count: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        )
    }
}
