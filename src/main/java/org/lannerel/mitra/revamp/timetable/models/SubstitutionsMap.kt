/*
 * Gson-mapped pairing of a date string with the substitution entries listed under that date.
 */
package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubstitutionsMap(
    @SerializedName("date") val date: String,
    @SerializedName("substitutions") val substitutions: List<SubstitutionsMainResponse.PeriodDetails.Substitution>
)
