/*
 * Describes one nested response as Gson-mapped data classes: each teacher assignment carries a
 * section/subject record. That record holds book pages, answer-key pages and a syllabus tree of
 * exams, concepts, sessions, session pages, planned work and documents. Each field's JSON key is
 * fixed by @SerializedName, so a Kotlin name can differ from the key, as completed and selected
 * do. Every class is @Keep and Serializable, so shrinking keeps the reflected fields and the
 * parsed tree can pass through Java serialization as one graph. The classes hold no logic: which
 * defaults and non-null types actually hold after parsing depends on how Gson builds each class,
 * as noted per class.
 */
package org.lannerel.mitra.revamp.cydabex.models

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Root of the payload: a single list of assignments. Gson builds this class without running its
 * Kotlin constructor, because no no-arg constructor exists. The non-null List type is therefore
 * not checked at parse time, and a payload lacking teacherAssignments leaves the field null.
 */
@Keep
data class SubjectSyllabusResponse(
    @SerializedName("teacherAssignments")
    val teacherAssignments: List<TeacherAssignment>
) : Serializable {
    /**
     * The JSON keys here are capitalised ("Grade", "Section", "Subject") and the Kotlin properties
     * copy them, while the nested SectionSubjectResponse uses lowercase keys for the same ideas.
     * The three are var and, being data-class properties, take part in equals and hashCode, so
     * reassigning one after parsing changes both.
     */
    @Keep
    data class TeacherAssignment(
        @SerializedName("sectionSubjectResponse")
        val sectionSubjectResponse: SectionSubjectResponse,
        @SerializedName("Grade")
        var Grade: String,
        @SerializedName("Section")
        var Section: String,
        @SerializedName("Subject")
        var Subject: String
    ) : Serializable {
        /**
         * answerKeys is declared as List<ProductPage>, so answer-key entries are parsed with
         * ProductPage's shape. That means nullable fields, defaults, and pageNo and productId as
         * strings, not AnswerKey's Int fields. The three lists are non-null only by type; Gson
         * leaves a missing list null.
         */
        @Keep
        data class SectionSubjectResponse(
            @SerializedName("subjectId")
            var subjectId: String,
            @SerializedName("standard")
            var standard: String,
            @SerializedName("section")
            var section: String,
            @SerializedName("subject")
            var subject: String,
            @SerializedName("answerKeys")
            val answerKeys: List<ProductPage>,
            @SerializedName("productPages")
            val productPages: List<ProductPage>,
            @SerializedName("syllabusResponses")
            val syllabusResponses: List<SyllabusResponse>
        ) : Serializable {
            /**
             * Every field is non-null with no default, and pageNo and productId are Int here,
             * whereas ProductPage keeps them as String?. A value built from ProductPage data
             * therefore needs converting before it fits these fields.
             */
            @Keep
            data class AnswerKey(
                @SerializedName("subjectId")
                var subjectId: String,
                @SerializedName("standard")
                var standard: String,
                @SerializedName("section")
                var section: String,
                @SerializedName("subject")
                var subject: String,
                @SerializedName("bookType")
                val bookType: String,
                @SerializedName("imageUrl")
                val imageUrl: String,
                @SerializedName("pageId")
                val pageId: Int,
                @SerializedName("pageNo")
                val pageNo: Int,
                @SerializedName("part")
                val part: String,
                @SerializedName("productId")
                val productId: Int
            ) : Serializable

            /**
             * Every parameter has a default, so Kotlin on the JVM also emits a no-arg constructor,
             * which Gson uses before setting fields. A key missing from the JSON keeps its default
             * ("" or 0), while a key sent as null overwrites it. For example, {"pageNo":null}
             * gives pageNo null but bookType "". That is why every field is nullable.
             */
            @Keep
            data class ProductPage(
                @SerializedName("subjectId")
                var subjectId: String? = "",
                @SerializedName("standard")
                var standard: String? = "",
                @SerializedName("section")
                var section: String? = "",
                @SerializedName("subject")
                var subject: String? = "",
                @SerializedName("bookType")
                val bookType: String? = "",
                @SerializedName("imageUrl")
                val imageUrl: String? = "",
                @SerializedName("pageId")
                val pageId: Int? = 0,
                @SerializedName("pageNo")
                val pageNo: String? = "",
                @SerializedName("part")
                val part: String? = "",
                @SerializedName("productId")
                val productId: String? = ""
            ) : Serializable

            /**
             * One syllabus entry, with its exam fields and child lists. Not every parameter has a
             * default, so there is no no-arg constructor and Gson skips the Kotlin defaults. A
             * missing "required" therefore parses as null, not false. A missing isExpanded parses
             * as false only because a non-null Boolean is a primitive whose unset value is false.
             * documentResponses resolves to the DocumentResponse nested directly in this class,
             * not the one inside ConceptResponse. sectionSubjectPerformanceResponse gets Gson's
             * generic types: a map for an object, a list for an array.
             */
            @Keep
            data class SyllabusResponse(
                @SerializedName("subjectId")
                var subjectId: String?,
                @SerializedName("standard")
                var standard: String?,
                @SerializedName("section")
                var section: String?,
                @SerializedName("subject")
                var subject: String?,
                @SerializedName("conceptResponses")
                val conceptResponses: List<ConceptResponse>?,
                @SerializedName("documentResponses")
                val documentResponses: List<DocumentResponse>?,
                @SerializedName("examDate")
                val examDate: String?,
                @SerializedName("examName")
                val examName: String?,
                @SerializedName("examType")
                val examType: String?,
                @SerializedName("required")
                val `required`: Boolean? = false,
                @SerializedName("isExpanded")
                var isExpanded: Boolean = false,
                @SerializedName("sectionSubjectPerformanceResponse")
                val sectionSubjectPerformanceResponse: Any?
            ) : Serializable {
                /**
                 * documentResponses here resolves to ConceptResponse.DocumentResponse, the
                 * innermost nested class with the same name, which has a path and an Int
                 * conceptId. plannedWorkResponses is non-null by type while the other child lists
                 * are nullable. isExpanded is a var inside equals and hashCode, so toggling it
                 * changes the hash of a concept already stored in a hash-based set or map.
                 */
                @Keep
                data class ConceptResponse(
                    @SerializedName("subjectId")
                    var subjectId: String,
                    @SerializedName("standard")
                    var standard: String,
                    @SerializedName("section")
                    var section: String,
                    @SerializedName("subject")
                    var subject: String,
                    @SerializedName("bookType")
                    val bookType: String,
                    @SerializedName("conceptId")
                    val conceptId: Int,
                    @SerializedName("conceptLabel")
                    val conceptLabel: String?,
                    @SerializedName("conceptLabelNew")
                    val conceptLabelNew: String?,
                    @SerializedName("documentResponses")
                    val documentResponses: List<DocumentResponse>?,
                    @SerializedName("name")
                    val name: String,
                    @SerializedName("number")
                    val number: String,
                    @SerializedName("plannedWorkResponses")
                    val plannedWorkResponses: List<PlannedWorkResponse>,
                    @SerializedName("resources")
                    val resources: String,
                    @SerializedName("sessionResponses")
                    val sessionResponses: List<SessionResponse>?,
                    @SerializedName("weightage")
                    val weightage: String?,
                    @SerializedName("isExpanded")
                    var isExpanded: Boolean = false
                ) : Serializable {


                    // Concept-level document, distinct from the syllabus-level DocumentResponse
                    // declared later: it adds path and types conceptId as Int. Because two nested
                    // classes share this name, code outside must qualify which one it means, for
                    // example ConceptResponse.DocumentResponse.
                    @Keep
                    data class DocumentResponse(
                        @SerializedName("subjectId")
                        var subjectId: String,
                        @SerializedName("path")
                        var path: String,
                        @SerializedName("standard")
                        var standard: String,
                        @SerializedName("section")
                        var section: String,
                        @SerializedName("subject")
                        var subject: String,
                        @SerializedName("conceptId")
                        val conceptId: Int,
                        @SerializedName("documentId")
                        val documentId: Int,
                        @SerializedName("imageUrl")
                        val imageUrl: String,
                        @SerializedName("name")
                        val name: String
                    ) : Serializable

                    // The default for completed is evaluated only when Kotlin code calls this
                    // constructor without passing completed. For example, completedOn "" gives
                    // completed true and completedOn "x" gives false. Gson never runs it, since
                    // other parameters lack defaults, so a parsed object takes completed from the
                    // "isCompleted" key, or false if that key is absent. Likewise "isSelected"
                    // fills selected. completedWorkType and plannedWorkType are Any and receive
                    // Gson's generic values, so a JSON number arrives as a Double.
                    @Keep
                    data class PlannedWorkResponse(
                        @SerializedName("subjectId")
                        var subjectId: String,
                        @SerializedName("standard")
                        var standard: String,
                        @SerializedName("section")
                        var section: String,
                        @SerializedName("subject")
                        var subject: String,
                        @SerializedName("conceptId")
                        val conceptId: Int,
                        @SerializedName("answerKeyImageUrl")
                        val answerKeyImageUrl: String,
                        @SerializedName("answerKeyPageMd5")
                        val answerKeyPageMd5: String,
                        @SerializedName("answerKeyPageNo")
                        val answerKeyPageNo: String,
                        @SerializedName("assignedWorkId")
                        val assignedWorkId: Int,
                        @SerializedName("bookId")
                        val bookId: Int,
                        @SerializedName("bookPageId")
                        val bookPageId: String,
                        @SerializedName("bookPageImageUrl")
                        val bookPageImageUrl: String,
                        @SerializedName("bookPageMd5")
                        val bookPageMd5: String,
                        @SerializedName("bookPageNo")
                        val bookPageNo: String,
                        @SerializedName("bookPageNumber")
                        val bookPageNumber: String,
                        @SerializedName("bookType")
                        val bookType: String,
                        @SerializedName("completedOn")
                        var completedOn: String,
                        @SerializedName("isCompleted")
                        var completed: Boolean = completedOn.isNullOrEmpty(),
                        @SerializedName("completedWorkType")
                        val completedWorkType: Any,
                        @SerializedName("conceptName")
                        val conceptName: String,
                        @SerializedName("conceptNumber")
                        val conceptNumber: String,
                        @SerializedName("plannedWorkId")
                        val plannedWorkId: Int,
                        @SerializedName("plannedWorkType")
                        val plannedWorkType: Any,
                        @SerializedName("productSkill")
                        val productSkill: String,
                        @SerializedName("productSkillQuestionType")
                        val productSkillQuestionType: String,
                        @SerializedName("qno")
                        val qno: String,
                        @SerializedName("questionNo")
                        val questionNo: String,
                        @SerializedName("questionType")
                        val questionType: String,
                        @SerializedName("sessionNumber")
                        val sessionNumber: String,
                        @SerializedName("isSelected")
                        var selected: Boolean,
                    ) : Serializable

                    // Unlike the concept and syllabus classes, isExpanded is a val here, so it
                    // cannot be toggled on the parsed object; completed is a var instead.
                    // completedOn and startedOn are Any: a JSON string stays a String, a number
                    // becomes a Double, and a JSON null stays null despite the non-null type.
                    // sessionPageResponses is nullable while importantWords is not.
                    @Keep
                    data class SessionResponse(
                        @SerializedName("subjectId")
                        var subjectId: String,
                        @SerializedName("standard")
                        var standard: String,
                        @SerializedName("section")
                        var section: String,
                        @SerializedName("subject")
                        var subject: String,
                        @SerializedName("conceptId")
                        val conceptId: Int,
                        @SerializedName("classOutcome")
                        val classOutcome: String,
                        @SerializedName("classPulseCheck")
                        val classPulseCheck: String,
                        @SerializedName("classPulseCheckDuration")
                        val classPulseCheckDuration: String,
                        @SerializedName("classWork")
                        val classWork: String,
                        @SerializedName("classWorkText")
                        val classWorkText: String,
                        @SerializedName("completed")
                        var completed: Boolean,
                        @SerializedName("isExpanded")
                        val isExpanded: Boolean,
                        @SerializedName("completedOn")
                        val completedOn: Any,
                        @SerializedName("homeWork")
                        val homeWork: String,
                        @SerializedName("homeWorkText")
                        val homeWorkText: String,
                        @SerializedName("importantWords")
                        val importantWords: List<String>,
                        @SerializedName("importantWordsDuration")
                        val importantWordsDuration: String,
                        @SerializedName("name")
                        val name: String,
                        @SerializedName("pending")
                        val pending: Boolean,
                        @SerializedName("sessionId")
                        val sessionId: Int,
                        @SerializedName("sessionPageResponses")
                        val sessionPageResponses: List<SessionPageResponse>?,
                        @SerializedName("sessionPlanId")
                        val sessionPlanId: Int,
                        @SerializedName("startedOn")
                        val startedOn: Any,
                        @SerializedName("transactionTips")
                        val transactionTips: String,
                        @SerializedName("transactionTipsDuration")
                        val transactionTipsDuration: String
                    ) : Serializable {

                        // The answer-key fields (end page, image, page id, page number) are
                        // nullable while the book fields are not, so the types allow a page with
                        // no answer key. Readers must null-check them before use. pageId is an Int
                        // but productId is a String, matching neither ProductPage nor AnswerKey
                        // exactly.
                        @Keep
                        data class SessionPageResponse(
                            @SerializedName("conceptId")
                            val conceptId: Int,
                            @SerializedName("additionalAnswers")
                            val additionalAnswers: List<String>,
                            @SerializedName("answerKeyEndPageNo")
                            val answerKeyEndPageNo: String?,
                            @SerializedName("answerKeyImageUrl")
                            val answerKeyImageUrl: String?,
                            @SerializedName("answerKeyPageId")
                            val answerKeyPageId: String?,
                            @SerializedName("answerKeyPageNo")
                            val answerKeyPageNo: String?,
                            @SerializedName("bookImageUrl")
                            val bookImageUrl: String,
                            @SerializedName("bookPageNo")
                            val bookPageNo: String,
                            @SerializedName("bookType")
                            val bookType: String,
                            @SerializedName("pageId")
                            val pageId: Int,
                            @SerializedName("part")
                            val part: String,
                            @SerializedName("productId")
                            val productId: String
                        ) : Serializable
                    }
                }

                /**
                 * Syllabus-level document. conceptId is Any, so it accepts a number, string or
                 * null, and Gson turns a JSON number into a Double. For example, 7 arrives as 7.0,
                 * and comparing it with an Int conceptId such as ConceptResponse's via == is false
                 * until one side is converted.
                 */
                @Keep
                data class DocumentResponse(
                    @SerializedName("subjectId")
                    var subjectId: String,
                    @SerializedName("standard")
                    var standard: String,
                    @SerializedName("section")
                    var section: String,
                    @SerializedName("subject")
                    var subject: String,
                    @SerializedName("conceptId")
                    val conceptId: Any,
                    @SerializedName("documentId")
                    val documentId: Int,
                    @SerializedName("imageUrl")
                    val imageUrl: String,
                    @SerializedName("name")
                    val name: String
                ) : Serializable {
                    /**
                     * An empty companion gives the class a Companion object that extension
                     * functions or properties can be declared on and called as
                     * DocumentResponse.name; it declares nothing itself.
                     */
                    companion object
                }
            }
        }
    }
}
