/*
 * Wraps a layout holding a YouTubePlayerView. The player is located at construction and given to
 * the parent class, and no binding expression updates any view.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VideoPlayerBinding3 extends app.binding.YouTubePlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;

    public VideoPlayerBinding3(@NonNull androidx.databinding.DataBindingComponent bindings, @NonNull android.view.View root) {
        this(bindings, root, mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding3(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponentArray) {
        // Slot 0 is the root and slot 1 is the player found by ID.
        super(bindings, root, 0, (com.google.android.youtube.player.YouTubePlayerView) bindingComponentArray[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingComponentArray[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        // Only stores the flag. No dirty bit, notification or rebind follows, so nothing in the
        // layout changes when this is called.
        this.isPlaying = isPlaying;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the 0x2 that invalidateAll set, since there are no views to write.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.laxmi.school.R.id.video_player_youtube_player, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any id without dispatching to setPlaying, so the playing flag changes only
        // through its setter.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
