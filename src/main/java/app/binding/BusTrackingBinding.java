/*
 * Exposes the bus route search screen's views (an included header binding, the route list and the
 * search box) plus two boolean variables for empty and loading state. Callers get an instance
 * through inflate, which builds the activity_elschool_bus_tracking layout detached from any
 * parent, then drive the UI through setIsEmpty and setIsLoading.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class BusTrackingBinding extends ViewDataBinding {

  @NonNull
  public final IconRowBinding toolbar;

  @NonNull
  public final RecyclerView routesRecyclerView;

  @NonNull
  public final EditText searchEditText;

  protected Boolean mIsEmpty;

  protected Boolean mIsLoading;

  protected BusTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconRowBinding toolbar, RecyclerView routesRecyclerView, EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.routesRecyclerView = routesRecyclerView;
    this.searchEditText = searchEditText;
  }

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  /**
   * Delegates to the component overload with the process-wide default DataBindingComponent.
   */
  @NonNull
  public static BusTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree that the caller must
    // attach itself, for example as an activity's content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_elschool_bus_tracking, null, false, component);
  }
}
