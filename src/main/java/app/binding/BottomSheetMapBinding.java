/*
 * Binds a bottom-sheet layout of ten views mapped by id: seven TextViews, a CircleImageView, a
 * ConstraintLayout and a LinearLayout, all under a ConstraintLayout root. The constructor maps
 * eleven slots and casts them into the superclass in that class's parameter order. It then clears
 * the root tag before attaching itself. There are no variables, so invalidation only flags a
 * rebind, and running that rebind resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.laxmi.school.R;

public class BottomSheetMapBinding extends ProfileHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 10 follow the order listed here. A new id needs the next free slot and a
        // larger count in the constructor's mapBindings call.
        sparseIntArray.put(org.laxmi.school.R.id.constraintLayout5, 1);
        sViewsWithIds.put(org.laxmi.school.R.id.bottomsheet_map_drivername, 2);
        sViewsWithIds.put(org.laxmi.school.R.id.bottomsheet_map_busnumber, 3);
        sViewsWithIds.put(org.laxmi.school.R.id.bottomsheet_map_call_btn, 4);
        sViewsWithIds.put(org.laxmi.school.R.id.linearLayout9, 5);
        sViewsWithIds.put(R.id.bottomsheet_map_details, 6);
        sViewsWithIds.put(org.laxmi.school.R.id.bottomsheet_map_getdirection, 7);
        sViewsWithIds.put(org.laxmi.school.R.id.bottomsheet_map_distance, 8);
        sViewsWithIds.put(org.laxmi.school.R.id.bottomsheet_map_time, 9);
        sViewsWithIds.put(org.laxmi.school.R.id.bottomsheet_map_driverImage, 10);
    }

    public BottomSheetMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eleven slots cover the root at 0 and the ten mapped views; the count must exceed the
        // largest slot, 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private BottomSheetMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Cast order follows the superclass parameters. The final argument is slot 0, the root,
        // exposed as layoutBottom.
        super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[8], (CircleImageView) bindings[10], (TextView) bindings[2],
                (TextView) bindings[7], (TextView) bindings[9], (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[5], (ConstraintLayout) bindings[0]);
        // Every bit is set, so the binding counts as dirty until invalidateAll sets the single
        // flag bit.
        this.mDirtyFlags = -1;

        // layoutBottom is the root view from slot 0, so this clears the root's tag.
        this.mapBottomSheetLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so executing bindings only resets the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
