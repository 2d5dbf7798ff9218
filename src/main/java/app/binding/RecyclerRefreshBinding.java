/*
 * Shared base for list bindings that hold a RecyclerView and an optional SwipeRefreshLayout;
 * subclasses map the views and pass them in, and this class only stores them for callers.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * May be null according to its annotation, so callers check it before use.
     */
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    protected RecyclerRefreshBinding(@Nullable Object bindingComponent, @NonNull View root,
        int localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
        @Nullable androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
