/*
 * Binds an error panel that holds a Lottie animation, a message and a retry control. The whole
 * root layout is shown only while the animating flag is true. setAnimating sets dirty bit 0x1 and
 * requests a rebind, invalidateAll sets 0x2, and executeBindings writes the root's visibility when
 * either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ErrorRetryBinding extends LottieAnimationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;

    public ErrorRetryBinding(@NonNull androidx.databinding.DataBindingComponent bindings, @NonNull android.view.View root) {
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private ErrorRetryBinding(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponentArray) {
        // Slots 1 to 3 are found by ID and passed to the parent. Only the root in slot 0 is bound
        // by this class.
        super(bindings, root, 0, (android.widget.TextView) bindingComponentArray[3], (com.airbnb.lottie.LottieAnimationView) bindingComponentArray[2], (android.widget.TextView) bindingComponentArray[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponentArray[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAnimating(boolean isAnimating) {
        this.isAnimating = isAnimating;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 21 is the id that setVariable dispatches to this setter.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int isAnimatingViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean isAnimating = this.isAnimating;

        // The mask 0x3 covers both setAnimating and invalidateAll, so the constructor's pass also
        // applies the stored flag.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (isAnimating) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            isAnimatingViewVISIBLEViewGONE = (isAnimating) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Hiding mboundView0 hides every child along with it, including the retry control.
            this.mboundView0.setVisibility(isAnimatingViewVISIBLEViewGONE);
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
            // Assigns 0x2, which is enough to satisfy the 0x3 mask on the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.textView18, 1);
        sViewsWithIds.put(org.laxmi.school.R.id.lottieAnimationView2, 2);
        sViewsWithIds.put(org.laxmi.school.R.id.el_retry_btn, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            // The cast unboxes the value, so the variable must be a non-null Boolean. Other ids
            // return false.
            setAnimating((boolean) variable);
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
