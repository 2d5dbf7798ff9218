/*
 * Locates the views of a dashboard rooted in a RelativeLayout and passes them to the base class.
 * The views are a header with logo, school name, calendar and logout icons, a title, and three
 * card layouts. No variables are bound, so each binding pass only clears the dirty flag and this
 * binding writes nothing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class VisitorDashboardBinding extends SubjectRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 as all-dirty until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public VisitorDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 is the root and slots 1 to 9 follow the order in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VisitorDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The base class receives the slots in its own order; slot 9, the last card, comes first.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (LinearLayout) bindings[7], (TextView) bindings[6], (LinearLayout) bindings[8], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[3], (RelativeLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visitor_header, 1);
        sViewsWithIds.put(R.id.visitor_entry_logo, 2);
        sViewsWithIds.put(R.id.visitor_entry_schoolname, 3);
        sViewsWithIds.put(R.id.visitor_entry_calender_ic, 4);
        sViewsWithIds.put(R.id.visitor_entry_logout_ic, 5);
        sViewsWithIds.put(R.id.tittle, 6);
        sViewsWithIds.put(R.id.childEscortCard, 7);
        sViewsWithIds.put(R.id.vendorCard, 8);
        sViewsWithIds.put(R.id.checkoutCard, 9);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a pass only resets the flags.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This bit only keeps hasPendingBindings true until the next pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never reports a change.
        return false;
    }
}
