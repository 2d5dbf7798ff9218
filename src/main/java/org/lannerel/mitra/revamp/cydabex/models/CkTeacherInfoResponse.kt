package org.lannerel.mitra.revamp.cydabex.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Field names follow the JSON keys given in SerializedName, not the Kotlin names, so renaming a property is
 * safe but changing a key string breaks parsing.
 */
@Keep
data class CkTeacherInfoResponse(

    @SerializedName("message")
    val message: String,

    @SerializedName("phoneNumber")
    val phoneNumber: String,

    @SerializedName("personId")
    val personId: String,

    @SerializedName("schoolAcademicYear")
    val schoolAcademicYear: String,

    @SerializedName("schoolCode")
    val schoolCode: String,

    @SerializedName("schoolId")
    val schoolId: String,

    @SerializedName("teacher")
    val teacher: Teacher,

    @SerializedName("token")
    val token: String
) {

    /**
     * personId here is an Int while the outer personId is a String, so compare them only after
     * converting one side.
     */
    @Keep
    data class Teacher(
        @SerializedName("fullName")
        val fullName: String,

        @SerializedName("grades")
        val grades: List<String>,

        @SerializedName("personId")
        val personId: Int,

        @SerializedName("subjects")
        val subjects: List<String>,

        @SerializedName("teacherId")
        val teacherId: Int
    )
}
