/*
 * Exposes nine TextViews of the period_list_item layout and no bindable variables, so every value
 * is written to the fields directly. Its inflate overloads take a parent and an attach flag, the
 * shape used for list rows.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class PeriodListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView periodNumberText;

  @NonNull
  public final TextView subjectNameText;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView roomText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView dateText;

  /**
   * Every view parameter is a TextView, so the compiler cannot catch two swapped arguments; the
   * order here must match what the concrete subclass passes.
   */
  protected PeriodListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView periodNumberText, TextView subjectNameText, TextView teacherNameText,
      TextView startTimeText, TextView endTimeText, TextView roomText, TextView statusText,
      TextView noteText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.periodNumberText = periodNumberText;
    this.subjectNameText = subjectNameText;
    this.teacherNameText = teacherNameText;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.roomText = roomText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.dateText = dateText;
  }

  @NonNull
  public static PeriodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For rows in a RecyclerView, pass the parent with attachToParent false. The parent then
    // supplies layout params, and the adapter, not the inflater, adds the view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the three-argument overload supplies the default component itself.
   */
  @Deprecated
  @NonNull
  public static PeriodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (PeriodListItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.period_list_item, parent, attachToParent, component);
  }
}
