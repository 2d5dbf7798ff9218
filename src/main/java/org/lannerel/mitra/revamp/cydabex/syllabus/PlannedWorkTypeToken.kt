/*
 * Captures List<PlannedWorkResponse?> as a runtime Type so Gson builds typed elements instead of
 * generic maps.
 */
package org.lannerel.mitra.revamp.cydabex.syllabus

import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse
import com.google.gson.reflect.TypeToken

class PlannedWorkTypeToken internal constructor() : TypeToken<List<PlannedWorkResponse?>?>() {}
