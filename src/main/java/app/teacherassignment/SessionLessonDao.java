package app.teacherassignment;

/**
 * Data access for the lesson sessions kept in the syllabus database's `session_lesson_tb` table.
 */
public interface SessionLessonDao {
}
