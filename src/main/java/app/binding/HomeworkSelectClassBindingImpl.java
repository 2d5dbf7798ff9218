/*
 * Binds a layout with no variables and no includes. It finds its container and three views through
 * mapBindings and passes them to the base class. Its binding pass only clears the dirty flags, so
 * after the first pass hasPendingBindings reports false until invalidateAll is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class HomeworkSelectClassBindingImpl extends HomeworkSelectClassBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mContainer;

  private long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_data_tv, 1);
    sViewsWithIds.put(R.id.homework_select_class_recyclerview, 2);
    sViewsWithIds.put(R.id.homework_select_class_loader, 3);
  }

  public HomeworkSelectClassBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are four slots: 0 is the root container and 1 to 3 are the views in sViewsWithIds. The
    // private constructor passes these three in reverse order, as loader, list and text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HomeworkSelectClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[3]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, since there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    this.requestRebind();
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
    // Ignores both arguments and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
