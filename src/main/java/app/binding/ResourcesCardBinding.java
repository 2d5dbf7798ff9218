/*
 * Maps a resource card layout into a 5-slot array, hands the card, back image, text and title
 * container to ResourcePageBinding, and keeps the root RelativeLayout in rootLayout2. Nothing is
 * bound to the views, so invalidateAll sets flag 0x1 and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import org.laxmi.school.R;

public class ResourcesCardBinding extends ResourcePageBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id fixes a slot from 1 to 4; the root always takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.resources_title, 1);
    sViewsWithIds.put(R.id.card_resources, 2);
    sViewsWithIds.put(R.id.cv_back, 3);
    sViewsWithIds.put(R.id.resources_text, 4);
  }

  // views
  private final RelativeLayout rootLayout2;

  public ResourcesCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ResourcesCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super parameters run card, back image, text, title, so the slots appear as 2, 3, 4, 1,
    // and each cast must stay with its index.
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (RelativeLayout) bindings[1]
        );
    this.rootLayout2 = (RelativeLayout) bindings[0];
    // The root's tag is cleared once mapping is done, and setRootTag then stores this binding on
    // the inflated root.
    this.rootLayout2.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }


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
