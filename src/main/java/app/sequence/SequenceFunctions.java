package app.sequence;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Static entry points with raw types; every method here only forwards to SequencesBase.
 */
public final class SequenceFunctions extends SequencesBase {


    /**
     * Creates a sequence from an iterator. The sequence can be iterated only once.
     */
    public static Sequence asSequence(Iterator iterator) {
        // The result throws IllegalStateException on a second iterator() call, because the
        // iterator cannot be restarted.
        return SequenceConverters.iteratorToSequence(iterator);
    }


    public static Iterable asIterable(Sequence sequence) {
        return SequencesBase.asIterable(sequence);
    }


    /**
     * The count checks live in the DroppingSequence constructor if that is what SequencesBase
     * builds.
     */
    public static Sequence drop(Sequence sequence,int count) {
        return SequencesBase.drop(sequence, count);
    }


    public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transformer, int flags, Object obj) {
        return SequencesBase.joinToString(sequence, separator, prefix, postfix, limit, truncated, transformer, flags, obj);
    }


    public static Sequence map(Sequence sequence,Function1 transformer) {
        return SequencesBase.map(sequence, transformer);
    }


    public static List toList(Sequence sequence) {
        return SequencesBase.toList(sequence);
    }

}
