/*
 * Binds a bus-tracking card with two boolean variables. The expanded flag swaps detailsLayout and
 * footerLayout, and the highlighted flag shows or hides busNumberText. Each setter sets its own
 * dirty bit, 0x1 for expanded and 0x2 for highlighted, and requests a rebind. invalidateAll sets
 * 0x4. executeBindings tests each flag against its own mask, so a change to one flag only touches
 * the views that depend on it.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BusTrackBinding extends BusTrackCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The -1L start value is overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public BusTrackBinding(@NonNull androidx.databinding.DataBindingComponent bindings, @NonNull android.view.View root) {
        // The array has nineteen slots. Slot 0 is the root, slots 1 to 3 are the views this class
        // updates, and slots 4 to 18 come from sViewsWithIds.
        this(bindings, root, mapBindings(bindings, root, 19, sIncludes, sViewsWithIds));
    }

    private BusTrackBinding(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponentArray) {
        super(bindings, root, 0, (android.widget.TextView) bindingComponentArray[3], (android.widget.TextView) bindingComponentArray[10], (android.view.View) bindingComponentArray[15], (android.widget.TextView) bindingComponentArray[8], (android.widget.TextView) bindingComponentArray[4], (android.widget.TextView) bindingComponentArray[6], (android.widget.TextView) bindingComponentArray[18], (androidx.constraintlayout.widget.ConstraintLayout) bindingComponentArray[11], (android.widget.TextView) bindingComponentArray[5], (android.widget.TextView) bindingComponentArray[14], (android.widget.TextView) bindingComponentArray[9], (android.widget.TextView) bindingComponentArray[7], (android.widget.ImageView) bindingComponentArray[12], (android.widget.ImageView) bindingComponentArray[16], (android.widget.LinearLayout) bindingComponentArray[1], (android.widget.LinearLayout) bindingComponentArray[2], (android.widget.TextView) bindingComponentArray[13], (android.widget.TextView) bindingComponentArray[17]);
        // Only the three views updated below and the root carry binding tags to clear. The other
        // views were found by ID.
        this.busNumberText.setTag(null);
        this.detailsLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponentArray[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 19 and 20 are the ids of the two variables, and they match the branches in setVariable.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean isHighlighted = false;
        int isHighlightedViewVISIBLEViewGONE = 0;
        int isExpandedViewGONEViewVISIBLE = 0;
        boolean isExpanded = false;
        int isExpandedViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Both fields are read on every pass, even when only one of them changed.
        isExpanded = this.isExpanded;
        isHighlighted = this.isHighlighted;

        // The mask 0x5 is the expanded bit plus invalidateAll. For example, setHighlighted(true)
        // alone leaves the flags at 0x2, and 0x2 & 0x5 is zero, so the detail and footer views
        // keep their current state.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (isExpanded) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // The two layouts get opposite values. Expanded gives detailsLayout GONE and
            // footerLayout VISIBLE, and collapsed gives the reverse.
            isExpandedViewVISIBLEViewGONE = (isExpanded) ? android.view.View.VISIBLE : android.view.View.GONE;
            isExpandedViewGONEViewVISIBLE = (isExpanded) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // The mask 0x6 is the highlighted bit plus invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (isHighlighted) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            isHighlightedViewVISIBLEViewGONE = (isHighlighted) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Views are written only when their own mask matched, so a pass triggered by one setter
        // leaves the other setter's views as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.busNumberText.setVisibility(isHighlightedViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.detailsLayout.setVisibility(isExpandedViewGONEViewVISIBLE);
            this.footerLayout.setVisibility(isExpandedViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which falls inside both masks, so the next pass rewrites all three
            // views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    static {
        sIncludes = null;
        // Each value is the slot index the view takes in the array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.bus_track_layout_bus_name, 4);
        sViewsWithIds.put(org.laxmi.school.R.id.bus_track_layout_driver_call, 5);
        sViewsWithIds.put(org.laxmi.school.R.id.bus_track_layout_conductor_call, 6);
        sViewsWithIds.put(org.laxmi.school.R.id.bus_track_layout_track_btn, 7);
        sViewsWithIds.put(org.laxmi.school.R.id.bus_track_layout_attendance, 8);
        sViewsWithIds.put(org.laxmi.school.R.id.bus_track_layout_route_details, 9);
        sViewsWithIds.put(org.laxmi.school.R.id.bus_track_detail_label, 10);
        sViewsWithIds.put(org.laxmi.school.R.id.bus_track_layout_details_layout, 11);
        sViewsWithIds.put(org.laxmi.school.R.id.imageView7, 12);
        sViewsWithIds.put(org.laxmi.school.R.id.textView20, 13);
        sViewsWithIds.put(org.laxmi.school.R.id.bus_track_layout_driver_name, 14);
        sViewsWithIds.put(org.laxmi.school.R.id.bus_track_divider, 15);
        sViewsWithIds.put(org.laxmi.school.R.id.imageView9, 16);
        sViewsWithIds.put(org.laxmi.school.R.id.textView21, 17);
        sViewsWithIds.put(org.laxmi.school.R.id.bus_track_layout_conductor_name, 18);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            // The casts unbox the values, so both variables must be non-null Booleans. An unknown
            // id returns false.
            setExpanded((boolean) variable);
        }
        else if (20 == variableId) {
            setHighlighted((boolean) variable);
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
