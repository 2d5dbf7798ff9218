/*
 * Binds a visit card showing parent, guest and visit details, and shows or hides parts of it from
 * two flags. Six setters each store a value, set their own dirty bit, notify their property id and
 * schedule a rebind: isGuest 0x1, name 0x2, purpose 0x4, isChecked 0x8, parent 0x10 and guest
 * 0x20, with 0x40 meaning a full refresh from invalidateAll. executeBindings snapshots the flags
 * and, for each value, recomputes and writes only the views whose mask is that value's bit plus
 * 0x40. setVariable routes the numeric property ids to the same setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory;

public class ParentGuestCardBinding extends ParentVisitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Thirteen ids fill slots 11 to 23; the constructor passes these, together with slots 1 to
        // 10, to the superclass, so each id and its index must stay in step.
        sViewsWithIds.put(R.id.tv_parentDetails, 11);
        sViewsWithIds.put(R.id.parent_image, 12);
        sViewsWithIds.put(R.id.copy_profileAvtar, 13);
        sViewsWithIds.put(R.id.parent_name, 14);
        sViewsWithIds.put(R.id.parent_relation, 15);
        sViewsWithIds.put(R.id.parent_mobile, 16);
        sViewsWithIds.put(R.id.tv_childDetails, 17);
        sViewsWithIds.put(R.id.childRecyclerView, 18);
        sViewsWithIds.put(R.id.tv_guestDetails, 19);
        sViewsWithIds.put(R.id.guest_image, 20);
        sViewsWithIds.put(R.id.guest_name, 21);
        sViewsWithIds.put(R.id.guest_relation, 22);
        sViewsWithIds.put(R.id.guest_mobile, 23);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final CardView cardView;

    private long mDirtyFlags = -1;

    public ParentGuestCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots cover the card at 0, the content layout at 4 and every view handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ParentGuestCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[6]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the tags on the views this binding writes to, plus the card and the content
        // layout it keeps.
        this.button.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.eighthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.thirteenthTextView.setTag(null);
        this.eleventhTextView.setTag(null);
        this.ninthTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x40 satisfies every mask in executeBindings, so each value is read and
            // every bound view rewritten on the next pass.
            mDirtyFlags = 0x40L;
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
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            // For example, setName alone leaves 0x2: it passes the 0x42 mask, so the name text is
            // rewritten, but fails 0x41, 0x44 and the rest, leaving the other views untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPurpose(@Nullable String Purpose) {
        this.mPurpose = Purpose;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setGuest(@Nullable ParentVisitHistory.Guest Guest) {
        this.mGuest = Guest;
        synchronized (this) {
            // Guest uses 0x20 and parent 0x10, so the two detail blocks refresh independently of
            // each other.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIsGuest(@Nullable Boolean IsGuest) {
        this.mIsGuest = IsGuest;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Property id 26 is notified here, the same id that setVariable maps back to this setter.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setParent(@Nullable ParentVisitHistory.Parent Parent) {
        this.mParent = Parent;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock while the fields are read after it, so a
        // setter running meanwhile leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isGuest = mIsGuest;
        java.lang.String name = mName;
        java.lang.String purpose = mPurpose;
        java.lang.Boolean isChecked = mIsChecked;
        org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory.Parent parent = mParent;
        org.lannerel.mitra.revamp.visitorentry.childescort.model.ParentVisitHistory.Guest guest = mGuest;

        int javaLangBooleanIsGuestViewGONEViewVISIBLE = 0;
        java.lang.String guestRelation = null;
        java.lang.String guestMobile = null;
        java.lang.String parentGetRealtion = null;
        java.lang.String guestName = null;
        java.lang.String parentGetName = null;
        int javaLangBooleanIsCheckedViewGONEViewVISIBLE = 0;
        java.lang.String parentGetMobileNo = null;

        if ((dirtyFlags & 0x41L) != 0) {
            // A null isGuest keeps the default 0, which is View.VISIBLE, so the button shows
            // unless isGuest is true, when it becomes GONE.
            if (isGuest != null) {
                javaLangBooleanIsGuestViewGONEViewVISIBLE = isGuest ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Unlike isGuest, isChecked goes through safeUnbox, so null counts as false and hides
            // the content layout; only true shows it.
            javaLangBooleanIsCheckedViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(isChecked) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // With a null guest the three strings stay null and null is still passed to their text
            // views.
            if (guest != null) {
                guestRelation = guest.getRelation();
                guestName = guest.getName();
                guestMobile = guest.getMobileNo();
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if (parent != null) {
                // The parent block follows the same rule: a null parent sends null to its three
                // text views.
                parentGetRealtion = parent.getRealtion();
                parentGetName = parent.getName();
                parentGetMobileNo = parent.getMobileNo();
            }
        }

        if ((dirtyFlags & 0x41L) != 0) {
            // Only the isGuest bit or a full refresh changes the button's visibility.
            this.button.setVisibility(javaLangBooleanIsGuestViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, name);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, purpose);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The eighth, sixth and fourth text views take the guest's mobile, name and relation,
            // in that order.
            TextViewBindingAdapter.setText(this.eighthTextView, guestMobile);
            TextViewBindingAdapter.setText(this.sixthTextView, guestName);
            TextViewBindingAdapter.setText(this.fourthTextView, guestRelation);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The content layout's visibility changes only on the isChecked bit or a full refresh.
            this.contentLayout.setVisibility(javaLangBooleanIsCheckedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The thirteenth, eleventh and ninth text views take the parent's mobile, name and
            // relation.
            TextViewBindingAdapter.setText(this.thirteenthTextView, parentGetMobileNo);
            TextViewBindingAdapter.setText(this.eleventhTextView, parentGetName);
            TextViewBindingAdapter.setText(this.ninthTextView, parentGetRealtion);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 5, 6, 7, 1, 26 and 61 match the ids each setter notifies; an unknown id returns
        // false and changes nothing.
        if (5 == variableId) {
            setName((String) variable);
        }
        else if (6 == variableId) {
            setPurpose((String) variable);
        }
        else if (7 == variableId) {
            setGuest((ParentVisitHistory.Guest) variable);
        }
        else if (1 == variableId) {
            setIsGuest((Boolean) variable);
        }
        else if (26 == variableId) {
            setIsChecked((Boolean) variable);
        }
        else if (61 == variableId) {
            setParent((ParentVisitHistory.Parent) variable);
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
