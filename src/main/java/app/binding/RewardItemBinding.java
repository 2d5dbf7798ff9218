/*
 * Abstract holder for one reward_item_layout row inside a card: title, points and date texts plus
 * an icon and a badge image. A nullable highlighted flag is written through the abstract
 * setHighlighted. The inflate pair takes a parent and an attach flag, and the short form supplies
 * the default binding component before calling inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class RewardItemBinding extends ViewDataBinding {
  /**
   * Null is allowed, and only a subclass decides what this flag changes in the row.
   */
  protected Boolean highlighted;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final TextView rewardPoints;

  @NonNull
  public final CardView rewardCard;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView rewardDate;

  @NonNull
  public final ImageView rewardBadge;

  protected RewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rewardTitle, TextView rewardPoints, CardView rewardCard, ImageView rewardIcon,
      TextView rewardDate, ImageView rewardBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardTitle = rewardTitle;
    this.rewardPoints = rewardPoints;
    this.rewardCard = rewardCard;
    this.rewardIcon = rewardIcon;
    this.rewardDate = rewardDate;
    this.rewardBadge = rewardBadge;
  }

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout params and the row is returned
    // unattached.
    return inflateInternal(inflater, R.layout.reward_item_layout, root, attachToRoot, component);
  }
}
