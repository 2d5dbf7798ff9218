/*
 * Wraps one load outcome as a status with optional data and an optional message.
 */
package app.api

/**
 * One load result for views to observe: its status, the data on success and the message on error.
 * T is "out", so a Resource<X> can be read where a Resource<X?> or Resource<Any?> is expected.
 */
class Resource<out T> private constructor(val status: LoadState, val data: T?, val message: String?) {
    /**
     * The constructor is private, so these factories are the only way to build one; success always
     * leaves message null.
     */
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(LoadState.SUCCESS, data, null)

        /**
         * data may be null; callers pass whatever partial result they have.
         */
        fun <T> error(message: String?, data: T?): Resource<T> = Resource(LoadState.ERROR, data, message)
    }
}
