/*
 * Maps the inflated director reports views into slots and shows or hides the school image and PDF
 * view together from the visible flag. A dirty bitmask records what must be rebound: 0x1 marks a
 * changed flag and 0x2 a full invalidation. setVisible and invalidateAll set bits and request a
 * rebind. executeBindings later takes and clears the mask under the same lock, and updates the
 * views only if either bit was set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class DirectorReportsBindingImpl extends DirectorReportsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are absent from this id map. The constructor clears those two views' tags
     * after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.state_btn, 3);
        sViewsWithIds.put(R.id.district_btn, 4);
        sViewsWithIds.put(R.id.school_btn, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public DirectorReportsBindingImpl(DataBindingComponent bindingComponent,
                                      View root) {
        // Six slots: slot 0 is the root layout, slots 1 and 2 are the PDF view and school image,
        // and slots 3 to 5 are the id-mapped buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private DirectorReportsBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4],
                (android.widget.ImageView) bindings[2], (com.github.barteksc.pdfviewer.PDFView) bindings[1],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.schoolImage.setTag(null);
        this.pdfView.setTag(null);
        setRootTag(root);

        // Forces a first rebind so both views follow visible even if setVisible is never called.
        // If visible is left null, both views are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it. 0x2 alone still passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // generated property id of "visible"
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the mask under the lock means a setVisible arriving during the
        // update sets a fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean visible = this.visible;

        // Example: after invalidateAll the mask is 2, and 2 & 3 is nonzero, so visibility is
        // computed. With visible null, safeUnbox gives false and the value becomes GONE. With true
        // it stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read safeUnbox(visible)
            boolean safeUnboxVisible = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= safeUnboxVisible ? 0x8L : 0x4L;
            }
            // read Visible ? View.VISIBLE : View.GONE
            if (!safeUnboxVisible) {
                visibleViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.schoolImage.setVisibility(visibleViewVISIBLEViewGONE);
            this.pdfView.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding did not take the variable.
        // A non-Boolean value for id 73 fails the cast.
        if (73 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind here.
        return false;
    }
}
