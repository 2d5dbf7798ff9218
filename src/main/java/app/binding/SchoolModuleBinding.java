/*
 * Binds a module list layout to SwitchListBinding: slot 1 is an included no-data layout whose
 * binding becomes the superclass's toolbar field, and slot 2 is the RecyclerView. The one bound
 * value, selected, is stored by setSelected, which marks bit 0x2; executeBindings passes it to the
 * included binding's setAnimating and then runs that binding. invalidateAll and hasPendingBindings
 * also cascade into the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class SchoolModuleBinding extends SwitchListBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root at 0, the included layout at 1 and the RecyclerView at 2.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"no_data_layout"}, new int[] {1}, new int[] {R.layout.no_data_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.school_frag_module_rv, 2);
  }

  // views
  private final ConstraintLayout rootLayout;

  public SchoolModuleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SchoolModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (LottieAnimationBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Registering the included binding as a child needs the toolbar field the super call has just
    // set.
    setContainedBinding(toolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside the 0x6 mask, so a full refresh pushes the current selected value even
        // without a setSelected call.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    boolean selected = false;

    selected = this.selected;

    if ((dirtyFlags & 0x6L) != 0) {
        this.toolbar.setAnimating(selected);
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public void setSelected(boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Listeners hear of property 21 at once, but the included binding sees the new value only when
    // executeBindings runs.
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 21 goes to setSelected, where a null value throws a NullPointerException when unboxed;
    // other ids return false.
    if (21 == variableId) {
      setSelected((boolean) variable);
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
