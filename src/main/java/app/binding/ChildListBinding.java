/*
 * Abstract data-binding base for a screen with two RecyclerViews and a TextView. It also has two
 * included layouts, IconRowBinding and LottieToggleBinding, which are passed in as nested binding
 * objects rather than raw views. The loading flag is a boxed Boolean that starts null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChildListBinding extends ViewDataBinding {
    /**
     * The views of an included layout are reached through this nested binding's own fields, not
     * through fields of this class.
     */
    @NonNull
    public final IconRowBinding iconRow;
    @NonNull
    public final LottieToggleBinding lottieToggle;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @Bindable
    protected Boolean mIsLoading;

    protected ChildListBinding(Object bindingComponent, View root, int localFieldCount, IconRowBinding iconRow, LottieToggleBinding lottieToggle, RecyclerView firstRecyclerView, TextView textView, RecyclerView secondRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.iconRow = iconRow;
        this.lottieToggle = lottieToggle;
        this.firstRecyclerView = firstRecyclerView;
        this.textView = textView;
        this.secondRecyclerView = secondRecyclerView;
    }
}
