/*
 * Implements dropping on a Kotlin Sequence. Each iterator skips the first count source elements
 * lazily, on its first hasNext or next call, then yields the rest. Chained drop and take calls
 * fold into a single DroppingSequence over the source while the summed counts fit in an int, so
 * wrappers do not nest.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DroppingSequence<T> implements Sequence<T>, DropTakeSequence<T> {

    private final Sequence<T> source;
    private final int count;

    public DroppingSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.source = (Sequence<T>) sequence;
        this.count = count;
        // The fields are assigned before this check, but a negative count still throws
        // IllegalArgumentException, so any constructed instance has count of at least 0.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }


    /**
     * These static accessors let the inner iterator class read the private count and source.
     */
    public static final int getCount(DroppingSequence droppingSequence) {
        return droppingSequence.count;
    }

    public static final Sequence getSource(DroppingSequence droppingSequence) {
        return droppingSequence.source;
    }


    @Override
    public Sequence<T> drop(int n) {
        // Example: drop(2) then drop(3) gives one DroppingSequence over the original source with
        // count 5. With count at Integer.MAX_VALUE and n of 1, the sum wraps negative and the
        // nested form is used.
        int newCount = this.count + n;
        // On overflow, wrap this sequence instead of adding the counts
        return newCount < 0 ? new DroppingSequence<>(this, n) : new DroppingSequence<>(this.source, newCount);
    }

    @Override
    public Sequence<T> take(int n) {
        // Taking 4 after dropping 3 keeps elements 3 to 6 of source: take 7 from source, then drop 3.
        int newCount = this.count + n;
        // On overflow, take from a plain view of this sequence (SequencesKt.take would hand a
        // DropTakeSequence straight back to this method)
        return newCount < 0 ? SequencesKt.take(CollectionsKt.asSequence(SequencesKt.asIterable(this)), n) : new DroppingSequence<>(SequencesKt.take(this.source, newCount), this.count);
    }

    @Override
    public Iterator<T> iterator() {

        final class DroppingIterator implements Iterator<T>, KMappedMarker {

            private final Iterator<T> iterator;
            private int remaining;

            /**
             * Each iterator() call opens a fresh source iterator and a fresh remaining count, so a
             * source that can be iterated again yields the same result every pass.
             */
            DroppingIterator(DroppingSequence<T> dropping) {
                this.iterator = DroppingSequence.getSource(dropping).iterator();
                this.remaining = DroppingSequence.getCount(dropping);
            }

            private final void skip() {
                // Stops at the source's end as well, so a source shorter than count yields nothing
                // rather than throwing. With 2 elements and count 5, two are consumed, remaining
                // is left at 3, and hasNext returns false. Once remaining reaches 0 later calls
                // skip nothing.
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
            }

            @Override
            public boolean hasNext() {
                this.skip();
                return this.iterator.hasNext();
            }

            @Override
            public T next() {
                this.skip();
                // After skipping, behavior past the end is left to the source iterator's own next.
                return this.iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new DroppingIterator(this);
    }
}
