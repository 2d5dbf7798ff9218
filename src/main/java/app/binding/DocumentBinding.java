/*
 * Binds a document row in which a TextView and an ImageView, mapped by id, and the root
 * ConstraintLayout all go to the superclass; there are no variables, so rebinding only clears a
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DocumentBinding extends ConceptDocumentRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The text takes slot 1 and the image slot 2; slot 0 is the root, passed last to the
        // superclass.
        sparseIntArray.put(org.laxmi.school.R.id.document_txt, 1);
        sViewsWithIds.put(org.laxmi.school.R.id.imageView13, 2);
    }

    public DocumentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for three slots, one for each view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DocumentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;

        // docRowLayout is the root from slot 0. Its tag is cleared before setRootTag puts this
        // binding there.
        this.docRowLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
