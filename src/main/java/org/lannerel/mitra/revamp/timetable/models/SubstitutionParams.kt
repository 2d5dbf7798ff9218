package org.lannerel.mitra.revamp.timetable.models

import androidx.annotation.Keep
import wa.c_2

@Keep
data class SubstitutionParams(
    @c_2("end_date")
    val endDate: String,
    @c_2("start_date")
    val startDate: String,
    @c_2("teacher_id")
    val teacherId: String,
    @c_2("user_type")
    val userType: String
)
