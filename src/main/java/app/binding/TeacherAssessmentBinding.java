/*
 * Holds the root linear layout and title text of a teacher assessment item and receives the
 * TeacherAssessment to display through setAssessment, implemented by a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.lannerel.mitra.revamp.parent.assessment.model.TeacherAssessment;

public abstract class TeacherAssessmentBinding extends ViewDataBinding {
  protected TeacherAssessment mAssessment;

  public final LinearLayout rootLayout;

  public final TextView titleText;

  protected TeacherAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  public abstract void setAssessment(TeacherAssessment assessment);
}
