package app.teacherassignment;

/**
 * A source of auto-migration specs for the syllabus database; EmptyAutoMigrationSpecsC is the one
 * that requires none.
 */
public interface AutoMigrationSpecSourceC {
}
