// Stand-in for CodeScannerView of code-scanner (com.budiyev.android.codescanner): the frame the camera preview would fill.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container for the camera preview; with no camera here it stays an empty frame.
 */
public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context) {
        super(context);
    }

    /**
     * Layout attributes such as frame colours are ignored, unlike the library's view.
     */
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
