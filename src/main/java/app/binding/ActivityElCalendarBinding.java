/*
 * Abstract holder for the views of the activity_el_calendar layout. It keeps final references to
 * an event list, included calendar and header bindings, an add button, a filter row with two
 * buttons and an included loader binding, plus two nullable Boolean variables that subclasses
 * store through the abstract setters. Callers get an instance through inflate, which passes the
 * layout resource to inflateInternal with no parent and no attachment, so the caller must attach
 * the returned root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.laxmi.school.R;

public abstract class ActivityElCalendarBinding extends ViewDataBinding {
  /**
   * Written through setFilterEnabled and may be null; ElCalendarBinding unboxes a null value to
   * false when it rebinds.
   */
  protected Boolean filterEnabled;

  protected Boolean showEvents;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CalendarBinding calendar;

  @NonNull
  public final IconRowBinding header;

  @NonNull
  public final FloatingActionButton addTopicFab;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LottieToggleBinding loaderBinding;

  @NonNull
  public final Button selectClassFilter;

  @NonNull
  public final Button selectSectionFilter;

  protected ActivityElCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CalendarBinding calendar, IconRowBinding header,
      FloatingActionButton addTopicFab, LinearLayout filterLayout,
      LottieToggleBinding loaderBinding, Button selectClassFilter, Button selectSectionFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.calendar = calendar;
    this.header = header;
    this.addTopicFab = addTopicFab;
    this.filterLayout = filterLayout;
    this.loaderBinding = loaderBinding;
    this.selectClassFilter = selectClassFilter;
    this.selectSectionFilter = selectSectionFilter;
  }

  /**
   * Implementations store the value and schedule a rebind; in ElCalendarBinding this flag drives
   * the visibility of a text label.
   */
  public abstract void setShowEvents(@Nullable Boolean showEvents);

  public abstract void setFilterEnabled(@Nullable Boolean filterEnabled);

  @NonNull
  public static ActivityElCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component from DataBindingUtil and delegates to the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, no parent layout params are applied and the returned
    // root is detached.
    return inflateInternal(inflater, R.layout.activity_el_calendar, null, false, component);
  }
}
