/*
 * Binds a bill history row in which two booleans control visibility. setPaid and setExpanded, or
 * setVariable with ids 25 and 12, set a dirty bit and request a rebind. executeBindings then shows
 * or hides only the views tied to the changed flag: paid drives fuelType and fuelQuantity, and
 * expanded drives viewBill. The other views are only located and handed to the base class. There
 * are no child bindings, so pending work is this object's flags alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class BillHistoryItemBinding2 extends BillHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 4.
     */
    private long dirtyFlags = -1L;

    public BillHistoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the 14 is the root and slots 4 to 13 come from sViewsWithIds; the remaining
        // slots are views located by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BillHistoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[4], (View) bindings[12], (View) bindings[13]);
        // Clears the tags mapBindings used to locate the three views that executeBindings writes
        // to.
        this.viewBill.setTag(null);
        this.fuelType.setTag(null);
        this.fuelQuantity.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView4, 4);
        sViewsWithIds.put(R.id.bill_history_title, 5);
        sViewsWithIds.put(R.id.bill_history_type, 6);
        sViewsWithIds.put(R.id.bill_history_description, 7);
        sViewsWithIds.put(R.id.bill_history_bus_number, 8);
        sViewsWithIds.put(R.id.bill_history_driver_name, 9);
        sViewsWithIds.put(R.id.bill_history_amount, 10);
        sViewsWithIds.put(R.id.bill_history_time, 11);
        sViewsWithIds.put(R.id.view16, 12);
        sViewsWithIds.put(R.id.view17, 13);
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            // Bit 2 marks expanded. The lock pairs with the read-and-clear in executeBindings.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setPaid(boolean paid) {
        this.paid = paid;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    // Dirty bits: 1 = paid, 2 = expanded, 4 = full rebind
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean paid;
        int paidVisibility, expandedVisibility;
        boolean expanded;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        paid = this.paid;
        expanded = this.expanded;
        paidVisibility = 0;
        expandedVisibility = 0;

        // Mask 5 is paid (1) plus full rebind (4). Bits 8 and 16 only record the branch taken and
        // are not read later.
        if ((dirtyFlags & 5L) != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= paid ? 16L : 8L;
            }
            // GONE rather than INVISIBLE, so hidden views take no space in the layout.
            paidVisibility = paid ? View.VISIBLE : View.GONE;
        }

        // Mask 6 is expanded (2) plus full rebind (4). For example, after setExpanded(true) the
        // flags are 2: 2 & 6 is nonzero, so viewBill becomes VISIBLE, while 2 & 5 is zero, so the
        // fuel views are left as they are.
        if ((dirtyFlags & 6L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= expanded ? 64L : 32L;
            }
            expandedVisibility = expanded ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 6L) != 0L) {
            viewBill.setVisibility(expandedVisibility);
        }

        // Both fuel views share one visibility value, so they always appear and disappear
        // together.
        if ((dirtyFlags & 5L) != 0L) {
            fuelType.setVisibility(paidVisibility);
            fuelQuantity.setVisibility(paidVisibility);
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
            // The full-rebind bit falls inside both masks, so the next pass writes all three
            // views.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            // The cast unboxes a Boolean, so passing null throws NullPointerException.
            setExpanded((boolean) variable);
        }
        else if (25 == variableId) {
            setPaid((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark this binding dirty.
        return false;
    }
}
