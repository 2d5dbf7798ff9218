/*
 * Binds the QR scanning layout so that the progress bar is visible only while the scanning flag is
 * true. setIsScanning stores the flag, marks bit 0x1 dirty, notifies observers of property 36 and
 * requests a rebind; executeBindings later reads and clears the dirty bits under the object's lock
 * and sets the progress bar's visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class ScanQrBindingImpl extends ScanQrBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Indices 0 and 1, the root and the progress bar, are missing here and are found by
    // mapBindings through their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scan_qr_back, 2);
    sViewsWithIds.put(R.id.scanner_view, 3);
    sViewsWithIds.put(R.id.license_et_qr, 4);
    sViewsWithIds.put(R.id.or_text_qract, 5);
    sViewsWithIds.put(R.id.validate_license_btn, 6);
  }
  // views
  private final ConstraintLayout rootLayout;

  public ScanQrBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots match the indices 0 through 6 used by this layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ScanQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.ProgressBar) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (com.budiyev.android.codescanner.CodeScannerView) bindings[3]
      , (android.widget.Button) bindings[6]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the binding tag from the progress bar once it has been mapped, as for the root above.
    this.progressBar.setTag(null);
    this.setRootTag(root);
    // Forces one initial pass so that a null flag hides the progress bar right after construction.
    invalidateAll();
  }

  @Override
  public void setIsScanning(java.lang.Boolean IsScanning) {
    this.mIsScanning = IsScanning;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 36 is the same id setVariable accepts, so setting the flag by id or directly notifies the
    // same property.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isScanning = this.mIsScanning;
    int isScanningProgressBarAndroidVisibilityVISIBLEViewGONE = 0;
    // 0x3 covers both the flag bit 0x1 and the full-invalidation bit 0x2, so either one recomputes
    // the visibility.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null flag unboxes to false, giving View.GONE; for example setIsScanning(true) leaves
      // flags 0x1 and yields View.VISIBLE.
      boolean scanning = ViewDataBinding.safeUnbox(isScanning);

      if((dirtyFlags & 0x3L) != 0) {
        if(scanning) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

      isScanningProgressBarAndroidVisibilityVISIBLEViewGONE = ((scanning) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.progressBar.setVisibility(isScanningProgressBarAndroidVisibilityVISIBLEViewGONE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  // 0x1: isScanning changed, 0x2: everything invalidated
  private long mDirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false so the caller knows this binding has no such variable.
    if (36 == variableId) {
      setIsScanning((java.lang.Boolean) variable);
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
