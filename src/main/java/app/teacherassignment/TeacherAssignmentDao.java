/*
 * Declares the suspend-style access contract for teacher assignments: a lookup of rows by assigned
 * teacher id and a single-row upsert.
 */
package app.teacherassignment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import java.util.List;

public interface TeacherAssignmentDao {
    Object findByAssignedTeacherId(String teacherId, Continuation<? super List<TeacherAssignment>> $completion) throws Exception;

    Object upsertAssignment(TeacherAssignment teacherAssignment, Continuation<? super Unit> $completion) throws Exception;
}
