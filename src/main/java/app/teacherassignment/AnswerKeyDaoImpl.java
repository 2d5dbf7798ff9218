/*
 * Implements the method-less answer-key DAO interface; its converter list is immutable and shared.
 */
package app.teacherassignment;

import java.util.Collections;
import java.util.List;

public final class AnswerKeyDaoImpl implements AnswerKeyDao {

    /**
     * Returns an empty list: this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
