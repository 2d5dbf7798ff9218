/*
 * Binds the profile screen. Two boolean variables, a teacher flag and a loading flag, drive the
 * visibility of four text views and the playing state of an included loader binding. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object's lock, notifies observers of its
 * property id and requests a rebind. executeBindings later takes and clears the bits and applies
 * only the parts whose masks match. invalidateAll sets bit 0x4, which both masks accept, so a full
 * refresh reapplies everything and also invalidates the loader.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

/**
 * Profile screen binding: only isTeacher and isLoading are bound; every other view is only looked
 * up and passed to the super constructor.
 */
public class ProfileBindingImpl extends ProfileBinding2 {
    /**
     * Sized to the 42 binding slots. The setIncludes call below puts the loader layout inside slot
     * 1 and stores its binding in slot 6.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(42);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included loader layout. Its playing state follows isLoading, and it is
     * invalidated, run and checked for pending work together with this binding.
     */
    private final LottieToggleBinding loaderLayoutBinding;
    private final ConstraintLayout contentLayout;
    private final NestedScrollView scrollContainer;
    /**
     * All bits are set at first, until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 1 is the parent view of the include and "loader_layout" is the include's tag. Slot
        // 6 receives the child binding, and the last array gives the layout resource that binding
        // is created from.
        sIncludes.setIncludes(1, new String[]{"loader_layout"}, new int[]{6}, new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.el_profile_backdrop, 7);
        sViewsWithIds.put(R.id.el_profile_title, 8);
        sViewsWithIds.put(R.id.el_profile_card_layout, 9);
        sViewsWithIds.put(R.id.parent_scholorship_cards, 10);
        sViewsWithIds.put(R.id.el_profile_dob, 11);
        sViewsWithIds.put(R.id.el_profile_name, 12);
        sViewsWithIds.put(R.id.el_profile_qualification, 13);
        sViewsWithIds.put(R.id.view_1st, 14);
        sViewsWithIds.put(R.id.el_profile_personal_details_tv, 15);
        sViewsWithIds.put(R.id.el_profile_phone_tv, 16);
        sViewsWithIds.put(R.id.el_profile_phone_number, 17);
        sViewsWithIds.put(R.id.view21, 18);
        sViewsWithIds.put(R.id.textView24, 19);
        sViewsWithIds.put(R.id.el_profile_remark_tv, 20);
        sViewsWithIds.put(R.id.el_profile_remark, 21);
        sViewsWithIds.put(R.id.el_profile_achievement_tv, 22);
        sViewsWithIds.put(R.id.el_profile_achievement, 23);
        sViewsWithIds.put(R.id.textView29, 24);
        sViewsWithIds.put(R.id.el_profile_caetgory, 25);
        sViewsWithIds.put(R.id.textView31, 26);
        sViewsWithIds.put(R.id.el_profile_blood_group, 27);
        sViewsWithIds.put(R.id.view23, 28);
        sViewsWithIds.put(R.id.textView39, 29);
        sViewsWithIds.put(R.id.textView40, 30);
        sViewsWithIds.put(R.id.el_profile_address, 31);
        sViewsWithIds.put(R.id.textView42, 32);
        sViewsWithIds.put(R.id.el_profile_phone, 33);
        sViewsWithIds.put(R.id.view24, 34);
        sViewsWithIds.put(R.id.el_profile_change_password, 35);
        sViewsWithIds.put(R.id.view25, 36);
        sViewsWithIds.put(R.id.el_profile_logout, 37);
        sViewsWithIds.put(R.id.el_profile_iv, 38);
        sViewsWithIds.put(R.id.el_profile_verified, 39);
        sViewsWithIds.put(R.id.el_profile_edit_ic, 40);
        sViewsWithIds.put(R.id.el_profile_not_verified, 41);
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 42-element array. Slots 0 to 5 are views found by their binding
        // tags, slot 6 is the included loader binding, and slots 7 to 41 are the views listed by
        // id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. A slot whose
        // view has a different type throws ClassCastException here.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[31], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[25], (androidx.cardview.widget.CardView) bindings[9], (android.widget.TextView) bindings[35], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[11], (android.widget.ImageView) bindings[40], (de.hdodenhof.circleimageview.CircleImageView) bindings[38], (android.widget.TextView) bindings[37], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[41], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[39], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[32], (android.view.View) bindings[14], (android.view.View) bindings[18], (android.view.View) bindings[28], (android.view.View) bindings[34], (android.view.View) bindings[36]);
        // The four views that executeBindings updates, plus the two kept in fields below, have
        // their binding tags cleared once they are found.
        this.twentyFourthTextView.setTag(null);
        this.tvClassTeacher.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.loaderLayoutBinding = (LottieToggleBinding) bindings[6];
        // Registers the loader as a child binding, so its own rebind requests are routed through
        // this binding.
        this.setContainedBinding(loaderLayoutBinding);
        this.twentyFifthTextView.setTag(null);
        this.tvTeacherSubjects.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with the invalidate bit and schedules the first pass, so both
        // the visibility and the loader state get applied.
        this.invalidateAll();
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // The field is written before the bit is set, so the pass triggered by this bit reads the
        // new value.
        this.mIsLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 36 is the same id that setVariable maps to this setter, so observers of that
        // id see the change.
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setIsTeacher(boolean isTeacher) {
        this.mIsTeacher = isTeacher;
        synchronized (this) {
            // Bit 0x2 is matched by the 0x6 mask that sets the four teacher-only views.
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means that setter calls made during this pass
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isLoading = this.mIsLoading;
        boolean isTeacher = this.mIsTeacher;

        int detailsVisibility = 0;

        // 0x6 is the isTeacher bit together with 0x4 from invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isTeacher ? 0x10l : 0x8l;
            }

            // When isTeacher is false the details, card, phone and remark views are GONE and take
            // no layout space.
            detailsVisibility = isTeacher ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setIsTeacher(false) sets 0x2. Since 0x2 & 0x6 is nonzero, these four views
            // become GONE. Since 0x2 & 0x5 is zero, the loader is left alone.
            this.twentyFourthTextView.setVisibility(detailsVisibility);
            this.tvClassTeacher.setVisibility(detailsVisibility);
            this.twentyFifthTextView.setVisibility(detailsVisibility);
            this.tvTeacherSubjects.setVisibility(detailsVisibility);
        }
        // Mask 0x5 holds the isLoading bit and the invalidate bit, so a full invalidate also
        // refreshes the loader status.
        if ((dirtyFlags & 0x5L) != 0) { this.loaderLayoutBinding.setPlaying(isLoading);}
        // Runs the loader's pending bindings now, so the setPlaying value takes effect within this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.loaderLayoutBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loader also counts, because this binding's pass is what
        // runs it.
        if (loaderLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending setter bits. Nothing is lost, because
            // 0x4 falls inside both the 0x6 and 0x5 masks.
            mDirtyFlags = 0x4L;
        }
        // The loader's whole state is reapplied when executeBindingsOn runs it in the next pass of
        // this binding.
        loaderLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            // The cast unboxes to boolean, so a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            setIsLoading((boolean) variable);
        }
        else if (50 == variableId) {
            setIsTeacher((boolean) variable);
        }
        else {
            // Any other id is left alone and reported as not set, so the caller can try elsewhere.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }
}
