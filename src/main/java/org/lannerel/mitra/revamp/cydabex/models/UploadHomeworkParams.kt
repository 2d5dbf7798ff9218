/*
 * Carries the fields of one homework or classwork upload as a single Gson-mapped object. Each
 * SerializedName fixes the JSON key, which for several fields, such as sectionName and
 * uploadedById, differs from the Kotlin property name. Serializable lets the whole object go
 * through Java serialization.
 */
package org.lannerel.mitra.revamp.cydabex.models

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

@Keep
data class UploadHomeworkParams(
    @SerializedName("homeworkLink")
    val homeworkLink : String,

    @SerializedName("isClasswork")
    val isClasswork : Boolean,

    @SerializedName("is_section_id_missing")
    val isSectionIdMissing : Boolean,

    @SerializedName("section_name")
    val sectionName : String,

    @SerializedName("standardName")
    val standardName : String,

    @SerializedName("subject_name")
    val subjectName : String,

    @SerializedName("subject_text")
    val subjectText : String,

    @SerializedName("teacherId")
    val teacherId : String,

    @SerializedName("token")
    val token : String,

    @SerializedName("uploaded_by")
    val uploadedBy : String,

    @SerializedName("uploaded_by_id")
    val uploadedById : String,

    @SerializedName("school_id")
    val school_id: String
) : Serializable
