/*
 * Abstract holder for the activity_reward_list_page layout: a title, an icon, a reward
 * RecyclerView and a text view for the empty state, each fixed in the constructor. Two nullable
 * Boolean variables, listEmpty and rewardVisible, are written only through abstract setters that a
 * concrete subclass implements. The one-argument inflate fills in the default binding component
 * and delegates to the deprecated overload, which inflates the layout without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class ActivityRewardListPageBinding extends ViewDataBinding {
  protected Boolean listEmpty;

  protected Boolean rewardVisible;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final TextView emptyText;

  protected ActivityRewardListPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, ImageView icon, RecyclerView rewardList,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.rewardList = rewardList;
    this.emptyText = emptyText;
  }

  public abstract void setRewardVisible(@Nullable Boolean rewardVisible);

  public abstract void setListEmpty(@Nullable Boolean listEmpty);

  @NonNull
  public static ActivityRewardListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_reward_list_page, null, false, component);
  }
}
