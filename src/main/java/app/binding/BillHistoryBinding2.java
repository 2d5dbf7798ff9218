/*
 * Binds the bill history screen by turning three Boolean variables, loading, error and empty, into
 * view state. Each setter stores its value, sets its own dirty bit (empty 0x2, loading 0x4, error
 * 0x8) and requests a rebind. invalidateAll sets 0x10 instead, and every mask includes that bit.
 * executeBindings snapshots and clears the flags, then updates only the views whose mask matches:
 * the loader's playing state from error, emptyText's visibility from loading and contentLayout's
 * visibility from empty. The included header and loader are registered as child bindings, so
 * pending checks, invalidation and each pass reach them too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class BillHistoryBinding2 extends BillHistoryBinding  {

    /**
     * Under the root in slot 0, common_header is included at slot 3 and loader_layout at slot 4.
     * Ids fill slots 5 to 7, and slots 1 and 2 have no id entry, which makes eight slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sIncludes.setIncludes(0, new String[] {"common_header","loader_layout"},                 new int[] {3,4},                                            new int[] { R.layout.common_header,R.layout.loader_layout});
        sViewsWithIds.put(R.id.selectSession                           , 5);
        sViewsWithIds.put(R.id.tvSession                               , 6);
        sViewsWithIds.put(R.id.bill_history_rv                         , 7);
    }

    // views
    @NonNull
    private final LottieToggleBinding loaderBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    // SETTERS
    // =======

    @Override
    public void setLoading(Boolean data) {
        this.loading = data;
        synchronized(this) {
            // The bit is set under the lock, so executeBindings, which copies and clears the flags
            // under the same lock, cannot drop it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setError(Boolean data) {
        this.error = data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setEmpty(Boolean data) {
        this.empty = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public BillHistoryBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BillHistoryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to the parent. The arguments follow the parent
        // constructor's order, not slot order, so bindings[7], the list, comes first.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[7]
                , (IconRowBinding) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[6]
        );
        // Registering the include as a child routes its rebind requests through this binding.
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderBinding = (LottieToggleBinding) bindings[4];
        setContainedBinding(loaderBinding);
        this.emptyText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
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
            // 0x10 lies inside each of the masks 0x12, 0x14 and 0x18, so a full invalidation
            // refreshes every bound view.
            mDirtyFlags = 0x10L;
        }
        includeToolbar.invalidateAll();
        loaderBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and then cleared inside the lock, so a setter that runs during this
        // pass sets its bit again for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean error = this.error;

        java.lang.Boolean empty = this.empty;

        java.lang.Boolean loading = this.loading;

        int emptyViewVISIBLEViewGONE = 0;
        boolean emptyBoolean = false;
        // 0x12 matches a change to empty (0x2) or a full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

            // safeUnbox turns a null Boolean into false, so an empty that was never set hides
            // contentLayout.
            emptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(empty);
        if((dirtyFlags & 0x12L) != 0) {
        if(emptyBoolean) {
                    dirtyFlags |= 0x100L;
        }
        else {
                    dirtyFlags |= 0x80L;
        }
        }
                emptyViewVISIBLEViewGONE = ((emptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        int loadingViewVISIBLEViewGONE = 0;
        boolean loadingBoolean = false;
        if ((dirtyFlags & 0x14L) != 0) {

            // For example, loading TRUE with flags 0x4 gives VISIBLE, so emptyText is shown, while
            // null or FALSE gives GONE.
            loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        if((dirtyFlags & 0x14L) != 0) {
        if(loadingBoolean) {
                    dirtyFlags |= 0x40L;
        }
        else {
                    dirtyFlags |= 0x20L;
        }
        }
                loadingViewVISIBLEViewGONE = ((loadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        boolean errorLoaderBindingIsPlaying = false;
        if ((dirtyFlags & 0x18L) != 0) {
            errorLoaderBindingIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox( error);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The loader animation plays while error is true.
            this.loaderBinding.setPlaying(errorLoaderBindingIsPlaying);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.emptyText.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.contentLayout.setVisibility(emptyViewVISIBLEViewGONE);
        }
        // The child bindings run after the views above are set, so the playing change made to the
        // loader is applied in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 21, 36 and 39 select loading, error and empty. Any other id returns false to show it
        // was not handled, and a value of the wrong type throws ClassCastException.
        if (21 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (36 == variableId) {
            setError((Boolean) variable);
        }
        else if (39 == variableId) {
            setEmpty((Boolean) variable);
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
