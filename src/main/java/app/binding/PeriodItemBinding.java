/*
 * Binds a period item card whose root CardView holds nine text views, each found by its id and
 * handed to the PeriodListItemBinding constructor. No variables or expressions are bound, so
 * invalidateAll only sets bit 0x1 and requests a rebind, and executeBindings only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class PeriodItemBinding extends PeriodListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mRootCard;
    private long mDirtyFlags = -1L;

    public PeriodItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the card root at 0 and the nine ids from sViewsWithIds at 1 to 9, each cast
        // to TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PeriodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mRootCard = (CardView) bindings[0];
        this.mRootCard.setTag(null);
        // Stores this binding on the root so the view can be mapped back to it; the invalidateAll
        // that follows replaces the -1 start flags with 0x1.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.period_item_name, 1);
        sViewsWithIds.put(R.id.period_item_title_tv, 2);
        sViewsWithIds.put(R.id.period_item_title_value, 3);
        sViewsWithIds.put(R.id.period_item_approved_tv, 4);
        sViewsWithIds.put(R.id.period_item_approved_value, 5);
        sViewsWithIds.put(R.id.period_item_start_date_tv, 6);
        sViewsWithIds.put(R.id.period_item_start_date_value, 7);
        sViewsWithIds.put(R.id.period_item_end_date_tv, 8);
        sViewsWithIds.put(R.id.period_item_end_date_value, 9);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings, since nothing else sets a
        // bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
