/*
 * Binds a notification screen built from three included layouts (common_header at slot 1,
 * loader_layout at slot 2, no_data_layout at slot 3) plus a RecyclerView at slot 4. setEmpty and
 * setLoading store nullable flags, OR in bits 0x4 and 0x8, and request a rebind. executeBindings
 * turns the empty flag into setAnimating on loaderInclude and the loading flag into setPlaying on
 * mLoaderLayout, then runs each included binding's pending work. invalidateAll and
 * hasPendingBindings also reach into all three included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class NotificationMainBinding extends BellNotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    /**
     * Binding of the loader_layout include at slot 2. It is registered as contained in the
     * constructor, so its rebind requests go through this binding.
     */
    private final LottieToggleBinding mLoaderLayout;
    // bit 0x4: empty flag, 0x8: loading flag, 0x10: full rebind
    private long mDirtyFlags = -1L;

    public NotificationMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable-field slot count passed to ViewDataBinding; onFieldChange
        // returns false, so a field change never marks work here.
        super(bindingComponent, root, 2
                , (IconRowBinding) bindings[1]
                , (LottieAnimationBinding) bindings[3]
                , (RecyclerView) bindings[4]
        );
        this.setContainedBinding(this.commonHeader);
        this.setContainedBinding(this.loaderInclude);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLoaderLayout = (LottieToggleBinding) bindings[2];
        this.setContainedBinding(this.mLoaderLayout);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Five slots, with the includes hosted by the root at slot 0; each include name is paired
        // with its slot and layout resource in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"common_header", "loader_layout", "no_data_layout"}
                , new int[]{1, 2, 3}
                , new int[]{R.layout.common_header, R.layout.loader_layout, R.layout.no_data_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_main_rv, 4);
    }
    @Override
    public void setLoading(Boolean loadingFlag) {
        this.loadingFlag = loadingFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setEmpty(Boolean emptyFlag) {
        this.emptyFlag = emptyFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        java.lang.Boolean emptyFlag = this.emptyFlag;
        java.lang.Boolean loadingFlag = this.loadingFlag;
        boolean loadingFlagBooleanMLoaderLayoutPlaying = false;
        boolean emptyFlagBooleanLoaderIncludeAnimating1 = false;
        boolean _emptyFlagBooleanTrue = false;
        if ((dirtyFlags & 0x14L) != 0) {

            // safeUnbox reads a null flag as false, so setAnimating receives false until setEmpty
            // is given true.
            _emptyFlagBooleanTrue = safeUnbox(emptyFlag) ? true : false;
            emptyFlagBooleanLoaderIncludeAnimating1 = _emptyFlagBooleanTrue;
        }
        // Mask 0x18 is the loading bit 0x8 plus the full-rebind bit 0x10. The shared local is
        // reassigned here, so each result is copied into its own variable before the local is
        // reused.
        if ((dirtyFlags & 0x18L) != 0) {

            _emptyFlagBooleanTrue = safeUnbox(loadingFlag) ? true : false;
            loadingFlagBooleanMLoaderLayoutPlaying = _emptyFlagBooleanTrue;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.loaderInclude.setAnimating(emptyFlagBooleanLoaderIncludeAnimating1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mLoaderLayout.setPlaying(loadingFlagBooleanMLoaderLayoutPlaying);
        }
        // Runs after the setAnimating and setPlaying calls, so the included layouts apply those
        // states in this same pass.
        executeBindingsOn(this.commonHeader);
        executeBindingsOn(this.mLoaderLayout);
        executeBindingsOn(this.loaderInclude);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 matches both masks 0x14 and 0x18; the included bindings are invalidated
                // too, so their views are also rebuilt.
                mDirtyFlags = 0x10L;
        }
        this.commonHeader.invalidateAll();
        this.mLoaderLayout.invalidateAll();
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
        // Also reports pending work in any included binding, so a caller waiting for bindings to
        // settle sees the nested ones as well.
        if (this.commonHeader.hasPendingBindings()) {
            return true;
        }
        if (this.mLoaderLayout.hasPendingBindings()) {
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
        if (21 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (36 == variableId) {
            setEmpty((Boolean) variable);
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
