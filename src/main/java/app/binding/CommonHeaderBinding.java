/*
 * Binds a header bar whose root includes a layout named common_header as a child binding in slot
 * 1, with four more views mapped by id into slots 2 to 5. It binds no variables of its own: its
 * dirty flag only marks that a rebind is due, and each pass clears the flag and runs the child.
 * Pending checks and invalidation are also forwarded to the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class CommonHeaderBinding extends IncludeBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // The include is looked up inside the root at slot 0. Six slots cover the root, the
        // include and the four views mapped by id.
        sIncludes.setIncludes(0, new String[] {"common_header"},                                  new int[] {1},                                              new int[] { R.layout.common_header});
        sViewsWithIds.put(R.id.tittle                                  , 2);
        sViewsWithIds.put(R.id.parent                                  , 3);
        sViewsWithIds.put(R.id.other                                   , 4);
        sViewsWithIds.put(R.id.ic_arrowBack                            , 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public CommonHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CommonHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (IconRowBinding) bindings[1]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Registered as a child, so its rebind requests go through this binding.
        setContainedBinding(this.includeBar);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here even when this binding's own flag is
        // clear.
        if (includeBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class ever sets after construction, replacing the initial
            // -1L.
            mDirtyFlags = 0x2L;
        }
        includeBar.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child binding runs here because this class has no views of its own to update.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
