/*
 * Locates the views of a calendar layout, which are a heading, previous and next images, a
 * MaterialCalendarView and two divider views, and hands them to the base class. No variables are
 * bound, so a binding pass only clears the dirty flag and writes nothing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.laxmi.school.R;

public class CalendarBinding2 extends CalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 as all-dirty until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public CalendarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root ConstraintLayout and slots 1 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CalendarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (View) bindings[6], (MaterialCalendarView) bindings[5], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view35, 1);
        sViewsWithIds.put(R.id.calendar_heading, 2);
        sViewsWithIds.put(R.id.calendar_previous, 3);
        sViewsWithIds.put(R.id.calendar_next, 4);
        sViewsWithIds.put(R.id.studentCalendar, 5);
        sViewsWithIds.put(R.id.el_calendar_divider, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a pass only clears the flags.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This single bit only keeps hasPendingBindings true until the next pass clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing anything, so the result does not tell a caller
        // whether the variable is used.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never reports a change.
        return false;
    }
}
