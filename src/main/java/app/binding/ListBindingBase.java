/*
 * Abstract data-binding base for a list screen with an included IconRowBinding toolbar, a TextView
 * and a RecyclerView. It also holds a refreshing flag whose setter a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
    @NonNull
    public final IconRowBinding toolbar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected Boolean mIsRefreshing;

    protected ListBindingBase(Object bindingComponent, View root, int localFieldCount, IconRowBinding toolbar, TextView textView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    /**
     * Accepts null. The flag is boxed, so a subclass that binds it has to handle null as well as
     * true and false.
     */
    public abstract void setIsRefreshing(@Nullable Boolean isRefreshing);
}
