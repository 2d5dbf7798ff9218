/*
 * Maps a scratch card layout into a 10-slot array and passes nine views, among them a Lottie
 * loader, a ScratchCardLayout and its inner card, to ScratchCardPageBinding, keeping only the root
 * ConstraintLayout here. No variables are bound, so the dirty flag only records a requested
 * refresh: invalidateAll sets 0x2 and executeBindings zeroes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import org.laxmi.school.R;

public class ScratchCardBinding extends ScratchCardPageBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 9 come from these ids and slot 0 is the root, giving the size of 10 passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scratchCard_close, 1);
    sViewsWithIds.put(R.id.scratchCard_outer_layout, 2);
    sViewsWithIds.put(R.id.scratchCard_inner_layout, 3);
    sViewsWithIds.put(R.id.scratchCard_main_image, 4);
    sViewsWithIds.put(R.id.scratchCard_title, 5);
    sViewsWithIds.put(R.id.scratch_card_description, 6);
    sViewsWithIds.put(R.id.scratch_card_expiry, 7);
    sViewsWithIds.put(R.id.textView48, 8);
    sViewsWithIds.put(R.id.common_loader, 9);
  }

  // views
  private final ConstraintLayout rootLayout;

  public ScratchCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ScratchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass parameter order differs from slot order, starting with the loader in slot 9,
    // so every cast must stay paired with its index.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[9]
        , (ImageView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (CardView) bindings[3]
        , (ImageView) bindings[4]
        , (ScratchCardLayout) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending; the bit stays set until executeBindings runs.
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
   * With nothing to evaluate, the pass only zeroes the flags under the lock.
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
