/*
 * Maps thirteen views of the registration form and binds two nullable Booleans to them. One sets
 * the progress bar's visibility and the other switches four inputs together. The setters set bits
 * 0x1 and 0x2, notify listeners and request a rebind. executeBindings later reads and clears the
 * bits and applies only the blocks whose bit, or the refresh bit 0x4, is set. The address, date
 * and pin inputs and both buttons are handed to the superclass but never changed here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Binds the student registration screen. showLoader shows the progress bar; enabled switches the
 * name, parent and mobile inputs, which a sibling registration keeps from the existing parent.
 */
public class StudentRegBindingImpl extends StudentRegBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and slots 1 to 12 follow this list and match the casts in the private
     * constructor. Adding a view means updating the list, the casts and the count 13 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        sViewsWithIds.put(R.id.loader, 1);
        sViewsWithIds.put(R.id.statusText, 2);
        sViewsWithIds.put(R.id.logoImage, 3);
        sViewsWithIds.put(R.id.nameEditText, 4);
        sViewsWithIds.put(R.id.fatherNameEditText, 5);
        sViewsWithIds.put(R.id.motherNameEditText, 6);
        sViewsWithIds.put(R.id.mobileEditText, 7);
        sViewsWithIds.put(R.id.addressEditText, 8);
        sViewsWithIds.put(R.id.dobEditText, 9);
        sViewsWithIds.put(R.id.submitButton, 10);
        sViewsWithIds.put(R.id.pinEditText, 11);
        sViewsWithIds.put(R.id.secondaryButton, 12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    public void setShowLoader(@Nullable java.lang.Boolean showLoader) {
        this.showLoader = showLoader;
        synchronized(this) {
            // Bit 0x1; executeBindings tests it with the mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            // Bit 0x2; executeBindings tests it with the mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public StudentRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StudentRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the superclass's parameter order; a view whose layout type does not
        // match its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.Button) bindings[10]
                , (android.widget.EditText) bindings[11]
                , (android.widget.Button) bindings[12]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag after mapping; setRootTag then registers this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the refresh bit last. The first pass applies both variables while they are still
        // null, which hides the progress bar and disables the four inputs.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a Boolean fails at the cast; any id other than 36 or 21 returns
        // false and changes nothing.
        if (36 == variableId) {
            setShowLoader((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setEnabled((java.lang.Boolean) variable);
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
            // The field starts at -1, with every bit set, but the constructor's invalidateAll
            // replaces it at once; this stays true until a pass clears all bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: 0x4 is in both masks, so any single bits that were pending
            // are covered.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter that runs mid-pass set a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLoader = this.showLoader;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null value unboxes to false, which hides the view.
            int showLoaderVisibility = androidx.databinding.ViewDataBinding.safeUnbox(showLoader) ? android.view.View.VISIBLE : android.view.View.GONE;
            this.loader.setVisibility(showLoaderVisibility);
        }
        java.lang.Boolean enabled = this.enabled;
        // Example: setEnabled(true) alone leaves dirtyFlags at 0x2. 0x2 & 0x5 is 0, so the
        // progress bar keeps its visibility, and 0x2 & 0x6 is nonzero, so all four inputs become
        // enabled.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null value unboxes to false.
            boolean enabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            this.nameEditText.setEnabled(enabledBoolean);
            this.fatherNameEditText.setEnabled(enabledBoolean);
            this.motherNameEditText.setEnabled(enabledBoolean);
            this.mobileEditText.setEnabled(enabledBoolean);
        }
    }
}
