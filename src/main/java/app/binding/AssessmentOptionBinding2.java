/*
 * Binds a four-slot view tree with a RelativeLayout root, a LinearLayout at slot 1 and CardViews
 * at slots 3 and 2, which it hands to the TwoCardLayoutBinding constructor. No variables or
 * expressions are bound, so invalidateAll only sets bit 0x1 and requests a rebind, and each pass
 * only clears that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class AssessmentOptionBinding2 extends TwoCardLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with the single
     * full-rebind bit 0x1, and executeBindings sets it back to zero.
     */
    private long mDirtyFlags = -1L;

    public AssessmentOptionBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a four-slot array: slot 0 is the root and slots 1 to 3 follow the
        // view ids registered in sViewsWithIds below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AssessmentOptionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (CardView) bindings[3]
                , (CardView) bindings[2]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assessmentOption, 1);
        sViewsWithIds.put(R.id.subjectiveCard, 2);
        sViewsWithIds.put(R.id.objectiveCard, 3);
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
