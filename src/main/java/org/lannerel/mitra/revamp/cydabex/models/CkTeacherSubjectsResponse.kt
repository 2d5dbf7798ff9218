package org.lannerel.mitra.revamp.cydabex.models

import androidx.annotation.Keep
import wa.c_2

/**
 * The JSON key is "teachersData"; the Kotlin name differs, so keep the c_2 string when renaming.
 */
@Keep
data class CkTeacherSubjectsResponse(
    @c_2("teachersData")
    val teacherAssignments: List<TeacherAssignment>
) {
    /**
     * isSelected defaults to false and is mutable, for local selection state rather than server
     * data.
     */
    @Keep
    data class TeacherAssignment(
        @c_2("assignedTeacherId")
        val assignedTeacherId: Int,

        @c_2("classTeacher")
        val classTeacher: Boolean,

        @c_2("class")
        val classX: String,

        @c_2("examList")
        val examList: List<String>,

        @c_2("section")
        val section: Section,

        @c_2("subject")
        val subject: String,

        @c_2("teacherAssignmentId")
        val teacherAssignmentId: Int,

        @c_2("isSelected")
        var isSelected: Boolean = false
    ) {
        /**
         * The key keeps the spelling "sectionSujectID"; correcting it would stop id being filled.
         */
        @Keep
        data class Section(
            @c_2("sectionSujectID")
            val id: Long,

            @c_2("name")
            val name: String
        )
    }
}
