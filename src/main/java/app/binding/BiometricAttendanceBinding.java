/*
 * Holds the views of the biometric attendance screen for a concrete binding subclass and exposes
 * two nullable bound flags, enabled and checked. A caller gets an instance from inflate, which
 * inflates R.layout.activity_biometric_attendance with no parent. The caller then sets the flags
 * through the abstract setters that the concrete subclass implements. The toolbar and lottieToggle
 * fields are child bindings of included layouts, so their own views and variables are reached
 * through them rather than through this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class BiometricAttendanceBinding extends ViewDataBinding {

    @NonNull
    public final TextView monthYearText;
    @NonNull
    public final ConstraintLayout datePickerButton;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final Button geoFenceButton;
    /**
     * Child binding for an included layout; its views sit inside this layout's hierarchy but are
     * accessed through this object.
     */
    @NonNull
    public final IconRowBinding toolbar;
    /**
     * Boxed, so it is null until setEnabled is called, and any reader has to handle null as well
     * as true and false.
     */
    @Bindable
    protected Boolean enabled;
    /**
     * Child binding whose own playing flag must be set on it, not on this binding.
     */
    @NonNull
    public final LottieToggleBinding lottieToggle;
    @NonNull
    public final TextView textView3;
    @Bindable
    protected Boolean checked;
    @NonNull
    public final RecyclerView attendanceList;

    protected BiometricAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView monthYearText, ConstraintLayout datePickerButton, TextView textView2, Button geoFenceButton,
        IconRowBinding toolbar, LottieToggleBinding lottieToggle, TextView textView3,
        RecyclerView attendanceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthYearText = monthYearText;
        this.datePickerButton = datePickerButton;
        this.textView2 = textView2;
        this.geoFenceButton = geoFenceButton;
        this.toolbar = toolbar;
        this.lottieToggle = lottieToggle;
        this.textView3 = textView3;
        this.attendanceList = attendanceList;
    }

    /**
     * Both setters accept null; storing and applying the value is left to the concrete subclass.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setChecked(@Nullable Boolean checked);

    /**
     * Inflates this binding's layout with the default binding component.
     * @param inflater The LayoutInflater to use.
     * @return The newly created binding.
     */
    @NonNull
    public static BiometricAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with whatever default component DataBindingUtil currently holds, which is null
        // if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this binding's layout with the given binding component.
     * @param inflater The LayoutInflater to use.
     * @param component The binding component to use.
     * @return The newly created binding.
     */
    @Deprecated
    @NonNull
    public static BiometricAttendanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root has no parent and the
        // caller must attach it, for example as an activity's content view.
        return ViewDataBinding.<BiometricAttendanceBinding>inflateInternal(inflater, R.layout.activity_biometric_attendance, null, false, component);
    }
}
