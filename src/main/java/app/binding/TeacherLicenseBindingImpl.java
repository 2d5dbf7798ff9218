/*
 * Binds two nullable Booleans on the licence form. loading sets the progress bar's visibility, and
 * hasError, negated, sets whether the inputs in its block accept edits. The setters store into
 * mLoading and mHasError, set bits 0x1 and 0x2, notify listeners and request a rebind.
 * executeBindings later reads and clears the bits under the lock and updates only the blocks whose
 * bit, or the refresh bit 0x4 from invalidateAll, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Binds the teacher licence form. loading shows the progress bar; hasError, which the screen sets
 * when a teacher is already linked, keeps the name and email inputs from being edited.
 */
public class TeacherLicenseBindingImpl extends TeacherLicenseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slots 1 to 12 follow this list in the superclass's parameter order;
     * the count 13 passed to mapBindings must cover the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.messageText, 2);
        sViewsWithIds.put(R.id.logoImage, 3);
        sViewsWithIds.put(R.id.licenseNumberInput, 4);
        sViewsWithIds.put(R.id.issueDateInput, 5);
        sViewsWithIds.put(R.id.expiryDateInput, 6);
        sViewsWithIds.put(R.id.stateInput, 7);
        sViewsWithIds.put(R.id.uploadButton, 8);
        sViewsWithIds.put(R.id.remarksInput, 9);
        sViewsWithIds.put(R.id.submitButton, 10);
        sViewsWithIds.put(R.id.nameInput, 11);
        sViewsWithIds.put(R.id.emailInput, 12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    public void setLoading(@Nullable java.lang.Boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // Bit 0x1, tested in executeBindings with the mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setHasError(@Nullable java.lang.Boolean hasError) {
        this.mHasError = hasError;
        synchronized(this) {
            // Bit 0x2, tested in executeBindings with the mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable routes to setHasError; the rebind request follows the
        // notification.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public TeacherLicenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TeacherLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.Button) bindings[10]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[12]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass sees both variables as null. The progress bar is hidden and, because the
        // value is negated, the inputs stay enabled.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a Boolean fails with ClassCastException; ids other than 36 and 21
        // return false and change nothing.
        if (36 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setHasError((java.lang.Boolean) variable);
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
            // Replaces the pending bits with the refresh bit, which both masks include, so the
            // next pass updates every block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a value set by a setter during the pass
            // for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.mLoading;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null value unboxes to false, which hides the view.
            int loadingVisibility = androidx.databinding.ViewDataBinding.safeUnbox(loading) ? android.view.View.VISIBLE : android.view.View.GONE;
            this.progressBar.setVisibility(loadingVisibility);
        }
        java.lang.Boolean hasError = this.mHasError;
        // Example: setHasError(true) alone leaves dirtyFlags at 0x2. 0x2 & 0x5 is 0, so the
        // progress bar is untouched, and 0x2 & 0x6 is nonzero, so the inputs get
        // setEnabled(false).
        if ((dirtyFlags & 0x6L) != 0) {
            // A null value unboxes to false.
            boolean hasErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasError);
            // Negated, so true disables editing, while null or false leaves it enabled.
            this.nameInput.setEnabled(!hasErrorBoolean);
            this.otpInput.setEnabled(!hasErrorBoolean);
        }
    }
}
