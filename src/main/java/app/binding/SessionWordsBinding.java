/*
 * Concrete binding for a session words row. It maps three view slots, passes the session index
 * text and the words list to its VocabularyRowBinding superclass, and keeps the root LinearLayout
 * itself. It has no bound variables, so its dirty mask only records whether a rebind is still
 * pending, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class SessionWordsBinding extends VocabularyRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. The ids put the index text in slot 1 and the list in slot 2, the same
     * indexes the constructor casts.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.session_index, 1);
        sViewsWithIds.put(R.id.words_recycler, 2);
    }

    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with all bits set. The constructor narrows it to 1 through invalidateAll, and the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public SessionWordsBinding(DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private SessionWordsBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks the binding dirty and requests a rebind straight after construction, so
        // hasPendingBindings reports true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
