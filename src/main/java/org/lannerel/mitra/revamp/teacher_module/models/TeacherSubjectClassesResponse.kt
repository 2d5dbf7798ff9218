/*
 * Gson reads a JSON response into three nested immutable models. The top level carries id, name,
 * status and message, plus a classes list, and each class carries its own subjects list. Every
 * field is bound to a snake_case JSON key by @SerializedName, and @Keep stops shrinking from
 * renaming or removing the classes that Gson fills by reflection.
 */
package org.lannerel.mitra.revamp.teacher_module.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeacherSubjectClassesResponse(
    @SerializedName("classes")
    val classes: List<Classe>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: String
)
{
    /**
     * Standard and section ids arrive as strings, not numbers, and sit beside their names, a
     * display string and the subject list.
     */
    @Keep
    data class Classe(
        @SerializedName("display")
        val display: String,
        @SerializedName("section_id")
        val sectionId: String,
        @SerializedName("section_name")
        val sectionName: String,
        @SerializedName("standard_id")
        val standardId: String,
        @SerializedName("standard_name")
        val standardName: String,
        @SerializedName("subjects")
        val subjects: List<Subject>
    )
    {
        /**
         * Both allotment flags are strings rather than booleans, so any check on them must compare
         * text, while id is an Int.
         */
        @Keep
        data class Subject(
            @SerializedName("classwork_allotment_flag")
            val classworkAllotmentFlag: String,
            @SerializedName("homework_allotment_flag")
            val homeworkAllotmentFlag: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
        )
    }
}
