/*
 * Binds the teacher observation screen. An empty flag switches between a title text and a search
 * view, and a loading flag sets the playing state of an included loader binding next to an
 * included header binding. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object's lock, notifies its property id and requests a rebind. executeBindings takes and clears
 * the bits, applies the parts whose masks match, and then runs both child bindings. invalidateAll
 * sets bit 0x8, which both masks include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class TeacherObservationBindingImpl extends ObservationListBinding {
    /**
     * Eight slots: root 0, title text 1, recycler view 2, header binding 3, loader binding 4, and
     * the id-mapped views 5 to 7.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    private final LottieToggleBinding loaderLayoutBinding;
    /**
     * Private field for the view in slot 1; executeBindings shows it only when isEmpty is true.
     */
    private final TextView titleText;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"common_header", "loader_layout"}, new int[]{3, 4}, new int[]{R.layout.common_header, R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView_outer, 5);
        sViewsWithIds.put(R.id.searchView, 6);
        sViewsWithIds.put(R.id.add_teacher_observation, 7);
    }

    public TeacherObservationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TeacherObservationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the recycler
        // view from slot 2 is passed third.
        super(bindingComponent, root, 1,
                (android.widget.TextView) bindings[7], (IconRowBinding) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.SearchView) bindings[6], (androidx.cardview.widget.CardView) bindings[5]);
        this.setContainedBinding(header);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderLayoutBinding = (LottieToggleBinding) bindings[4];
        this.setContainedBinding(loaderLayoutBinding);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.searchView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void setIsEmpty(boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized (this) {
            // Bit 0x2 lies in the 0xa mask that drives titleText and searchView.
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // The argument is stored in mIsLoading, which executeBindings passes to the loader
        // status through bit 0x4.
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isEmpty = this.mIsEmpty;
        boolean isLoading = this.mIsLoading;

        // Both visibilities start at 0, the value of View.VISIBLE, but they are applied only when
        // the 0xa mask matches.
        int titleVisibility = 0;
        int searchVisibility = 0;

        // 0xa combines isEmpty (0x2) with the invalidate bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= isEmpty ? 0x20l : 0x10l;
                dirtyFlags |= isEmpty ? 0x80l : 0x40l;
            }

            // Example: isEmpty true makes titleText VISIBLE and searchView GONE, and false gives
            // the reverse, so exactly one of the two takes layout space.
            titleVisibility = isEmpty ? View.VISIBLE : View.GONE;
            searchVisibility = isEmpty ? View.GONE : View.VISIBLE;
        }

        // assigning values to views
        if ((dirtyFlags & 0xcL) != 0) { this.loaderLayoutBinding.setPlaying(isLoading);}
        // The loader line above uses 0xc, which is isLoading (0x4) plus the invalidate bit, so
        // setIsEmpty alone leaves the loader untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleText.setVisibility(titleVisibility);
            this.searchView.setVisibility(searchVisibility);
        }

        // Header and then loader run their pending work in this same pass.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.loaderLayoutBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (loaderLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both 0xa and 0xc, so a full invalidate reapplies the visibilities and
            // the loader state.
            mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        loaderLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            // These casts unbox, so a null value throws NullPointerException and a non-Boolean
            // value throws ClassCastException.
            setIsEmpty((boolean) variable);
        }
        else if (36 == variableId) {
            setIsLoading((boolean) variable);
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
