package org.lannerel.mitra.revamp.teacher_module.models

import androidx.annotation.Keep
import wa.c_2

@Keep
data class AttendanceLabelsResponse(
    @c_2("attendance_labels")
    val attendanceLabels: List<String>,
    @c_2("status")
    val status: String,
)
