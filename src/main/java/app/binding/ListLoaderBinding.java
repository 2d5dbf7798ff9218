/*
 * Pairs a RecyclerView with the binding of an included Lottie loader layout and carries one
 * refresh flag. The flag is written only through setIsRefresh, which subclasses implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLoaderBinding extends ViewDataBinding {
  public final LottieAnimationBinding lottieLoaderLayout;

  public final RecyclerView recyclerViewAdmin;

  /**
   * A primitive, so it reads false until setIsRefresh is first called.
   */
  protected boolean mIsRefresh;

  protected ListLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationBinding lottieLoaderLayout, RecyclerView recyclerViewAdmin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieLoaderLayout = lottieLoaderLayout;
    this.recyclerViewAdmin = recyclerViewAdmin;
  }

  public abstract void setIsRefresh(boolean isRefresh);
}
