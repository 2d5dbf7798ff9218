/*
 * Binds a layout holding a text view and a RecyclerView to DocumentRowBinding, passing the root
 * ConstraintLayout from slot 0 to the superclass as its rowLayout instead of keeping it in a field
 * here. With no bound variables, invalidateAll sets flag 0x2 and executeBindings merely clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class GetStartedBinding extends DocumentRowBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.document_txt, 1);
    sViewsWithIds.put(R.id.getStarted_rv, 2);
  }

  public GetStartedBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GetStartedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RecyclerView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // rowLayout is assigned by the super call, so its tag can be cleared only after that call
    // returns.
    this.rowLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until the next executeBindings
        // pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Clears the flags under the lock; there are no expressions to evaluate.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
