// Stand-in for DecodeCallback of code-scanner (com.budiyev.android.codescanner).
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/**
 * Receives each decoded code.
 */
public interface DecodeCallback {
    void onDecoded(Result result);
}
