// Stand-in for ErrorCallback of code-scanner (com.budiyev.android.codescanner).
package com.budiyev.android.codescanner;

/**
 * Receives errors of the camera or the decoder.
 */
public interface ErrorCallback {
    void onError(Throwable error);
}
