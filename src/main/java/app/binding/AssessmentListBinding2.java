/*
 * Binds a swipe-to-refresh list screen to its views. mapBindings fills an 11-slot array from the
 * inflated tree. Slots 1 to 10 go, cast to their view types, to the SwipeListBinding2 constructor,
 * and slot 0, the RelativeLayout root, stays here. A single dirty flag records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * writing to any view, since no variables or observed fields are declared here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.laxmi.school.R;

public class AssessmentListBinding2 extends SwipeListBinding2{
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these ids use 1 to 10, and the 11 passed to mapBindings must stay one above the highest slot
     * used.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.assessmentLayout, 1);
        VIEW_IDS.put(R.id.upcomingAssessment, 2);
        VIEW_IDS.put(R.id.teacher_attendance_present_value, 3);
        VIEW_IDS.put(R.id.passAssessment, 4);
        VIEW_IDS.put(R.id.expiredAssessment, 5);
        VIEW_IDS.put(R.id.sv_SubjectiveAssessment, 6);
        VIEW_IDS.put(R.id.rv_SubjectiveAssessment, 7);
        VIEW_IDS.put(R.id.emptyLayout, 8);
        VIEW_IDS.put(R.id.teacher_list_empty_image, 9);
        VIEW_IDS.put(R.id.teacher_list_empty_text, 10);
    }
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so the binding reads as dirty until the constructor's
     * invalidateAll narrows it to 1; any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public AssessmentListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }
    private AssessmentListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot, for example 7 for the RecyclerView and 6 for
        // the SwipeRefreshLayout, or construction throws ClassCastException; the 0 is the number
        // of locally observed fields.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[7]
                , (SwipeRefreshLayout) bindings[6]
                , (TextView) bindings[3]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[2]
        );
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root view's tag, and setRootTag then tags the root with this binding so the
        // binding can later be found from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Synchronized so that clearing the flag cannot interleave with invalidateAll setting it
        // on another thread.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never marks anything dirty.
        return false;
    }
}
