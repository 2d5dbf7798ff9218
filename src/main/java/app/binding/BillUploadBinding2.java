/*
 * Binds a bill upload screen laid out under a ConstraintLayout, with a header and a loader
 * included as child bindings. Each setter stores a Boolean into an inherited field, sets a dirty
 * bit under the object lock and requests a rebind. executeBindings later takes and clears the
 * bits, turns the dirty values into visibilities for the receipt image and for the name input and
 * label, and into a play state for the loader. It then lets both child bindings run their own
 * pending work. invalidateAll resets the bits to the rebind-all value 0x10 and passes the
 * invalidation on to both children, so the next pass rewrites every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class BillUploadBinding2 extends BillUploadBinding {

    /**
     * Places common_header at slot 4 and loader_layout at slot 5 of the bindings array, both
     * inside the root at slot 0, so mapBindings returns their child bindings in those slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 6 to 11 of the bindings array, for views that have an id but no
     * binding expression.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final LottieToggleBinding mLoaderLayout;
    /**
     * Bit map: 0x2 is set by setEnabled, 0x4 by setUploading, and 0x10 means rebind everything.
     * Bits 0x20 to 0x100 only record branch outcomes inside executeBindings.
     */
    private long mDirtyFlags;

    public BillUploadBinding2(DataBindingComponent bindingComponent, View view) {
        // Twelve is the size of the bindings array, and its slots must line up with the casts in
        // the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private BillUploadBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (EditText) bindings[2]
                , (TextView) bindings[1]
                , (EditText) bindings[7]
                , (Button) bindings[10]
                , (EditText) bindings[9]
                , (ImageView) bindings[3]
                , (Button) bindings[11]
                , (EditText) bindings[8]
                , (TextView) bindings[6]
                , (IconRowBinding) bindings[4]
        );
        // All bits set marks everything as pending until invalidateAll, at the end of the
        // constructor, replaces the value with 0x10.
        this.mDirtyFlags = -1L;
        // Bound views carry binding tags that mapBindings reads to find their slots, and these
        // tags are cleared once the views are mapped.
        this.nameInput.setTag(null);
        this.nameLabel.setTag(null);
        this.receiptImage.setTag(null);
        // Links the included header to this binding as its container, as is done for the loader
        // below.
        this.setContainedBinding(this.headerLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mLoaderLayout = (LottieToggleBinding) bindings[5];
        this.setContainedBinding(this.mLoaderLayout);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setUploading(Boolean value) {
        // The value goes into the submitted field, which executeBindings reads under mask 0x14, so
        // this setter controls the visibility of nameInput and nameLabel.
        this.submitted = value;

        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }

        // Id 25 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean value) {
        // This setter stores into enabled and marks bit 0x2, which drives receiptImage visibility.
        this.enabled = value;

        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the bits are taken and cleared under the lock, a setter that runs during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean enabledValue = this.enabled;
        Boolean submittedValue = this.submitted;
        Boolean uploadingValue = this.uploading;
        // 0x12 is the enabled bit or rebind-all. For example, after only setEnabled(false) the
        // flags are 0x2, so this mask is non-zero and receiptVisibility becomes GONE. The
        // submitted and uploading masks below are then zero, so only receiptImage is touched.
        long enabledDirty = dirtyFlags & 0x12L;
        int nameVisibility = View.GONE;
        boolean isUploading = false;
        int receiptVisibility;
        if (enabledDirty != 0L) {
            boolean isEnabled = safeUnbox(enabledValue);
            if (enabledDirty != 0L) {
                dirtyFlags |= isEnabled ? 64L : 32L;
            }
            if (!isEnabled) {
                receiptVisibility = View.GONE;
            } else {
                receiptVisibility = View.VISIBLE;
            }
        } else {
            // This 0 is never applied, because receiptImage is updated only when the same 0x12
            // mask is set.
            receiptVisibility = 0;
        }

        // 0x14 is the submitted bit or rebind-all. A true value shows nameInput and nameLabel,
        // while false or null leaves them at the GONE default.
        long submittedDirty = dirtyFlags & 0x14L;
        if (submittedDirty != 0L) {
            boolean isSubmitted = safeUnbox(submittedValue);
            if (submittedDirty != 0L) {
                dirtyFlags |= isSubmitted ? 256L : 128L;
            }
            if (isSubmitted) {
                nameVisibility = View.VISIBLE;
            }
        } else {
            nameVisibility = 0;
        }

        // 0x18 is the uploading bit or rebind-all. A null value unboxes to false, which stops the
        // loader.
        long uploadingDirty = dirtyFlags & 0x18L;
        if (uploadingDirty != 0L) {
            isUploading = safeUnbox(uploadingValue);
        }

        if ((dirtyFlags & 0x14L) != 0L) {
            this.nameInput.setVisibility(nameVisibility);
            this.nameLabel.setVisibility(nameVisibility);
        }

        if ((dirtyFlags & 0x12L) != 0L) {
            this.receiptImage.setVisibility(receiptVisibility);
        }

        if (uploadingDirty != 0L) {
            this.mLoaderLayout.setPlaying(isUploading);
        }

        // Both child bindings run their own pending work on every pass, whether or not any bit of
        // this binding was dirty.
        executeBindingsOn(this.headerLayout);
        executeBindingsOn(this.mLoaderLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work pending here or in either included child counts as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }

        if (this.mLoaderLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than OR-ed, which drops any single-variable bits; 0x10
            // already selects every update in executeBindings.
            this.mDirtyFlags = 0x10L;
        }

        this.headerLayout.invalidateAll();
        this.mLoaderLayout.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"common_header", "loader_layout"}, new int[]{4, 5}, new int[]{org.laxmi.school.R.layout.common_header, org.laxmi.school.R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_upload_type_spinner, 6);
        sViewsWithIds.put(R.id.bill_upload_amount_et, 7);
        sViewsWithIds.put(R.id.bill_upload_title_et, 8);
        sViewsWithIds.put(R.id.bill_upload_description_et, 9);
        sViewsWithIds.put(R.id.bill_upload_btn, 10);
        sViewsWithIds.put(R.id.bill_upload_submit_btn, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 25 and 36 match the ids the setters notify, and any other id returns false. A value
        // that is not a Boolean fails the cast with ClassCastException.
        if (25 == variableId) {
            setUploading((Boolean) variable);
        }
        else if (36 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
