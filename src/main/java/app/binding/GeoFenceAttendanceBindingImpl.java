/*
 * Applies two nullable flags to the attendance screen. setIsInsidePremises decides whether the
 * button is visible, and setIsLoading is passed to the nested loader through setPlaying. Each
 * setter stores its value, sets its own dirty bit and asks for a rebind. executeBindings then
 * copies and clears the bits under the lock and updates only the views whose bit, or the
 * full-refresh bit, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.laxmi.school.R;

public class GeoFenceAttendanceBindingImpl extends GeoFenceAttendanceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mContainer;

  private long mDirtyFlags;

  static {
    // There are four slots: 0 is the container, 1 the button, 2 the binding of the included
    // loader_layout, and 3 the animation view found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"loader_layout"}, new int[] {2}, new int[] {R.layout.loader_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lottieAnimationView2, 3);
  }

  public GeoFenceAttendanceBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GeoFenceAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (app.binding.LottieToggleBinding) bindings[2]
        , (LottieAnimationView) bindings[3]
        , (Button) bindings[1]
        );
    this.mDirtyFlags = -1L;
    setContainedBinding(this.loaderLayout);
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    // The button is not in sViewsWithIds, so mapBindings located it by its tag; clearing the tag
    // afterwards frees it.
    this.markAttendanceButton.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit and belongs to both masks, 0xa for the button and 0xc for
        // the loader, so one invalidation updates both.
        mDirtyFlags = 0x8L;
    }
    loaderLayout.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loaderLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setIsLoading(@Nullable Boolean ShowLoader) {
    this.showLoader = ShowLoader;
    synchronized(this) {
        // 0x4 marks only showLoader; notifyPropertyChanged uses 36, the same id that setVariable
        // routes to setIsLoading.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  public void setIsInsidePremises(@Nullable Boolean ShowButton) {
    this.showButton = ShowButton;
    synchronized(this) {
        // 0x2 marks only showButton, so after this setter alone executeBindings leaves the loader
        // untouched.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean showButton = this.showButton;
    Boolean showLoader = this.showLoader;
    int showButtonViewVISIBLEViewGONE = 0;
    boolean showButtonBoolean = false;
    boolean showLoaderBoolean = false;

    // Example: setIsInsidePremises(true) alone leaves 0x2. Since 0x2 & 0xa is nonzero, the button
    // becomes VISIBLE; since 0x2 & 0xc is zero, setPlaying is not called. A null value unboxes to
    // false and gives GONE.
    if ((dirtyFlags & 0xaL) != 0) {

            // read showButton
            showButtonBoolean = ViewDataBinding.safeUnbox(showButton);
        if((dirtyFlags & 0xaL) != 0) {
            if(showButtonBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

            // read showButton ? View.VISIBLE : View.GONE
            showButtonViewVISIBLEViewGONE = ((showButtonBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xcL) != 0) {

            // read showLoader
            showLoaderBoolean = ViewDataBinding.safeUnbox(showLoader);
    }
    if ((dirtyFlags & 0xcL) != 0) {
            this.loaderLayout.setPlaying(showLoaderBoolean);
    }
    if ((dirtyFlags & 0xaL) != 0) {
            this.markAttendanceButton.setVisibility(showButtonViewVISIBLEViewGONE);
    }
    ViewDataBinding.executeBindingsOn(this.loaderLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (36 == variableId) {
      setIsLoading((Boolean) variable);
    }
    else if (30 == variableId) {
      setIsInsidePremises((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
