/*
 * Drives two parts of the reward list page: one Boolean sets the icon's visibility, and the other
 * is passed to the included loader's setPlaying. The setters set bits 0x1 and 0x2 and request a
 * rebind. invalidateAll sets bit 0x4 and also invalidates the loader, so the next executeBindings
 * updates both and then runs the loader's own pass. hasPendingBindings counts the loader's pending
 * work as well as its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Binds the reward list page. rewardVisible shows the icon while the list is empty; listEmpty
 * drives the included loader, which the screen sets while the rewards load.
 */
public class RewardListBinding extends ActivityRewardListPageBinding  {

    /**
     * Six slots: 0 is the root, 1 the included loader binding, and 2 to 5 the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // The include sits in slot 0, the root, and its binding lands in slot 1, which the
        // constructor casts to LottieToggleBinding.
        sIncludes.setIncludes(0, new String[] {"loader_layout"}, new int[] {1}, new int[] {R.layout.loader_layout});
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.rewardList, 4);
        sViewsWithIds.put(R.id.emptyText, 5);
    }

    // views
    @NonNull
    private final LottieToggleBinding loaderBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    @Override
    public void setRewardVisible(@Nullable java.lang.Boolean rewardVisible) {
        this.rewardVisible = rewardVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to setRewardVisible; listeners are told before
        // the rebind is requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setListEmpty(@Nullable java.lang.Boolean listEmpty) {
        this.listEmpty = listEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public RewardListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RewardListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.loaderBinding = (LottieToggleBinding) bindings[1];
        // Makes this binding the loader's container, so rebind requests from the loader go through
        // this one.
        setContainedBinding(loaderBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction by marking everything dirty, which also invalidates the loader.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setRewardVisible((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            // A value that is not a Boolean throws ClassCastException at the cast; ids other than
            // 21 and 36 return false and change nothing.
            setListEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // True when the loader has pending work, even if this binding's own flags are clear.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x4, which is in both masks 0x5 and 0x6, so one pass
            // updates the icon and the loader.
            mDirtyFlags = 0x4L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets a fresh bit for another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean rewardVisible = this.rewardVisible;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null value unboxes to false, which hides the view.
            int rewardVisibleVisibility = androidx.databinding.ViewDataBinding.safeUnbox(rewardVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
            this.icon.setVisibility(rewardVisibleVisibility);
        }
        java.lang.Boolean listEmpty = this.listEmpty;
        boolean listEmptyBoolean = false;
        // Example: setListEmpty(true) alone leaves dirtyFlags at 0x2. 0x2 & 0x5 is 0, so the icon
        // is left alone, and 0x2 & 0x6 is 0x2, so the loader gets true.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null value unboxes to false and stops the loader animation.
            listEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(listEmpty);
            this.loaderBinding.setPlaying(listEmptyBoolean);
        }
        // Always runs, even when none of this binding's bits were set, so the loader applies its
        // own pending state.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loaderBinding);
    }
}
