/*
 * Concrete binding for the add-student screen. It maps the inflated view tree into 22 slots, hands
 * the form views to its superclass, and keeps the root layout and an included loader layout
 * itself. The only bound variable is loading: setLoading sets a dirty bit and asks for a rebind,
 * and executeBindings later reads the flags, shows or hides the loader root, and then runs the
 * header and loader bindings. invalidateAll and hasPendingBindings cover the two included bindings
 * as well as this one, so a full rebind or a pending check reaches the whole tree.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.laxmi.school.R;

public class AddStudentBinding extends RegistrationBinding {

    /**
     * These static slot tables are shared by every instance: sIncludes says which slots hold
     * included layouts, and sViewsWithIds says which slots hold views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final LottieToggleBinding loaderLayoutBinding;
    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * then narrows it to the full-rebind bit 4.
     */
    private long mDirtyFlags = -1L;

    public AddStudentBinding(DataBindingComponent bindingComponent,
                             View view) {
        // mapBindings walks the view and fills a 22-entry array using the two static tables; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }


    private AddStudentBinding(DataBindingComponent bindingComponent,View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (Button) bindings[19]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[13]
                , (AppCompatButton) bindings[11]
                , (AppCompatButton) bindings[14]
                , (AppCompatEditText) bindings[12]
                , (AppCompatButton) bindings[10]
                , (AppCompatEditText) bindings[6]
                , (ImageView) bindings[7]
                , (RadioButton) bindings[17]
                , (RadioGroup) bindings[15]
                , (RadioButton) bindings[16]
                , (AppCompatEditText) bindings[8]
                , (ImageView) bindings[9]
                , (AppCompatEditText) bindings[3]
                , (RadioButton) bindings[18]
                , (ImageView) bindings[21]
                , (CircleImageView) bindings[20]
                , (AppCompatEditText) bindings[4]
                , (IconRowBinding) bindings[1]);
        // Nested bindings must be registered so their pending changes are seen by
        // hasPendingBindings() and run with this one.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.loaderLayoutBinding = (LottieToggleBinding) bindings[2];
        this.setContainedBinding(this.loaderLayoutBinding);
        // Marks the root view so the binding can be looked up from it later.
        this.setRootTag(view);
        // Schedules the first binding pass with the full-rebind bit, which also invalidates both
        // included bindings.
        this.invalidateAll();

    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 0, the root, contains two included layouts: common_header goes in slot 1 and
        // loader_layout in slot 2. The constructor casts these slots to IconRowBinding and
        // LottieToggleBinding.
        sIncludes.setIncludes(0, new String[]{"common_header", "loader_layout"},
                new int[]{1, 2}, new int[]{R.layout.common_header, R.layout.loader_layout});
        // Each id maps a view to one of slots 3 to 21; slots 0, 1 and 2 are the root and the two
        // includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_student_name, 3);
        sViewsWithIds.put(R.id.add_student_roll_number, 4);
        sViewsWithIds.put(R.id.add_student_addmission_no, 5);
        sViewsWithIds.put(R.id.add_student_father_name, 6);
        sViewsWithIds.put(R.id.add_student_fatherPic, 7);
        sViewsWithIds.put(R.id.add_student_mother_name, 8);
        sViewsWithIds.put(R.id.add_student_motherPic, 9);
        sViewsWithIds.put(R.id.add_student_dob, 10);
        sViewsWithIds.put(R.id.add_student_admission_date, 11);
        sViewsWithIds.put(R.id.add_student_contact, 12);
        sViewsWithIds.put(R.id.add_student_address, 13);
        sViewsWithIds.put(R.id.add_student_blood_group, 14);
        sViewsWithIds.put(R.id.add_student_gender, 15);
        sViewsWithIds.put(R.id.add_student_male, 16);
        sViewsWithIds.put(R.id.add_student_female, 17);
        sViewsWithIds.put(R.id.add_student_no_gender, 18);
        sViewsWithIds.put(R.id.add_student, 19);
        sViewsWithIds.put(R.id.add_student_profilepic, 20);
        sViewsWithIds.put(R.id.add_student_profile_add_icon, 21);
    }

    @Override
    public void setLoading(Boolean loading) {
        // The value is stored before the flag is set, so a pass that sees bit 2 reads the new
        // value.
        this.loading = loading;
        synchronized (this) {
            // Bit 2 records that loading changed; the bit is read back by executeBindings() with mask 6.
            this.mDirtyFlags |= 2L;
        }
        // Notifies listeners with variable id 36, the same id that setVariable routes back to this
        // setter.
        this.notifyPropertyChanged(36);
        // Schedules a binding pass instead of updating the loader view here, so several setter
        // calls made before the pass runs collapse into one.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change made during this pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean loading1 = this.loading;
        // Mask 6 is bit 2 (loading changed) plus bit 4 (full rebind). For example, after
        // invalidateAll the flags are 4, and 4 & 6 = 4, so the loader is updated even though
        // setLoading was never called.
        long activeFlags = dirtyFlags & 6L;
        int loadingVisibility = View.VISIBLE;
        if (activeFlags != 0L) {
            // A null loading unboxes to false, so the loader is hidden until loading is set to
            // true.
            boolean isLoading = ViewDataBinding.safeUnbox(loading1);
            if (activeFlags != 0L) {
                dirtyFlags |= isLoading ? 16L : 8L;
            }

            // the loader is hidden unless loading
            if (!isLoading) {
                loadingVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            // Only the visibility of the included loader's root changes; its inner views are left
            // to its own binding.
            this.loaderLayoutBinding.getRoot().setVisibility(loadingVisibility);
        }

        // The included bindings run after this binding's updates, on every pass, whatever the
        // flags.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.loaderLayoutBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first under the lock; the included bindings are
            // asked only when this one has nothing pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            if (this.loaderLayoutBinding.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 4 alone already covers the loader update in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }

        // The included bindings are invalidated too, so the whole screen rebinds in one pass.
        this.toolbar.invalidateAll();
        this.loaderLayoutBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 36 belongs to this layout; any other id returns false, so the caller knows the
        // variable was not taken.
        if (36 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }
}
