/*
 * Holds the views of a pull-to-refresh list: a SwipeRefreshLayout, a RecyclerView, an empty-state
 * image and text, and a content layout. It has no bound variables and no inflate helper, so a
 * subclass builds it and callers switch between list and empty state by changing the views
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyText;

    /**
     * Stores the five views in parameter order without any checks, so whatever the subclass passes
     * is what callers receive.
     */
    protected RefreshableListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , RecyclerView recyclerList
        , SwipeRefreshLayout refreshLayout
        , ImageView emptyImage
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }
}
