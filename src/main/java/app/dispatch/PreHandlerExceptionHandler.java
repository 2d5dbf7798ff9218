/*
 * Passes exceptions raised in coroutines on to the platform's uncaught exception pre-handler, but
 * only on API levels 26 and 27. getPreHandler finds the static Thread method by reflection once
 * and caches the Method, or null, in _preHandler. On each call, handleException invokes that
 * method to fetch the current handler, then passes it the current thread and the exception.
 */
package app.dispatch;

import android.os.Build;

import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine exception handler that forwards exceptions to the platform's
 * uncaught exception pre-handler ({@code Thread.getUncaughtExceptionPreHandler}).
 */
public final class PreHandlerExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Registers under CoroutineExceptionHandler.Key, so a coroutine context holding this element
     * uses it as its exception handler.
     */
    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    // Holds "this" until the reflective lookup has run, then the cached Method (or null).
    private volatile Object _preHandler = this;

    /**
     * The method is kept only if it is public and static, because handleException calls it with a
     * null receiver. Any lookup failure caches null. If two threads race on the first call, both
     * run the lookup and store the same result.
     */
    private Method getPreHandler() {
        Object current = _preHandler;
        if (current != this) return (Method) current;
        Method newHandler;
        try {
            //noinspection JavaReflectionMemberAccess
            newHandler = Thread
                    .class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            int modifiers = newHandler.getModifiers();
            boolean isAccessible = Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers);
            if (!isAccessible) newHandler = null;
        } catch (Throwable ignored) {
            newHandler = null;
        }
        _preHandler = newHandler;
        return newHandler;
    }

    @Override
    public void handleException(
            CoroutineContext context,
            Throwable exception) {
        // Only on Android 8.0 and 8.1 (API 26 and 27)
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Object thisPreHandler = null;
            Method preHandler = getPreHandler();
            if (preHandler != null) {
                try {
                    // Reflection failures are rethrown wrapped in a RuntimeException.
                    thisPreHandler = preHandler.invoke(null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }
            // Forward to the pre-handler if one is set
            if (thisPreHandler instanceof Thread.UncaughtExceptionHandler) {
                Thread.UncaughtExceptionHandler preHandler1 = (Thread.UncaughtExceptionHandler) thisPreHandler;
                if (preHandler1 != null) {
                    preHandler1.uncaughtException(Thread.currentThread(), exception);
                }
            }
        }
    }
}
