package app.binding;

import android.view.LayoutInflater;
import android.view.View;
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
 * Base binding for the lesson plan list screen; noData and loading are bound values the concrete
 * class applies to the views.
 */
public abstract class LessonPlanListBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    @Bindable
    protected boolean noData;
    /**
     * Binding of an included layout, not a plain view; its views are reached through it.
     */
    @NonNull
    public final IconRowBinding toolbar;
    @NonNull
    public final TextView standardSectionSelector;
    @NonNull
    public final TextView subjectSelector;
    @NonNull
    public final TextView teacherSelector;
    @NonNull
    public final TextView createLessonPlanButton;
    @Bindable
    protected boolean loading;
    @NonNull
    public final ConstraintLayout teacherFilterLayout;
    @NonNull
    public final RecyclerView lessonPlanRecycler;
    @NonNull
    public final TextView refreshButton;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;

    protected LessonPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView, IconRowBinding toolbar, TextView standardSectionSelector, TextView subjectSelector,
        TextView teacherSelector, TextView createLessonPlanButton, ConstraintLayout teacherFilterLayout,
        RecyclerView lessonPlanRecycler, TextView refreshButton, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.toolbar = toolbar;
        this.standardSectionSelector = standardSectionSelector;
        this.subjectSelector = subjectSelector;
        this.teacherSelector = teacherSelector;
        this.createLessonPlanButton = createLessonPlanButton;
        this.teacherFilterLayout = teacherFilterLayout;
        this.lessonPlanRecycler = lessonPlanRecycler;
        this.refreshButton = refreshButton;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    /**
     * Concrete classes store the value and schedule a rebind, so views update on the next frame,
     * not at once.
     */
    public abstract void setNoData(boolean noData);

    public abstract void setLoad(boolean loading);

    public boolean getNoData() {
        return noData;
    }

    public boolean getLoad() {
        return loading;
    }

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
