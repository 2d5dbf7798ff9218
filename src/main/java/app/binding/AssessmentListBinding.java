/*
 * Maps the inflated assessment list layout into an 8-slot array and hands slots 1 to 7 to
 * SwipeListBinding as its views, keeping the root RelativeLayout itself. No variables or
 * expressions are bound, so the dirty flags only track whether a refresh was requested:
 * invalidateAll sets them and executeBindings clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.laxmi.school.R;

public class AssessmentListBinding extends SwipeListBinding {
  /**
   * No included layouts exist, so every slot besides the root comes from the id table below.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchFrameLayout, 1);
    sViewsWithIds.put(R.id.search, 2);
    sViewsWithIds.put(R.id.swipeRefresh, 3);
    sViewsWithIds.put(R.id.rvChooseAssessment, 4);
    sViewsWithIds.put(R.id.emptyLayout, 5);
    sViewsWithIds.put(R.id.teacher_list_empty_image, 6);
    sViewsWithIds.put(R.id.teacher_list_empty_text, 7);
  }

  // views
  private final RelativeLayout rootLayout;

  public AssessmentListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AssessmentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views are listed in the superclass parameter order, so each cast stays paired with its
    // slot number rather than running 1 to 7.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[4]
        , (EditText) bindings[2]
        , (Toolbar) bindings[1]
        , (SwipeRefreshLayout) bindings[3]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }


  /**
   * Bit 0x1 is the only flag set here; hasPendingBindings reads any nonzero value as pending work.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * There is nothing to apply to the views, so a pass just zeroes the flags under the lock.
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
