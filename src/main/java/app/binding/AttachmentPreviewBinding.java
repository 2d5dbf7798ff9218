/*
 * Toggles two attachment rows in a card from the boolean flags hasAttachment1 and hasAttachment2.
 * Each setter stores its flag, ORs its own dirty bit into mDirtyFlags, notifies its property id
 * and requests a rebind. executeBindings later snapshots and clears the bits, then updates only
 * the row whose bit or the full-rebind bit is set. setVariable routes ids 15 and 16 to the same
 * setters. When a row's flag is true, its add button turns INVISIBLE and its delete button and
 * name become VISIBLE; when the flag is false, the reverse happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Card binding in which the hasAttachment1 flag swaps the title for value one and label one, and the
 * hasAttachment2 flag swaps the subtitle for value two and label two.
 */
public class AttachmentPreviewBinding extends StudentCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    // bit 0x1: hasAttachment1, 0x2: hasAttachment2, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public AttachmentPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns twelve slots: slot 0 is the root ConstraintLayout, slots 7 to 11
        // come from the ids in sViewsWithIds, and the rest come from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AttachmentPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[9]
                , (Guideline) bindings[8]
                , (Guideline) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        // Clears the layout tags that mapBindings matched these views by, which leaves each view's
        // tag free.
        this.addAttachment1Button.setTag(null);
        this.addAttachment2Button.setTag(null);
        this.deleteAttachment1Button.setTag(null);
        this.deleteAttachment2Button.setTag(null);
        this.attachment1Name.setTag(null);
        this.attachment2Name.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachment_preview_1, 7);
        sViewsWithIds.put(R.id.attachment_1_guideline, 8);
        sViewsWithIds.put(R.id.attachment_1_divider, 9);
        sViewsWithIds.put(R.id.attachment_preview_2, 10);
        sViewsWithIds.put(R.id.attachment_2_guideline, 11);
    }
    @Override
    public void setHasAttachment1(boolean hasAttachment1) {
        this.hasAttachment1 = hasAttachment1;
        synchronized(this) {
            // The OR keeps bits from earlier calls. If 0x1 and then 0x2 are set before a pass
            // runs, mDirtyFlags holds 0x3 and both rows update in that one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setHasAttachment2(boolean hasAttachment2) {
        this.hasAttachment2 = hasAttachment2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasAttachment1 = this.hasAttachment1;
        boolean hasAttachment2 = this.hasAttachment2;
        // Mask 0x5 is the hasAttachment1 bit 0x1 plus the full-rebind bit 0x4, so these views update
        // on a hasAttachment1 change or after invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if(hasAttachment1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // INVISIBLE keeps the hidden view's space in the layout, so toggling the flag does not
            // shift the neighbouring views.
            this.addAttachment1Button.setVisibility((((hasAttachment1)) ? (View.INVISIBLE) : (View.VISIBLE)));
            this.deleteAttachment1Button.setVisibility((((hasAttachment1)) ? (View.VISIBLE) : (View.INVISIBLE)));
            this.attachment1Name.setVisibility((((hasAttachment1)) ? (View.VISIBLE) : (View.INVISIBLE)));
        }
        // Mask 0x6 is the hasAttachment2 bit 0x2 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if(hasAttachment2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            // With dirtyFlags 0x1 only, 0x1 & 0x6 is 0, so this second row is left as it was.
            this.addAttachment2Button.setVisibility((((hasAttachment2)) ? (View.INVISIBLE) : (View.VISIBLE)));
            this.deleteAttachment2Button.setVisibility((((hasAttachment2)) ? (View.VISIBLE) : (View.INVISIBLE)));
            this.attachment2Name.setVisibility((((hasAttachment2)) ? (View.VISIBLE) : (View.INVISIBLE)));
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because the full-rebind bit 0x4 matches both masks
                // 0x5 and 0x6 and so refreshes every view anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            // The cast unboxes the argument, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setHasAttachment1((boolean) variable);
        }
        else if (16 == variableId) {
            setHasAttachment2((boolean) variable);
        }
        else {
            // Any other id is ignored and reported as not set by returning false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only the setters and invalidateAll mark this
        // binding dirty.
        return false;
    }
}
