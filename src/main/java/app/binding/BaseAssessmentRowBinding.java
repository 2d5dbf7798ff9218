/*
 * Holds final references to the views of the assesment_main_row layout: four text views, a
 * constraint container and an image. It also inflates that layout through the data binding
 * library, and both inflate overloads end in inflateInternal with that one layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class BaseAssessmentRowBinding extends ViewDataBinding {
  public final TextView actionButton;

  public final TextView detailText;

  public final TextView nameText;

  public final TextView numberText;

  public final ConstraintLayout container;

  public final ImageView mathSubject;

  /**
   * Each view reference is set once here and is final, and _localFieldCount is passed to
   * ViewDataBinding as is.
   */
  protected BaseAssessmentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
    TextView actionButton, TextView detailText, TextView nameText, TextView numberText,
    ConstraintLayout container, ImageView mathSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.container = container;
    this.mathSubject = mathSubject;
  }

  public static BaseAssessmentRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so it behaves like the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static BaseAssessmentRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // parameters. The cast assumes the layout resolves to a subclass of this type.
    return (BaseAssessmentRowBinding)inflateInternal(inflater, R.layout.assesment_main_row, root, attachToRoot, bindingComponent);
  }
}
