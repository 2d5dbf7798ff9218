/*
 * Binds a file upload card to its views. mapBindings fills a 6-slot array, and slots 1 to 5 are
 * cast and passed to the ProgressButtonBinding constructor. Slot 0, the CardView root, is kept
 * here. One dirty flag tracks pending rebinds: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without writing to any view, because no variables or observed fields
 * are declared here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class FileUploadItemBinding extends ProgressButtonBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * View id to slot map for mapBindings. Slot 0 is reserved for the root, so these ids take 1 to
     * 5, and the 6 passed to mapBindings equals the highest slot plus one.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.imageLayout, 1);
        VIEW_IDS.put(R.id.uploadAssessmentFile, 2);
        VIEW_IDS.put(R.id.ic_close, 3);
        VIEW_IDS.put(R.id.uploadedDone, 4);
        VIEW_IDS.put(R.id.imageProgress, 5);
    }
    private final CardView cardRoot;
    /**
     * Begins at -1, with all bits dirty, until the constructor's invalidateAll sets it to 1; it
     * reaches 0 only after executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public FileUploadItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    private FileUploadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from id order: for example, slot 3 is passed first and slot 1 second,
        // so each cast must follow the superclass parameter list, not the map above.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[3]
                , (RelativeLayout) bindings[1]
                , (ProgressBar) bindings[5]
                , (ImageView) bindings[2]
                , (ImageButton) bindings[4]
        );
        cardRoot = (CardView) bindings[0];
        // Clears the root view's tag, then setRootTag tags the root with this binding so the
        // binding can be found from the view.
        cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Synchronized with executeBindings and hasPendingBindings so the flag is read and written
        // under one lock.
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field change callbacks never cause a rebind.
        return false;
    }
}
