/*
 * Holds the views of one syllabus session row, which are status images, session name, class
 * outcome, page range and two layouts, plus an expanded variable whose setter a subclass
 * implements. The inflate methods build the row under a given parent.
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

public abstract class SyllabusSessionRowBinding extends ViewDataBinding {
  public final RelativeLayout lessonDetails;

  public final TextView classOutcome;

  public final TextView pageRange;

  public final ImageView imSessionStatus;

  public final ImageView statusIcon;

  public final TextView sessionName;

  public final RelativeLayout statusView;

  /**
   * A Boolean object, so it may be null; it is changed through setExpanded.
   */
  protected Boolean expanded;

  /**
   * The order starts with imSessionStatus and places lessonDetails fourth, which is not the field
   * order, so a subclass must follow this parameter list.
   */
  protected SyllabusSessionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imSessionStatus, TextView classOutcome, TextView pageRange, RelativeLayout lessonDetails,
      TextView sessionName, ImageView statusIcon, RelativeLayout statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imSessionStatus = imSessionStatus;
    this.classOutcome = classOutcome;
    this.pageRange = pageRange;
    this.lessonDetails = lessonDetails;
    this.sessionName = sessionName;
    this.statusIcon = statusIcon;
    this.statusView = statusView;
  }

  /**
   * Accepts null, and the subclass decides which views follow the value.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  public static SyllabusSessionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyllabusSessionRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For recycler rows pass the parent with attachToRoot false, so layout params are taken from
    // the parent but the list itself adds the view.
    return (SyllabusSessionRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.syllabus_session_row_layout, root, attachToRoot, component);
  }
}
