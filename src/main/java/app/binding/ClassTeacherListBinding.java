/*
 * Shows or hides a list screen's icon, message text and progress bar from two nullable Boolean
 * flags. setIsEmpty and setIsLoading store their flag, OR in bits 0x1 and 0x2, notify ids 21 and
 * 36 and request a rebind, and setVariable maps the same ids to them. executeBindings snapshots
 * and clears the bits, computes VISIBLE or GONE for each flag whose bit or the full-rebind bit is
 * set, and then applies that value to the matching views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class ClassTeacherListBinding extends ProgressListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    // bit 0x1: empty flag, 0x2: loading flag, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ClassTeacherListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the RecyclerView found by id at 4, and the other views at 1
        // to 3 found by layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClassTeacherListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (ProgressBar) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Clears the layout tags these views were matched by.
        this.progressBar.setTag(null);
        this.icon.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.class_teacher_list_rv, 4);
    }
    @Override
    public void setIsEmpty(Boolean emptyFlag) {
        this.emptyFlag = emptyFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(Boolean loadingFlag) {
        this.loadingFlag = loadingFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass set its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean emptyFlag = this.emptyFlag;
        java.lang.Boolean loadingFlag = this.loadingFlag;
        // These defaults are applied only when their mask matches, and in that case they have
        // already been recomputed.
        int emptyVisibility = 0;
        int loadingVisibility = 0;
        // Mask 0x5 is the empty bit 0x1 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox treats a null flag as false, so a null or false empty flag gives GONE and
            // true gives VISIBLE.
            emptyVisibility = safeUnbox(emptyFlag) ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x5L) != 0) {
                if(safeUnbox(emptyFlag)) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Mask 0x6 is the loading bit 0x2 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            loadingVisibility = safeUnbox(loadingFlag) ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x6L) != 0) {
                if(safeUnbox(loadingFlag)) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // For example, after setIsLoading(true) alone the bits are 0x2. Since 0x2 & 0x6 is
        // nonzero, the progress bar becomes VISIBLE; since 0x2 & 0x5 is 0, the icon and message
        // keep their state.
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon and message share one visibility value, so they appear and disappear
            // together.
            this.icon.setVisibility(emptyVisibility);
            this.messageText.setVisibility(emptyVisibility);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x4 is covered by both masks 0x5 and 0x6, so the next pass
                // refreshes all three views.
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
        if (21 == variableId) {
            // A null argument is accepted here and later read as false; a value that is not a
            // Boolean throws ClassCastException.
            setIsEmpty((Boolean) variable);
        }
        else if (36 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only the setters and invalidateAll mark work.
        return false;
    }
}
