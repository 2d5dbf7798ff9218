/*
 * Binds a searchable, refreshable student list that embeds a common_header include as toolbar.
 * emptyLabel is shown only while isRefreshing is true. setIsRefreshing sets dirty bit 0x2 and
 * requests a rebind. invalidateAll sets 0x4 and also invalidates the toolbar. executeBindings
 * applies the label's visibility and then runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StudentListBinding extends StudentDocumentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;

    public StudentListBinding(@NonNull androidx.databinding.DataBindingComponent bindings, @NonNull android.view.View root) {
        this(bindings, root, mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
    }

    private StudentListBinding(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponentArray) {
        // One local field slot is reserved. Slot 2 is the included header binding, and slots 3 to
        // 5 are the search box, swipe layout and list found by ID.
        super(bindings, root, 1, (app.binding.IconRowBinding) bindingComponentArray[2], (androidx.recyclerview.widget.RecyclerView) bindingComponentArray[5], (android.widget.EditText) bindingComponentArray[3], (android.widget.TextView) bindingComponentArray[1], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindingComponentArray[4]);
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponentArray[0];
        this.mboundView0.setTag(null);
        this.emptyLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsRefreshing(@Nullable Boolean isRefreshing) {
        this.mIsRefreshing = isRefreshing;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean isRefreshing = this.mIsRefreshing;
        int isRefreshingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset value hides the label instead
            // of throwing.
            boolean isRefreshingUnboxed = safeUnbox(isRefreshing);
            if ((dirtyFlags & 0x6L) != 0) {
                if (isRefreshingUnboxed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // For example, setIsRefreshing(true) sets the flags to 0x2, which matches 0x6, so
            // emptyLabel becomes VISIBLE. Null or false gives GONE.
            isRefreshingViewVISIBLEViewGONE = (isRefreshingUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyLabel.setVisibility(isRefreshingViewVISIBLEViewGONE);
        }
        // This runs on every pass, so toolbar changes apply even when this binding had no dirty
        // bits.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Cascades the invalidation so the header's own views are rewritten on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }


    static {
        // Sized to the six slots. The include sits directly under the root at index 0 and takes
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        java.lang.String[] toolbar = new String[]{"common_header"};
        int[] toolbar1 = new int[]{2};
        int[] toolbar2 = new int[]{org.laxmi.school.R.layout.common_header};
        sIncludes.setIncludes(0, toolbar, toolbar1, toolbar2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.search, 3);
        sViewsWithIds.put(org.laxmi.school.R.id.student_view_swipe_refresh, 4);
        sViewsWithIds.put(org.laxmi.school.R.id.recyclerview, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            // The cast keeps the value boxed, so null is accepted and is later treated as false.
            // Ids other than 57 return false.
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
