/*
 * Holds typed references to the views of the activity_bell_notification_page layout, including a
 * nested header binding, a nested loader binding and a RecyclerView. It also declares two nullable
 * flags, which a concrete subclass turns into view state. Callers get an instance from inflate and
 * then push state through setLoading and setEmpty.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class BellNotificationBinding extends ViewDataBinding {
  @NonNull
  public final IconRowBinding commonHeader;

  @NonNull
  public final LottieAnimationBinding loaderInclude;

  @NonNull
  public final RecyclerView list;

  /**
   * Both flags are boxed Boolean, so null is a possible value distinct from false, and the
   * abstract setters accept null.
   */
  protected Boolean loadingFlag;

  protected Boolean emptyFlag;

  protected BellNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconRowBinding commonHeader, LottieAnimationBinding loaderInclude, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeader = commonHeader;
    this.loaderInclude = loaderInclude;
    this.list = list;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  @NonNull
  public static BellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root comes back unattached and the caller must
    // add it, for example through setContentView.
    return (BellNotificationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_bell_notification_page, null, false, component);
  }
}
