package app.teacherassignment;

import java.util.Collections;
import java.util.List;

public final class EmptyAutoMigrationSpecsA implements AutoMigrationSpecSourceA {

    /**
     * Returns an empty list, so no auto-migration spec classes are required from this source.
     */
    public static List<Class<?>> getRequiredAutoMigrationSpecs() {
        return Collections.emptyList();
    }
}
