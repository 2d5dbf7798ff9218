/*
 * Binds a layout whose root is a single Lottie animation view and toggles that view's visibility
 * from the playing flag. setPlaying, called directly or through setVariable id 36, marks bit 1 and
 * requests a rebind. executeBindings then shows the view when playing is true and removes it from
 * the layout when false. Only visibility changes here; the animation is never started or stopped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class LottieViewBinding extends LottieToggleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 as all-dirty until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public LottieViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, because the animation view is itself the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LottieViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[0]);
        this.animationView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setPlaying(boolean playing) {
        this.playing = playing;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    // Dirty bits: 1 = playing, 2 = full rebind
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean playing;
        int visibility;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        playing = this.playing;
        visibility = 0;

        // Mask 3 is playing (1) plus full rebind (2). For example, setPlaying(false) leaves the
        // flags at 1, so the view becomes GONE; bits 4 and 8 only record the branch taken.
        if ((dirtyFlags & 3L) != 0L) {
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= playing ? 8L : 4L;
            }
            visibility = playing ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            animationView.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no contained bindings, so only this object's flags count.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            // The cast unboxes a Boolean, so passing null throws NullPointerException.
            setPlaying((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never reports a change.
        return false;
    }
}
