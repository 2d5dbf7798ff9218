package org.lannerel.mitra.revamp.cydabex.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Field names follow the JSON keys given in c_2, not the Kotlin names, so renaming a property is
 * safe but changing a key string breaks parsing.
 */
@Keep
data class CkTeacherInfoResponse(

    @c_2("message")
    val message: String,

    @c_2("phoneNumber")
    val phoneNumber: String,

    @c_2("personId")
    val personId: String,

    @c_2("schoolAcademicYear")
    val schoolAcademicYear: String,

    @c_2("schoolCode")
    val schoolCode: String,

    @c_2("schoolId")
    val schoolId: String,

    @c_2("teacher")
    val teacher: Teacher,

    @c_2("token")
    val token: String
) {

    /**
     * personId here is an Int while the outer personId is a String, so compare them only after
     * converting one side.
     */
    @Keep
    data class Teacher(
        @c_2("fullName")
        val fullName: String,

        @c_2("grades")
        val grades: List<String>,

        @c_2("personId")
        val personId: Int,

        @c_2("subjects")
        val subjects: List<String>,

        @c_2("teacherId")
        val teacherId: Int
    )
}
