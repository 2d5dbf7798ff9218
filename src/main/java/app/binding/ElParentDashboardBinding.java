/*
 * Gives direct typed access to the views of the el_parent_dashboard layout: two nested bindings
 * (headerInclude and loaderInclude), image and text views, a CircleIndicator2 and a RecyclerView.
 * It also holds two primitive flags, which a concrete subclass turns into view state. Callers
 * create it with inflate and then drive the flags through setIsLoading and setIsParent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator2;

import org.laxmi.school.R;

public abstract class ElParentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ThreeTextBinding headerInclude;

  @NonNull
  public final ImageView avatarOne;

  @NonNull
  public final ImageView avatarTwo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final CircleIndicator2 pageIndicator;

  @NonNull
  public final LottieToggleBinding loaderInclude;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RecyclerView list;

  /**
   * Both flags are primitive, so they start false, can never be null, and need no unboxing.
   */
  protected boolean isLoading;

  protected boolean isParent;

  /**
   * Each parameter is stored in the field of the same name. Several parameters share a type, such
   * as the ImageView and TextView pairs, so a swapped argument would still compile and bind the
   * wrong view.
   */
  protected ElParentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ThreeTextBinding headerInclude, ImageView avatarOne, ImageView avatarTwo,
      FrameLayout container, ImageView imageOne, ImageView imageTwo, TextView textOne,
      TextView textTwo, CircleIndicator2 pageIndicator, LottieToggleBinding loaderInclude,
      CircleImageView avatar, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.headerInclude = headerInclude;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.container = container;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.pageIndicator = pageIndicator;
    this.loaderInclude = loaderInclude;
    this.avatar = avatar;
    this.list = list;
  }

  public abstract void setIsLoading(boolean isLoading);

  public abstract void setIsParent(boolean isParent);

  @NonNull
  public static ElParentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ElParentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root comes back unattached and the
    // caller must place it, for example through setContentView.
    return (ElParentDashboardBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.el_parent_dashboard, null, false, component);
  }
}
