/*
 * Binds a substitution screen with date buttons, a list, a status text and an included loading
 * animation. setIsEmpty sets dirty bit 0x1 and setIsLoading sets bit 0x2, each notifying its
 * property id and scheduling a rebind; invalidateAll sets 0x4 and also invalidates the loader.
 * executeBindings shows the status text only when isEmpty is true, passes isLoading to the
 * loader's setPlaying, and then runs the loader's own pending bindings. hasPendingBindings counts
 * the loader's pending work as this binding's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

@SuppressWarnings("unchecked")
public class SubstitutionDatesBinding extends SubstitutionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: loader_layout is included into the root at slot 2, the status text sits at
        // slot 1, and slots 3 to 5 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"loader_layout"},
                new int[]{2},
                new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_date_btn, 3);
        sViewsWithIds.put(R.id.end_date_btn, 4);
        sViewsWithIds.put(R.id.substitution_main_rv, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final LottieToggleBinding loaderBinding;
    @Nullable
    private final android.widget.TextView statusText;

    private long mDirtyFlags = -1;

    public SubstitutionDatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubstitutionDatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderBinding = (LottieToggleBinding) bindings[2];
        // Links the included loader binding to this one as its container.
        setContainedBinding(this.loaderBinding);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits inside both the 0x5 and 0x6 masks, so a full refresh updates the status
            // text and the loader.
            mDirtyFlags = 0x4L;
        }
        // The included loader is refreshed as well, not just the value this binding passes to it.
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loader keeps this binding pending even when its own flags are clear.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEmpty = this.mIsEmpty;
        java.lang.Boolean isLoading = this.mIsLoading;

        int isEmptyViewVISIBLEViewGONE = 0;
        boolean isLoadingBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null isEmpty counts as false, which hides the status text; only true shows it.
            isEmptyViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(isEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null isLoading likewise unboxes to false, so the loader is told not to play.
            isLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.loaderBinding.setPlaying(isLoadingBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.statusText.setVisibility(isEmptyViewVISIBLEViewGONE);
        }
        // Runs the loader's pending bindings after setPlaying, within this same pass.
        executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 21 and 36 match the ids the two setters notify; other ids return false.
        if (21 == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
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
