/*
 * Binds a screen that includes a calendar layout and a loader layout, plus an empty state, a date
 * TextView and a RecyclerView. One variable, expanded, drives the loader binding's playing state.
 * setExpanded stores the value, sets bit 0x2, notifies property 36 and requests a rebind.
 * executeBindings applies the value when 0x2 or the full-invalidation bit 0x4 is set, then runs
 * both included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class VisitorHistoryBinding2 extends VisitorHistoryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;
    /**
     * Loader binding from slot 2, held here because the superclass receives only the calendar
     * include.
     */
    private final LottieToggleBinding mboundView2;

    static {
        // Eight slots: the root, the two includes at 1 and 2, and five views mapped by id at 3 to
        // 7.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[] { "common_material_calendar", "loader_layout" }, new int[] { 1, 2 },
                new int[] { org.laxmi.school.R.layout.common_material_calendar, org.laxmi.school.R.layout.loader_layout });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.visitor_history_emptyview, 3);
        sViewsWithIds.put(org.laxmi.school.R.id.teacher_list_empty_image, 4);
        sViewsWithIds.put(org.laxmi.school.R.id.teacher_list_empty_text, 5);
        sViewsWithIds.put(org.laxmi.school.R.id.visitor_history_date_text, 6);
        sViewsWithIds.put(org.laxmi.school.R.id.visitor_history_recyclerview, 7);
    }

    public VisitorHistoryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private VisitorHistoryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (CalendarBinding) bindings[1], (ImageView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[3],
                (RecyclerView) bindings[7]);
        this.mDirtyFlags = -1;

        // Both includes become contained bindings, so their rebind requests are routed through
        // this binding.
        setContainedBinding(this.commonHeader);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        LottieToggleBinding lottieToggleBinding = (LottieToggleBinding) bindings[2];
        this.mboundView2 = lottieToggleBinding;
        setContainedBinding(lottieToggleBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setExpanded(Boolean isExpandValue) {
        // Stored before the bit is set and the rebind requested, so the next pass sees the new
        // value.
        this.expanded = isExpandValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean playing;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock keeps a setter that runs during the pass from
            // losing its bit.
            this.mDirtyFlags = 0;
        }
        Boolean expandedValue = this.expanded;
        if ((dirtyFlags & 6) != 0) {
            // Mask 6 combines the expanded bit 0x2 and full invalidation 0x4; null unboxes to
            // false.
            playing = ViewDataBinding.safeUnbox(expandedValue);
        } else {
            playing = false;
        }
        // Example: setExpanded(true) leaves the flags at 2, and 2 & 6 is nonzero, so
        // setPlaying(true) is called. With flags at 0 the call is skipped.
        if ((dirtyFlags & 6) != 0) {
            this.mboundView2.setPlaying(playing);
        }
        // The included bindings execute on every pass, regardless of this binding's flags.
        ViewDataBinding.executeBindingsOn(this.commonHeader);
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonHeader.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit, so the first pass pushes the current expanded value
            // (false if null) to the loader.
            this.mDirtyFlags = 4;
        }
        this.commonHeader.invalidateAll();
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // For id 36, a value that is not a Boolean throws ClassCastException; other ids return
        // false.
        if (36 == variableId) {
            setExpanded((Boolean) variable);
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
