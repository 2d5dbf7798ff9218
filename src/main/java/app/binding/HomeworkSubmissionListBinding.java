/*
 * Binds a list layout with a refresh container, a recycler list and an empty-state block (image
 * and text) inside a relative-layout root, and it holds no bound variables. The constructor maps
 * the inflated view tree into a six-slot array and passes the typed slots to the base class. It
 * then marks itself dirty. Because no view takes an expression, a binding pass only clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class HomeworkSubmissionListBinding extends RefreshableListBinding2 {
    
  private long mDirtyFlags = -1;
    
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, which has
   * no entry here.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyLayout, 1);
    sViewsWithIds.put(R.id.teacher_list_empty_image, 2);
    sViewsWithIds.put(R.id.teacher_list_empty_text, 3);
    sViewsWithIds.put(R.id.sv_homeworkSubmissionList, 4);
    sViewsWithIds.put(R.id.rv_homeworkSubmissionList, 5);
  }
  private final RelativeLayout mRoot;
  
  public HomeworkSubmissionListBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots cover the root at index 0 and the five id-mapped views at indices 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

  }
  private HomeworkSubmissionListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mRoot = (android.widget.RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
// rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With nothing to bind, this bit only makes hasPendingBindings report true until
        // executeBindings clears it.
        mDirtyFlags = 0x1L;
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variable is stored here, and every id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
