/*
 * Binds an expandable list row made of an included info row, an included animation and a nested
 * RecyclerView, with checked and expanded flags set through abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToggleListBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationBinding itemAnimation;

  @NonNull
  public final RecyclerItemBinding itemInfo;

  @NonNull
  public final RecyclerView itemList;

  protected boolean mIsChecked;

  protected boolean mIsExpanded;

  protected ToggleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationBinding itemAnimation, RecyclerItemBinding itemInfo, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAnimation = itemAnimation;
    this.itemInfo = itemInfo;
    this.itemList = itemList;
  }

  public abstract void setIsChecked(boolean isChecked);

  public abstract void setIsExpanded(boolean isExpanded);

  /**
   * Returns the field directly, so it reflects whatever the subclass last stored in mIsExpanded,
   * or false before any store.
   */
  public boolean getIsExpanded() {
    return mIsExpanded;
  }
}
