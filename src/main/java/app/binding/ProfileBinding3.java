/*
 * Binds a profile screen of father, mother and student images, buttons and tags under a
 * ConstraintLayout, with a loader included as a child binding. setIsVisible stores a Boolean and
 * sets bit 0x1, while invalidateAll sets 0x2 and also invalidates the loader. executeBindings
 * turns either bit into a play state for the loader and then always runs the loader's own pending
 * bindings. setLifecycleOwner passes the owner on, so the loader shares this binding's lifecycle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.laxmi.school.R;

public class ProfileBinding3 extends InfoPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final LottieToggleBinding mLoaderLayout;
    private long mDirtyFlags;

    public ProfileBinding3(DataBindingComponent bindingComponent, View view) {
        // Eleven slots hold the root at 0, the loader include at 1 and nine id-mapped views at 2
        // to 10.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ProfileBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
        );
        this.mDirtyFlags = -1L;
        // The included loader's binding comes from mapBindings at slot 1, as sIncludes declares.
        this.mLoaderLayout = (LottieToggleBinding) bindings[1];
        this.setContainedBinding(this.mLoaderLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this call the included loader would not receive the owner.
        this.mLoaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setIsVisible(Boolean value) {
        // The value is stored in the visible field, and 0x1 is the only bit this setter sets.
        this.visible = value;

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        // Id 36 matches the id that setVariable routes here.
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean visibleValue = this.visible;
        long visibleDirty = dirtyFlags & 0x3L;
        // A null visible unboxes to false, so setIsVisible(null) stops the loader. When neither
        // 0x1 nor 0x2 is set, the false default is never applied.
        boolean isVisible = visibleDirty != 0L ? safeUnbox(visibleValue) : false;

        if (visibleDirty != 0L) {
            this.mLoaderLayout.setPlaying(isVisible);
        }

        // Runs on every pass, so the loader's own dirty state is flushed even when visibility did
        // not change.
        executeBindingsOn(this.mLoaderLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mLoaderLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls within the 0x3 mask, so the next pass applies the current visible value
            // again.
            this.mDirtyFlags = 0x2L;
        }

        this.mLoaderLayout.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"loader_layout"}, new int[]{1}, new int[]{org.laxmi.school.R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image_father, 2);
        sViewsWithIds.put(R.id.profile_imageview_mother, 3);
        sViewsWithIds.put(R.id.profile_imageview_student, 4);
        sViewsWithIds.put(R.id.profile_tag_father, 5);
        sViewsWithIds.put(R.id.profile_btn_mother, 6);
        sViewsWithIds.put(R.id.profile_btn_father, 7);
        sViewsWithIds.put(R.id.profile_btn_student, 8);
        sViewsWithIds.put(R.id.profile_tag_student, 9);
        sViewsWithIds.put(R.id.profile_tag_mother, 10);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted, and any other id returns false.
        if (36 == variableId) {
            setIsVisible((Boolean) variable);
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
