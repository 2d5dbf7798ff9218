package app.teacherassignment;

/**
 * A source of auto-migration specs for the syllabus database; EmptyAutoMigrationSpecsA is the one
 * that requires none.
 */
public interface AutoMigrationSpecSourceA {
}
