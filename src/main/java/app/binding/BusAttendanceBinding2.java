/*
 * Binds a layout that embeds two includes, a common_header and a loader_layout, and forwards its
 * one variable, the open flag, to the loader's playing state. setOpen sets dirty bit 0x2 and
 * requests a rebind. executeBindings then calls setPlaying on the loader child and runs both
 * children's pending bindings. invalidateAll and hasPendingBindings also reach the two children,
 * so the whole tree is refreshed or checked together.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BusAttendanceBinding2 extends BusAttendanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final app.binding.LottieToggleBinding mboundView01;
    private long dirtyFlags = -1L;

    public BusAttendanceBinding2(@NonNull androidx.databinding.DataBindingComponent bindings, @NonNull android.view.View root) {
        this(bindings, root, mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
    }

    private BusAttendanceBinding2(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponentArray) {
        // Slot 1 is the included header binding and slot 2 is the loader binding. The TextView,
        // RecyclerView and Button in slots 3 to 5 are found by ID.
        super(bindings, root, 1, (android.widget.TextView) bindingComponentArray[3], (androidx.recyclerview.widget.RecyclerView) bindingComponentArray[4], (app.binding.IconRowBinding) bindingComponentArray[1], (android.widget.Button) bindingComponentArray[5]);
        // Registering the child routes its rebind requests through this binding.
        setContainedBinding(this.includeBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponentArray[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (app.binding.LottieToggleBinding) bindingComponentArray[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isOpen = this.isOpen;

        // The mask 0x6 matches both setOpen (0x2) and invalidateAll (0x4). In either case the
        // loader's playing state is set from isOpen.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setPlaying(isOpen);
        }
        // The children run after the parent, so the loader sees the value from setPlaying in this
        // same pass.
        executeBindingsOn(this.includeBar);
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this binding too.
        if (includeBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding stale and invalidates both children, so their own views are
            // rewritten as well.
            dirtyFlags = 0x4L;
        }
        includeBar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }


    static {
        // Sized to the six slots. Index 0 means both includes sit directly under the root view,
        // where they take slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        java.lang.String[] includeBar = new String[]{"common_header", "loader_layout"};
        int[] adapterHolder1 = new int[]{1, 2};
        int[] adapterHolder2 = new int[]{org.laxmi.school.R.layout.common_header, org.laxmi.school.R.layout.loader_layout};
        sIncludes.setIncludes(0, includeBar, adapterHolder1, adapterHolder2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.bus_attendance_count, 3);
        sViewsWithIds.put(org.laxmi.school.R.id.bus_attendance_rv, 4);
        sViewsWithIds.put(org.laxmi.school.R.id.submitAttendance, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            // The cast unboxes the value, so the variable must be a non-null Boolean. Ids other
            // than 36 return false.
            setOpen((boolean) variable);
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
