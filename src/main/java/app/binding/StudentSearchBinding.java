/*
 * Binds the student search layout, which declares no variables and only wraps an included header.
 * mapBindings fills a 6-slot array whose slot 1 becomes the header binding and whose slots 2 to 5
 * come from the id table. The dirty mask therefore exists only to track whether a pass is due.
 * Each pass clears it and runs the header binding, and invalidateAll marks both this binding and
 * the header dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StudentSearchBinding extends StudentSearchBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 is the root, 1 the included header, and 2 to 5 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {org.laxmi.school.R.layout.common_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(org.laxmi.school.R.id.student_view_empty_text, 2);
    sViewsWithIds.put(org.laxmi.school.R.id.student_view_search_et, 3);
    sViewsWithIds.put(org.laxmi.school.R.id.student_view_swipe_refresh, 4);
    sViewsWithIds.put(org.laxmi.school.R.id.student_view_recyclerview, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  public StudentSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the 6-slot array that the private constructor casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private StudentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local observable field count; the casts follow the superclass constructor's
    // order, not slot order.
    super(bindingComponent, root, 1
        , (app.binding.IconRowBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        );
    // Registers the header binding as contained in this one, so it is tied to this binding as its
    // parent.
    setContainedBinding(this.header);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There are no expressions of its own, so a pass only clears the mask and then delegates to
    // the header.
    synchronized(this) {
            mDirtyFlags = 0;
    }
    executeBindingsOn(header);
  }
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 by assignment, which makes hasPendingBindings true until the next pass.
        mDirtyFlags = 0x2L;
    }
    // The header keeps separate dirty state, so it is invalidated as well.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
