/*
 * Binds a constraint-layout root holding a backdrop image, a card, a recycler list, a progress
 * bar, a text view and an animation view, with no bound variables or expressions. The constructor
 * maps the inflated tree into a seven-slot array, passes the typed views to the base class, and
 * calls invalidateAll. executeBindings then only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class SelectRoleBinding2 extends SelectRoleBinding {
    
  private long mDirtyFlags = -1;
    
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6 go to the id-mapped views. Slot 0 is the root, giving the seven slots passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dash_backdrop_iv, 1);
    sViewsWithIds.put(R.id.cardView7, 2);
    sViewsWithIds.put(R.id.select_role_recyclerview, 3);
    sViewsWithIds.put(R.id.select_role_loader, 4);
    sViewsWithIds.put(R.id.role_logout, 5);
    sViewsWithIds.put(R.id.common_loader, 6);
  }
  private final ConstraintLayout mRoot;
  
  public SelectRoleBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));

  }
  private SelectRoleBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts are listed in the base constructor's parameter order, so slot numbers appear out of
    // sequence.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ProgressBar) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
// rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh. With nothing to bind, it only makes hasPendingBindings
        // report true until the next pass.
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // No variable is stored, and every id is reported as set.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
