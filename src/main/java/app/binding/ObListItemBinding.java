/*
 * Concrete data binding for one observation list item. It sets the visibility of two views from
 * two booleans, mExpanded and mSelected, inherited from TeacherObservationItemBinding.
 * Construction maps the inflated views, and then invalidateAll marks everything dirty and asks for
 * a rebind. executeBindings later snapshots and clears mDirtyFlags under the lock and turns each
 * flag into View.VISIBLE or View.GONE. gradeText follows expanded and remarkText follows selected.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class ObListItemBinding extends TeacherObservationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ob_list_teacher_name, 3);
        sViewsWithIds.put(R.id.ob_list_given_by, 4);
        sViewsWithIds.put(R.id.bill_history_description, 5);
        sViewsWithIds.put(R.id.bill_history_bus_number, 6);
        sViewsWithIds.put(R.id.bill_history_driver_name, 7);
        sViewsWithIds.put(R.id.ob_list_rating_tv, 8);
        sViewsWithIds.put(R.id.ob_list_rating_value, 9);
        sViewsWithIds.put(R.id.ob_list_date, 10);
        sViewsWithIds.put(R.id.view16, 11);
        sViewsWithIds.put(R.id.view17, 12);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0x1: expanded, bit 0x2: selected, bit 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public ObListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 13 slots, one per mapped view. The private
        // constructor then casts each slot to the type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ObListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[6], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[7], (TextView)bindings[1], (TextView)bindings[10], (TextView)bindings[4], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[3], (View)bindings[11], (View)bindings[12]);
        // Clears the tags that mapBindings used to find these views, now that they are held as
        // fields.
        this.remarkText.setTag(null);
        this.gradeText.setTag(null);
        mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        // Ties this binding to root so it can be looked up from the view later.
        this.setRootTag(root);
        // Schedules the first pass, so both visibilities are applied even if no flag is ever set
        // afterwards.
        invalidateAll();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int score = 0;
        int showRemarks = 0;
        // The snapshot and reset happen under the same lock that invalidateAll uses. A change made
        // after the snapshot leaves a nonzero flag and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean expanded = this.mExpanded;
        boolean selected = this.mSelected;

        if((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= expanded ? 0x10L : 0x8L;
            }
            // Example: after invalidateAll the snapshot is 4, and 4 & 0x5 is 4, so this branch
            // runs. An expanded item then gets View.VISIBLE and a collapsed one gets View.GONE.
            score = (expanded) ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= selected ? 0x40L : 0x20L;
            }
            showRemarks = (selected) ? View.VISIBLE : View.GONE;
        }

        // With a snapshot of 1, only expanded changed. 1 & 0x6 is 0, so remarkText keeps its
        // visibility and only gradeText is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            remarkText.setVisibility(showRemarks);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            gradeText.setVisibility(score);
        }
    }

    @SuppressWarnings({"EmptyMethod", "WeakerAccess"})
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a binding pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @SuppressWarnings({"EmptyMethod", "WeakerAccess"})
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by 4, which both the 0x5
            // and 0x6 masks include.
            mDirtyFlags = 4;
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
        // Returns false because no observable fields are registered, matching the localFieldCount
        // of 0 passed to the superclass.
        return false;
    }
}
