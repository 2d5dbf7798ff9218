/*
 * Concrete binding for a session row layout that maps eight views, the root plus seven found by
 * id, into SyllabusSessionRowBinding. No variable is bound to a view: setExpanded only stores the
 * flag, and executeBindings just clears the dirty mask. The constructor calls invalidateAll, which
 * marks the binding dirty and requests a rebind, and hasPendingBindings reports that until
 * executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class SessionRowBinding extends SyllabusSessionRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings resolves only the root and the seven ids
        // below into its eight slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.session_tap_layout, 1);
        sViewsWithIds.put(R.id.session_number, 2);
        sViewsWithIds.put(R.id.page_nos, 3);
        sViewsWithIds.put(R.id.session_status_image, 4);
        sViewsWithIds.put(R.id.session_detail_layout, 5);
        sViewsWithIds.put(R.id.class_outcome, 6);
        sViewsWithIds.put(R.id.ch1s1_image, 7);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SessionRowBinding(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 8,
                        sIncludes, sViewsWithIds));
    }

    private SessionRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; slot 7 comes first and
        // slot 1 last.
        super(component, root, 0,
                (ImageView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (RelativeLayout) bindings[5],
                (TextView) bindings[2],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setExpanded(Boolean Expanded) {
        // Stores the value without touching mDirtyFlags or requesting a rebind.
        this.expanded = Expanded;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask under the lock is the whole pass here, and it makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read inside the lock so it sees a mask written by invalidateAll on another thread.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings
            // pass.
            mDirtyFlags = 0x2L;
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
        return false;
    }
}
