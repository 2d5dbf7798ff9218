/*
 * Gson maps a JSON body's attendance_labels string array and status string onto this immutable
 * model.
 */
package org.lannerel.mitra.revamp.teacher_module.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AttendanceLabelsResponse(
    @SerializedName("attendance_labels")
    val attendanceLabels: List<String>,
    @SerializedName("status")
    val status: String,
)
