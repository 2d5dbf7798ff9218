package app.teacherassignment;

/**
 * Data access for the answer-key pages kept in the syllabus database's `answerkey_tb` table.
 */
public interface AnswerKeyDao {
}
