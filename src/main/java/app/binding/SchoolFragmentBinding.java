/*
 * Binds a list screen whose only bound value is a refresh flag, which drives the included
 * animation binding in slot 1; slot 2 holds the list and slot 0 the root. setIsRefresh, or
 * setVariable with id 21, stores the flag and sets bit 1, and invalidateAll sets bit 2. When
 * either bit is set, executeBindings forwards the flag and then runs the nested binding's own
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class SchoolFragmentBinding extends ListLoaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three equals the slot count given to mapBindings; the included layout's binding goes
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"no_data_layout"}, new int[] {1}, new int[] {R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.school_frag_module_rv, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SchoolFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SchoolFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LottieAnimationBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // initialize components
        setContainedBinding(this.lottieLoaderLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the animation binding makes this whole binding report pending.
        if (lottieLoaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, and mask 6 contains it, so the first pass hands the current flag
            // to the animation binding.
            mDirtyFlags = 4L;
        }
        lottieLoaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean refreshing = this.mIsRefresh;

        // Mask 6 is bit 1 or bit 2. Example: setIsRefresh(true) sets bit 1, 2 & 6 is nonzero, so
        // setAnimating(true) runs.
        if ((dirtyFlags & 6L) != 0) {
            this.lottieLoaderLayout.setAnimating(refreshing);
        }
        // Runs after setAnimating so the nested binding applies the new flag within this same
        // pass.
        executeBindingsOn(lottieLoaderLayout);
    }

    @Override
    public void setIsRefresh(boolean Refreshing) {
        this.mIsRefresh = Refreshing;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            // Casting to boolean unboxes the argument, so a null value throws a
            // NullPointerException.
            setIsRefresh((boolean) variable);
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
