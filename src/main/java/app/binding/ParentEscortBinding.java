/*
 * Pushes a Parent and two nullable Booleans into the escort screen. Each of the three setters
 * stores its value, sets one dirty bit, notifies a property id and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock. For each bit that is set, or if
 * the full-rebind bit is set, it recomputes and applies only the views tied to that bit. The
 * parent-selected flag sets the top card and the verify widgets to opposite visibilities, and the
 * Parent fills three name labels.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import org.lannerel.mitra.revamp.visitorentry.childescort.model.Parent;

import org.laxmi.school.R;

/**
 * Binds a Parent and two Boolean toggles to the child escort screen. It switches the verify
 * widgets, the other-purpose input and the name labels.
 */
public class ParentEscortBinding extends BaseParentEscortBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views with ids that receive no bound value are listed, at slots 10 to 33; slots 1
        // to 9 are the views that executeBindings writes, filled by mapBindings from their layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tempImage, 10);
        sViewsWithIds.put(R.id.purpose, 11);
        sViewsWithIds.put(R.id.gv_childEscortChild, 12);
        sViewsWithIds.put(R.id.fatherCardView, 13);
        sViewsWithIds.put(R.id.fatherCheckBox, 14);
        sViewsWithIds.put(R.id.fatherImage, 15);
        sViewsWithIds.put(R.id.guardian_relation, 16);
        sViewsWithIds.put(R.id.father_number, 17);
        sViewsWithIds.put(R.id.fatherVerifyLayout, 18);
        sViewsWithIds.put(R.id.motherCardView, 19);
        sViewsWithIds.put(R.id.motherCheckBox, 20);
        sViewsWithIds.put(R.id.motherImage, 21);
        sViewsWithIds.put(R.id.mother_number, 22);
        sViewsWithIds.put(R.id.motherVerifyLayout, 23);
        sViewsWithIds.put(R.id.guardianCardView, 24);
        sViewsWithIds.put(R.id.guardianCheckBox, 25);
        sViewsWithIds.put(R.id.guardianImage, 26);
        sViewsWithIds.put(R.id.guardian_number, 27);
        sViewsWithIds.put(R.id.guardianVerifyLayout, 28);
        sViewsWithIds.put(R.id.parent_check_in, 29);
        sViewsWithIds.put(R.id.progressBar, 30);
        sViewsWithIds.put(R.id.parentListNumber, 31);
        sViewsWithIds.put(R.id.otpLayout, 32);
        sViewsWithIds.put(R.id.OtpView, 33);
    }
    // bit 0: showVerifyLayouts, bit 1: showOtherPurpose, bit 2: parent, bit 3: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.widget.LinearLayout parentInfoLayout;

    public ParentEscortBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ParentEscortBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, so the slot numbers jump around; slot
        // 3, for example, becomes the label that later receives the father's name.
        super(bindingComponent, root, 0
                , (com.mukesh.OtpView) bindings[33]
                , (android.widget.EditText) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[13]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[18]
                , (androidx.cardview.widget.CardView) bindings[24]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[25]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[26]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[16]
                , (android.widget.Button) bindings[8]
                , (android.widget.LinearLayout) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[19]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[22]
                , (android.widget.Button) bindings[6]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.Button) bindings[29]
                , (android.widget.ListView) bindings[31]
                , (android.widget.ProgressBar) bindings[30]
                , (android.widget.Button) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
        );
        // initialize components
        this.otherPurposeInput.setTag(null);
        // Each view written by executeBindings has its tag cleared once mapBindings has located
        // it.
        this.parentsNameTxt.setTag(null);
        this.fatherButton.setTag(null);
        this.serviceNameTxt.setTag(null);
        this.guardianButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Slot 2 is kept in this class rather than the base class; it shares the verify visibility
        // with the three buttons.
        this.parentInfoLayout = (android.widget.LinearLayout) bindings[2];
        this.parentInfoLayout.setTag(null);
        this.studentsStudentNameTxt.setTag(null);
        this.motherButton.setTag(null);
        this.topCard.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, and every mask in executeBindings (9, 10 and 12) contains
            // it, so the first pass sets all visibilities and labels.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock lets a setter that runs during the pass
            // mark its change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showVerifyLayouts = this.mParentSelected;
        java.lang.Boolean showOtherPurpose = this.mOtherPurpose;
        org.lannerel.mitra.revamp.visitorentry.childescort.model.Parent parent = this.mParent;

        boolean showVerifyLayoutsJavaLangObjectNull = false;
        int otherPurposeVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowOtherPurpose = false;
        int topCardVisibility = 0;
        java.lang.String parentFatherName = null;
        java.lang.String parentMotherName = null;
        java.lang.String parentGuardianName = null;
        int verifyLayoutsVisibility = 0;

        // Mask 9 is bit 0 or bit 3. Example: setParentSelected(true) sets bit 0, and 1 & 9 is
        // nonzero, so the top card turns GONE while the three buttons and the info layout turn
        // VISIBLE; false or null reverses this, since safeUnbox maps null to false.
        if ((dirtyFlags & 9L) != 0) {
                showVerifyLayoutsJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(showVerifyLayouts);
                if((dirtyFlags & 9L) != 0) {
                    if(showVerifyLayoutsJavaLangObjectNull) {
                            dirtyFlags |= 128L;
                            dirtyFlags |= 512L;
                    }
                    else {
                            dirtyFlags |= 64L;
                            dirtyFlags |= 256L;
                    }
                }

                topCardVisibility = ((showVerifyLayoutsJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                verifyLayoutsVisibility = ((showVerifyLayoutsJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The mask 10 is showOtherPurpose (bit 1) plus full rebind.
        if ((dirtyFlags & 10L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxShowOtherPurpose = androidx.databinding.ViewDataBinding.safeUnbox(showOtherPurpose);
                if((dirtyFlags & 10L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowOtherPurpose) {
                            dirtyFlags |= 32L;
                    }
                    else {
                            dirtyFlags |= 16L;
                    }
                }

                otherPurposeVisibility = ((androidxDatabindingViewDataBindingSafeUnboxShowOtherPurpose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 12 is bit 2 or bit 3. With a null Parent all three names stay null, so the labels
        // are cleared instead of keeping earlier text.
        if ((dirtyFlags & 12L) != 0) {
                if (parent != null) {
                    parentFatherName = parent.getFatherName();
                    parentMotherName = parent.getMotherName();
                    parentGuardianName = parent.getGuardianName();
                }
        }

        if ((dirtyFlags & 10L) != 0) {
            this.otherPurposeInput.setVisibility(otherPurposeVisibility);
        }
        if ((dirtyFlags & 12L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text has not changed, so
            // rebinding the same Parent leaves the labels untouched.
            TextViewBindingAdapter.setText(this.parentsNameTxt, parentFatherName);
            TextViewBindingAdapter.setText(this.serviceNameTxt, parentGuardianName);
            TextViewBindingAdapter.setText(this.studentsStudentNameTxt, parentMotherName);
        }
        // Whenever this block runs, the top card and the verify widgets get opposite visibilities,
        // because both come from the same unboxed flag.
        if ((dirtyFlags & 9L) != 0) {
            this.fatherButton.setVisibility(verifyLayoutsVisibility);
            this.guardianButton.setVisibility(verifyLayoutsVisibility);
            this.parentInfoLayout.setVisibility(verifyLayoutsVisibility);
            this.motherButton.setVisibility(verifyLayoutsVisibility);
            this.topCard.setVisibility(topCardVisibility);
        }
    }

    @Override
    public void setParent(Parent Parent) {
        // Bit 2 feeds only the mask-12 block, so a new Parent rewrites the labels and leaves every
        // visibility alone.
        this.mParent = Parent;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        // Property id 61 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setOtherPurpose(Boolean otherPurpose) {
        this.mOtherPurpose = otherPurpose;
        synchronized (this) {
            // Sets bit 1, so the next pass reapplies only the other-purpose input's visibility.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setParentSelected(Boolean parentSelected) {
        // Bit 0 feeds only the mask-9 block, so only the top card, the buttons and the info layout
        // are touched.
        this.mParentSelected = parentSelected;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Unknown ids return false so the caller can tell the variable does not belong here; a value
     * of the wrong type fails its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setParent((Parent) variable);
        }
        else if (59 == variableId) {
            setOtherPurpose((Boolean) variable);
        }
        else if (62 == variableId) {
            setParentSelected((Boolean) variable);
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
