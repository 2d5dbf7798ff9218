/*
 * Turns three nullable Boolean variables into view state on a screen that embeds a loader layout.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * runs later and touches only the views whose own bit, or the whole-refresh bit 0x8, is set. It
 * then lets the included loader binding run its own pass. The view array from the public
 * constructor must be filled before anything else runs, because invalidateAll and the included
 * binding rely on it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Binds the library books fragment. showEmpty shows the header text as the empty note of the issued
 * list, showLoader the author text as the empty note of the returned list, and showError drives the
 * included loader, which the fragment sets while a request runs.
 */
public class LibraryBooksBinding2Impl extends LibraryBooksBinding2  {

    /**
     * Nine slots: index 0 is the root, index 1 the included loader, and 2 to 8 the views listed
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // Declares that the root, slot 0, holds one include whose binding is stored in slot 1; the
        // LottieToggleBinding cast in the constructor relies on this.
        sIncludes.setIncludes(0, new String[] {"loader_layout"}, new int[] {1}, new int[] {R.layout.loader_layout});
        // Each id maps to the array slot that the private constructor reads, so changing an index
        // here means changing the matching cast there.
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.headerText, 3);
        sViewsWithIds.put(R.id.booksRecycler, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.authorText, 6);
        sViewsWithIds.put(R.id.categoryRecycler, 7);
        sViewsWithIds.put(R.id.emptyText, 8);
    }

    // views
    @NonNull
    private final LottieToggleBinding loaderBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    public void setShowEmpty(@Nullable java.lang.Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized(this) {
            // Bit 0x1 belongs to this variable; executeBindings tests it through the mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to this setter. requestRebind schedules
        // executeBindings instead of binding at once, so several setters in a row share one pass.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setShowLoader(@Nullable java.lang.Boolean showLoader) {
        this.showLoader = showLoader;
        synchronized(this) {
            // Bit 0x2, tested in executeBindings through the mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setShowError(@Nullable java.lang.Boolean showError) {
        this.showError = showError;
        synchronized(this) {
            // Bit 0x4, tested in executeBindings through the mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public LibraryBooksBinding2Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the nine-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LibraryBooksBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds assigned, in the order of the superclass
        // constructor's parameters; a view whose layout type differs fails here with
        // ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Barrier) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.loaderBinding = (LottieToggleBinding) bindings[1];
        // Makes this binding the loader's container, so rebind requests from the loader are routed
        // through this binding.
        setContainedBinding(loaderBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag that mapBindings used to find the root. setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first pass is scheduled.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A known id with a value that is not a
        // Boolean throws ClassCastException at the cast.
        boolean variableSet = true;
        if (39 == variableId) {
            setShowEmpty((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setShowLoader((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setShowError((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true while the included loader has work, since executeBindings drives that binding
        // too.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 is in every mask in executeBindings, so it forces all
            // three blocks and covers any single bits that were pending.
            mDirtyFlags = 0x8L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setter that runs during the pass sets a
            // fresh bit and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean showEmpty = this.showEmpty;
        if ((dirtyFlags & 0x9L) != 0) {
            // A null value unboxes to false, which hides the view.
            int showEmptyVisibility = androidx.databinding.ViewDataBinding.safeUnbox(showEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
            this.headerText.setVisibility(showEmptyVisibility);
        }
        java.lang.Boolean showLoader = this.showLoader;
        // Example: after only setShowLoader(true), dirtyFlags is 0x2. 0x2 & 0x9 and 0x2 & 0xc are
        // both 0, so only authorText changes, and it becomes VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null value unboxes to false, which hides the view.
            int showLoaderVisibility = androidx.databinding.ViewDataBinding.safeUnbox(showLoader) ? android.view.View.VISIBLE : android.view.View.GONE;
            this.authorText.setVisibility(showLoaderVisibility);
        }
        java.lang.Boolean showError = this.showError;
        boolean showErrorBoolean = false;
        if ((dirtyFlags & 0xcL) != 0) {
            // A null value unboxes to false and stops the loader animation.
            showErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showError);
            this.loaderBinding.setPlaying(showErrorBoolean);
        }
        // Runs whatever the dirty bits are, so the loader applies its own pending state after this
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loaderBinding);
    }
}
