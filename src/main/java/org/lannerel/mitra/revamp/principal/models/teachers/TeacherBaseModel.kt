package org.lannerel.mitra.revamp.principal.models.teachers

import androidx.annotation.Keep
import wa.c_2

@Keep
class TeacherBaseModel(
    @c_2("id") var id: String? = null,
    @c_2("user_id") var user_id: String? = null,
    @c_2("name") var name: String? = null,
    @c_2("qualification") var qualification: String? = null,
    @c_2("joining_date") var joining_date: String? = null,
    @c_2("remarks") var remarks: String? = null,
    @c_2("token") var token: String? = null,
    @c_2("achievements") var achivements: String? = null,
    @c_2("photo") var profile_pic: String? = null,
    @c_2("contact_no") var phone_number: String? = null,
    @c_2("permanent_address") var permanent_address: String? = null,
    @c_2("correspondence_address") var correspondence_address: String? = null,
    @c_2("sequence") var sequence: String? = null,
    @c_2("application") var applicationStatus: String? = null,
    @c_2("blood_group") var blood_group: String? = null,
    @c_2("guardian_name") var guardian_name: String? = null,
    @c_2("relation") var relation: String? = null,
    @c_2("mother") var mother: String? = null,

    @c_2("class_teacher") val classTeacher: ClassTeacher? = null,
    @c_2("teacher_subjects") val teacherSubjects: List<TeacherSubject>? = null
) {

    /**
     * Its fields are non-null with no defaults, unlike the outer class.
     */
    @Keep
    data class ClassTeacher(
        @c_2("section_id") val sectionId: Int,
        @c_2("section_name") val sectionName: String,
        @c_2("standard_id") val standardId: Int,
        @c_2("standard_name") val standardName: String
    )

    /**
     * One entry per subject taught in a section.
     */
    @Keep
    data class TeacherSubject(
        @c_2("section_id") val sectionId: Int,
        @c_2("section_name") val sectionName: String,
        @c_2("standard_id") val standardId: Int,
        @c_2("standard_name") val standardName: String,
        @c_2("subject_id") val subjectId: Int,
        @c_2("subject_name") val subjectName: String
    )
}
