/*
 * Drives the visibility of a progress bar and three text views from two ListStatusBinding fields,
 * isEmpty and isRefreshing, inside a NestedScrollView root. Only the two RecyclerViews are found
 * by id; the progress bar and text views fill slots 1 to 4 and have their tags cleared in the
 * constructor. executeBindings snapshots the dirty bits, computes each visibility only when its
 * mask is hit, then applies them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public class PadhoMenuBinding extends ListStatusBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 and 6 hold the RecyclerViews, and slot 0 the root, giving the array size of 7.
    sViewsWithIds.put(R.id.padho_menu_recyclerview, 5);
    sViewsWithIds.put(R.id.padho_subject_recycler, 6);
  }

  // views
  private final NestedScrollView rootLayout;

  public PadhoMenuBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PadhoMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[3]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    this.rootLayout = (NestedScrollView) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 overlaps both the 0x5 and 0x6 masks, so a full refresh recomputes the empty and
        // refreshing visibilities together.
        mDirtyFlags = 0x4L;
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    // Both flags are read once before any mask test, so one pass works from a single pair of
    // values.
    boolean isEmpty = this.isEmpty;
    boolean isRefreshing = this.isRefreshing;
    int textVisibility = 0;
    int progressBarVisibility = 0;
    int subtitleVisibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {
            if(isEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
        }

        // Example: isEmpty true gives progressBar VISIBLE and both titleText and emptyText GONE;
        // false reverses all three.
        textVisibility = ((isEmpty) ? (View.GONE) : (View.VISIBLE));
        progressBarVisibility = ((isEmpty) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        if ((dirtyFlags & 0x6L) != 0) {
            if(isRefreshing) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // subtitleText follows isRefreshing alone: true gives VISIBLE, false gives GONE.
        subtitleVisibility = ((isRefreshing) ? (View.VISIBLE) : (View.GONE));
    }

    // Views are touched only for groups whose bits are set, leaving the others as the last pass
    // left them.
    if ((dirtyFlags & 0x5L) != 0) {
        this.progressBar.setVisibility(progressBarVisibility);
        this.titleText.setVisibility(textVisibility);
        this.emptyText.setVisibility(textVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.subtitleText.setVisibility(subtitleVisibility);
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
