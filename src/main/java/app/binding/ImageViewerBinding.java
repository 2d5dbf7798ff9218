/*
 * Abstract data binding for a layout with a single zoomable image, held as a TouchImageView in
 * zoomImage and set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.lannerel.mitra.revamp.utils.TouchImageView;

public abstract class ImageViewerBinding extends ViewDataBinding {
    public final TouchImageView zoomImage;
    
    protected ImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TouchImageView zoomImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomImage = zoomImage;
    }
}
