/*
 * Connects the biometric attendance layout to two Boolean variables and tracks which of them
 * changed in a bit mask. Each setter stores its value, sets its dirty bit and requests a rebind.
 * executeBindings then copies and clears the mask under the object lock and applies only the view
 * updates whose bits are set. After that it runs the two included bindings, and invalidateAll
 * marks everything dirty so the next pass applies both variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the biometric attendance screen: "checked" controls whether textView3 is shown, and
 * "enabled" controls whether the loader animation plays. The two included layouts are rebound
 * together with this one.
 */
public class BiometricAttendanceBinding2 extends BiometricAttendanceBinding {

  /**
   * Tells mapBindings which include tags under the root (slot 0) become nested bindings and which
   * layouts they inflate; built once and shared by every instance.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; the slot numbers must match
   * the casts in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The bindings array has 9 slots. Slot 0 is the root, 1 is textView3, 2 and 3 are the
    // includes, and 4 to 8 are the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The name, slot and layout arrays are read by index together, so they must keep the same
    // length and order.
    sIncludes.setIncludes(0, 
            new String[] {"common_header", "loader_layout"},
            new int[] {2, 3},
            new int[] {org.laxmi.school.R.layout.common_header,
                org.laxmi.school.R.layout.loader_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(org.laxmi.school.R.id.biometric_date_layout, 4);
    sViewsWithIds.put(org.laxmi.school.R.id.biometric_date_title, 5);
    sViewsWithIds.put(org.laxmi.school.R.id.biometric_date, 6);
    sViewsWithIds.put(org.laxmi.school.R.id.rv_teacherAttendance, 7);
    sViewsWithIds.put(org.laxmi.school.R.id.biometric_punch_att_btn, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root once and returns the 9-slot array that the private constructor
   * casts into fields.
   */
  public BiometricAttendanceBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BiometricAttendanceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of local observable fields; the casts must follow the superclass
    // constructor's parameter order, which is not slot order.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[8]
        , (app.binding.IconRowBinding) bindings[2]
        , (app.binding.LottieToggleBinding) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
    // Registers both included bindings as contained in this one, so they are tied to it as their
    // parent.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.lottieToggle);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Views found through their layout tag have that tag cleared once the binding holds them.
    this.mboundView0.setTag(null);
    this.textView3.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Sets every dirty bit, so the first executeBindings applies both variables even if no setter
    // is ever called.
    invalidateAll();
  }

    @Override
    public void setChecked(@Nullable Boolean checked) {
      // The value is stored before the dirty bit is set, so a pass that sees bit 0x4 also reads
      // the new value; null is accepted.
      this.checked = checked;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      // 21 is the id that setVariable maps to checked; the two numbers must stay in step.
      notifyPropertyChanged(21);
        super.requestRebind();;
    }
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
      this.enabled = enabled;
      synchronized(this) {
        // Bit 0x8 marks enabled and is tested together with the invalidate bit 0x10 as the mask
        // 0x18.
        mDirtyFlags |= 0x8L;
      }
      // 36 is the id that setVariable maps to enabled.
      notifyPropertyChanged(36);
        super.requestRebind();;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the mask under the lock means a setter that runs during this pass sets
    // a fresh bit and triggers another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean checked = this.checked;
    java.lang.Boolean enabled = this.enabled;
    int layoutCheckedVISIBLEGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;

    // 0x14 means checked (0x4) or invalidateAll (0x10) is dirty. Example: after setChecked(true)
    // the mask is 0x4, so this branch runs and textView3 becomes VISIBLE, while 0x4 & 0x18 is 0
    // and the loader is left alone.
    if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null checked hides textView3.
            androidxDatabindingViewDataBindingSafeUnboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        if((dirtyFlags & 0x14L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxChecked) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        layoutCheckedVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxChecked) ? (View.VISIBLE) : (View.GONE));
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
    if ((dirtyFlags & 0x18L) != 0) {
            // A null enabled also unboxes to false, which passes false to setPlaying.
            androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.lottieToggle.setPlaying(androidxDatabindingViewDataBindingSafeUnboxEnabled);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        this.textView3.setVisibility(layoutCheckedVISIBLEGONE);
    }
    // The included bindings run after this binding's own view updates, each against its own dirty
    // state.
    executeBindingsOn(toolbar);
    executeBindingsOn(lottieToggle);
  }
  /**
   * Returns true if this binding or either included binding has changes not yet applied.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (lottieToggle.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x10 on its own falls inside both 0x14 and 0x18, so every
        // update runs on the next pass.
        mDirtyFlags = 0x10L;
    }
    // The included bindings keep separate dirty state, so they are invalidated as well.
    toolbar.invalidateAll();
    lottieToggle.invalidateAll();
    requestRebind();
  }

    /**
     * Returns false for any id this layout does not declare, so the caller can tell the variable
     * was not set; a non-Boolean value fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (36 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false for every field, so no local field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
