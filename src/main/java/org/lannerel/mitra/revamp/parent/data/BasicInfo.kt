/*
 * Holds the school, student, parent and teacher identifiers with a token in one Gson-mapped
 * record, using the @SerializedName keys rather than the property names. isFees and isStoryTelling
 * are var, so they can change after parsing; the other fields are fixed once the object is built.
 */
package org.lannerel.mitra.revamp.parent.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin defaults apply only to constructor calls, so a key missing from JSON that Gson reads
 * reflectively can leave these fields null or false.
 */
@Keep
data class BasicInfo(
    @SerializedName("school_id")
    val schoolId: String,
    @SerializedName("student_id")
    val studentId: String = "",
    @SerializedName("token")
    val token: String,
    @SerializedName("isAdminPrinci")
    val isAdminPrinci: Boolean,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("teacherId")
    val teacherId: String = "",
    @SerializedName("activityType")
    val activityType: String = "",
    @SerializedName("isFees")
    var isFees: Boolean = false,
    @SerializedName("sectionId")
    val sectionId: String = "",
    @SerializedName("studentUserId")
    val studentUserId: String = "",
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("standard_name")
    val standardName: String? = null,
    @SerializedName("isStoryTelling")
    var isStoryTelling: Boolean? = false,
) : Serializable
