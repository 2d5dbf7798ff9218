/*
 * Abstract data binding for a notification tile. It holds a ConstraintLayout Barrier, title and
 * subtitle text views, an icon and a divider view. inflate supplies the default binding component
 * to inflateWithComponent, which inflates the tile layout under the given parent and casts the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class NotificationTileBinding extends ViewDataBinding {
    /**
     * A Barrier is a ConstraintLayout helper that positions itself at the edge of the views it
     * references. It draws nothing, and views are constrained against it.
     */
    public final Barrier labelBarrier;
    
    public final TextView titleText;
    
    public final ImageView iconImage;
    
    public final TextView subtitleText;
    
    /**
     * Typed as a plain View, because only its bounds and visibility matter to callers.
     */
    public final View dividerView;
    
    protected NotificationTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Barrier labelBarrier
        ,TextView titleText
        ,ImageView iconImage
        ,TextView subtitleText
        ,View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelBarrier = labelBarrier;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    public static NotificationTileBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationTileBinding inflateWithComponent(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With a non-null root and attachToRoot false, the parent's layout params are applied but
        // the view is not added, which is the form a RecyclerView adapter needs.
        return (NotificationTileBinding)ViewDataBinding.inflateInternal(inflater,R.layout.el_notification_tile, root, attachToRoot, bindingComponent);
    }
}
