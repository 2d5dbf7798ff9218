/*
 * Implements the method-less session-documents DAO interface; its converter list is immutable and
 * shared.
 */
package app.teacherassignment;

import java.util.Collections;
import java.util.List;

public final class SessionDocumentsDaoImpl implements SessionDocumentsDao {

    /**
     * Returns an empty list: this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
