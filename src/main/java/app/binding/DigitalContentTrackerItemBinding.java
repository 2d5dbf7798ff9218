/*
 * Abstract holder for one digital_content_tracker_item row: an outer layout, a work title, an
 * answer-key icon, a plain status view, a progress layout and a selection icon. It keeps no
 * variables and only hands typed view references to whoever inflates it. Both inflate overloads
 * end in inflateInternal with the caller's parent and attach flag, and the shorter one supplies
 * the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class DigitalContentTrackerItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView workTitle;

  @NonNull
  public final ImageView answerKey;

  /**
   * Typed as a plain View, so only base View operations such as background or visibility are
   * available without a cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ImageView selectIcon;

  protected DigitalContentTrackerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemLayout, TextView workTitle,
      ImageView answerKey, View statusView, RelativeLayout progressLayout, ImageView selectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.workTitle = workTitle;
    this.answerKey = answerKey;
    this.statusView = statusView;
    this.progressLayout = progressLayout;
    this.selectIcon = selectIcon;
  }

  @NonNull
  public static DigitalContentTrackerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalContentTrackerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout params and the row is returned unattached.
    return inflateInternal(inflater, R.layout.digital_content_tracker_item, root, attachToRoot, component);
  }
}
