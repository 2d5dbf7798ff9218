/*
 * Binds a video player screen with no binding variables. The public constructor maps a three-slot
 * array: the root ConstraintLayout in slot 0, an ExoPlayer PlayerView in slot 1 and a close
 * ImageView in slot 2. The two mapped views go to the base class. dirtyFlags is the only state and
 * is guarded by the instance lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import org.laxmi.school.R;

public class VideoPlayerBinding extends VideoPlayerBindingBase {
    /**
     * Null because this layout declares no included layouts.
     */
    private static final IncludedLayouts includes = null;

    /**
     * Assigns slots 1 and 2; slot 0, the root, needs no entry.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.exoPlayerView, 1);
        viewsWithIds.put(R.id.media_player_close_iv, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so a pass is pending until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false; slot 1 must be
        // the player view and slot 2 the image, in that parameter order.
        super(bindingComponent, view, 0
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is reset to null once it has been mapped into slot 0.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit so the requested pass has something to clear.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id and stores nothing, since this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
