/*
 * Binds the timetable screen. Under the root, a header include sits in slot 1 and a loader include
 * in slot 2, and a tab layout and a ViewPager2 are mapped by id. One Boolean variable,
 * tabsEnabled, is pushed to the loader's playing state: setTabsEnabled sets bit 0x2, invalidateAll
 * sets 0x4, and executeBindings applies the value when either bit is set. Both includes are child
 * bindings, so pending checks, invalidation and each pass reach them too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class TimetableBinding extends TimeTableTabBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // There are five slots: the root, the two includes and the two views mapped by id.
        sIncludes.setIncludes(0, new String[] {"common_header","loader_layout"},                  new int[] {1,2},                                            new int[] { R.layout.common_header,R.layout.loader_layout});
        sViewsWithIds.put(R.id.timetable_tablayout                     , 3);
        sViewsWithIds.put(R.id.viewPager                               , 4);
    }

    // views
    @NonNull
    private final LottieToggleBinding loaderBinding;
    /**
     * The root is held here only so the constructor can clear its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    // SETTERS
    // =======

    @Override
    public void setTabsEnabled(Boolean data) {
        this.tabsEnabled = data;
        synchronized(this) {
            // The bit is set under the lock, so executeBindings, which copies and clears the flags
            // under the same lock, cannot drop this change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public TimetableBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TimetableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to the parent. The parent receives the header
        // include and both mapped views, while the loader binding is kept in this class.
        super(bindingComponent, root, 1
                , (IconRowBinding) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        setContainedBinding(this.includeBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderBinding = (LottieToggleBinding) bindings[2];
        setContainedBinding(loaderBinding);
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
        if (includeBar.hasPendingBindings()) {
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
            // Overwrites the initial -1L, so only 0x4 remains until the next pass.
            mDirtyFlags = 0x4L;
        }
        includeBar.invalidateAll();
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
        java.lang.Boolean tabsEnabled = this.tabsEnabled;
        boolean tabsEnabledBoolean = false;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null tabsEnabled unboxes to false, so the loader is told to stop.
            tabsEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(tabsEnabled);
        }

        // For example, setTabsEnabled(TRUE) leaves flags 0x2, and 0x2 & 0x6 is nonzero, so
        // setPlaying(true) runs before the loader's own pass below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loaderBinding.setPlaying(tabsEnabledBoolean);
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 36 is handled. Other ids return false, and a non-Boolean value throws
        // ClassCastException.
        if (36 == variableId) {
            setTabsEnabled((Boolean) variable);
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
