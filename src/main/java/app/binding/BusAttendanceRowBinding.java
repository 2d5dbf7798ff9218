/*
 * Abstract holder for one bus_attendance_row layout: two radio options inside a radio group, a
 * status icon and day and date labels, all fixed in the constructor. It has no bindable variables.
 * Unlike the activity bindings above, inflate takes a parent and an attachToRoot flag, so a caller
 * can inflate against a parent to get its layout params without attaching the row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class BusAttendanceRowBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton optionA;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final RadioGroup attendanceGroup;

  @NonNull
  public final RadioButton optionB;

  protected BusAttendanceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton optionA, ImageView statusIcon, TextView dayLabel, TextView dateLabel,
      RadioGroup attendanceGroup, RadioButton optionB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionA = optionA;
    this.statusIcon = statusIcon;
    this.dayLabel = dayLabel;
    this.dateLabel = dateLabel;
    this.attendanceGroup = attendanceGroup;
    this.optionB = optionB;
  }

  @NonNull
  public static BusAttendanceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. Pass attachToRoot false when the parent, such as a
    // RecyclerView, adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BusAttendanceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect and no parent layout params are applied.
    return inflateInternal(inflater, R.layout.bus_attendance_row, root, attachToRoot, component);
  }
}
