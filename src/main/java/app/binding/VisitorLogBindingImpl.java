/*
 * Binds the visitor log screen from five variables: four nullable flags and a title string. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the object's lock, notifies its
 * property id and requests a rebind. executeBindings takes and clears the bits and handles each
 * variable whose bit, or the invalidate bit 0x40, is set. The hint flag goes to the loader's
 * playing state, the title to the date text, the data flag to both edit texts, the empty flag to
 * both recycler views, and the loading flag to the vendor container. The included loader binding
 * is invalidated, run and checked together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.laxmi.school.R;

public class VisitorLogBindingImpl extends ParentListBinding {
    /**
     * Thirteen slots: root 0, views found by binding tag 1 to 6, the loader binding 7, and the
     * id-mapped views 8 to 12.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mainLayout;
    /**
     * Shows the text that executeBindings builds from the title through the 0x48 mask.
     */
    private final TextView visitorLogDateText;
    /**
     * Its visibility follows isLoading through the 0x60 mask.
     */
    private final LinearLayout vendorContainer;
    private long mDirtyFlags = -1;

    static {
        // The loader layout is included directly in the root, slot 0, and its binding is stored in
        // slot 7.
        sIncludes.setIncludes(0, new String[]{"loader_layout"}, new int[]{7}, new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leave_list_layout, 8);
        sViewsWithIds.put(R.id.parent_list, 9);
        sViewsWithIds.put(R.id.vendor_list, 10);
        sViewsWithIds.put(R.id.lottieAnimationView2, 11);
        sViewsWithIds.put(R.id.teacher_list_empty_text, 12);
    }

    public VisitorLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VisitorLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (android.widget.LinearLayout) bindings[8], (LottieToggleBinding) bindings[7], (com.airbnb.lottie.LottieAnimationView) bindings[11], (android.widget.TextView) bindings[9], (android.widget.EditText) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[10], (android.widget.EditText) bindings[3]);
        // Registers the loader as a child binding, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(lottieToggle);
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.visitorLogDateText = (TextView) bindings[1];
        this.visitorLogDateText.setTag(null);
        this.vendorContainer = (LinearLayout) bindings[6];
        this.vendorContainer.setTag(null);
        // Views that executeBindings updates have their binding tags cleared once they are found.
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.firstRecyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setHasData(Boolean hasData) {
        this.mHasData = hasData;
        synchronized (this) {
            // Bit 0x10 drives firstEditText and secondEditText through the 0x50 checks.
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setIsEmpty(Boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        synchronized (this) {
            // Bit 0x4 drives firstRecyclerView and secondRecyclerView through the 0x44 checks.
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 0x8 is matched by the 0x48 mask that rebuilds the date text.
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized (this) {
            // Bit 0x20 is matched by the 0x60 mask that sets the visibility of vendorContainer.
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setShowHint(Boolean showHint) {
        this.mShowHint = showHint;
        synchronized (this) {
            // Bit 0x2 is read through the 0x42 mask and reaches the loader's setPlaying.
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets setters that run during this pass
            // queue another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Boolean isLoading = mIsLoading;
        Boolean showHint = mShowHint;
        String title = mTitle;
        Boolean hasData = mHasData;
        Boolean isEmpty = mIsEmpty;

        int loaderVisibility = 0;
        boolean isLoadingRead = false;
        boolean showHintRead = false;
        String visitorLogDateTitle = null;
        int vendorVisibility = 0;
        boolean hasDataRead = false;
        int leaveListVisible = 0;
        boolean isEmptyRead = false;

        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox reads a null Boolean as false, so an unset flag stops the loader or hides
            // the views it controls.
            showHintRead = ViewDataBinding.safeUnbox(showHint);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            isEmptyRead = ViewDataBinding.safeUnbox(isEmpty);

            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= isEmptyRead ? 0x100l : 0x80l;
            }

            // Example: setIsEmpty(true) sets 0x4. Since 0x4 & 0x44 is nonzero, both recycler views
            // become VISIBLE below; a null or false value makes them GONE.
            loaderVisibility = isEmptyRead ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // String concatenation turns a null title into the text "null" after the prefix
            // instead of throwing.
            visitorLogDateTitle = "Visitor log as on " + title;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            hasDataRead = ViewDataBinding.safeUnbox(hasData);

            if ((dirtyFlags & 0x50L) != 0) {
                dirtyFlags |= hasDataRead ? 0x400L : 0x200l;
            }

            vendorVisibility = hasDataRead ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            isLoadingRead = ViewDataBinding.safeUnbox(isLoading);

            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= isLoadingRead ? 0x1000l : 0x800l;
            }
            // Example: setIsLoading(true) sets 0x20. Since 0x20 & 0x60 matches, vendorContainer is
            // shown.
            leaveListVisible = isLoadingRead ? View.VISIBLE : View.GONE;
        }

        // Assigning values to Views
        if ((dirtyFlags & 0x42L) != 0) { this.lottieToggle.setPlaying(showHintRead);}
        // TextViewBindingAdapter.setText skips the update when the new text equals what the view
        // already shows.
        if ((dirtyFlags & 0x48L) != 0) { TextViewBindingAdapter.setText(this.visitorLogDateText, visitorLogDateTitle);}
        if ((dirtyFlags & 0x60L) != 0) { this.vendorContainer.setVisibility(leaveListVisible);}
        if ((dirtyFlags & 0x50L) != 0) {
            this.firstEditText.setVisibility(vendorVisibility);
            this.secondEditText.setVisibility(vendorVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.firstRecyclerView.setVisibility(loaderVisibility);
            this.secondRecyclerView.setVisibility(loaderVisibility);
        }
        // Runs the loader's pending bindings now, so setPlaying takes effect within this pass.
        ViewDataBinding.executeBindingsOn(this.lottieToggle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lottieToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a full invalidate reapplies all
            // five variables, with each null Boolean read as false.
            mDirtyFlags = 0x40L;
        }
        lottieToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            // These casts accept null, while a value of another type throws ClassCastException.
            setHasData((Boolean) variable);
        }
        else if (9 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (55 == variableId) {
            setTitle((String) variable);
        }
        else if (57 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (70 == variableId) {
            setShowHint((Boolean) variable);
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
