package app.teacherassignment;

/**
 * A source of auto-migration specs for the syllabus database; EmptyAutoMigrationSpecsD is the one
 * that requires none.
 */
public interface AutoMigrationSpecSourceD {
}
