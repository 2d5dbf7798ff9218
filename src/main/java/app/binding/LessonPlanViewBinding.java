package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

/**
 * Base binding for the lesson plan screen. Concrete subclasses implement the four setters and the
 * view mapping.
 */
public abstract class LessonPlanViewBinding extends ViewDataBinding {
  public final IconRowBinding commonHeader;

  public final LottieToggleBinding llDataLoadingLayout;

  public final TextView textView;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerView2;

  public final View view;

  public final Button button;

  public final Button button2;

  public final RecyclerView recyclerView3;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

  public final View view2;

  public final View view3;

  public final View view4;

  public final TextView textView15;

  public final TextView textView16;

  public final TextView textView17;

  public final TextView textView18;

  public final TextView textView19;

  public final TextView textView20;

  public final TextView textView21;

  public final TextView textView22;

  public final TextView textView23;

  public final TextView textView24;

  public final TextView textView25;

  /**
   * These four nullable Booleans are bound variables. A subclass's setter writes them and
   * schedules a rebind.
   */
  protected Boolean active;

  protected Boolean checked;

  protected Boolean selected;

  protected Boolean expanded;

  /**
   * The parameter order must match exactly what the implementing subclass passes. Many parameters
   * share a type, so a swapped argument would still compile and bind to the wrong view.
   */
  protected LessonPlanViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconRowBinding commonHeader, LottieToggleBinding llDataLoadingLayout, TextView textView,
      RecyclerView recyclerView, RecyclerView recyclerView2, View view, Button button,
      Button button2, RecyclerView recyclerView3, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14, View view2, View view3,
      View view4, TextView textView15, TextView textView16, TextView textView17,
      TextView textView18, TextView textView19, TextView textView20, TextView textView21,
      TextView textView22, TextView textView23, TextView textView24, TextView textView25) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeader = commonHeader;
    this.llDataLoadingLayout = llDataLoadingLayout;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.view = view;
    this.button = button;
    this.button2 = button2;
    this.recyclerView3 = recyclerView3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
  }

  public abstract void setActive(@Nullable Boolean active);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setExpanded(@Nullable Boolean expanded);

  /**
   * Inflates with the global default component. The view is not attached to any parent.
   */
  public static LessonPlanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonPlanViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means layout params from a parent are not applied. The
    // caller must add the root itself.
    return (LessonPlanViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lesson_plan_view, null, false, component);
  }
}
