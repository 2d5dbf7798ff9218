/*
 * Binds a page that shows a shared header and a loading animation as included layouts, alongside
 * two lists and a text view. The constructor maps seven slots, attaches the two included bindings
 * as children and keeps slots 0 and 1 as plain layouts. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding and then on both children, so a refresh or a pending
 * check covers the whole tree. The only bound value is mIsLoading, which decides whether the
 * loader's root is shown.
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
public class DirectorPageBinding extends ChildListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total: slot 0 receives common_header at slot 2 and slot 1 receives
        // loader_layout at slot 3, which is why the constructor casts slots 2 and 3 to binding
        // types.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"common_header"},
                new int[]{2},
                new int[]{R.layout.common_header});
        sIncludes.setIncludes(1,
                new String[]{"loader_layout"},
                new int[]{3},
                new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.director_page_stats_recyclerview, 4);
        sViewsWithIds.put(R.id.director_page_school_text, 5);
        sViewsWithIds.put(R.id.director_page_school_recyclerview, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout loaderLayout;

    private long mDirtyFlags = -1;

    public DirectorPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DirectorPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (IconRowBinding) bindings[2]
                , (LottieToggleBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // Links each included binding to this one as its container.
        setContainedBinding(this.iconRow);
        setContainedBinding(this.lottieToggle);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.loaderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-refresh bit; it falls inside the 0xc mask used by
            // executeBindings, so the loader's visibility is recomputed on the next pass.
            mDirtyFlags = 0x8L;
        }
        iconRow.invalidateAll();
        lottieToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconRow.hasPendingBindings()) {
            return true;
        }
        if (lottieToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = this.mIsLoading;

        int javaLangBooleanIsLoadingViewVISIBLEViewGONE = 0;

        // A null mIsLoading unboxes to false, so the loader is hidden with GONE; only an explicit
        // true shows it.
        if ((dirtyFlags & 0xcL) != 0) {
            javaLangBooleanIsLoadingViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(isLoading) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.lottieToggle.getRoot().setVisibility(javaLangBooleanIsLoadingViewVISIBLEViewGONE);
        }
        // Both children run after the loader's visibility is set, so each pass also applies any
        // changes pending in the header and the loader.
        executeBindingsOn(iconRow);
        executeBindingsOn(lottieToggle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any id as set without storing it or scheduling a rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
