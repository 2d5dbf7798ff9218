/*
 * Declares three constants, SUCCESS, ERROR and LOADING, with nothing else.
 */
package app.api;

public enum LoadState {
    SUCCESS,
    ERROR,
    LOADING
}
