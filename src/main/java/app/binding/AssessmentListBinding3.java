/*
 * Binds an assessment list screen that includes three child layouts, a recycler and a no-data
 * text. setRevising, called directly or through setVariable id 36, records a dirty bit and
 * requests a rebind. On the next pass, executeBindings reads the flags under the lock and pushes
 * revising into the included lottieToggle's playing state. It also sets the no-data text's
 * visibility from revisingState and then runs the child bindings. invalidateAll marks a full
 * rebind here and in every contained binding, so the constructor's call to it makes the first pass
 * set every bound view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class AssessmentListBinding3 extends ReviseAssessmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView noDataText;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with the full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public AssessmentListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slot 0 is the root, 1 the no-data text, 2 to 4 the
        // included layouts from sIncludes, and 5 to 7 the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AssessmentListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 3, (DetailCardBinding) bindings[3], (RecyclerView) bindings[5], (IconRowBinding) bindings[2], (LottieToggleBinding) bindings[4], (TextView) bindings[7], (View) bindings[6]);
        this.setContainedBinding(this.content);
        this.setContainedBinding(this.toolbar);
        this.setContainedBinding(this.lottieToggle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noDataText = (TextView) bindings[1];
        this.noDataText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The included layouts go to slots 2, 3 and 4 in the order of the layout names, and the
        // constructor casts those slots to the matching child binding types.
        sIncludes.setIncludes(0, new String[]{"common_header", "assesment_row", "loader_layout"}, new int[]{2, 3, 4}, new int[]{R.layout.common_header, R.layout.assesment_row, R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.class_subject_rv, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.no_data_assesment, 7);
    }

    @Override
    public void setRevising(@Nullable Boolean revising) {
        this.revising = revising;
        // The flag update is locked because executeBindings reads and clears the same field under
        // the same lock.
        synchronized(this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    // Dirty bits: 8 = loading, 16 = revising, 32 = full rebind
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Boolean loading;
        int visibility;
        Boolean revising;
        boolean loadingValue;

        // Copying then zeroing under the lock means bits set by a setter during the pass survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        loading = this.revisingState;
        revising = this.revising;
        visibility = 0;

        // Mask 40 is loading (8) plus full rebind (32). The bits 64 and 128 set inside only record
        // the branch taken and are not read later.
        if ((dirtyFlags & 40L) != 0L) {
            // A null Boolean unboxes to false, so a null revisingState hides the no-data text.
            boolean loadingFlag = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 40L) != 0L) {
                dirtyFlags |= loadingFlag ? 128L : 64L;
            }
            visibility = loadingFlag ? View.VISIBLE : View.GONE;
        }

        loadingValue = false;
        // Mask 48 is revising (16) plus full rebind (32). For example, after setRevising(true)
        // only bit 16 is set, so lottieToggle.setPlaying(true) runs and the no-data text keeps its
        // visibility.
        if ((dirtyFlags & 48L) != 0L) {
            loadingValue = ViewDataBinding.safeUnbox(revising);
        }

        if ((dirtyFlags & 48L) != 0L) {
            lottieToggle.setPlaying(loadingValue);
        }

        if ((dirtyFlags & 40L) != 0L) {
            noDataText.setVisibility(visibility);
        }

        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(content);
        ViewDataBinding.executeBindingsOn(lottieToggle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first; after that, any contained binding with pending
            // work also counts.
            if (dirtyFlags != 0L) return true;
        }
        if (toolbar.hasPendingBindings()) return true;
        if (content.hasPendingBindings()) return true;
        if (lottieToggle.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L;
        }
        toolbar.invalidateAll();
        content.invalidateAll();
        lottieToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setRevising((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark this binding dirty.
        return false;
    }
}
