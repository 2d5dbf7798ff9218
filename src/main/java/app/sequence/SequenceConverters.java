package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

class SequenceConverters {


    /**
     * Creates a sequence from an iterator. The sequence can be iterated only once.
     */
    public static <T> Sequence<T> iteratorToSequence(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        return constrainOnce(new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // Returns the same iterator object on every call. constrainOnce stops a second
                // caller from getting an already advanced one.
                return (Iterator<T>) iterator;
            }
        });
    }

    /**
     * Wraps the sequence so that it can be iterated only once, unless it already is such a wrapper.
     */
    public static final <T> Sequence<T> constrainOnce(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // An existing ConsumeOnceSequence is returned as is, so wrappers never stack.
        return !(sequence instanceof ConsumeOnceSequence) ? new ConsumeOnceSequence<>(sequence) : (Sequence<T>) sequence;
    }

}
