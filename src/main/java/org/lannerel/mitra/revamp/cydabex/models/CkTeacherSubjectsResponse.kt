/*
 * Parses the "teachersData" JSON key into a list of teacher assignments, each with a class,
 * section, subject and exam list. isSelected is the only mutable field, and it starts false when
 * the object is built in Kotlin code.
 */
package org.lannerel.mitra.revamp.cydabex.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key is "teachersData"; the Kotlin name differs, so keep the SerializedName string when renaming.
 */
@Keep
data class CkTeacherSubjectsResponse(
    @SerializedName("teachersData")
    val teacherAssignments: List<TeacherAssignment>
) {
    /**
     * The property classX reads the JSON key "class", which is a reserved word in Kotlin and so
     * cannot be the property name.
     */
    @Keep
    data class TeacherAssignment(
        @SerializedName("assignedTeacherId")
        val assignedTeacherId: Int,

        @SerializedName("classTeacher")
        val classTeacher: Boolean,

        @SerializedName("class")
        val classX: String,

        @SerializedName("examList")
        val examList: List<String>,

        @SerializedName("section")
        val section: Section,

        @SerializedName("subject")
        val subject: String,

        @SerializedName("teacherAssignmentId")
        val teacherAssignmentId: Int,

        @SerializedName("isSelected")
        var isSelected: Boolean = false
    ) {
        /**
         * The id property reads the JSON key spelled "sectionSujectID", and that string must match
         * the JSON exactly, so keep it when renaming id.
         */
        @Keep
        data class Section(
            @SerializedName("sectionSujectID")
            val id: Long,

            @SerializedName("name")
            val name: String
        )
    }
}
