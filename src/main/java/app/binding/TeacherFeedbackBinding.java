/*
 * Binds a feedback screen with two button groups and an included common header to
 * ActionButtonsBinding. The constructor maps a 10-slot array, passes four buttons, the header
 * binding and four containers to the superclass, and registers the header as a child binding. No
 * variables are bound, so executeBindings only clears its flags and runs the header; invalidateAll
 * and hasPendingBindings also reach into the header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.laxmi.school.R;

public class TeacherFeedbackBinding extends ActionButtonsBinding {
  /**
   * The table is created in its declaration, which runs before the static block below, so
   * setIncludes there always finds it.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(10);

  private static final SparseIntArray sViewsWithIds;

  static {
    // The header include sits in the root at slot 0 and its binding takes slot 1.
    sIncludes.setIncludes(0, new String[] {"common_header"}, new int[] {1}, new int[] {R.layout.common_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout3, 2);
    sViewsWithIds.put(R.id.linearLayout6, 3);
    sViewsWithIds.put(R.id.bt_viewTeacherFeedback, 4);
    sViewsWithIds.put(R.id.bt_submitTeacherFeedback, 5);
    sViewsWithIds.put(R.id.constraintLayout4, 6);
    sViewsWithIds.put(R.id.linearLayout7, 7);
    sViewsWithIds.put(R.id.bt_viewSchoolFeedback, 8);
    sViewsWithIds.put(R.id.bt_submitSchoolFeedback, 9);
  }

  // views
  private final ConstraintLayout rootLayout;

  public TeacherFeedbackBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TeacherFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[9]
        , (AppCompatButton) bindings[5]
        , (AppCompatButton) bindings[8]
        , (AppCompatButton) bindings[4]
        , (IconRowBinding) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[6]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[7]
        );
    // header is the superclass field set from slot 1, so it can be registered only after the super
    // call.
    setContainedBinding(header);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the header too makes a full refresh here also rebind the included layout.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts as pending here even when this binding's own flags are
    // zero.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(header);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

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
