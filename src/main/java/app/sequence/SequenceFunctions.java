package app.sequence;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Static entry points with raw types; every method here only forwards to SequencesKt.
 */
public final class SequenceFunctions {


    /**
     * Creates a sequence from an iterator. The sequence can be iterated only once.
     */
    public static Sequence asSequence(Iterator iterator) {
        // The result throws IllegalStateException on a second iterator() call, because the
        // iterator cannot be restarted.
        return SequenceConverters.iteratorToSequence(iterator);
    }


    public static Iterable asIterable(Sequence sequence) {
        return SequencesKt.asIterable(sequence);
    }


    /**
     * The count checks live in the DroppingSequence constructor if that is what SequencesKt
     * builds.
     */
    public static Sequence drop(Sequence sequence,int count) {
        return SequencesKt.drop(sequence, count);
    }


    public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transformer, int flags, Object obj) {
        return SequencesKt.joinToString(sequence, separator, prefix, postfix, limit, truncated, transformer);
    }


    public static Sequence map(Sequence sequence,Function1 transformer) {
        return SequencesKt.map(sequence, transformer);
    }


    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }

}
