/*
 * Concrete binding for the activity_el_calendar layout that wires three included layouts (header,
 * calendar, loader) and five id-mapped views into ActivityElCalendarBinding, then turns two
 * Boolean variables into view state. setShowEvents and setFilterEnabled store the value, set a
 * dirty bit under the lock, notify observers and request a rebind. executeBindings takes and
 * clears the mask, shows or hides a text label from showEvents and starts or stops the loader from
 * filterEnabled. It then runs the three child bindings. invalidateAll cascades to the children,
 * and hasPendingBindings stays true while this binding or any child has pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.laxmi.school.R;

public class ElCalendarBinding extends ActivityElCalendarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 the label driven by showEvents, 2 to 4 the included header,
        // calendar and loader, and 5 to 9 the views found by id below; the count 10 covers slots 0
        // to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"common_header", "common_material_calendar", "loader_layout"},
                new int[] {2, 3, 4},
                new int[] {R.layout.common_header, R.layout.common_material_calendar, R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_layout, 5);
        sViewsWithIds.put(R.id.select_class_filter, 6);
        sViewsWithIds.put(R.id.select_section_filter, 7);
        sViewsWithIds.put(R.id.el_calendar_event_rv, 8);
        sViewsWithIds.put(R.id.fab_add_topic, 9);
    }

    private final ConstraintLayout rootLayout;
    private final TextView emptyLabel;

    /**
     * Starts with all bits set and is reset to 0x20 by the constructor's invalidateAll. Setters OR
     * in their own bit, so changes pile up until executeBindings clears the mask.
     */
    private long mDirtyFlags = -1L;

    public ElCalendarBinding(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 10,
                        sIncludes, sViewsWithIds));
    }

    private ElCalendarBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Casts are taken in the superclass parameter order, not slot order, so each index must
        // match the type it is cast to.
        super(component, root, 3,
                (RecyclerView) bindings[8],
                (CalendarBinding) bindings[3],
                (IconRowBinding) bindings[2],
                (FloatingActionButton) bindings[9],
                (LinearLayout) bindings[5],
                (LottieToggleBinding) bindings[4],
                (Button) bindings[6],
                (Button) bindings[7]);

        // The three children are registered before invalidateAll, which then calls invalidateAll
        // on each of them.
        setContainedBinding(calendar);
        setContainedBinding(header);
        setContainedBinding(loaderBinding);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        emptyLabel = (TextView) bindings[1];
        emptyLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShowEvents(Boolean showEvents) {
        // The field is written before the dirty bit is set, so a pass that sees 0x8 also reads the
        // new value.
        this.showEvents = showEvents;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 21 that setVariable maps back to this setter.
        notifyPropertyChanged(21);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row can share one pass.
        super.requestRebind();
    }

    @Override
    public void setFilterEnabled(Boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Id 36 matches the branch in setVariable that calls this setter.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean showEvents = this.showEvents;
        Boolean filterEnabled = this.filterEnabled;

        int showEventsVisibility = 0;

        boolean filterBool = false;

        // 0x20 is the invalidate-all bit, 0x8 and 0x10 mark the two flags as changed
        long dirtyFlagsShowEvents = dirty & 0x28L;
        if (dirtyFlagsShowEvents != 0) {
            // A null showEvents unboxes to false, so the label is GONE until the flag is set to
            // true.
            boolean showBool = ViewDataBinding.safeUnbox(showEvents);
            if (dirtyFlagsShowEvents != 0) {
                dirty |= showBool ? 0x80L : 0x40L;
            }
            showEventsVisibility = showBool ? View.VISIBLE : View.GONE;
        }

        long dirtyFlagsFilter = dirty & 0x30L;
        if (dirtyFlagsFilter != 0) {
            // A null filterEnabled also unboxes to false, which stops the loader.
            filterBool = ViewDataBinding.safeUnbox(filterEnabled);
        }

        if (dirtyFlagsFilter != 0) {
            // Example: after setFilterEnabled(true) the mask is 0x10 and 0x10 & 0x30 is non-zero,
            // so the loader is told to play; after setShowEvents alone, 0x8 & 0x30 = 0 and the
            // loader is left alone.
            loaderBinding.setPlaying(filterBool);
        }

        if ((dirty & 0x28L) != 0) {
            // Example: after invalidateAll the mask is 0x20 and 0x20 & 0x28 is non-zero, so the
            // label's visibility is set even if neither setter ran.
            emptyLabel.setVisibility(showEventsVisibility);
        }

        // The children run last, after the loader has received setPlaying, so their pending work
        // is applied in this same pass.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(calendar);
        ViewDataBinding.executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when this binding's own mask is clear; any one with
        // pending work makes the result true.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (calendar.hasPendingBindings()) {
            return true;
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any setter bits, which loses nothing because 0x20 already forces
            // both views to update.
            mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        calendar.invalidateAll();
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 21 and 36 return false. A value that is not a Boolean fails the cast with
        // ClassCastException.
        if (21 == variableId) {
            setShowEvents((Boolean) variable);
        }
        else if (36 == variableId) {
            setFilterEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so observed-field callbacks never mark this
        // binding dirty.
        return false;
    }
}
