/*
 * Binds an alert list screen: a header brought in as an included layout, three TextViews, a
 * LinearLayout, a SwipeRefreshLayout and a RecyclerView. There are no variables, so the only
 * binding work is passing rebinds and invalidation through to the included header. The header's
 * pending work also counts toward this binding's hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ShowAlertBinding extends SwipeRefreshListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    static {
        // Eight slots: the root at 0, the header include at 1 and six views found by id at 2 to 7.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        // common_header is included directly under the root, slot 0, and its binding goes into
        // slot 1.
        includedLayouts.setIncludes(0, new String[] { "common_header" }, new int[] { 1 },
                new int[] { org.laxmi.school.R.layout.common_header });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.date_filter_layout, 2);
        sViewsWithIds.put(org.laxmi.school.R.id.admin_sms_alert_startbtn, 3);
        sViewsWithIds.put(org.laxmi.school.R.id.admin_sms_alert_endBtn, 4);
        sViewsWithIds.put(org.laxmi.school.R.id.show_alert_empty_layout, 5);
        sViewsWithIds.put(org.laxmi.school.R.id.revamp_show_alert_swipe_refresh, 6);
        sViewsWithIds.put(org.laxmi.school.R.id.revamp_show_alert_recyclerview, 7);
    }

    public ShowAlertBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ShowAlertBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 holds a binding object, not a view, and reaches the superclass as header.
        super(bindingComponent, view, 1, (TextView) bindings[4], (TextView) bindings[3], (IconRowBinding) bindings[1],
                (LinearLayout) bindings[2], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[6],
                (TextView) bindings[5]);
        this.mDirtyFlags = -1;

        // Makes the header a contained binding, so its rebind requests go through this binding.
        setContainedBinding(this.header);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the header's pending bindings each time this binding executes, even though this
        // layout has no expressions of its own.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header makes this binding report pending too.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is this binding's full-invalidation bit; the header is invalidated as well, so
            // both refresh.
            this.mDirtyFlags = 4;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables, any id is reported as set and its value ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
