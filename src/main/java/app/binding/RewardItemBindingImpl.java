/*
 * Shows or hides the reward badge from one nullable Boolean. setHighlighted stores the value, sets
 * bit 0x1 and requests a rebind. executeBindings later updates the badge when that bit, or the
 * refresh bit 0x2 from invalidateAll, is set. The other views are only located and handed to the
 * superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Binds one reward item. highlighted shows the badge.
 */
public class RewardItemBindingImpl extends RewardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slots 1 to 6 follow the order below. The constructor casts each slot
     * to the type the superclass expects, so rewardBadge in slot 6 must be an ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.rewardTitle, 1);
        sViewsWithIds.put(R.id.rewardPoints, 2);
        sViewsWithIds.put(R.id.rewardCard, 3);
        sViewsWithIds.put(R.id.rewardIcon, 4);
        sViewsWithIds.put(R.id.rewardDate, 5);
        sViewsWithIds.put(R.id.rewardBadge, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    public void setHighlighted(@Nullable java.lang.Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // value set mid-pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to this setter; listeners hear of the change
        // before the rebind is requested.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public RewardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after all fields are assigned, so the scheduled first pass can reach the
        // badge view.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a Boolean fails with ClassCastException here; any other id returns
        // false.
        if (20 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero. The
            // first pass sets the badge from highlighted, which is null until set and so hides it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean highlighted = this.highlighted;
        // Both the variable's bit 0x1 and the refresh bit 0x2 reach this block.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null value unboxes to false, which hides the view.
            int highlightedVisibility = androidx.databinding.ViewDataBinding.safeUnbox(highlighted) ? android.view.View.VISIBLE : android.view.View.GONE;
            this.rewardBadge.setVisibility(highlightedVisibility);
        }
    }
}
