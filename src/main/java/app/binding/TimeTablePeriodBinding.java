/*
 * Abstract data-binding holder for one timetable period row: a ConstraintLayout with a Guideline
 * and four TextViews for name, class, subject and time. It has no bindable variables. Its inflate
 * methods take a parent ViewGroup and an attach flag, so a row can be inflated straight into a
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class TimeTablePeriodBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout periodLayout;
    /**
     * A Guideline only positions other views inside the ConstraintLayout and is not drawn.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView classText;
    @NonNull
    public final TextView subjectText;
    @NonNull
    public final TextView timeText;

    protected TimeTablePeriodBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout periodLayout, Guideline guideline, TextView nameText, TextView classText, TextView subjectText, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.periodLayout = periodLayout;
        this.guideline = guideline;
        this.nameText = nameText;
        this.classText = classText;
        this.subjectText = subjectText;
        this.timeText = timeText;
    }

    public static TimeTablePeriodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimeTablePeriodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root supplies the row's layout params even when attachToRoot is false. With true, the
        // row is also added to root.
        return (TimeTablePeriodBinding)ViewDataBinding.<TimeTablePeriodBinding>inflateInternal(inflater, R.layout.time_table_period_layout, root, attachToRoot, bindingComponent);
    }
}
