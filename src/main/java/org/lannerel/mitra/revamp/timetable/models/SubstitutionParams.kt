/*
 * Holds the four string parameters of a substitution query, which Gson writes under the snake_case
 * keys named in each SerializedName.
 */
package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubstitutionParams(
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("teacher_id")
    val teacherId: String,
    @SerializedName("user_type")
    val userType: String
)
