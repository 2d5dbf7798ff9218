// Stand-in for ScratchCardLayout of scratchcardlayout (dev.skymansandy.scratchcardlayout.ui; no registry here serves it).
package dev.skymansandy.scratchcardlayout.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scratch card frame; its content shows uncovered, as the code never reacts to scratching.
 */
public class ScratchCardLayout extends FrameLayout {

    public ScratchCardLayout(Context context) {
        super(context);
    }

    /**
     * Scratch cover attributes are ignored here, unlike the library.
     */
    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
