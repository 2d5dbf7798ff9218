/*
 * Implements mapping on a Kotlin Sequence. The transformer runs on an element only when next pulls
 * it, so nothing is evaluated until iteration.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class TransformingSequence<T, R> implements Sequence<R> {

    private final Sequence<T> source;
    private final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.source = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    public static final Sequence getSource(TransformingSequence transformingSequence) {
        return transformingSequence.source;
    }

    public static final Function1 getTransformer(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    @Override
    public Iterator<R> iterator() {

        final class TransformingIterator implements Iterator<R>, KMappedMarker {

            /**
             * Created per iterator() call, so each pass restarts the source and calls the
             * transformer again for every element.
             */
            private final Iterator<T> iterator = getSource(TransformingSequence.this).iterator();

            @Override
            public boolean hasNext() {
                // Checks only the source, so hasNext never calls the transformer.
                return iterator.hasNext();
            }

            @Override
            public R next() {
                // The source element is consumed before the transformer runs, so if the
                // transformer throws, that element is lost for this pass and the exception reaches
                // the caller.
                return (R) getTransformer(TransformingSequence.this).invoke(this.iterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new TransformingIterator();
    }
}
