/*
 * Declares the view handles for the bus attendance screen layout and builds them by inflating that
 * layout through the data binding library; a subclass supplies setOpen and the binding logic
 * behind it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class BusAttendanceBinding extends ViewDataBinding {
  protected boolean isOpen;

  public final TextView attendanceCountText;

  public final RecyclerView studentRecycler;

  public final IconRowBinding includeBar;

  public final Button submitButton;

  /**
   * Each view handed in is stored unchanged in its public final field, so the fields stay fixed
   * for the binding's lifetime.
   */
  protected BusAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attendanceCountText, RecyclerView studentRecycler, IconRowBinding includeBar,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceCountText = attendanceCountText;
    this.studentRecycler = studentRecycler;
    this.includeBar = includeBar;
    this.submitButton = submitButton;
  }

  public abstract void setOpen(boolean isOpen);

  public static BusAttendanceBinding inflate(LayoutInflater inflater) {
    // Falls back to the process-wide default binding component before delegating to the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusAttendanceBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bus_attendance, null, false, component);
  }
}
