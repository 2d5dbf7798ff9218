package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

/**
 * Binds the lesson plan list layout: a header and a loader included layout, a filter row and a
 * recycler whose visibility follows the noData flag.
 */
public class LessonPlanListBinding2 extends LessonPlanListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView emptyStateText;
    @NonNull
    private final LottieToggleBinding loaderLayout;
    /**
     * Starts as all bits set so that any read before the constructor's invalidateAll reports
     * pending bindings.
     */
    private long dirtyFlags = -1L;

    public LessonPlanListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots. Index 0 is the root, 1 and 2 are tagged views, 3 and 4 are the
        // included layouts, and 5 to 13 come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LessonPlanListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[8], (IconRowBinding) bindings[3], (EditText) bindings[9], (EditText) bindings[11], (EditText) bindings[7], (TextView) bindings[13], (ConstraintLayout) bindings[5], (RecyclerView) bindings[2], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[6]);
        // Registering the included header lets its own bindings run and be counted as pending
        // together with this one.
        this.setContainedBinding(this.toolbar);
        this.lessonPlanRecycler.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderLayout = (LottieToggleBinding) bindings[4];
        this.setContainedBinding(this.loaderLayout);
        this.emptyStateText = (TextView) bindings[1];
        this.emptyStateText.setTag(null);
        this.setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit only, so the first pass
        // takes every branch that tests bit 8.
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"common_header", "loader_layout"}, new int[]{3, 4}, new int[]{R.layout.common_header, R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lesson_plan_list_filter_layout, 5);
        sViewsWithIds.put(R.id.teacherLabelTextView, 6);
        sViewsWithIds.put(R.id.create_lp_teacher_spinner, 7);
        sViewsWithIds.put(R.id.classLabelTextView, 8);
        sViewsWithIds.put(R.id.create_lp_class_spinner, 9);
        sViewsWithIds.put(R.id.subjectLabelTextView, 10);
        sViewsWithIds.put(R.id.create_lp_subject_spinner, 11);
        sViewsWithIds.put(R.id.lp_list_search_btn, 12);
        sViewsWithIds.put(R.id.fab_add_lesson_plan, 13);
    }

    @Override
    public void setNoData(boolean noData) {
        this.noData = noData;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        // 21 is the property id passed to observers for noData. It has to match the id the base
        // class reports for that property.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLoad(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    // Dirty bits: 2 = noData, 4 = loading, 8 = full rebind
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean noData;
        int progressVisibility;
        int emptyStateVisibility;
        boolean loading;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        noData = this.noData;
        loading = this.loading;
        int recyclerVisibility = 0;
        emptyStateVisibility = 0;
        // Mask 10 is noData (2) plus full rebind (8). The bits 16 to 128 set inside it only
        // record which branch was taken; nothing below reads them.
        if ((dirtyFlags & 10L) != 0L) {
            if ((dirtyFlags & 10L) != 0L) {
                if (noData) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
            }
            // A visibility of 0 is VISIBLE and 8 is GONE. The empty-state text is shown when
            // there is no data and the recycler is hidden, and the reverse otherwise.
            emptyStateVisibility = noData ? View.VISIBLE : View.GONE;
            recyclerVisibility = noData ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 10L) != 0L) {
            lessonPlanRecycler.setVisibility(recyclerVisibility);
            emptyStateText.setVisibility(emptyStateVisibility);
        }

        // Mask 12 is loading (4) plus full rebind (8). The loader animation is driven by the loading
        // flag, not by noData.
        if ((dirtyFlags & 12L) != 0L) {
            loaderLayout.setPlaying(loading);
        }

        // Included bindings run after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(loaderLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) return true;
        }
        if (toolbar.hasPendingBindings()) return true;
        if (loaderLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending partial bits, since a full rebind
            // covers them.
            dirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setNoData((boolean) variable);
        }
        else if (36 == variableId) {
            setLoad((boolean) variable);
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
