/*
 * Binds the parent dashboard screen. Its root includes a bottom navigation layout in slot 1 and a
 * loader layout in slot 2, both held as child bindings, and ten other views are mapped by id into
 * slots 3 to 12. A single primitive variable, loaded, drives the loader's playing state. setLoaded
 * sets dirty bit 0x8 and invalidateAll sets 0x10; when either bit is set, executeBindings pushes
 * loaded to the loader and then runs both children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator2;

import org.laxmi.school.R;

public class ParentDashboardBinding2 extends StaffDashboardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // Both includes sit directly under the root in slot 0, and with the ten id-mapped views
        // the array size is 13.
        sIncludes.setIncludes(0, new String[] {"el_bottom_navigation_layout","loader_layout"},    new int[] {1,2},                                            new int[] { R.layout.el_bottom_navigation_layout,R.layout.loader_layout});
        sViewsWithIds.put(R.id.dash_backdrop_iv                        , 3);
        sViewsWithIds.put(R.id.barrier                                 , 4);
        sViewsWithIds.put(R.id.el_dash_bell_ic                         , 5);
        sViewsWithIds.put(R.id.parent_profile_iv                       , 6);
        sViewsWithIds.put(R.id.parent_scholorship_cards                , 7);
        sViewsWithIds.put(R.id.el_parent_indicator                     , 8);
        sViewsWithIds.put(R.id.el_dash_frag_container                  , 9);
        sViewsWithIds.put(R.id.el_parent_dash_welcome_tv               ,10);
        sViewsWithIds.put(R.id.el_parent_dash_name                     ,11);
        sViewsWithIds.put(R.id.el_dash_reward_ic                       ,12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    // SETTERS
    // =======

    @Override
    public void setLoaded(  boolean loaded) {
        // A primitive boolean starts as false, so if loaded is never set, the first pass tells the
        // loader not to play.
        this.loaded = loaded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public ParentDashboardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ParentDashboardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. The arguments follow the parent constructor's order, so
        // bindings[4], the barrier, comes first.
        super(bindingComponent, root, 2
                , (Barrier) bindings[4]
                , (ThreeTextBinding) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (CircleIndicator2) bindings[8]
                , (LottieToggleBinding) bindings[2]
                , (CircleImageView) bindings[6]
                , (RecyclerView) bindings[7]
        );
        // Both children are registered, so their rebind requests are routed through this binding.
        setContainedBinding(this.includeHeader);
        setContainedBinding(this.includeItem);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside the mask 0x18, so after invalidation loaded is pushed to the loader
            // even if it never changed.
            mDirtyFlags = 0x10L;
        }
        includeHeader.invalidateAll();
        includeItem.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loaded = this.loaded;

        // For example, setLoaded(true) leaves flags 0x8, and 0x8 & 0x18 is nonzero, so
        // setPlaying(true) runs. With flags 0, the loader is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeItem.setPlaying(loaded);
        }
        // The children run after their inputs are set, so the loader applies the new playing value
        // in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 36 is handled. The cast unboxes, so a null value throws NullPointerException and
        // a non-Boolean value throws ClassCastException.
        if (36 == variableId) {
            setLoaded((boolean) variable);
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
