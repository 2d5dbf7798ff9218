/*
 * Base type holding an included toolbar binding and a list, plus a selected flag that subclasses
 * set through setSelected and callers read through getSelected.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwitchListBinding extends ViewDataBinding {
    public final LottieAnimationBinding toolbar;
    public final RecyclerView recyclerView;

    protected boolean selected;

    protected SwitchListBinding(Object bindingComponent, View view, int localFieldCount,
                                LottieAnimationBinding toolbar, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setSelected(boolean selected);

    /**
     * Returns whatever the subclass stored; it is false until something writes the field.
     */
    public boolean getSelected() {
        return selected;
    }

}
