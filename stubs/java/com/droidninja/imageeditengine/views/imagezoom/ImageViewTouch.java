// Stand-in for ImageViewTouch of the DroidNinja image edit engine (com.droidninja.imageeditengine): a plain image view without pinch zoom.
package com.droidninja.imageeditengine.views.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an image; zooming by touch is left out.
 */
public class ImageViewTouch extends AppCompatImageView {

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
