/*
 * Binds a planned-work row. mapBindings fills a three-slot array with the root constraint layout,
 * a title text view and a nested recycler view, and the constructor passes the last two to the
 * parent. No variable or observable field is bound, so the dirty flag only marks a requested
 * rebind, and each pass clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class PlannedWorkBinding extends PlannedWorkTitleRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // The title takes slot 1 and the nested list takes slot 2, and the constructor casts them
        // by these numbers.
        sViewsWithIds.put(R.id.planned_work_title                      , 1);
        sViewsWithIds.put(R.id.planned_work_nested_rv                  , 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PlannedWorkBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PlannedWorkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view in slot 2 is passed before the title in slot 1, matching the parent's
        // parameter order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The constructor calls this method, so a new binding starts with one pass scheduled.
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted with true, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
