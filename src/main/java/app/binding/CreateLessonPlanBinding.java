package app.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the lesson plan form layout; the concrete subclass does the binding
 * work.
 */
public abstract class CreateLessonPlanBinding extends ViewDataBinding {
    public final TextView titleText;
    
    /**
     * Binding of an included layout, held here instead of its root view, so its own views are
     * reached through it.
     */
    public final StudentCardBinding toolbarInclude;
    
    public final TextView subtitleText;
    
    public final IconRowBinding footerInclude;
    
    public final Button saveButton;
    
    public final EditText nameInput;
    
    /**
     * The fields are final and set once in the constructor, so they keep pointing at the views
     * inflated with this layout.
     */
    public final ConstraintLayout formLayout;
    
    public final EditText emailInput;
    
    public final EditText phoneInput;
    
    public final Button submitButton;
    
    public final EditText addressInput;
    
    public final EditText cityInput;
    
    public final EditText stateInput;
    
    public final EditText zipInput;
    
    public final EditText topicInput;
    
    public final EditText objectivesInput;
    
    public final EditText materialsInput;
    
    public final EditText durationInput;
    
    public final EditText activitiesInput;
    
    public final EditText assessmentInput;
    
    public final EditText evaluationInput;
    
    public final EditText notesInput;
    
    public final EditText resourcesInput;
    
    public final EditText reflectionInput;
    
    public final EditText extraInput;
    
    public final TextView dateLabel;
    
    public final TextView timeLabel;
    
    public final TextView classLabel;
    
    public final TextView subjectLabel;
    
    public final TextView teacherLabel;
    
    public final TextView gradeLabel;
    
    public final TextView sectionLabel;
    
    public final TextView weekLabel;
    
    public final TextView statusLabel;
    
    public final TextView countLabel;
    
    public final TextView totalLabel;
    
    public final TextView hintLabel;
    
    public final TextView errorLabel;
    
    /**
     * Value last passed to setEnabledFlag, kept for the subclass's bindings.
     */
    protected boolean mEnabledFlag;
    
    /**
     * Arguments arrive in the order the subclass passes them; swapping two of the same type would
     * compile yet bind the wrong view.
     */
    protected CreateLessonPlanBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ,TextView titleText
        ,StudentCardBinding toolbarInclude
        ,TextView subtitleText
        ,IconRowBinding footerInclude
        ,Button saveButton
        ,EditText nameInput
        ,ConstraintLayout formLayout
        ,EditText emailInput
        ,EditText phoneInput
        ,Button submitButton
        ,EditText addressInput
        ,EditText cityInput
        ,EditText stateInput
        ,EditText zipInput
        ,EditText topicInput
        ,EditText objectivesInput
        ,EditText materialsInput
        ,EditText durationInput
        ,EditText activitiesInput
        ,EditText assessmentInput
        ,EditText evaluationInput
        ,EditText notesInput
        ,EditText resourcesInput
        ,EditText reflectionInput
        ,EditText extraInput
        ,TextView dateLabel
        ,TextView timeLabel
        ,TextView classLabel
        ,TextView subjectLabel
        ,TextView teacherLabel
        ,TextView gradeLabel
        ,TextView sectionLabel
        ,TextView weekLabel
        ,TextView statusLabel
        ,TextView countLabel
        ,TextView totalLabel
        ,TextView hintLabel
        ,TextView errorLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbarInclude = toolbarInclude;
        this.subtitleText = subtitleText;
        this.footerInclude = footerInclude;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.formLayout = formLayout;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.topicInput = topicInput;
        this.objectivesInput = objectivesInput;
        this.materialsInput = materialsInput;
        this.durationInput = durationInput;
        this.activitiesInput = activitiesInput;
        this.assessmentInput = assessmentInput;
        this.evaluationInput = evaluationInput;
        this.notesInput = notesInput;
        this.resourcesInput = resourcesInput;
        this.reflectionInput = reflectionInput;
        this.extraInput = extraInput;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.classLabel = classLabel;
        this.subjectLabel = subjectLabel;
        this.teacherLabel = teacherLabel;
        this.gradeLabel = gradeLabel;
        this.sectionLabel = sectionLabel;
        this.weekLabel = weekLabel;
        this.statusLabel = statusLabel;
        this.countLabel = countLabel;
        this.totalLabel = totalLabel;
        this.hintLabel = hintLabel;
        this.errorLabel = errorLabel;
    }
    
    /**
     * Implemented by the subclass, which stores the flag and schedules a rebind.
     */
    public abstract void setEnabledFlag(boolean enabledFlag);

    /**
     * Inflates with the default binding component, with no parent and not attached.
     */
    public static CreateLessonPlanBinding inflateBinding(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a null parent means the root's layout params are not resolved against a container.
     */
    @Deprecated
    public static CreateLessonPlanBinding inflateWithComponent(LayoutInflater inflater,
        Object bindingComponent) {
        return (CreateLessonPlanBinding)ViewDataBinding.inflateInternal(inflater,org.laxmi.school.R.layout.activity_create_lesson_plan, null, false, bindingComponent);
    }
}
