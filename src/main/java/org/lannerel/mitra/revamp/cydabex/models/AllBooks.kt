package org.lannerel.mitra.revamp.cydabex.models

import androidx.annotation.Keep
import java.io.Serializable
import wa.c_2

/**
 * Serializable so the four book lists can travel together in a Bundle or Intent; every element
 * type must also be Serializable or writing the object fails at runtime.
 */
@Keep
data class AllBooks(
    @c_2("fullTextBook")
    var fullTextBook: List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage>,
    @c_2("fullworkBook")
    var fullworkBook: List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage>,
    @c_2("fullTextBookAnswerKey")
    var fullTextBookAnswerKey: List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage>,
    @c_2("fullworkBookAnswerKey")
    var fullworkBookAnswerKey: List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage>
) : Serializable
