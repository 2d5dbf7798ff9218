/*
 * Drives a title's visibility and a nested loader's playing state from two nullable Booleans.
 * setEmpty and setLoading each store their value, set one dirty bit, announce the property change
 * and request a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose own bit or the full-rebind bit is set. The loader is an included layout
 * with its own binding, and invalidateAll, hasPendingBindings and executeBindings each pass on to
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class LibraryClassBinding extends MyBooksBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five equals the slot count given to mapBindings; the included loader layout hangs under
        // the root and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"loader_layout"}, new int[] {2}, new int[] {R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.library_class_title, 3);
        sViewsWithIds.put(R.id.library_classbooks_rv, 4);
    }
    // bit 0: empty, bit 1: loading, bit 2: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final LottieToggleBinding loaderLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LibraryClassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibraryClassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 has no entry in sViewsWithIds but is still passed as the title view; mapBindings
        // fills it from the tag that layout bindings put on bound views.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // initialize components
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderLayout = (LottieToggleBinding) bindings[2];
        setContainedBinding(this.loaderLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which both masks in executeBindings (5 and 6) contain, so the next
            // pass updates both the title and the loader.
            mDirtyFlags = 4L;
        }
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means a setter called during the pass marks
            // a fresh change for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean emptyFlag = this.emptyFlag;
        java.lang.Boolean loadingFlag = this.loadingFlag;

        boolean emptyFlagArgBoolean = false;
        int titleTextVISIBLETitleTextGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingFlag = false;

        // Mask 5 is bit 0 or bit 2. Example: after setEmpty(true) only bit 0 is set, so 1 & 5 is
        // nonzero and the title turns VISIBLE, while 1 & 6 is 0 and the loader is left alone.
        if ((dirtyFlags & 5L) != 0) {
                // safeUnbox turns null into false, so a null value hides the title with GONE.
                emptyFlagArgBoolean = androidx.databinding.ViewDataBinding.safeUnbox(emptyFlag);
                if((dirtyFlags & 5L) != 0) {
                    if(emptyFlagArgBoolean) {
                            dirtyFlags |= 16L;
                    }
                    else {
                            dirtyFlags |= 8L;
                    }
                }

                titleTextVISIBLETitleTextGONE = ((emptyFlagArgBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 6L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxLoadingFlag = androidx.databinding.ViewDataBinding.safeUnbox(loadingFlag);
        }
        if ((dirtyFlags & 5L) != 0) {
            this.titleText.setVisibility(titleTextVISIBLETitleTextGONE);
        }
        if ((dirtyFlags & 6L) != 0) {
            this.loaderLayout.setPlaying(androidxDatabindingViewDataBindingSafeUnboxLoadingFlag);
        }
        // Runs after setPlaying so the loader's own pass applies the new state within this same
        // pass.
        executeBindingsOn(loaderLayout);
    }

    @Override
    public void setEmpty(Boolean Empty) {
        this.emptyFlag = Empty;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loadingFlag = Loading;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setEmpty((Boolean) variable);
        }
        else if (36 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
