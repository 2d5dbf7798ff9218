/*
 * Concrete binding for the school bus tracking map screen, built on ActivityElSchoolbusMapBinding.
 * It maps views and three included layouts, a header, a bottom-sheet content binding and a loader,
 * into slots, then drives a single variable: setIsLoading stores the flag, marks bit 0x4 and
 * requests a rebind, and executeBindings turns it into loaderBinding.setPlaying. Invalidation,
 * pending checks and rebinds are each forwarded to all three included bindings so the screen
 * updates as one unit.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class SchoolBusTrackerBindingImpl extends ActivityElSchoolbusMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Two views host includes: the root at slot 0 holds the header at 2 and the loader at 4,
        // and the coordinator layout at slot 1 holds the bottom-sheet content at 3; the map
        // container, refresh button and bus icon get slots 5 to 7.
        sIncludes.setIncludes(0, 
            new String[] {"common_header", "loader_layout"},
            new int[] {2, 4},
            new int[] {R.layout.common_header,
                R.layout.loader_layout});
        sIncludes.setIncludes(1, 
            new String[] {"map_bottomsheet_layout"},
            new int[] {3},
            new int[] {R.layout.map_bottomsheet_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schoolBusTrackerMap, 5);
        sViewsWithIds.put(R.id.school_bus_track_refresh_btn, 6);
        sViewsWithIds.put(R.id.schoolBusTrackerMap_bus_iv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final app.binding.LottieToggleBinding loaderBinding;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public SchoolBusTrackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SchoolBusTrackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2; slot 3, the bottom-sheet include, is cast to ProfileHeaderBinding
        // and slot 2 to IconRowBinding, following the superclass parameter order.
        super(bindingComponent, root, 2
            , (app.binding.ProfileHeaderBinding) bindings[3]
            , (app.binding.IconRowBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.headerBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderBinding = (app.binding.LottieToggleBinding) bindings[4];
        setContainedBinding(this.loaderBinding);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of the 0xc mask checked in executeBindings, so the first pass
                // after construction always pushes the loading state to the loader.
                mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        contentBinding.invalidateAll();
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted, the same id setIsLoading reports through notifyPropertyChanged;
        // any other id returns false without storing anything.
        if (36 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean Loading) {
        // Stores the value before setting flag 0x4, so the rebind that follows reads the new
        // value.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that marks a flag during the
            // view updates below triggers a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        boolean androidXDatabindingViewDataBindingSafeUnboxLoading = false;

        // 0x4: loading changed, 0x8: full rebind requested
        if ((dirtyFlags & 0xcL) != 0) {

                    // safeUnbox turns a null loading into false: right after construction the
                    // flags hold 0x8, loading is null, and the loader gets setPlaying(false);
                    // after setIsLoading(true) the flags hold 0x4 and it gets setPlaying(true).
                    androidXDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.loaderBinding.setPlaying(androidXDatabindingViewDataBindingSafeUnboxLoading);
        }
        // The included bindings run after the loader has been updated, in header, content, loader
        // order.
        executeBindingsOn(headerBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(loaderBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
