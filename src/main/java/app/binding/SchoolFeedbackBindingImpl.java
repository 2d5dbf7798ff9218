/*
 * Binds the school feedback list screen. Its only variable, a nullable refreshing flag, sets the
 * playing state of an included loader binding. An included header binding, a text view and a
 * recycler view are found and passed to the base binding. setIsRefreshing and invalidateAll mark
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings takes those
 * bits, updates the loader and then runs both child bindings, and hasPendingBindings reports work
 * in this binding or in either child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class SchoolFeedbackBindingImpl extends ListBindingBase {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    private final LottieToggleBinding loaderLayoutBinding;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Both layouts are included directly in slot 0, the root. The header binding lands in slot
        // 1 and the loader binding in slot 2.
        sIncludes.setIncludes(0, new String[]{"common_header", "loader_layout"}, new int[]{1, 2}, new int[]{R.layout.common_header, org.laxmi.school.R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_feedback_text, 3);
        sViewsWithIds.put(R.id.rv_schoolFeedback, 4);
    }

    public SchoolFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SchoolFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the header binding, which is registered as a child just below. The other two
        // arguments are the id-mapped text view and recycler view.
        super(bindingComponent, root, 1,
                (IconRowBinding) bindings[1], (android.widget.TextView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.setContainedBinding(toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderLayoutBinding = (LottieToggleBinding) bindings[2];
        this.setContainedBinding(loaderLayoutBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setIsRefreshing(Boolean isRefreshing) {
        this.mIsRefreshing = isRefreshing;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask that executeBindings checks before updating the
            // loader.
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 36, the same id that setVariable maps to this setter.
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isRefreshing = mIsRefreshing;
        boolean isRefreshingRead = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset or null flag stops the loader
            // instead of throwing.
            isRefreshingRead = ViewDataBinding.safeUnbox(isRefreshing);
        }

        if ((dirtyFlags & 0x6L) != 0) { this.loaderLayoutBinding.setPlaying(isRefreshingRead);}

        // The header runs first and then the loader, so each child applies its pending work within
        // this pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.loaderLayoutBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loaderLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x6 mask, so a full invalidate reapplies the loader state even if
            // setIsRefreshing was never called.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        loaderLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            // The cast accepts null, which reaches executeBindings and is read as false. A
            // non-Boolean value throws ClassCastException.
            setIsRefreshing((Boolean) variable);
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
