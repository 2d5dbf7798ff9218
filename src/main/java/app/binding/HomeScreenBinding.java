/*
 * Abstract holder for a home screen layout with a bottom navigation bar, a header image, two
 * RecyclerViews, a progress bar, an empty-state group with an icon and text, and two divider
 * views. It declares no variables and no inflate helper, so it only carries typed, non-null view
 * references that a subclass passes to the constructor once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView emptyText;

  /**
   * Plain View references, so only base View operations such as visibility apply without a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * The argument order must match the subclass's call. Two RecyclerViews and two plain Views share
   * types, so a swapped pair would still compile but bind the wrong views.
   */
  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, ImageView headerImage, RecyclerView contentList,
      ImageView emptyIcon, ProgressBar loadingBar, LinearLayout emptyLayout,
      RecyclerView secondList, TextView emptyText, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.headerImage = headerImage;
    this.contentList = contentList;
    this.emptyIcon = emptyIcon;
    this.loadingBar = loadingBar;
    this.emptyLayout = emptyLayout;
    this.secondList = secondList;
    this.emptyText = emptyText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
