/*
 * Abstract data binding for a layout with one image view, exposed as thumbnailImage. inflate
 * passes the default binding component to inflateWithComponent, which inflates the attachment item
 * layout and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class AttachmentItemBinding extends ViewDataBinding {
    public final ImageView thumbnailImage;
    
    protected AttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView thumbnailImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
    }

    public static AttachmentItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AttachmentItemBinding inflateWithComponent(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while that layout is a data binding layout whose concrete binding
        // extends this class; root and attachToRoot behave as they do for LayoutInflater.
        return (AttachmentItemBinding)ViewDataBinding.inflateInternal(inflater,R.layout.attachment_item_layout, root, attachToRoot, bindingComponent);
    }
}
