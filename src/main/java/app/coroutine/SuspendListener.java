package app.coroutine;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/*
 * Receives values; the suspending variant takes its continuation explicitly.
 */
public interface SuspendListener {
    /**
     * Plain callback form; receives the event directly and returns nothing.
     */
    void onEvent(Object event);

    /**
     * Suspending form; the result may be a suspension marker rather than a value, with completion
     * passed explicitly.
     */
    Object emitSuspend(Object event, Continuation<? super Unit> $completion);
}
