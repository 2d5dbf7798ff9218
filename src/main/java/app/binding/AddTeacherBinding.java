/*
 * Binds the add-teacher form layout to the views of AddStudentFormBinding and manages one bindable
 * value, the loading flag, which shows or hides an included loader layout. The public constructor
 * maps the view tree into a 19-slot array, and the private one hands those slots to the superclass
 * while keeping the root and the loader binding itself. setLoading marks a dirty bit and requests
 * a rebind. executeBindings later snapshots and clears the bits, sets the loader's visibility,
 * then runs the included header and loader bindings, which invalidateAll and hasPendingBindings
 * also reach into.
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

public class AddTeacherBinding extends AddStudentFormBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, holds two included layouts whose bindings land in slots 1 and 2; 19 is the
    // total slot count, matching the size given to mapBindings.
    sIncludes = new IncludedLayouts(19);
    sIncludes.setIncludes(0, new String[] {"common_header", "loader_layout"}, new int[] {1, 2}, new int[] {R.layout.common_header, R.layout.loader_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_teacher_name, 3);
    sViewsWithIds.put(R.id.add_teacher_guardian_name, 4);
    sViewsWithIds.put(R.id.add_teacher_contact, 5);
    sViewsWithIds.put(R.id.add_teacher_address, 6);
    sViewsWithIds.put(R.id.add_teachers_blood_group, 7);
    sViewsWithIds.put(R.id.add_teacher_gender, 8);
    sViewsWithIds.put(R.id.add_teacher_male, 9);
    sViewsWithIds.put(R.id.add_teacher_female, 10);
    sViewsWithIds.put(R.id.add_teacher_nogender, 11);
    sViewsWithIds.put(R.id.add_teacher_dob, 12);
    sViewsWithIds.put(R.id.add_teacher_joiningDate, 13);
    sViewsWithIds.put(R.id.add_teacher_jobTittle, 14);
    sViewsWithIds.put(R.id.add_teacher_qualification, 15);
    sViewsWithIds.put(R.id.add_teacher_save, 16);
    sViewsWithIds.put(R.id.add_teacher_profilepic, 17);
    sViewsWithIds.put(R.id.add_teacher_profile_add_icon, 18);
  }

  // views
  private final ConstraintLayout rootLayout;

  private final LottieToggleBinding loaderBinding;

  public AddTeacherBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private AddTeacherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the widgets in its own parameter order, not slot order, so each cast
    // must stay paired with its index; slot 1 is the included header binding.
    super(bindingComponent, root, 1
        , (AppCompatEditText) bindings[6]
        , (AppCompatEditText) bindings[5]
        , (AppCompatButton) bindings[12]
        , (RadioButton) bindings[10]
        , (RadioGroup) bindings[8]
        , (AppCompatEditText) bindings[4]
        , (AppCompatEditText) bindings[14]
        , (AppCompatButton) bindings[13]
        , (RadioButton) bindings[9]
        , (AppCompatEditText) bindings[3]
        , (RadioButton) bindings[11]
        , (ImageView) bindings[18]
        , (CircleImageView) bindings[17]
        , (AppCompatEditText) bindings[15]
        , (Button) bindings[16]
        , (AppCompatButton) bindings[7]
        , (IconRowBinding) bindings[1]
        );
    setContainedBinding(toolbarLayout);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // loaderBinding must be assigned before invalidateAll below, which calls
    // loaderBinding.invalidateAll and would throw a NullPointerException on an unset field.
    this.loaderBinding = (LottieToggleBinding) bindings[2];
    setContainedBinding(loaderBinding);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }


  /**
   * Resets this binding's flags to 0x4 alone, which still falls inside the 0x6 mask that
   * executeBindings tests, so a full refresh reapplies the loader visibility even if setLoading
   * was never called.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
    loaderBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    if (loaderBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock, so a setter racing with this pass either lands
    // in the snapshot or leaves its bit for the next rebind.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    int loaderVisibility = 0;
    Boolean loading = this.loading;

    if ((dirtyFlags & 0x6L) != 0) {
        // A null loading value unboxes to false, so the loader stays GONE until TRUE is set; TRUE
        // gives VISIBLE.
        boolean isLoading = ViewDataBinding.safeUnbox(loading);

        if ((dirtyFlags & 0x6L) != 0) {
            if (isLoading) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        loaderVisibility = ((isLoading) ? (View.VISIBLE) : (View.GONE));
    }

    if ((dirtyFlags & 0x6L) != 0) {
        this.loaderBinding.getRoot().setVisibility(loaderVisibility);
    }
    executeBindingsOn(toolbarLayout);
    executeBindingsOn(loaderBinding);
  }

  /**
   * The view changes only when executeBindings runs; this just stores the value, sets bit 0x2 and
   * schedules that pass.
   */
  @Override
  public void setLoading(Boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Id 36 is routed to setLoading; any other id returns false so the caller knows the variable was
   * not taken.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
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
    return false;
  }
}
