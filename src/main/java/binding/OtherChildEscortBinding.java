/*
 * Keeps the OTP dialog's resend button and progress bar in step with its Boolean variables through
 * a dirty-bit scheme. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * instance lock, notifies observers and asks for a rebind. executeBindings later swaps the flags
 * for zero and pushes only the changed values to the two views. The constructor maps the views
 * from the inflated root, hands sixteen of them to the superclass and calls invalidateAll, so the
 * first pass applies every value. setVariable routes the same ids used in notifyPropertyChanged to
 * the matching setter.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Binds the OTP dialog for escorting another child. resendEnabled switches the resend button and
 * loading shows the progress bar; verified is only kept for getVerified.
 */
public class OtherChildEscortBinding extends app.binding.OtpVerifyBinding2  {

    /**
     * No included layouts, so mapBindings finds every view through sViewsWithIds alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout, so
     * these run 1 to 16 and the array needs 17 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.otpView, 1);
        sViewsWithIds.put(R.id.backImage, 2);
        sViewsWithIds.put(R.id.submitButton, 3);
        sViewsWithIds.put(R.id.resendButton, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.closeImage, 6);
        sViewsWithIds.put(R.id.phoneEditText, 7);
        sViewsWithIds.put(R.id.sideImage, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.root, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        sViewsWithIds.put(R.id.subtitleText, 12);
        sViewsWithIds.put(R.id.firstInput, 13);
        sViewsWithIds.put(R.id.secondInput, 14);
        sViewsWithIds.put(R.id.cancelButton, 15);
        sViewsWithIds.put(R.id.confirmButton, 16);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    public void setResendEnabled(@Nullable java.lang.Boolean resendEnabled) {
        this.resendEnabled = resendEnabled;
        // Bit 0x1 marks resendEnabled. The lock keeps this update from racing with executeBindings
        // clearing the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean loading) {
        this.loading = loading;
        // Bit 0x2 marks loading, which executeBindings tests with the 0xa mask.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setVerified(@Nullable java.lang.Boolean verified) {
        this.verified = verified;
        // Bit 0x4 marks verified, and hasPendingBindings reports true until the next
        // executeBindings clears it.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public OtherChildEscortBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root at index 0 plus the sixteen ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OtherChildEscortBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.mukesh.OtpView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[14]
                , (android.widget.Button) bindings[15]
                , (android.widget.Button) bindings[16]
        );
        // Slot 0 is the root layout, which has no entry in sViewsWithIds. Its tag is cleared once
        // mapping is done, and setRootTag links root to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with bit 0x8, so the first executeBindings applies
        // both values even though no setter has run.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout doesn't declare return false so the caller can tell the value was
        // ignored. A value that is not a Boolean throws ClassCastException in the cast.
        boolean variableSet = true;
        if (21 == variableId) {
            setResendEnabled((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setVerified((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the initial -1 before the constructor's invalidateAll,
            // means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x8 alone is enough: both masks in
            // executeBindings include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A setter that runs during the view
            // updates sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean resendEnabled = this.resendEnabled;
        // 0x9 is the resendEnabled bit 0x1 plus the full-rebind bit 0x8. After only
        // setLoading(true), flags are 0x2, 0x2 & 0x9 is 0, and the button is left as it was.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null value unboxes to false.
            boolean resendEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(resendEnabled);
            this.resendButton.setEnabled(resendEnabledBoolean);
        }
        java.lang.Boolean loading = this.loading;
        // 0xa is the loading bit 0x2 plus 0x8. setLoading(true) gives 0x2 & 0xa = 0x2, so the bar
        // is shown. setLoading(null) hides it.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null value unboxes to false, which hides the view.
            int loadingVisibility = androidx.databinding.ViewDataBinding.safeUnbox(loading) ? android.view.View.VISIBLE : android.view.View.GONE;
            this.progressBar.setVisibility(loadingVisibility);
        }
    }
}
