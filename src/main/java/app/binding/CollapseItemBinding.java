/*
 * Binds a collapsible list row whose selected flag shows or hides its nested RecyclerView.
 * setSelected stores the flag, sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x4.
 * executeBindings applies the flag when either bit is present.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CollapseItemBinding extends RecyclerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The -1L start value is overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public CollapseItemBinding(@NonNull androidx.databinding.DataBindingComponent bindings, @NonNull android.view.View root) {
        this(bindings, root, mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
    }

    private CollapseItemBinding(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponentArray) {
        // Slot 0 is the root ConstraintLayout, passed on as rootLayout, and slot 1 is the nested
        // RecyclerView. Slots 2 to 5 are found by ID.
        super(bindings, root, 0, (android.widget.ImageView) bindingComponentArray[2], (android.widget.TextView) bindingComponentArray[3], (androidx.recyclerview.widget.RecyclerView) bindingComponentArray[1], (android.widget.TextView) bindingComponentArray[5], (android.view.View) bindingComponentArray[4], (androidx.constraintlayout.widget.ConstraintLayout) bindingComponentArray[0]);
        // Only the root and the RecyclerView carry binding tags to clear.
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int recyclerViewViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean isSelected = this.isSelected;

        // The mask 0x5 combines the bit from setSelected with the bit from invalidateAll, so the
        // first pass after construction applies the stored flag.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Selected gives VISIBLE and anything else gives GONE, so a collapsed row takes no
            // space for its list.
            recyclerViewViewVISIBLEViewGONE = (isSelected) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.recyclerView.setVisibility(recyclerViewViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4, so the next pass reapplies visibility from the stored
            // flag.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.colapse_item_icon, 2);
        sViewsWithIds.put(org.laxmi.school.R.id.colapse_item_title, 3);
        sViewsWithIds.put(org.laxmi.school.R.id.el_dash_divider, 4);
        sViewsWithIds.put(org.laxmi.school.R.id.collapse_item_noupdate_tv, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            // The cast unboxes the value, so a null variable cannot be accepted. Ids other than 23
            // return false.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
