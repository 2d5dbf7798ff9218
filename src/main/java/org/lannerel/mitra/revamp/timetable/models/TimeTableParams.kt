package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Every field is a non-null String; nothing here checks its allowed values.
 */
@Keep
data class TimeTableParams(
    @c_2("teacher_id") val teacherId: String,
    @c_2("user_type") val userType: String,
    @c_2("view_type") val viewType: String,
    @c_2("work_shift") val workShift: String,
)
