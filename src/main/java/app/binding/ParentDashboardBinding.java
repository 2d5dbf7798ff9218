/*
 * Binds a parent dashboard with two included layouts, el_bottom_navigation_layout at slot 2 and
 * loader_layout at slot 3, and ten id-mapped views. Two boolean inputs drive it: isParent makes
 * imageOne VISIBLE or GONE, and isLoading is passed to loaderInclude.setPlaying. The setters OR in
 * bits 0x4 and 0x10, notify ids 64 and 36 and request a rebind. executeBindings snapshots and
 * clears the bits, applies each part whose mask matches, and then executes the pending work in
 * headerInclude and loaderInclude.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator2;

import org.laxmi.school.R;

public class ParentDashboardBinding extends ElParentDashboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    // bit 0x4: parent flag, 0x10: loading flag, 0x20: full rebind
    private long mDirtyFlags = -1L;

    public ParentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0, includes at 2 and 3 and ids at 4 to 13, which leaves slot
        // 1 for a view found by its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ParentDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable-field slots; because onFieldChange returns false, they never
        // mark this binding dirty.
        super(bindingComponent, root, 2
                , (Barrier) bindings[5]
                , (ThreeTextBinding) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (FrameLayout) bindings[11]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (CircleIndicator2) bindings[10]
                , (LottieToggleBinding) bindings[3]
                , (CircleImageView) bindings[8]
                , (RecyclerView) bindings[9]
        );
        // Registering the includes as contained routes their rebind requests through this binding.
        setContainedBinding(this.headerInclude);
        this.imageOne.setTag(null);
        setContainedBinding(this.loaderInclude);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The included layouts are registered on slot 0, the root layout, with their names, slots
        // and layout resources listed in matching order.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[]{"el_bottom_navigation_layout", "loader_layout"}
                , new int[]{2, 3}
                , new int[]{R.layout.el_bottom_navigation_layout, R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dash_backdrop_iv, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.el_dash_bell_ic, 6);
        sViewsWithIds.put(R.id.el_dash_reward_ic, 7);
        sViewsWithIds.put(R.id.parent_profile_iv, 8);
        sViewsWithIds.put(R.id.parent_scholorship_cards, 9);
        sViewsWithIds.put(R.id.el_parent_indicator, 10);
        sViewsWithIds.put(R.id.el_dash_frag_container, 11);
        sViewsWithIds.put(R.id.el_parent_dash_welcome_tv, 12);
        sViewsWithIds.put(R.id.el_parent_dash_name, 13);
    }
    @Override
    public void setIsParent(boolean isParent) {
        this.isParent = isParent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        boolean isLoading = this.isLoading;
        boolean isParent = this.isParent;
        int isParentImageOneVisibility = 0;
        // Mask 0x24 is the parent bit 0x4 plus the full-rebind bit 0x20.
        if ((dirtyFlags & 0x24L) != 0) {

            if ((dirtyFlags & 0x24L) != 0) {
                if(isParent) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            // For example, setIsParent(false) leaves bit 0x4, and 0x4 & 0x24 is nonzero, so
            // imageOne becomes GONE. Unlike INVISIBLE, GONE also removes the view's space from the
            // layout.
            isParentImageOneVisibility = ((isParent)) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.imageOne.setVisibility(isParentImageOneVisibility);
        }
        // Mask 0x30 is the loading bit 0x10 plus the full-rebind bit 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

            // isLoading is a primitive boolean here, so there is no null case to handle.
            this.loaderInclude.setPlaying(isLoading);
        }
        // Runs after the setPlaying call, so the loader include applies the new playing state in
        // this same pass.
        executeBindingsOn(this.headerInclude);
        executeBindingsOn(this.loaderInclude);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 matches both masks 0x24 and 0x30; invalidating the includes as well
                // makes the first pass rebuild them too.
                mDirtyFlags = 0x20L;
        }
        this.headerInclude.invalidateAll();
        this.loaderInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.loaderInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            // A null argument fails when unboxed to boolean, so callers must pass a Boolean value.
            setIsLoading((boolean) variable);
        }
        else if (64 == variableId) {
            setIsParent((boolean) variable);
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
