/*
 * Abstract data binding for the teacher license form. It holds final references to a progress bar,
 * message text, back image, several EditText inputs and two buttons, plus two Boolean layout
 * variables set through abstract setters. inflate passes the default component to
 * inflateWithComponent, which inflates the screen layout with no parent and casts the result to
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class TeacherLicenseBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    
    public final TextView messageText;
    
    public final ImageView backButton;
    
    public final EditText licenseNumberInput;
    
    public final EditText issueDateInput;
    
    public final EditText expiryDateInput;
    
    /**
     * Despite its name, this field is an EditText, so its text can be edited like the other
     * inputs.
     */
    public final EditText titleText;
    
    public final Button uploadButton;
    
    public final EditText remarksInput;
    
    public final Button submitButton;
    
    public final EditText nameInput;
    
    public final EditText otpInput;
    
    /**
     * Nullable layout variable set through setLoading; it is null until first assigned.
     */
    protected Boolean mLoading;
    
    /**
     * Nullable layout variable set through setHasError. Reading it unboxed before it is set throws
     * a NullPointerException.
     */
    protected Boolean mHasError;
    
    /**
     * Each argument is stored unchanged in the field of the same name. Seven are EditText, so
     * argument order alone decides which input is which.
     */
    protected TeacherLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ProgressBar progressBar
        ,TextView messageText
        ,ImageView backButton
        ,EditText licenseNumberInput
        ,EditText issueDateInput
        ,EditText expiryDateInput
        ,EditText titleText
        ,Button uploadButton
        ,EditText remarksInput
        ,Button submitButton
        ,EditText nameInput
        ,EditText otpInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.backButton = backButton;
        this.licenseNumberInput = licenseNumberInput;
        this.issueDateInput = issueDateInput;
        this.expiryDateInput = expiryDateInput;
        this.titleText = titleText;
        this.uploadButton = uploadButton;
        this.remarksInput = remarksInput;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.otpInput = otpInput;
    }
    
    /**
     * Abstract. The concrete subclass stores the value and rebinds the views whose expressions use
     * it.
     */
    public abstract void setLoading(Boolean loading);

    
    public abstract void setHasError(Boolean hasError);

    public static TeacherLicenseBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeacherLicenseBinding inflateWithComponent(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller must place getRoot(), for
        // example as an activity's content view.
        return (TeacherLicenseBinding)ViewDataBinding.inflateInternal(inflater,R.layout.activity_teacher_lisence, null, false, bindingComponent);
    }
}
