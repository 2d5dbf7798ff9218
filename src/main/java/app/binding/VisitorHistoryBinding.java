/*
 * Holds the views of the visitor history screen: an included calendar header binding, the current
 * visitor's image, name and layout, a history label and the history list. It also declares an
 * expanded variable whose setter a subclass implements. inflate builds the screen unattached with
 * the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class VisitorHistoryBinding extends ViewDataBinding {
  /**
   * A nested binding for the included header layout, not a plain view; its views are reached
   * through it.
   */
  public final CalendarBinding commonHeader;

  public final ImageView currentVisitorImage;

  public final TextView currentVisitorName;

  public final TextView historyText;

  public final LinearLayout llCurrentVisitorLayout;

  public final RecyclerView rvVisitorHistory;

  /**
   * A Boolean object, so it may be null; it is changed through setExpanded.
   */
  protected Boolean expanded;

  protected VisitorHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarBinding commonHeader, ImageView currentVisitorImage,
      TextView currentVisitorName, TextView historyText, LinearLayout llCurrentVisitorLayout,
      RecyclerView rvVisitorHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeader = commonHeader;
    this.currentVisitorImage = currentVisitorImage;
    this.currentVisitorName = currentVisitorName;
    this.historyText = historyText;
    this.llCurrentVisitorLayout = llCurrentVisitorLayout;
    this.rvVisitorHistory = rvVisitorHistory;
  }

  /**
   * Accepts null, and the subclass decides which views react to it.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  public static VisitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisitorHistoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the caller must attach the root; the cast
    // holds for the binding class made for this layout.
    return (VisitorHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_visitor_history, null, false, component);
  }
}
