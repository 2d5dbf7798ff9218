/*
 * Binds an event form made of text fields and buttons, with a shared header and a loading
 * animation included from other layouts. The constructor maps ten slots, gives slot 1 to the
 * superclass as the header binding, keeps slot 2 as the loader binding and registers both as
 * children. Only one value is bound: mIsValid is unboxed and passed to the loader's setPlaying.
 * invalidateAll and hasPendingBindings cover both children as well as this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

@SuppressWarnings("unchecked")
public class EventEditorBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both layouts are included into slot 0, the root, landing at slots 1 and 2; slots 3 to 9
        // are found by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"common_header", "loader_layout"},
                new int[]{1, 2},
                new int[]{R.layout.common_header, R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_tittle, 3);
        sViewsWithIds.put(R.id.ed_message, 4);
        sViewsWithIds.put(R.id.ev_startDate, 5);
        sViewsWithIds.put(R.id.ev_endDate, 6);
        sViewsWithIds.put(R.id.standard, 7);
        sViewsWithIds.put(R.id.saveAnother, 8);
        sViewsWithIds.put(R.id.save, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final LottieToggleBinding loaderBinding;

    private long mDirtyFlags = -1;

    public EventEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 and 2 are the included bindings, and 3 to 9 are the fields
        // and buttons found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EventEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (IconRowBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        );
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderBinding = (LottieToggleBinding) bindings[2];
        setContainedBinding(this.loaderBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x6 mask, so a full refresh always pushes the current value
            // to the loader.
            mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with unapplied changes keeps the whole form pending even when this binding's own
        // flags are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The loader's playing state is taken from mIsValid, and a null value unboxes to false.
        java.lang.Boolean isLoading = this.mIsValid;

        boolean isLoadingBoolean = false;

        if ((dirtyFlags & 0x6L) != 0) {
            isLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The loader's own bindings run below, after this value has been handed to it.
            this.loaderBinding.setPlaying(isLoadingBoolean);
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is reported as set; nothing is stored or rebound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
