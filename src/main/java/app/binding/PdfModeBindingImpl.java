/*
 * Wires the PDF screen's views and a nested loader binding found through mapBindings. On each
 * binding pass it passes showProgress to the loader's setPlaying. Invalidation, pending checks and
 * binding passes are forwarded to the nested loader, which this class keeps in its own private
 * field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import org.laxmi.school.R;

public class PdfModeBindingImpl extends PdfModeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mContainer;

  private final LottieToggleBinding loaderBinding;

  private long mDirtyFlags;

  static {
    // There are five slots: 0 is the container, 1 the included loader_layout binding, and 2 to 4
    // the views by id. The constructor passes slot 2 as recyclerView, slot 3 as pdfView and slot 4
    // as imageView.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"loader_layout"}, new int[] {1}, new int[] {R.layout.loader_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pdfView, 2);
    sViewsWithIds.put(R.id.pdfView_2, 3);
    sViewsWithIds.put(R.id.back_iv, 4);
  }

  public PdfModeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PdfModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[2]
        , (PDFView) bindings[3]
        );
    this.mDirtyFlags = -1L;
    this.loaderBinding = (LottieToggleBinding) bindings[1];
    setContainedBinding(this.loaderBinding);
    this.mContainer = (ConstraintLayout) bindings[0];
    this.mContainer.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; executeBindings tests it through the mask 0x6.
        mDirtyFlags = 0x4L;
    }
    loaderBinding.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loaderBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean showProgress = this.showProgress;
    boolean showProgressBooleanTrue = false;

    // Example: after construction the flags hold 0x4, and 0x4 & 0x6 is nonzero. showProgress is
    // still its default false, so the loader gets setPlaying(false).
    if ((dirtyFlags & 0x6L) != 0) {

            showProgressBooleanTrue = showProgress == true;
    }
    if ((dirtyFlags & 0x6L) != 0) {
            this.loaderBinding.setPlaying(showProgressBooleanTrue);
    }
    // Runs the nested loader's pending work after setPlaying has been called on it.
    ViewDataBinding.executeBindingsOn(this.loaderBinding);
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
