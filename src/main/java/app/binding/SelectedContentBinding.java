/*
 * Binds the selected-content screen using two Boolean variables. headerVisible shows and hides
 * trackerRecycler and subtitleText in opposite directions, and footerVisible sets whether the
 * included loader plays. The setters set bits 0x1 and 0x2 and request a rebind, while
 * invalidateAll sets 0x4, which both masks 0x5 and 0x6 contain. executeBindings snapshots and
 * clears the flags under a lock, computes only the values whose mask matches, applies them and
 * then runs the loader's own binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class SelectedContentBinding extends PlannedWorkTrackerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // loader_layout is included under the root in slot 3. Slots 1 and 2 have no id entry, and
        // ids fill slots 4 to 15, giving 16 slots.
        sIncludes.setIncludes(0, new String[] {"loader_layout"},                                  new int[] {3},                                              new int[] { R.layout.loader_layout});
        sViewsWithIds.put(R.id.head_main                               , 4);
        sViewsWithIds.put(R.id.back                                    , 5);
        sViewsWithIds.put(R.id.section_subject_tracker                 , 6);
        sViewsWithIds.put(R.id.concept_name_number                     , 7);
        sViewsWithIds.put(R.id.selected_layout                         , 8);
        sViewsWithIds.put(R.id.tick                                    , 9);
        sViewsWithIds.put(R.id.selected_content_count                  ,10);
        sViewsWithIds.put(R.id.bottom_layout                           ,11);
        sViewsWithIds.put(R.id.done_as_cw                              ,12);
        sViewsWithIds.put(R.id.done_as_cw_tv                           ,13);
        sViewsWithIds.put(R.id.send_as_hw                              ,14);
        sViewsWithIds.put(R.id.send_as_hw_tv                           ,15);
    }

    // views
    @NonNull
    private final LottieToggleBinding loaderBinding;
    /**
     * The root comes from slot 0, and the cast fails if the layout's root is not a RelativeLayout.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    // SETTERS
    // =======

    @Override
    public void setHeaderVisible(Boolean data) {
        this.headerVisible = data;
        synchronized(this) {
            // The bit is set under the lock, so the snapshot in executeBindings cannot miss it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setFooterVisible(Boolean data) {
        this.footerVisible = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public SelectedContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SelectedContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. The arguments follow the parent's parameter order, so
        // bindings[5], the back view, comes first, and the RecyclerView from slot 1 comes fourth.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[12]
                , (TextView) bindings[13]
                , (CardView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[14]
                , (TextView) bindings[15]
                , (android.widget.ImageView) bindings[9]
        );
        // These two views are the ones this class changes; their tags are cleared after lookup.
        this.trackerRecycler.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderBinding = (LottieToggleBinding) bindings[3];
        setContainedBinding(loaderBinding);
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
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial -1L, so only the full-invalidation bit stays set until the
            // first pass.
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
            // Clearing inside the lock means a setter that runs during this pass marks its bit
            // again for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean headerVisible = this.headerVisible;

        java.lang.Boolean footerVisible = this.footerVisible;

        int headerVisibleViewVISIBLEViewGONE = 0;
        int headerVisibleViewGONEViewVISIBLE = 0;
        boolean headerVisibleBoolean = false;
        if ((dirtyFlags & 0x5L) != 0) {

            // A null headerVisible unboxes to false, so the recycler is shown and the subtitle is
            // hidden.
            headerVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(headerVisible);
        if((dirtyFlags & 0x5L) != 0) {
        if(headerVisibleBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
        }
        else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
        }
        }
                // the list and the text are shown in turn
                headerVisibleViewGONEViewVISIBLE = ((headerVisibleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // For example, headerVisible TRUE gives GONE for the recycler and VISIBLE for the
                // subtitle, and FALSE gives the reverse.
                headerVisibleViewVISIBLEViewGONE = ((headerVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        boolean footerVisibleBoolean = false;
        if ((dirtyFlags & 0x6L) != 0) {
            // This is computed only when 0x2 or 0x4 is set; otherwise it stays false and is also
            // not applied below.
            footerVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(footerVisible);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Both views change under the same mask 0x5, so a pass that updates one always updates
            // the other.
            this.trackerRecycler.setVisibility(headerVisibleViewGONEViewVISIBLE);
            this.subtitleText.setVisibility(headerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The loader plays while footerVisible is true.
            this.loaderBinding.setPlaying(footerVisibleBoolean);
        }
        // Runs the loader's pending bindings, including the playing change just made, in this same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 21 and 36 map to headerVisible and footerVisible. Other ids return false, and a
        // non-Boolean value throws ClassCastException.
        if (21 == variableId) {
            setHeaderVisible((Boolean) variable);
        }
        else if (36 == variableId) {
            setFooterVisible((Boolean) variable);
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
