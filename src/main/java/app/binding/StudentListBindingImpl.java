/*
 * Binds the student list screen without any variables. It finds the header, floating action
 * button, empty-state text, recycler view, search field and swipe-refresh layout and passes them
 * to the base binding. Its own rebind pass only clears mDirtyFlags and runs the included header
 * binding. hasPendingBindings and invalidateAll cover both this binding and the header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class StudentListBindingImpl extends RefreshableListBinding {
    /**
     * Seven slots: the root in 0, the included header binding in 1, and the id-mapped views in 2
     * to 6.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // The header is included directly in the root, slot 0, and its binding is stored in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"common_header"}, new int[]{1}, new int[]{R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.student_view_empty_text, 2);
        sViewsWithIds.put(R.id.student_view_search_et, 3);
        sViewsWithIds.put(R.id.student_view_swipe_refresh, 4);
        sViewsWithIds.put(R.id.student_view_recyclerview, 5);
        sViewsWithIds.put(R.id.fab_add_topic, 6);
    }

    public StudentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StudentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (IconRowBinding) bindings[1], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6], (android.widget.TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.EditText) bindings[3], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]);
        // Registers the header as a child binding, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(iconRow);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing of its own to bind, so the flags are just cleared; the header still
            // runs below.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.iconRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts as pending here, because only this binding's pass runs
        // it.
        if (iconRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next pass clears it.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the header too means its whole state is reapplied when executeBindingsOn
        // runs it in the next pass.
        iconRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
