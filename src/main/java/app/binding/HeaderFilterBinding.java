/*
 * Binds a header row of three ImageViews, a TextView and a plain View under a ConstraintLayout,
 * with no variables or binding expressions. mapBindings fills six slots, and the constructor hands
 * slots 1 to 5 to the parent. The dirty flags only track whether a first pass is pending:
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings clears the bit without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class HeaderFilterBinding extends IconRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public HeaderFilterBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots hold the root at 0 and the five id-mapped views listed in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private HeaderFilterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[1]
        );
        // Starts fully dirty, and invalidateAll at the end of the constructor narrows this to 0x1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a pass only has to clear the pending bit.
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
        // This layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view26, 1);
        sViewsWithIds.put(R.id.el_common_title, 2);
        sViewsWithIds.put(R.id.common_header_logout, 3);
        sViewsWithIds.put(R.id.common_header_change_password, 4);
        sViewsWithIds.put(R.id.common_header_filter, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id, though no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
