/*
 * Wraps a Kotlin Sequence so its iterator can be requested only once, using an AtomicReference
 * that iterator() empties on first use.
 */
package app.sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class ConsumeOnceSequence<T> implements Sequence<T> {

    private final AtomicReference<Sequence<T>> consumedSequence;

    public ConsumeOnceSequence(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.consumedSequence = new AtomicReference<>((Sequence<T>) sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet(null) is atomic. Even when two threads call iterator() together, exactly one
        // gets the source iterator and the other gets IllegalStateException.
        Sequence<T> sequence = this.consumedSequence.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
