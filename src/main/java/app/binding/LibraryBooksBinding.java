/*
 * Concrete binding for the activity_library_books layout that fills ActivityLibraryBooksBinding
 * from a five-slot view array and keeps its own reference to an included loader layout. The
 * constructor registers the header and loader as child bindings and calls invalidateAll, which
 * sets the full-refresh bit 0x10 and cascades to both children. executeBindings takes and clears
 * the mask, passes pageSelected to the loader's setPlaying when a relevant bit is set, and then
 * runs the header and loader bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.laxmi.school.R;

public class LibraryBooksBinding extends ActivityLibraryBooksBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 and 2 the included header and loader, and 3 and 4 the tab strip
        // and pager found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"common_header", "loader_layout"},
                new int[] {1, 2},
                new int[] {R.layout.common_header, R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.library_tablayout, 3);
        sViewsWithIds.put(R.id.library_viewpage, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Held here because the superclass exposes only the header, tabs and pager.
     */
    private final LottieToggleBinding loaderBinding;

    private long mDirtyFlags = -1L;

    public LibraryBooksBinding(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 5,
                        sIncludes, sViewsWithIds));
    }

    private LibraryBooksBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Index order follows the superclass parameters: header, tabs, then pager.
        super(component, root, 1,
                (IconRowBinding) bindings[1],
                (TabLayout) bindings[3],
                (ViewPager2) bindings[4]);

        setContainedBinding(header);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        loaderBinding = (LottieToggleBinding) bindings[2];
        setContainedBinding(loaderBinding);

        setRootTag(root);
        // Sets 0x10 so the first executeBindings pass applies pageSelected, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean pageSelected = this.pageSelected;

        boolean pageSelectedBool = false;

        // Example: after invalidateAll the mask is 0x10 and 0x10 & 0x18 = 0x10, so the loader
        // update below runs.
        long dirtyFlagsPageSelected = dirty & 0x18L;
        if (dirtyFlagsPageSelected != 0) {
            // With pageSelected null, safeUnbox yields false and the loader is told to stop.
            pageSelectedBool = ViewDataBinding.safeUnbox(pageSelected);
        }

        if (dirtyFlagsPageSelected != 0) {
            loaderBinding.setPlaying(pageSelectedBool);
        }

        // The children run after setPlaying, so the loader applies its new state in the same pass.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this mask or either child has pending work; the children are asked only when the
        // mask is clear.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any earlier bits with the single full-refresh bit.
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        loaderBinding.invalidateAll();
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
