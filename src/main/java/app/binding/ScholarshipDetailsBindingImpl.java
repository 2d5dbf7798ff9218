/*
 * Concrete binding for the scholarship details layout. A static table assigns array slots to view
 * ids and records that the root contains the common_header include at slot 1; mapBindings fills a
 * 16-slot array from the inflated tree, and the private constructor casts those slots into the
 * superclass fields. Because the layout binds no variables, each rebind only clears its own dirty
 * flag and forwards the pass to the included header, and invalidation and pending checks likewise
 * cover both this binding and the header.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.laxmi.school.R;

public class ScholarshipDetailsBindingImpl extends ScholarshipDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 16 matches the slot count given to mapBindings; setIncludes on slot 0 says the
        // root view holds one include, named common_header, whose binding goes to slot 1 and is
        // inflated from R.layout.common_header.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scholarshipsDetails_bg, 2);
        sViewsWithIds.put(R.id.scholarshipsDetails_title, 3);
        sViewsWithIds.put(R.id.scholarshipsDetails_update_on, 4);
        sViewsWithIds.put(R.id.start_date_label, 5);
        sViewsWithIds.put(R.id.scholarshipsDetails_lastDate, 6);
        sViewsWithIds.put(R.id.end_date_label, 7);
        sViewsWithIds.put(R.id.scholarshipsDetailsexam_date, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.eligibility_label, 10);
        sViewsWithIds.put(R.id.ScholarshipsEligibility_text, 11);
        sViewsWithIds.put(R.id.scholorship_fee_label, 12);
        sViewsWithIds.put(R.id.applicationFee, 13);
        sViewsWithIds.put(R.id.scholashipsDetails_desc, 14);
        sViewsWithIds.put(R.id.apply, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ScholarshipDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ScholarshipDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is passed up; the header argument is slot 1, the binding created for
        // the include, rather than a view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[15]
            , (app.binding.IconRowBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the header as a contained binding of this one, linking it to this binding's
        // rebind cycle.
        setContainedBinding(this.header);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header too, so a full rebind refreshes both.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the whole binding, even when this
        // binding's own flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
