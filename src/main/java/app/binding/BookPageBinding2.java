/*
 * Concrete binding for a book-page layout that fills the BookModeBinding fields from a six-slot
 * view array and drives two views from the inherited active and pinned flags. The constructor maps
 * views by index, registers the included loader layout as a child binding and calls invalidateAll,
 * which sets the full-refresh bit and requests a rebind. executeBindings then takes and clears the
 * dirty mask under a lock, shows or hides the page number from active, starts or stops the loader
 * from pinned, and finally runs the loader's own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.utils.TouchImageView;

public class BookPageBinding2 extends BookModeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 the page-number text, 2 the included loader_layout, and 3 to 5 the
        // views found by id below; the count 6 must cover the highest slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"loader_layout"},
                new int[] {2},
                new int[] {R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.book_page_zoom_iv, 4);
        sViewsWithIds.put(R.id.back_iv, 5);
    }

    private final ConstraintLayout rootLayout;
    private final LottieToggleBinding loaderBinding;

    /**
     * Bit mask of pending work, read and written only inside synchronized(this); it starts with
     * all bits set and the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public BookPageBinding2(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 6,
                        sIncludes, sViewsWithIds));
    }

    private BookPageBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (ImageView) bindings[5],
                (TouchImageView) bindings[4],
                (TextView) bindings[1],
                (RecyclerView) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        loaderBinding = (LottieToggleBinding) bindings[2];
        // Registered before invalidateAll below, which also invalidates the loader.
        setContainedBinding(loaderBinding);

        pageNumber.setTag(null);

        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass applies both active and
        // pinned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // The mask is copied and cleared in one locked step, so a change made while this pass runs
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean active = this.active;
        Boolean pinned = this.pinned;

        int activeVisibility = 0;
        boolean pinnedBool = false;

        // 0x4 is the invalidate-all bit, 0x1 and 0x2 mark the two flags as changed
        long dirtyFlagsActive = dirty & 5L;
        if (dirtyFlagsActive != 0) {
            // safeUnbox turns a null active into false, so an unset flag leaves the page number
            // GONE.
            boolean activeBool = ViewDataBinding.safeUnbox(active);
            if (dirtyFlagsActive != 0) {
                dirty |= activeBool ? 16L : 8L;
            }
            activeVisibility = activeBool ? View.VISIBLE : View.GONE;
        }

        long dirtyFlagsPinned = dirty & 6L;
        if (dirtyFlagsPinned != 0) {
            // A null pinned likewise unboxes to false, which stops the loader.
            pinnedBool = ViewDataBinding.safeUnbox(pinned);
        }

        if (dirtyFlagsPinned != 0) {
            // Example: after invalidateAll the mask is 0x4, and 0x4 & 6 = 4 is non-zero, so
            // setPlaying runs; when neither bit is set the loader is left as it is.
            loaderBinding.setPlaying(pinnedBool);
        }

        if ((dirty & 5L) != 0) {
            // Example: with the mask at 0x4, 0x4 & 5 = 4, so the visibility worked out above is
            // applied even if active was never set.
            pageNumber.setVisibility(activeVisibility);
        }

        // The loader's pending bindings run after setPlaying, so its new state takes effect in
        // this same pass.
        ViewDataBinding.executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this mask is non-zero or, failing that, if the included loader
        // has pending work.
        synchronized (this) {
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
        synchronized (this) {
            // Assignment rather than OR replaces any earlier bits with the single full-refresh
            // bit.
            mDirtyFlags = 0x4L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so observed-field callbacks never mark this
        // binding dirty.
        return false;
    }
}
