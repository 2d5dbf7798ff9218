package app.teacherassignment;

/**
 * A source of auto-migration specs for the syllabus database; EmptyAutoMigrationSpecsB is the one
 * that requires none.
 */
public interface AutoMigrationSpecSourceB {
}
