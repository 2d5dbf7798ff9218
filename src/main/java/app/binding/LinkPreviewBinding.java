/*
 * Binds a link preview card that holds an image and two text views, with no variables, so its
 * dirty flags only mark whether a first pass is pending. The CardView at slot 0 is both the root
 * and the card field passed to the parent. invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings clears the bit without changing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class LinkPreviewBinding extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public LinkPreviewBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots hold the card at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LinkPreviewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[1]
                , (CardView) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // The card is the root view, so its tag is cleared here instead of through a separate root
        // field.
        this.card.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so the pass only clears the pending bit.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linkPreViewImageView, 1);
        sViewsWithIds.put(R.id.linkPreViewTittle, 2);
        sViewsWithIds.put(R.id.linkPreViewSubTittle, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as set, though no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
