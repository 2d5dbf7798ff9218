package app.teacherassignment;

/**
 * Data access for the session documents kept in the syllabus database's `session_documents_tb` table.
 */
public interface SessionDocumentsDao {
}
