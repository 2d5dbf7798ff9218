package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a card row split by two guidelines, with paired value, label and icon views.
 */
public abstract class StudentCardBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueOneText;

  @NonNull
  public final TextView valueTwoText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView labelOneText;

  @NonNull
  public final TextView labelTwoText;

  /**
   * Primitive flags, false until their setters run.
   */
  protected boolean selected;

  protected boolean highlighted;

  /**
   * Argument order must match the order in which the subclass passes its mapped views.
   */
  protected StudentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline startGuide, Guideline endGuide, TextView titleText,
      TextView subtitleText, TextView valueOneText, TextView valueTwoText, ImageView iconOne,
      ImageView iconTwo, TextView labelOneText, TextView labelTwoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
  }

  /**
   * Implemented by the subclass, which schedules a rebind.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setHighlighted(boolean highlighted);
}
