/*
 * Abstract data binding for the lesson plan form screen. It holds final references to the form's
 * buttons, text fields and labels, and to two included layouts that are reached through their own
 * bindings. It also declares one boolean layout variable, which is set through setEnabledFlag.
 * inflateBinding uses the default binding component and always inflates with no parent, so the
 * caller must attach the returned root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CreateLessonPlanBinding extends ViewDataBinding {
    public final TextView submitLabel;
    
    /**
     * Binding object for an included layout rather than a view; the views inside it are reached
     * through this reference.
     */
    public final StudentCardBinding toolbarInclude;
    
    public final TextView chapterSelector;
    
    /**
     * Another included layout's binding. Like toolbarInclude, it is fixed at construction and
     * never reassigned.
     */
    public final IconRowBinding footerInclude;
    
    public final Button saveButton;
    
    public final EditText subjectInput;
    
    /**
     * The ConstraintLayout holding the form. It is kept separately from the root so its children
     * can be reached as a group.
     */
    public final ConstraintLayout formLayout;
    
    public final EditText audioLink1Input;
    
    public final EditText audioLink2Input;
    
    public final Button submitButton;
    
    public final EditText addressInput;
    
    public final EditText audioLink3Input;
    
    public final EditText videoLink1Input;
    
    public final EditText videoLink2Input;
    
    public final EditText titleInput;
    
    public final EditText descriptionInput;
    
    public final EditText videoLink3Input;
    
    /**
     * An EditText like the others. Any numeric parsing of its text happens in the caller, not in
     * this binding.
     */
    public final EditText noOfDaysInput;
    
    public final EditText classworkInput;
    
    public final EditText homeworkInput;
    
    public final EditText evaluationInput;
    
    public final EditText notesInput;
    
    public final EditText resourcesInput;
    
    public final EditText reflectionInput;
    
    public final EditText extraInput;
    
    public final TextView dateLabel;
    
    public final TextView periodText;
    
    public final TextView classLabel;
    
    public final TextView subjectSelector;
    
    public final TextView teacherLabel;
    
    public final TextView gradeLabel;
    
    public final TextView classSectionSelector;
    
    public final TextView weekLabel;
    
    public final TextView statusLabel;
    
    public final TextView countLabel;
    
    public final TextView totalLabel;
    
    public final TextView hintLabel;
    
    public final TextView errorLabel;
    
    /**
     * Storage for the layout variable that setEnabledFlag receives. It is declared here so the
     * concrete subclass can read it when it binds views.
     */
    protected boolean mEnabledFlag;
    
    /**
     * Every argument is stored unchanged in the field of the same name. The concrete subclass must
     * pass the views in exactly this order, because each parameter is typed only by view class and
     * many share a type.
     */
    protected CreateLessonPlanBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        ,TextView submitLabel
        ,StudentCardBinding toolbarInclude
        ,TextView chapterSelector
        ,IconRowBinding footerInclude
        ,Button saveButton
        ,EditText subjectInput
        ,ConstraintLayout formLayout
        ,EditText audioLink1Input
        ,EditText audioLink2Input
        ,Button submitButton
        ,EditText addressInput
        ,EditText audioLink3Input
        ,EditText videoLink1Input
        ,EditText videoLink2Input
        ,EditText titleInput
        ,EditText descriptionInput
        ,EditText videoLink3Input
        ,EditText noOfDaysInput
        ,EditText classworkInput
        ,EditText homeworkInput
        ,EditText evaluationInput
        ,EditText notesInput
        ,EditText resourcesInput
        ,EditText reflectionInput
        ,EditText extraInput
        ,TextView dateLabel
        ,TextView periodText
        ,TextView classLabel
        ,TextView subjectSelector
        ,TextView teacherLabel
        ,TextView gradeLabel
        ,TextView classSectionSelector
        ,TextView weekLabel
        ,TextView statusLabel
        ,TextView countLabel
        ,TextView totalLabel
        ,TextView hintLabel
        ,TextView errorLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitLabel = submitLabel;
        this.toolbarInclude = toolbarInclude;
        this.chapterSelector = chapterSelector;
        this.footerInclude = footerInclude;
        this.saveButton = saveButton;
        this.subjectInput = subjectInput;
        this.formLayout = formLayout;
        this.audioLink1Input = audioLink1Input;
        this.audioLink2Input = audioLink2Input;
        this.submitButton = submitButton;
        this.addressInput = addressInput;
        this.audioLink3Input = audioLink3Input;
        this.videoLink1Input = videoLink1Input;
        this.videoLink2Input = videoLink2Input;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.videoLink3Input = videoLink3Input;
        this.noOfDaysInput = noOfDaysInput;
        this.classworkInput = classworkInput;
        this.homeworkInput = homeworkInput;
        this.evaluationInput = evaluationInput;
        this.notesInput = notesInput;
        this.resourcesInput = resourcesInput;
        this.reflectionInput = reflectionInput;
        this.extraInput = extraInput;
        this.dateLabel = dateLabel;
        this.periodText = periodText;
        this.classLabel = classLabel;
        this.subjectSelector = subjectSelector;
        this.teacherLabel = teacherLabel;
        this.gradeLabel = gradeLabel;
        this.classSectionSelector = classSectionSelector;
        this.weekLabel = weekLabel;
        this.statusLabel = statusLabel;
        this.countLabel = countLabel;
        this.totalLabel = totalLabel;
        this.hintLabel = hintLabel;
        this.errorLabel = errorLabel;
    }
    
    /**
     * Abstract here. The concrete subclass decides how the value is stored and which views are
     * rebound when it changes.
     */
    public abstract void setEnabledFlag(boolean enabledFlag);

    /**
     * Convenience entry point that supplies DataBindingUtil's default component, so callers need
     * not pick one.
     */
    public static CreateLessonPlanBinding inflateBinding(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateLessonPlanBinding inflateWithComponent(LayoutInflater inflater,
        Object bindingComponent) {
        // A null parent with attachToRoot false means no parent layout params are applied while
        // inflating; the caller places getRoot() afterwards.
        return (CreateLessonPlanBinding)ViewDataBinding.inflateInternal(inflater,org.laxmi.school.R.layout.activity_create_lesson_plan, null, false, bindingComponent);
    }
}
