/*
 * Wraps a mark-sheet upload card whose seven views are located by the constructor and handed to
 * the parent class. No variable is bound, so each binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UploadMarkSheetBinding extends CardItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    public UploadMarkSheetBinding(@NonNull androidx.databinding.DataBindingComponent bindings, @NonNull android.view.View root) {
        // Slot 0 is the CardView root, and slots 1 to 6 are found through sViewsWithIds.
        this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
    }

    private UploadMarkSheetBinding(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponentArray) {
        super(bindings, root, 0, (android.widget.TextView) bindingComponentArray[1], (android.widget.ImageView) bindingComponentArray[2], (androidx.cardview.widget.CardView) bindingComponentArray[0], (android.widget.TextView) bindingComponentArray[3], (android.widget.TextView) bindingComponentArray[4], (android.widget.ProgressBar) bindingComponentArray[6], (android.widget.TextView) bindingComponentArray[5]);
        // The card is the only view carrying a binding tag, so it is the only one cleared.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only resets the 0x1 that invalidateAll set.
        synchronized (this) {
            dirtyFlags = 0x0L;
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
            // 0x1 makes hasPendingBindings report true until the next pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.documentCount, 1);
        sViewsWithIds.put(org.laxmi.school.R.id.file, 2);
        sViewsWithIds.put(org.laxmi.school.R.id.file_upload_name, 3);
        sViewsWithIds.put(org.laxmi.school.R.id.no, 4);
        sViewsWithIds.put(org.laxmi.school.R.id.saveMarkSheet, 5);
        sViewsWithIds.put(org.laxmi.school.R.id.progressBar, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value, so setVariable calls have no effect
        // on the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
