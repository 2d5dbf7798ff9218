/*
 * Models a substitution report reply that Gson reads: a message, a status flag and period details
 * whose list holds one count for each named entry.
 */
package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubstitutionReportResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("period_details")
    val periodDetails: PeriodDetails,
    @SerializedName("status")
    val status: Boolean
) {
    @Keep
    data class PeriodDetails(
        @SerializedName("substitutions")
        val substitutions: List<Substitution>
    ) {
        /**
         * One report row; id and count are plain Ints, and name is the label shown for that id.
         */
        @Keep
        data class Substitution(
            @SerializedName("count")
            val count: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        )
    }
}
