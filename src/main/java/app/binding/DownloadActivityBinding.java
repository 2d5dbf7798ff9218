/*
 * Concrete binding for the downloads screen. It maps the inflated view tree into an index array
 * and wires two included layouts, a common header and a loader, as child bindings. It drives the
 * loader's playing state from the loading variable. setLoading records a dirty bit and requests a
 * rebind, and executeBindings later reads and clears the bits under the lock. It then pushes the
 * unboxed value to the loader and lets both children run their own pending bindings. invalidateAll
 * and hasPendingBindings cover this binding and both children together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class DownloadActivityBinding extends DownloadsGridBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, index 0, contains two includes that land at indices 1 and 2 of the bindings
        // array; the size 5 matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"common_header", "loader_layout"},
            new int[] {1, 2},
            new int[] {R.layout.common_header, R.layout.loader_layout});
        // Views found by id land at indices 3 and 4, which the private constructor casts to the
        // empty-state TextView and the GridView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_activity_empty_layout, 3);
        sViewsWithIds.put(R.id.downloads_gridview, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LottieToggleBinding loaderLayout;

    public DownloadActivityBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private DownloadActivityBinding (androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // bindings[1], [3] and [4] fill the base class's header, empty layout and grid fields; the
        // 1 is the local field count for ViewDataBinding.
        super(component, root, 1
            , (IconRowBinding) bindings[1]
            , (TextView) bindings[3]
            , (GridView) bindings[4]
            );
        // Registers the included header as a child of this binding; the loader gets the same
        // treatment below before invalidateAll touches either.
        setContainedBinding(this.commonHeader);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderLayout = (LottieToggleBinding) bindings[2];
        setContainedBinding(this.loaderLayout);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first binding pass applies the current loading value,
        // which is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4L rather than OR-ing replaces any pending bits. executeBindings tests
                // it together with 0x2L, so the loader is updated even if setLoading was never
                // called.
                mDirtyFlags = 0x4L;
        }
        commonHeader.invalidateAll();
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are read under the same lock executeBindings uses; the children are asked
        // afterwards, outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag: 0x2L loading changed, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // OR-ing keeps any bit already pending, such as the full-rebind bit, until the next
            // executeBindings clears them all.
            mDirtyFlags |= 0x2L;
        }
        // 36 is the same id that setVariable routes to setLoading, so listeners and the generic
        // setter agree on which variable changed.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together means a setLoading that arrives during the view
        // update sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        boolean loaderLayoutPlaying = false;

        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns null into false, so setLoading(null) stops the loader just like
                // false. For setLoading(true), bit 0x2 is set, 0x2 & 0x6 is nonzero, and
                // setPlaying(true) follows.
                loaderLayoutPlaying = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loaderLayout.setPlaying(loaderLayoutPlaying);
        }
        // The children run after this binding's own work, so their pending changes are flushed in
        // the same pass.
        executeBindingsOn(commonHeader);
        executeBindingsOn(loaderLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false, telling the caller this layout has no such
        // variable.
        if (36 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind through this
        // path.
        return false;
    }
}
