package app.teacherassignment;

import java.util.Collections;
import java.util.List;

public final class EmptyAutoMigrationSpecsA implements AutoMigrationSpecSourceA {

    /**
     * Returns an empty list, so no type converters are required from this source.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
