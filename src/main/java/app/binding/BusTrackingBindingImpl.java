/*
 * Binds the bus tracking layout by mapping views and two included layouts out of the inflated tree
 * and recording which variables changed as bits in mDirtyFlags. Setters mark a bit and request a
 * rebind. executeBindings later snapshots and clears the bits, sets the empty-text visibility and
 * the loader's playing state, then runs the included bindings. Bit 0x2 tracks isEmpty, 0x4 tracks
 * isLoading and 0x8 marks a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class BusTrackingBindingImpl extends BusTrackingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots in the bindings array; the root in slot 0 includes common_header into slot 2 and
    // loader_layout into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[]{"common_header","loader_layout"}, new int[]{2,3}, new int[]{R.layout.common_header,R.layout.loader_layout});
    // Views with ids but no expressions still get slots (4 for the search field, 5 for the route
    // list) so the constructor can expose them as fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.transport_list_search_et, 4);
    sViewsWithIds.put(R.id.routeList_rv, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @Nullable
  private final LottieToggleBinding mboundView21;

  /**
   * Starts with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public BusTrackingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BusTrackingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts pick slots by index, so these indexes must match the slot numbers set up in the
    // static block.
    super(bindingComponent, root, 1
        , (app.binding.IconRowBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.EditText) bindings[4]
        );
    // Registers the included header as a child of this binding; the loader include is registered
    // the same way below.
    setContainedBinding(this.toolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tag left on the view from inflation once the view has been mapped.
    this.mboundView0.setTag(null);
    this.mboundView21 = (app.binding.LottieToggleBinding) bindings[3];
    setContainedBinding(this.mboundView21);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first full bind: with both variables still null, safeUnbox yields false, so the
    // text starts GONE and the loader not playing.
    invalidateAll();
  }

  @Override
  public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
    this.mIsEmpty = IsEmpty;
    // The lock guards mDirtyFlags against executeBindings reading and clearing it at the same
    // time.
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
    this.mIsLoading = IsLoading;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter that runs after this point sets a fresh bit
    // for the next pass instead of losing it.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isEmptyObj = mIsEmpty;
    java.lang.Boolean isLoadingObj = mIsLoading;
    int isEmptyJavaLangBooleanFalseViewGONEViewVISIBLE = 0;
    boolean isLoadingBoolean = false;
    boolean isEmptyBoolean = false;

        // 0xa is isEmpty (0x2) or a full invalidation (0x8). For example, setIsEmpty(true) alone
        // leaves 0x2, so this branch runs and the text becomes VISIBLE; 0x2 & 0xc is 0, so the
        // loader is left as it is.
        if ((dirtyFlags & 0xaL) != 0) {
                    isEmptyBoolean = ViewDataBinding.safeUnbox(isEmptyObj);
            if((dirtyFlags & 0xaL) != 0) {
                if(isEmptyBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // the text view is shown only while the list is empty
            isEmptyJavaLangBooleanFalseViewGONEViewVISIBLE = ((isEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is isLoading (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                    isLoadingBoolean = ViewDataBinding.safeUnbox(isLoadingObj);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView21.setPlaying(isLoadingBoolean);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setVisibility(isEmptyJavaLangBooleanFalseViewGONEViewVISIBLE);
        }
        // Included bindings apply their own pending work after this binding's values are pushed.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(mboundView21);
  }

  /**
   * Reports pending work if this binding or either included binding has changes not yet applied.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (mboundView21.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x8 alone satisfies both variable branches in
      // executeBindings.
      mDirtyFlags = 0x8L;
    }
    toolbar.invalidateAll();
    mboundView21.invalidateAll();
    requestRebind();
  }

  /**
   * Routes id 21 to setIsEmpty and id 36 to setIsLoading, the same ids the setters pass to
   * notifyPropertyChanged. It returns false for any other id, and the cast throws if the value is
   * neither a Boolean nor null.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (21 == variableId) {
      setIsEmpty((java.lang.Boolean) variable);
    }
    else if (36 == variableId) {
      setIsLoading((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No observable fields are tracked, so a field change never triggers a rebind here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
