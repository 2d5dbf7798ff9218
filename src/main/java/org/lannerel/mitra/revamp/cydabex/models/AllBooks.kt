/*
 * Holds four lists of product pages, a text book, a work book and the answer key for each, which
 * Gson fills from JSON and which Serializable lets be passed as one object.
 */
package org.lannerel.mitra.revamp.cydabex.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Keep stops minified builds from removing or renaming these fields, because Gson fills them by
 * reflection.
 */
@Keep
data class AllBooks(
    @SerializedName("fullTextBook")
    var fullTextBook: List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage>,
    @SerializedName("fullworkBook")
    var fullworkBook: List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage>,
    @SerializedName("fullTextBookAnswerKey")
    var fullTextBookAnswerKey: List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage>,
    @SerializedName("fullworkBookAnswerKey")
    var fullworkBookAnswerKey: List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage>
) : Serializable
