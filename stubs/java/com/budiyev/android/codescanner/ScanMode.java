// Stand-in for ScanMode of code-scanner (com.budiyev.android.codescanner).
package com.budiyev.android.codescanner;

/**
 * Whether scanning stops after the first decoded code.
 */
public enum ScanMode {
    /**
     * The library also has CONTINUOUS and PREVIEW.
     */
    SINGLE
}
