/*
 * Holds typed references to the views of a teacher observation list item: ten text labels plus
 * divider and footer views. It also carries expanded and selected flags. The three-argument
 * inflate supplies the default binding component and delegates to the deprecated overload. That
 * overload inflates R.layout.teacher_observation_list_item into the given parent and casts the
 * result. A subclass fills the final fields through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class TeacherObservationItemBinding extends ViewDataBinding {
  public final TextView commentText;

  public final TextView dateText;

  public final View dividerView;

  public final View footerView;

  public final TextView gradeText;

  public final TextView remarkText;

  public final TextView scoreText;

  public final TextView statusText;

  public final TextView subjectText;

  public final TextView teacherText;

  public final TextView timeText;

  public final TextView titleText;

  /**
   * Primitive flags that read false by default; this class declares no setter for mExpanded or
   * mSelected, so only subclasses change them.
   */
  protected boolean mExpanded;

  protected boolean mSelected;

  /**
   * Ten TextViews arrive in an order that differs from the field declarations. A subclass passing
   * them by position must follow this parameter list, or labels such as scoreText and gradeText
   * end up bound to the wrong views without any compile error.
   */
  protected TeacherObservationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentText, TextView dateText, TextView remarkText,
      TextView scoreText, TextView gradeText, TextView subjectText, TextView timeText,
      TextView statusText, TextView teacherText, TextView titleText, View dividerView,
      View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentText = commentText;
    this.dateText = dateText;
    this.remarkText = remarkText;
    this.scoreText = scoreText;
    this.gradeText = gradeText;
    this.subjectText = subjectText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.teacherText = teacherText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.footerView = footerView;
  }

  public static TeacherObservationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherObservationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, as is usual for list items, the view is inflated with root's layout
    // parameters but not added to root.
    return (TeacherObservationItemBinding) inflateInternal(inflater, R.layout.teacher_observation_list_item, root, attachToRoot, component);
  }
}
