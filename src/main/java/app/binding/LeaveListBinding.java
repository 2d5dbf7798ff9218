/*
 * Binds the leave-list screen layout, which includes a common header and a set of views found only
 * by id: teacher and student leave sections, counts, an empty-state view, a swipe-refresh
 * container and a recycler list. It declares no variables of its own. Its work is keeping the
 * included header binding in step, so invalidation, pending checks and binding passes each forward
 * to headerInclude after handling the local dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.laxmi.school.R;

public class LeaveListBinding extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // Fourteen slots in total; the header include belongs to the root layout at index 0.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includes = includedLayouts;
        // The header is inflated from R.layout.common_header into slot 1, which the constructor
        // casts to IconRowBinding.
        includedLayouts.setIncludes(0, new String[]{"common_header"}, new int[]{1}, new int[]{R.layout.common_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.leave_list_layout, 2);
        sparseIntArray.put(R.id.leave_teacher_list, 3);
        sparseIntArray.put(R.id.teacher_attendance_present_value, 4);
        sparseIntArray.put(R.id.teacher_leave_count, 5);
        sparseIntArray.put(R.id.teacher_leave_count_iv, 6);
        sparseIntArray.put(R.id.leave_student_list, 7);
        sparseIntArray.put(R.id.teacher_attendance_single_swipe_value, 8);
        sparseIntArray.put(R.id.student_leave_count, 9);
        sparseIntArray.put(R.id.student_leave_count_iv, 10);
        sparseIntArray.put(R.id.leave_empty_layout, 11);
        sparseIntArray.put(R.id.leave_swipe_layout, 12);
        sparseIntArray.put(R.id.leave_recyclerview, 13);
    }

    public LeaveListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private LeaveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (IconRowBinding) bindings[1], (TextView) bindings[11], (LinearLayout) bindings[2], (RecyclerView) bindings[13], (RelativeLayout) bindings[7], (SwipeRefreshLayout) bindings[12], (RelativeLayout) bindings[3], (TextView) bindings[9], (ImageView) bindings[10], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[5], (ImageView) bindings[6]);
        // Links the header binding as a child of this one before the first invalidateAll below
        // reaches it.
        setContainedBinding(this.headerInclude);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the header still has unbound changes, even when this
        // binding's own flags are clear.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only flag this binding sets; the header is invalidated separately right
            // after.
            this.dirtyFlags = 4;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings in the same pass, so the header is not left behind
        // this layout.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, even though no variable is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
