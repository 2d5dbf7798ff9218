package app.teacherassignment

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One teacher's subject in one section, as stored in `teacher_assignment_tb`. The id is given by
 * the database; isSelected is local selection state.
 */
@Keep
@Entity(tableName = "teacher_assignment_tb")
data class TeacherAssignment(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val assignedTeacherId: Int? = null,
    val classTeacher: Boolean? = null,
    val classX: String? = null,
    val sectionName: String? = null,
    val examList: List<String>? = null,
    val subject: String? = null,
    val teacherAssignmentId: Int? = null,
    val isSelected: Boolean? = false,
    val subjectSectionId: Long? = null
)
