/*
 * Shows the display text of a ClassSectionItem in a single header text view. setFragment stores
 * the item, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. When either bit is
 * set, executeBindings reads getDisplay from the item, or uses null when there is no item, and
 * writes the result into the text view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lannerel.mitra.revamp.teacher_module.fragment.TeacherClassesResponse2.ClassSectionItem;

public class SubjectTitleBinding extends FragmentHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, slot 1 is filled only through the view's binding tag, which the constructor
     * then clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    // SETTERS
    // =======

    @Override
    public void setFragment(ClassSectionItem data) {
        this.fragment = data;
        synchronized(this) {
            // The bit is set under the lock, so the snapshot in executeBindings cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public SubjectTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubjectTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the starting -1L and leaves just the full-refresh bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassSectionItem fragment = this.fragment;
        java.lang.String fragmentDisplay = null;

        // 0x3 matches a new item (0x1) or a full refresh (0x2).
        if((dirtyFlags & 0x3L) != 0) {
                if (fragment != null) {
                    // read fragment.display
                    fragmentDisplay = fragment.getDisplay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item or null display leaves fragmentDisplay null, and that null is passed to
            // the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, fragmentDisplay);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only id accepted. Any other id returns false, and a value of another type
        // throws ClassCastException.
        if (4 == variableId) {
            setFragment((ClassSectionItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
