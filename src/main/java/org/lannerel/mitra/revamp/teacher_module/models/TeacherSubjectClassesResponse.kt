package org.lannerel.mitra.revamp.teacher_module.models

import androidx.annotation.Keep
import wa.c_2

/**
 * Nesting follows the response shape: each class lists its own subjects.
 */
@Keep
data class TeacherSubjectClassesResponse(
    @c_2("classes")
    val classes: List<Classe>,
    @c_2("id")
    val id: Int,
    @c_2("message")
    val message: String,
    @c_2("name")
    val name: String,
    @c_2("status")
    val status: String
)
{
    /**
     * Section and standard ids arrive as strings, not numbers.
     */
    @Keep
    data class Classe(
        @c_2("display")
        val display: String,
        @c_2("section_id")
        val sectionId: String,
        @c_2("section_name")
        val sectionName: String,
        @c_2("standard_id")
        val standardId: String,
        @c_2("standard_name")
        val standardName: String,
        @c_2("subjects")
        val subjects: List<Subject>
    )
    {
        /**
         * Both allotment flags are strings; their allowed values are not enforced here.
         */
        @Keep
        data class Subject(
            @c_2("classwork_allotment_flag")
            val classworkAllotmentFlag: String,
            @c_2("homework_allotment_flag")
            val homeworkAllotmentFlag: String,
            @c_2("id")
            val id: Int,
            @c_2("name")
            val name: String
        )
    }
}
