/*
 * Concrete binding for a substitution count row with no bound variables. It maps the root and two
 * text views into an index array and hands the two TextViews to its base class. It keeps a single
 * dirty flag. Because nothing is bound, executeBindings only clears that flag, and
 * hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class SubstitutionCountBinding extends SubstitutionReportItemBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The teacher name and count views land at indices 1 and 2; index 0 holds the root, giving
        // the array size 3 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.substitution_teacher_name, 1);
        sViewsWithIds.put(R.id.substitution_count, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SubstitutionCountBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    private SubstitutionCountBinding (androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Note the order: bindings[2], mapped from substitution_count, is passed before
        // bindings[1], mapped from substitution_teacher_name.
        super(component, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; it only keeps hasPendingBindings true until
                // the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // Clearing under this lock keeps it in step with invalidateAll and hasPendingBindings,
        // which use the same monitor.
        synchronized(this) {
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
