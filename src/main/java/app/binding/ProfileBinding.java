/*
 * Binds the student profile screen. The constructor maps a 67-slot view array, passes slots 3 to
 * 66 to the base class, keeps the root scroll view and content layout, and takes an included
 * loader binding from slot 2, which it registers as a child. One primitive variable, loading,
 * arrives through setLoading or setVariable id 36. executeBindings pushes it into the child's
 * setPlaying and then runs the child's pending bindings. invalidateAll and hasPendingBindings also
 * cover the child, so parent and child are invalidated, checked and executed together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileBinding extends ProfileBindingBase{
    /**
     * Unlike the other screens, this table is not null because the layout contains an included
     * layout.
     */
    private static final IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;
    static {
        // 67 matches the slot count passed to mapBindings, so the include table and the view array
        // span the same indices.
        includes = new IncludedLayouts(67);
        // Declares that the view in slot 1, the content layout, contains an include tagged
        // "loader_layout". Its binding is placed in slot 2 and inflated from
        // R.layout.loader_layout.
        includes.setIncludes( 1, new String[] {"loader_layout"}, new int[] {2}, new int[] {org.laxmi.school.R.layout.loader_layout});
        // The entries that follow fill slots 3 to 66; slot 0 is the root, slot 1 the content
        // layout, and slot 2 the include, none of which need an id entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(org.laxmi.school.R.id.imageView, 3);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_title, 4);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_card_layout, 5);
        viewsWithIds.put(org.laxmi.school.R.id.parent_scholorship_cards, 6);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_section, 7);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_standard, 8);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_dob, 9);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_name, 10);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_rollnumber, 11);
        viewsWithIds.put(org.laxmi.school.R.id.view21, 12);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_student_details_layout, 13);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_student_details_tv, 14);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_admission_tv, 15);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_admission_no, 16);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_admission_date_tv, 17);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_admission_date, 18);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_aadhar_tv, 19);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_aadhar, 20);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_gender_tv, 21);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_gender, 22);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_dob_tv, 23);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_dob_value, 24);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_pen_id_tv, 25);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_pen_id, 26);
        viewsWithIds.put(org.laxmi.school.R.id.view22, 27);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_parent_details_layout, 28);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_parent_details_tv, 29);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_father_name_tv, 30);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_father_name, 31);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_father_contact_tv, 32);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_father_contact, 33);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_mother_name_tv, 34);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_mother_name, 35);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_mother_contact_tv, 36);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_mother_contact, 37);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_residential_address_tv, 38);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_residential_address, 39);
        viewsWithIds.put(org.laxmi.school.R.id.view23, 40);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_ethnicity_layout, 41);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_ethnicity_tv, 42);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_religion_tv, 43);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_religion, 44);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_caste_tv, 45);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_caste, 46);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_category_tv, 47);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_category, 48);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_special_category_tv, 49);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_special_category, 50);
        viewsWithIds.put(org.laxmi.school.R.id.view24, 51);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_health_info_layout, 52);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_health_info_tv, 53);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_height_tv, 54);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_height, 55);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_weight_tv, 56);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_weight, 57);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_blood_group_tv, 58);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_blood_group, 59);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_add_sibling, 60);
        viewsWithIds.put(org.laxmi.school.R.id.view25, 61);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_logout, 62);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_iv, 63);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_verified, 64);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_edit_ic, 65);
        viewsWithIds.put(org.laxmi.school.R.id.el_profile_not_verified, 66);
    }

// views
    private final NestedScrollView scrollView;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * A child binding rather than a view: it keeps its own dirty state. For that reason
     * hasPendingBindings, invalidateAll and executeBindings all forward to it.
     */
    private final LottieToggleBinding loaderBinding;

    /**
     * Starts with every bit set, so the binding reports pending work until the first pass clears
     * it.
     */
    private long dirtyFlags = -1;

    public ProfileBinding(DataBindingComponent bindingComponent, View view) {
        // 67 is both the array size and the size given to IncludedLayouts above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 67, includes, viewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The 64 casts are
        // positional and must follow the base constructor's parameter order. Most slots are
        // TextViews, but slot 5 is a CardView, slot 6 a ConstraintLayout, slot 63 a circular image
        // view, and slots 12, 27, 40, 51 and 61 plain Views. Passing a slot to a parameter of
        // another type throws ClassCastException at construction.
        super(bindingComponent, view, 0
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[58]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[54]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[63]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[66]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[64]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[56]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[40]
                , (android.view.View) bindings[51]
                , (android.view.View) bindings[61]
                );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is reset to null once it has been mapped into slot 0; the content layout
        // below gets the same treatment.
        this.scrollView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // The include table from the static block put this binding in slot 2, so the cast reads
        // the included layout's binding, not a view.
        this.loaderBinding = (app.binding.LottieToggleBinding) bindings[2];
        // Registers loaderBinding as contained by this binding, so the data binding runtime treats
        // the two as one tree when scheduling rebinds.
        setContainedBinding(this.loaderBinding);
        setRootTag(view);
        // Sets bit 0x2, invalidates the child and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void setLoading(boolean Loading) {
        // mLoading is a primitive, so this setter never stores null; it stays false until first
        // set.
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x1 records that loading changed since the last pass.
            dirtyFlags |= 0x1L;
        }
        // 36 is the same property id that setVariable routes to this setter.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a setLoading during the pass sets a new
            // bit and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        boolean Loading = mLoading;
        // The mask 0x3 covers both a loading change and a full invalidation. For example, right
        // after construction the flags are 0x2, so the child receives setPlaying(false) from the
        // default field value.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only passes the value on; the child records its own change and applies it in the
            // call below.
            this.loaderBinding.setPlaying(Loading);
        }
        // Runs outside the dirty check, so the child's pending changes, including the one
        // setPlaying just made, are applied in this same pass even when this binding had nothing
        // dirty.
        ViewDataBinding.executeBindingsOn(loaderBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty child still counts as pending, so callers waiting on
        // hasPendingBindings also wait for the loader.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind request, so the next pass finds both bindings
        // dirty.
        loaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            // The (boolean) cast unboxes, so a null value throws NullPointerException and a value
            // that is not a Boolean throws ClassCastException.
            setLoading((boolean) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
