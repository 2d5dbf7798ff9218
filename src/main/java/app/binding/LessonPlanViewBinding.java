/*
 * Declares the view fields and four Boolean variables of the lesson plan view screen. How the
 * variables reach the views is left to a subclass through the abstract setters. The constructor
 * only stores what it is given, and two of those arguments are nested bindings for included
 * layouts rather than views. inflate builds the layout with the default binding component and
 * returns it unattached.
 */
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

public abstract class LessonPlanViewBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout; its own views are reached through it and are not
   * fields here.
   */
  public final IconRowBinding header;

  /**
   * A nested binding for a second included layout, of the same type whose setPlaying the
   * attendance binding calls.
   */
  public final LottieToggleBinding llDataLoadingLayout;

  public final TextView title;

  public final RecyclerView sessionList;

  public final RecyclerView primaryList;

  public final View view;

  public final Button markCompleteButton;

  public final Button startButton;

  public final RecyclerView secondaryList;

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

  public final TextView approvedText;

  public final TextView chapterText;

  public final TextView classworkText;

  public final TextView descriptionText;

  public final TextView endDateText;

  public final TextView homeworkText;

  public final TextView classSectionText;

  public final TextView startDateText;

  public final TextView subjectText;

  public final TextView teacherText;

  public final TextView planTitleText;

  /**
   * The four variables are Boolean objects, so each may be null until its setter is called.
   */
  protected Boolean expanded;

  protected Boolean active;

  protected Boolean checked;

  protected Boolean selected;

  /**
   * The arguments must come in exactly this order. Many neighbours share a type, such as the
   * numbered TextViews and the three RecyclerViews, so a swap still compiles but binds the wrong
   * view.
   */
  protected LessonPlanViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconRowBinding header, LottieToggleBinding llDataLoadingLayout, TextView title,
      RecyclerView sessionList, RecyclerView primaryList, View view, Button markCompleteButton,
      Button startButton, RecyclerView secondaryList, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14, View view2, View view3,
      View view4, TextView approvedText, TextView chapterText, TextView classworkText,
      TextView descriptionText, TextView endDateText, TextView homeworkText, TextView classSectionText,
      TextView startDateText, TextView subjectText, TextView teacherText, TextView planTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llDataLoadingLayout = llDataLoadingLayout;
    this.title = title;
    this.sessionList = sessionList;
    this.primaryList = primaryList;
    this.view = view;
    this.markCompleteButton = markCompleteButton;
    this.startButton = startButton;
    this.secondaryList = secondaryList;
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
    this.approvedText = approvedText;
    this.chapterText = chapterText;
    this.classworkText = classworkText;
    this.descriptionText = descriptionText;
    this.endDateText = endDateText;
    this.homeworkText = homeworkText;
    this.classSectionText = classSectionText;
    this.startDateText = startDateText;
    this.subjectText = subjectText;
    this.teacherText = teacherText;
    this.planTitleText = planTitleText;
  }

  /**
   * Each setter accepts null, and which views a variable drives is decided by the subclass that
   * implements it.
   */
  public abstract void setActive(@Nullable Boolean active);

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setExpanded(@Nullable Boolean expanded);

  /**
   * Uses the default component from DataBindingUtil, which is null when none has been set.
   */
  public static LessonPlanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonPlanViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the root has no parent layout params
    // until the caller attaches it; the cast holds for the binding class made for this layout.
    return (LessonPlanViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_lesson_plan_view, null, false, component);
  }
}
