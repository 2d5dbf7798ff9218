/*
 * Shows or hides the root of the nested lottieToggle binding from one Boolean: setChecked stores
 * it, marks a dirty bit and asks for a rebind, and executeBindings later applies it. Views and
 * nested bindings come from a seven-slot array filled by mapBindings. Invalidation, pending checks
 * and binding passes are forwarded to iconRow and lottieToggle. After construction, dirty bits are
 * only read or changed under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class DirectorPageBindingImpl extends LeaveListContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mHeaderContainer;

  private final ConstraintLayout mLoaderContainer;

  private long mDirtyFlags;

  static {
    // Slots 0 and 1 are the two containers, 2 and 3 their included bindings, and 4 to 6 the views
    // found by id below; the private constructor casts each slot by this numbering.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"common_header"}, new int[] {2}, new int[] {R.layout.common_header});
    sIncludes.setIncludes(1, new String[] {"loader_layout"}, new int[] {3}, new int[] {R.layout.loader_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.director_page_stats_recyclerview, 4);
    sViewsWithIds.put(R.id.director_page_school_text, 5);
    sViewsWithIds.put(R.id.director_page_school_recyclerview, 6);
  }

  public DirectorPageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DirectorPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (app.binding.IconRowBinding) bindings[2]
        , (app.binding.LottieToggleBinding) bindings[3]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[5]
        , (RecyclerView) bindings[4]
        );
    // All bits are set while the constructor runs; invalidateAll at the end replaces this with
    // 0x8.
    this.mDirtyFlags = -1L;
    setContainedBinding(this.iconRow);
    setContainedBinding(this.lottieToggle);
    this.mHeaderContainer = (ConstraintLayout) bindings[0];
    this.mHeaderContainer.setTag(null);
    this.mLoaderContainer = (ConstraintLayout) bindings[1];
    this.mLoaderContainer.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 forces a full refresh; executeBindings tests it together with the checked bit 0x4
        // through the mask 0xc.
        mDirtyFlags = 0x8L;
    }
    iconRow.invalidateAll();
    lottieToggle.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (iconRow.hasPendingBindings()) {
        return true;
    }
    if (lottieToggle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setChecked(@Nullable Boolean Checked) {
    this.checked = Checked;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a setter running during the rest of
        // this pass sets its bit again and gets a further pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean checked = this.checked;
    int checkedJavaLangObjectNullCheckViewVISIBLEViewGONE = 0;
    boolean checkedBoolean = false;

    // Example: setChecked(null) leaves 0x4, the mask matches, safeUnbox turns null into false, and
    // the loader root becomes GONE; setChecked(true) gives VISIBLE instead.
    if ((dirtyFlags & 0xcL) != 0) {

            // read checked.
            checkedBoolean = ViewDataBinding.safeUnbox(checked);
        if((dirtyFlags & 0xcL) != 0) {
            if(checkedBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

            // read checked ? View.VISIBLE : View.GONE
            checkedJavaLangObjectNullCheckViewVISIBLEViewGONE = ((checkedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xcL) != 0) {
            this.lottieToggle.getRoot().setVisibility(checkedJavaLangObjectNullCheckViewVISIBLEViewGONE);
    }
    ViewDataBinding.executeBindingsOn(this.iconRow);
    ViewDataBinding.executeBindingsOn(this.lottieToggle);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, telling the caller that the variable is not part of this layout.
    if (36 == variableId) {
      setChecked((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never marks this binding dirty.
    return false;
  }
}
