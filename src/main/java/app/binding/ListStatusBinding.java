/*
 * Base type for a list screen with a progress bar, two lists, and title, subtitle and empty-state
 * texts. It stores views passed in by a subclass and two state flags, isRefreshing and isEmpty,
 * for the subclass to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListStatusBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;

    /**
     * Both flags start false, the Java default, until a subclass writes them.
     */
    protected boolean isRefreshing;

    protected boolean isEmpty;

    protected ListStatusBinding(Object bindingComponent, View view, int localFieldCount
            , ProgressBar progressBar, RecyclerView recyclerView, RecyclerView secondRecyclerView
            , TextView titleText, TextView subtitleText, TextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
    }
}
