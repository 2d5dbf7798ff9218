/*
 * Binds the homework dialog layout by mapping ten slots from the inflated tree: slot 0 is the root
 * and slots 1 to 9 are the id'd views listed in the static block. With no variables and no
 * expressions, a rebind pass only clears the dirty flag. The binding therefore serves to hand out
 * the view references.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class HomeworkDialogBindingImpl extends HomeworkDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the slot that the private constructor casts. Changing a number here without
    // the matching index there would cast the wrong view or fail the cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView25, 1);
    sViewsWithIds.put(R.id.ck_hw_dialog_hw_title, 2);
    sViewsWithIds.put(R.id.ck_hw_dialog_hw_tv, 3);
    sViewsWithIds.put(R.id.ck_hw_dialog_note_title, 4);
    sViewsWithIds.put(R.id.ck_hw_dialog_note_et, 5);
    sViewsWithIds.put(R.id.ck_hw_dialog_date_title, 6);
    sViewsWithIds.put(R.id.ck_hw_dialog_date_btn, 7);
    sViewsWithIds.put(R.id.ck_hw_dialog_send_btn, 8);
    sViewsWithIds.put(R.id.ck_hw_dialog_cross_btn, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public HomeworkDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private HomeworkDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0. Slots are matched by index; for example, bindings[9] holds the cross
    // button id and is passed as crossButton.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // There is nothing to apply, so a pass only resets the flag that hasPendingBindings reads.
    synchronized (this) {
      mDirtyFlags = 0;
    }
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
      mDirtyFlags = 1;
    }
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
