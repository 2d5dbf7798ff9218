/*
 * Maps a voice result layout, an image, a text, a Lottie animation and a result text, into a
 * 5-slot array for LottieStatusBinding and keeps the root ConstraintLayout. Nothing is bound, so
 * invalidateAll sets flag 0x1 and executeBindings only clears it under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import org.laxmi.school.R;

public class VoiceResultBinding extends LottieStatusBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 come from these ids; slot 0 is the root.
    sViewsWithIds.put(R.id.imageView18, 1);
    sViewsWithIds.put(R.id.textView46, 2);
    sViewsWithIds.put(R.id.lottieAnimationView, 3);
    sViewsWithIds.put(R.id.voice_result, 4);
  }

  // views
  private final ConstraintLayout rootLayout;

  public VoiceResultBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VoiceResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The animation in slot 3 is passed before the text in slot 2, following the superclass
    // parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LottieAnimationView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from invalidateAll until the next executeBindings pass zeroes the flags.
   */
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
