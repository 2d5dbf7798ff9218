/*
 * Binds a bus tracker screen that has no binding variables. The public constructor maps the
 * inflated view tree into a seven-slot array. The private constructor hands slots 2 to 6 to the
 * base class and keeps slots 0 and 1 as its own container layouts. The only state is dirtyFlags,
 * which is read and written under the instance lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import org.laxmi.school.R;

public class BusTrackerBinding extends BusTrackerBindingBase {
    /**
     * Null because this layout declares no included layouts.
     */
    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slots 0 and 1 have no entry
     * here and hold the two container layouts read in the private constructor.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bus_trackerToolbar, 2);
        viewsWithIds.put(R.id.progressCardView, 3);
        viewsWithIds.put(R.id.ProgressBar01, 4);
        viewsWithIds.put(R.id.MapLinear_Layout, 5);
        viewsWithIds.put(R.id.bottom_sheet, 6);
    }

    // views
    private final LinearLayout mapContainer;
    private final LinearLayout progressContainer;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long dirtyFlags = -1;

    public BusTrackerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    private BusTrackerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. The casts are positional and must follow the base
        // constructor's parameter order: slot 5 is the coordinator layout, 4 the progress bar, 6
        // the bottom sheet, 2 the toolbar and 3 the card.
        super(bindingComponent, view, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[3]
                );
        this.mapContainer = (LinearLayout) bindings[0];
        // Resets the container's tag to null once the view has been mapped into its slot.
        this.mapContainer.setTag(null);
        this.progressContainer = (LinearLayout) bindings[1];
        this.progressContainer.setTag(null);
        setRootTag(view);
        // Marks the single dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id and stores nothing, since this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
