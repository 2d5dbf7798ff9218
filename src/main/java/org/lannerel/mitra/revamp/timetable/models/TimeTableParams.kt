/*
 * Request parameters for fetching a timetable, serialised by Gson as four string values under
 * snake_case keys such as teacher_id.
 */
package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeTableParams(
    @SerializedName("teacher_id") val teacherId: String,
    @SerializedName("user_type") val userType: String,
    @SerializedName("view_type") val viewType: String,
    @SerializedName("work_shift") val workShift: String,
)
