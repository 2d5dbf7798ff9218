/*
 * Exposes the timetable fragment's included calendar header binding, the timetable list, and an
 * empty-state text with a button. It also has boxed loading and empty flags, set through abstract
 * setters. inflate builds fragment_time_table with no parent, so the caller returns or attaches
 * the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class TimeTableBinding extends ViewDataBinding {

  @NonNull
  public final CalendarBinding calendarHeader;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView timeTableList;

  protected Boolean mIsLoading;

  protected Boolean mIsEmpty;

  protected TimeTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarBinding calendarHeader, Button emptyButton, TextView emptyTv,
      RecyclerView timeTableList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarHeader = calendarHeader;
    this.emptyButton = emptyButton;
    this.emptyTv = emptyTv;
    this.timeTableList = timeTableList;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  @NonNull
  public static TimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent-derived layout
    // params until it is added to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time_table, null, false, component);
  }
}
