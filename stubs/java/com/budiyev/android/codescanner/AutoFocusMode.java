// Stand-in for AutoFocusMode of code-scanner (com.budiyev.android.codescanner).
package com.budiyev.android.codescanner;

/**
 * How the camera keeps focus while scanning.
 */
public enum AutoFocusMode {
    /**
     * The library also has CONTINUOUS.
     */
    SAFE
}
