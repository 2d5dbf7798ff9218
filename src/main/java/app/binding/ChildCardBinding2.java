/*
 * Binds one child card. setChild stores a child, raises dirty bit 0x1 and schedules a rebind, and
 * executeBindings later writes the child's name and a "standard - section" line into two text
 * views. Bit 0x2 is the full refresh set by invalidateAll, so either bit passes the 0x3 mask and
 * both texts are rewritten together. The constructor maps seven slots and hands the text views,
 * images and the card at slot 0 to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.laxmi.school.R;

@SuppressWarnings("unchecked")
public class ChildCardBinding2 extends ChildCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by resource id, and the constructor's casts use these same
        // indexes, so an id and its index must change together.
        sViewsWithIds.put(R.id.copy_profileAvtar, 3);
        sViewsWithIds.put(R.id.child_image, 4);
        sViewsWithIds.put(R.id.child_name, 5);
        sViewsWithIds.put(R.id.child_class_section, 6);
    }

    private long mDirtyFlags = -1;

    public ChildCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChildCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[0]
        );
        // Clears the tags that mapBindings read on the views this binding writes to and on the
        // card.
        this.fourthTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setChild(@Nullable org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory.Child Child) {
        this.mChild = Child;
        synchronized (this) {
            // OR-ing keeps any bit already pending, such as the 0x2 left by invalidateAll before
            // the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory.Child child = this.mChild;

        java.lang.String childStandard = null;
        java.lang.String childGetSection = null;
        java.lang.String childName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (child != null) {
                // childStandard first receives the section and childGetSection the standard, so
                // the joined line below reads standard first, then section.
                childStandard = child.getSection();
                childName = child.getName();
                childGetSection = child.getStandard();
            }

            // Runs even when child is null, in which case Java string concatenation yields "null -
            // null"; with standard "5" and section "B" the text is "5 - B".
            childStandard =  childGetSection + " - " +  childStandard;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.fourthTextView, childStandard);
            TextViewBindingAdapter.setText(this.secondTextView, childName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled; any other id returns false, so the caller knows the variable does
        // not belong to this binding.
        if (3 == variableId) {
            setChild((org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory.Child) variable);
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
