/*
 * Base type for a notification item with a title and a nested list of entries. The static inflate
 * methods inflate el_nested_notification_item into the given parent and return the binding; the
 * three-argument form uses the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class NestedNotificationItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RecyclerView nestedRecyclerView;

    protected NestedNotificationItemBinding(Object bindingComponent, View view, int localFieldCount,
                                            TextView titleText, RecyclerView nestedRecyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.nestedRecyclerView = nestedRecyclerView;
    }


    /**
     * When the binding is used as a RecyclerView item, attachToRoot should be false, because the
     * RecyclerView attaches item views itself.
     */
    public static NestedNotificationItemBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NestedNotificationItemBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root,
                                                        boolean attachToRoot,
                                                        Object component) {
        // The component is typed as Object and is passed straight through to inflateInternal.
        return inflateInternal(inflater, R.layout.el_nested_notification_item, root, attachToRoot, component);
    }

}
