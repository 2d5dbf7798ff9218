/*
 * Keeps references to the views of a calendar layout, including a MaterialCalendarView, for a
 * concrete binding subclass to supply. It declares no bound variables and no inflate helpers, so
 * instances come only from subclasses, and each field is a view reference set once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class CalendarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final View view1;
    /**
     * The month grid widget; callers configure it directly because nothing here binds values to
     * it.
     */
    @NonNull
    public final MaterialCalendarView calendarView;
    @NonNull
    public final View view2;

    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView textView, ImageView imageView1, ImageView imageView2, View view1,
        MaterialCalendarView calendarView, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.view1 = view1;
        this.calendarView = calendarView;
        this.view2 = view2;
    }
}
