// Stand-in for RichLinkViewTwitter of RichLinkPreview (io.github.ponnamkarthik.richlinkpreview; no registry here serves it).
package io.github.ponnamkarthik.richlinkpreview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The link preview card; the code only places and shows it, so it fetches and draws nothing.
 */
public class RichLinkViewTwitter extends FrameLayout {

    public RichLinkViewTwitter(Context context) {
        super(context);
    }

    public RichLinkViewTwitter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
