/*
 * Binds a reward detail page and drives one expression: the maximum line count of amountText,
 * taken from the superclass's selected Boolean. The constructor maps fourteen slots, passes
 * thirteen of them to the superclass, and clears the tags on the root and on the tagged
 * amountText. executeBindings takes a copy of the flags and clears them. When bit 0x1 or the
 * full-invalidation bit 0x2 is set, it unboxes selected and applies the line limit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class RewardDetailBinding extends RewardDetailPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids start at slot 2 because slot 1 is amountText, found by its binding tag rather than
        // by id.
        sparseIntArray.put(org.laxmi.school.R.id.reward_detail_header, 2);
        sViewsWithIds.put(org.laxmi.school.R.id.reward_detail_banner_image, 3);
        sViewsWithIds.put(org.laxmi.school.R.id.reward_detail_logo_iv, 4);
        sViewsWithIds.put(org.laxmi.school.R.id.reward_detail_desc1, 5);
        sViewsWithIds.put(org.laxmi.school.R.id.reward_detail_title, 6);
        sViewsWithIds.put(org.laxmi.school.R.id.reward_detail_desc2, 7);
        sViewsWithIds.put(org.laxmi.school.R.id.constraintLayout6, 8);
        sViewsWithIds.put(org.laxmi.school.R.id.reward_detail_coupon_code, 9);
        sViewsWithIds.put(org.laxmi.school.R.id.reward_detail_copy_btn, 10);
        sViewsWithIds.put(org.laxmi.school.R.id.textView56, 11);
        sViewsWithIds.put(org.laxmi.school.R.id.reward_detail_expiry_tv, 12);
        sViewsWithIds.put(org.laxmi.school.R.id.redeem_now, 13);
    }

    public RewardDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Fourteen slots: the root, the tagged amountText and twelve views mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private RewardDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[13],
                (ImageView) bindings[3], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[12], (TextView) bindings[2],
                (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[11]);
        this.mDirtyFlags = -1;

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // amountText was located by its binding tag; clearing the tag leaves it a plain view
        // before the first rebind.
        this.amountText.setTag(null);
        setRootTag(view);
        // Sets the flags to 2, so the first executeBindings applies the line limit.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean selectedFlag;
        int maxLines;
        synchronized (this) {
            // Reading and zeroing under the lock keeps a concurrent invalidation from being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean selectedValue = this.selected;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox maps null to false, so an unset selected gives the 500-line limit.
            selectedFlag = ViewDataBinding.safeUnbox(selectedValue);
            long selectedDirty = dirtyFlags & 3;
            if (selectedDirty != 0) {
                dirtyFlags = selectedFlag ? dirtyFlags | 0x8 : dirtyFlags | 0x4;
            }
            // Collapsed text shows three lines
            if (selectedFlag) {
                maxLines = 3;
            } else {
                maxLines = 500;
            }
        } else {
            selectedFlag = false;
            // This 0 is never applied, since the setter below tests the same mask 3.
            maxLines = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: after invalidateAll the flags are 2, and 2 & 3 is nonzero, so with selected
            // null the limit becomes 500.
            this.amountText.setMaxLines(maxLines);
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
            // Bit 2 is the full-invalidation bit that executeBindings tests through mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value, so selected cannot be set through
        // this method.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }
}
