/*
 * Gives code direct typed access to the views of the lesson_plan_details_page layout: text and
 * image views, several RelativeLayout and LinearLayout panels, three RecyclerViews, a ScrollView
 * and two Buttons. It declares no bindable variables, so the screen that inflates it must make
 * every content or visibility change through these fields. Instances come from inflate, which
 * inflates the layout and returns the binding cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class LessonPlanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerPanel;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView topicText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView noteText;

  /**
   * attachmentList, listOne and listTwo are RecyclerViews, so each shows no rows until an adapter
   * is set on it.
   */
  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final TextView homeworkText;

  @NonNull
  public final TextView objectiveText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView sectionOneText;

  @NonNull
  public final TextView recommendedClassWorkText;

  @NonNull
  public final TextView sectionThreeText;

  @NonNull
  public final RelativeLayout panelOne;

  @NonNull
  public final RelativeLayout panelTwo;

  @NonNull
  public final RelativeLayout panelThree;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final TextView labelOneText;

  @NonNull
  public final TextView labelTwoText;

  @NonNull
  public final RelativeLayout panelFour;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final RelativeLayout panelFive;

  @NonNull
  public final RelativeLayout panelSix;

  /**
   * Stores each parameter in the field of the same name. Many parameters share a type with a
   * neighbour, such as the long runs of TextView and RelativeLayout, so a caller that swaps two of
   * them still compiles and binds the wrong view. The order here must match the order in which the
   * concrete subclass passes them.
   */
  protected LessonPlanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout headerPanel, TextView subjectText, TextView dateText,
      TextView topicText, ImageView iconOne, TextView timeText, RelativeLayout rowOne,
      RelativeLayout rowTwo, ImageView iconTwo, TextView detailText, ImageView iconThree,
      TextView noteText, RecyclerView attachmentList, TextView homeworkText, TextView objectiveText,
      ScrollView scrollContainer, Button primaryButton, Button secondaryButton,
      TextView sectionOneText, TextView recommendedClassWorkText, TextView sectionThreeText,
      RelativeLayout panelOne, RelativeLayout panelTwo, RelativeLayout panelThree,
      LinearLayout linearOne, LinearLayout linearTwo, TextView labelOneText, TextView labelTwoText,
      RelativeLayout panelFour, RecyclerView listOne, RecyclerView listTwo, TextView textOne,
      TextView textTwo, TextView textThree, ImageView imageThree, RelativeLayout panelFive,
      RelativeLayout panelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerPanel = headerPanel;
    this.subjectText = subjectText;
    this.dateText = dateText;
    this.topicText = topicText;
    this.iconOne = iconOne;
    this.timeText = timeText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.iconTwo = iconTwo;
    this.detailText = detailText;
    this.iconThree = iconThree;
    this.noteText = noteText;
    this.attachmentList = attachmentList;
    this.homeworkText = homeworkText;
    this.objectiveText = objectiveText;
    this.scrollContainer = scrollContainer;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.sectionOneText = sectionOneText;
    this.recommendedClassWorkText = recommendedClassWorkText;
    this.sectionThreeText = sectionThreeText;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.panelFour = panelFour;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.imageThree = imageThree;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
  }

  @NonNull
  public static LessonPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, which is whatever was last set through
    // DataBindingUtil.setDefaultComponent and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the one-argument overload covers the normal case by passing the default
   * component itself.
   */
  @Deprecated
  @NonNull
  public static LessonPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root is returned detached, so the caller must
    // attach it, for example through setContentView.
    return (LessonPlanDetailsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.lesson_plan_details_page, null, false, component);
  }
}
