/*
 * Holds one teacher record as Gson reads it from JSON, mapping each snake_case key onto a property
 * by its serialized name. Scalar details are nullable strings defaulting to null, so absent keys
 * stay null, while the class-teacher assignment and subject list nest into the two inner types.
 */
package org.lannerel.mitra.revamp.principal.models.teachers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from renaming or removing fields that Gson finds by reflection; some
 * property names differ from their keys, e.g. photo fills profile_pic.
 */
@Keep
class TeacherBaseModel(
    @SerializedName("id") var id: String? = null,
    @SerializedName("user_id") var user_id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("qualification") var qualification: String? = null,
    @SerializedName("joining_date") var joining_date: String? = null,
    @SerializedName("remarks") var remarks: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("achievements") var achivements: String? = null,
    @SerializedName("photo") var profile_pic: String? = null,
    @SerializedName("contact_no") var phone_number: String? = null,
    @SerializedName("permanent_address") var permanent_address: String? = null,
    @SerializedName("correspondence_address") var correspondence_address: String? = null,
    @SerializedName("sequence") var sequence: String? = null,
    @SerializedName("application") var applicationStatus: String? = null,
    @SerializedName("blood_group") var blood_group: String? = null,
    @SerializedName("guardian_name") var guardian_name: String? = null,
    @SerializedName("relation") var relation: String? = null,
    @SerializedName("mother") var mother: String? = null,

    @SerializedName("class_teacher") val classTeacher: ClassTeacher? = null,
    @SerializedName("teacher_subjects") val teacherSubjects: List<TeacherSubject>? = null
) {

    /**
     * The one section and standard this teacher leads; the whole object is null when its key is
     * missing.
     */
    @Keep
    data class ClassTeacher(
        @SerializedName("section_id") val sectionId: Int,
        @SerializedName("section_name") val sectionName: String,
        @SerializedName("standard_id") val standardId: Int,
        @SerializedName("standard_name") val standardName: String
    )

    /**
     * One subject taught in one section; a missing key leaves an Int at 0 or a String at null
     * despite non-null types, since Gson skips the Kotlin constructor.
     */
    @Keep
    data class TeacherSubject(
        @SerializedName("section_id") val sectionId: Int,
        @SerializedName("section_name") val sectionName: String,
        @SerializedName("standard_id") val standardId: Int,
        @SerializedName("standard_name") val standardName: String,
        @SerializedName("subject_id") val subjectId: Int,
        @SerializedName("subject_name") val subjectName: String
    )
}
