/*
 * Abstract data-binding holder for a searchable pull-to-refresh list. The constructor stores an
 * included IconRowBinding, a FloatingActionButton, a TextView, an EditText, a RecyclerView and a
 * SwipeRefreshLayout once. No bindable variables are declared, so every view's state has to be set
 * from outside this class.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RefreshableListBinding extends ViewDataBinding {
    @NonNull
    public final IconRowBinding iconRow;
    /**
     * No click listener is attached here, so any action for this button has to be wired through
     * the field.
     */
    @NonNull
    public final FloatingActionButton floatingActionButton;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText editText;
    /**
     * The refresh listener has to be registered from outside. The spinner keeps showing until
     * setRefreshing(false) is called on it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected RefreshableListBinding(Object bindingComponent, View root, int localFieldCount, IconRowBinding iconRow, FloatingActionButton floatingActionButton, TextView textView, RecyclerView recyclerView, EditText editText, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconRow = iconRow;
        this.floatingActionButton = floatingActionButton;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.editText = editText;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
