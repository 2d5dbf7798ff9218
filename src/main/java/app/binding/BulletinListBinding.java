/*
 * Connects the bulletin board layout to ListWithFabBinding and drives its one variable,
 * fabEnabled, into the included loader. setFabEnabled, or setVariable, stores the value, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings then passes the unboxed value to the
 * loader's setPlaying and runs both included bindings. invalidateAll sets bit 0x2 instead and also
 * invalidates the header and loader, so a full rebind reapplies the current value too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Binds the bulletin board: the shared header and a loader are included, plus the add button, the
 * empty text and the list. fabEnabled drives the loader: the screen sets it while the bulletins load.
 */
public class BulletinListBinding extends ListWithFabBinding  {

    /**
     * Six slots: the root at 0, the two included layouts at 1 and 2, and the three plain views at
     * 3 to 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // Both includes sit directly in the root (index 0): the header lands in slot 1 and the
        // loader in slot 2.
        sIncludes.setIncludes(0, new String[] {"common_header","loader_layout"}, new int[] {1,2}, new int[] {R.layout.common_header,R.layout.loader_layout});
        sViewsWithIds.put(R.id.addFab, 3);
        sViewsWithIds.put(R.id.emptyText, 4);
        sViewsWithIds.put(R.id.itemList, 5);
    }

    // views
    @NonNull
    private final LottieToggleBinding loaderBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    public void setFabEnabled(@Nullable java.lang.Boolean fabEnabled) {
        this.fabEnabled = fabEnabled;
        synchronized(this) {
            // Bit 0x1 marks fabEnabled as changed. The field is written first, so executeBindings
            // reads the new value.
            mDirtyFlags |= 0x1L;
        }
        // 36 is the same id that setVariable routes to this setter, so observers of that property
        // hear of the change.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public BulletinListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BulletinListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to IconRowBinding and handed to the base class as its header.
        super(bindingComponent, root, 1
                , (app.binding.IconRowBinding) bindings[1]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        // Registers the header as a child, so its own rebind requests go through this binding.
        setContainedBinding(this.header);
        this.loaderBinding = (LottieToggleBinding) bindings[2];
        setContainedBinding(loaderBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is known; any other id leaves fabEnabled untouched and returns false.
        if (36 == variableId) {
            setFabEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either included binding counts as pending for the whole screen.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is separate from the fabEnabled bit, so a full invalidate is told apart from a
            // value change; the 0x3 mask below matches either.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        loaderBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean fabEnabled = this.fabEnabled;
        boolean fabEnabledBoolean = false;
        // Example: after setFabEnabled(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // loader gets setPlaying(true). With no flag set, the loader keeps its state.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null value unboxes to false and stops the loader animation.
            fabEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(fabEnabled);
            this.loaderBinding.setPlaying(fabEnabledBoolean);
        }
        // Runs the included bindings' own pending work in this same pass, after the loader has its
        // new playing state.
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loaderBinding);
    }
}
