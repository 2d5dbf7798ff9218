/*
 * Binds a list screen with one included header layout, common_header at slot 1, and five id-mapped
 * views: an EditText, a TextView, a SwipeRefreshLayout, a RecyclerView and a FloatingActionButton.
 * It binds no variables of its own; its passes and its invalidation only forward to the included
 * commonHeader binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.laxmi.school.R;

public class TeacherListBinding extends SwipeListFabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public TeacherListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the header include at 1 and the ids at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TeacherListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable-field slot; onFieldChange returns false, so that slot
        // never marks work.
        super(bindingComponent, root, 1
                , (IconRowBinding) bindings[1]
                , (FloatingActionButton) bindings[6]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[5]
                , (EditText) bindings[2]
                , (SwipeRefreshLayout) bindings[4]
        );
        // Registers the header as contained, so its rebind requests go through this binding.
        this.setContainedBinding(this.commonHeader);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"common_header"}
                , new int[]{1}
                , new int[]{R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teacher_list_search_et, 2);
        sViewsWithIds.put(R.id.teacher_list_empty_layout, 3);
        sViewsWithIds.put(R.id.teacher_list_swipe_refresh, 4);
        sViewsWithIds.put(R.id.teacher_list_recyclerview, 5);
        sViewsWithIds.put(R.id.fab_add_topic, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The only work a pass does is running the header's pending bindings.
        executeBindingsOn(this.commonHeader);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit here; invalidating the header as well makes it
                // rebuild in the same pass.
                mDirtyFlags = 2;
        }
        this.commonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too.
        if (this.commonHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
