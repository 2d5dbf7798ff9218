package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

/**
 * Base binding for the lesson plan list screen; loading and empty are bound values the concrete
 * class applies to the views.
 */
public abstract class LessonPlanListBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @Bindable
    protected boolean loading;
    /**
     * Binding of an included layout, not a plain view; its views are reached through it.
     */
    @NonNull
    public final IconRowBinding iconRow;
    @NonNull
    public final EditText editText1;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final EditText editText3;
    @NonNull
    public final TextView textView2;
    @Bindable
    protected boolean empty;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;

    protected LessonPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView, IconRowBinding iconRow, EditText editText1, EditText editText2,
        EditText editText3, TextView textView2, ConstraintLayout constraintLayout,
        RecyclerView recyclerView, TextView textView3, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.iconRow = iconRow;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.textView2 = textView2;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    /**
     * Concrete classes store the value and schedule a rebind, so views update on the next frame,
     * not at once.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setEmpty(boolean empty);

    /**
     * Inflates this binding's layout with the default binding component.
     * @param inflater The LayoutInflater to use.
     * @return The newly created binding.
     */
    @NonNull
    public static LessonPlanListBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static LessonPlanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        Object component) {
        // Inflated with no parent and not attached, so the caller must set the root view as the
        // content itself.
        return ViewDataBinding.<LessonPlanListBinding>inflateInternal(inflater, R.layout.activity_lesson_plan_list, null, false, component);
    }
}
