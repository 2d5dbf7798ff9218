/*
 * Base type for a searchable list screen that holds the container, list, search input, toolbar,
 * pull-to-refresh layout, and empty-state image and text. It only stores the views passed in by a
 * subclass; showing or hiding the empty state is left to the code that uses these fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final RecyclerView listView;
    public final EditText searchInput;
    public final Toolbar toolbar;
    /**
     * Wraps the list so a pull gesture can start a refresh; its refresh listener is not set in
     * this class.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView emptyImage;
    public final TextView emptyText;

    protected SwipeListBinding(Object bindingComponent, View view, int localFieldCount
            , LinearLayout containerLayout, RecyclerView listView, EditText searchInput, Toolbar toolbar
            , SwipeRefreshLayout refreshLayout, ImageView emptyImage, TextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.listView = listView;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

}
