/*
 * Holds the views of a student registration form, name, parents' names, mobile, address, date of
 * birth and pin inputs with submit and secondary buttons, a back image, a loader and a status
 * text, and offers factories that inflate that form's layout. Two Boolean values, loader
 * visibility and enabled state, are declared with abstract setters for a subclass to implement.
 * The one-argument inflate supplies the default binding component and hands off to the
 * two-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public abstract class StudentRegBinding extends ViewDataBinding {

    /**
     * Both start as null until their setters assign them, so readers must handle null before
     * unboxing.
     */
    protected Boolean showLoader;

    protected Boolean enabled;

    public final ProgressBar loader;

    public final TextView statusText;

    public final ImageView backButton;

    public final EditText nameEditText;

    public final EditText fatherNameEditText;

    public final EditText motherNameEditText;

    public final EditText mobileEditText;

    public final EditText addressEditText;

    public final EditText dobEditText;

    public final Button submitButton;

    public final EditText pinEditText;

    public final Button secondaryButton;


    /**
     * Seven EditText parameters sit among the arguments, so keeping this order in the subclass
     * call is what keeps each field pointing at its widget.
     */
    protected StudentRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ProgressBar loader, TextView statusText, ImageView backButton, EditText nameEditText, EditText fatherNameEditText, EditText motherNameEditText, EditText mobileEditText, EditText addressEditText, EditText dobEditText, Button submitButton, EditText pinEditText, Button secondaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loader = loader;
        this.statusText = statusText;
        this.backButton = backButton;
        this.nameEditText = nameEditText;
        this.fatherNameEditText = fatherNameEditText;
        this.motherNameEditText = motherNameEditText;
        this.mobileEditText = mobileEditText;
        this.addressEditText = addressEditText;
        this.dobEditText = dobEditText;
        this.submitButton = submitButton;
        this.pinEditText = pinEditText;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setShowLoader(Boolean showLoader);

    public abstract void setEnabled(Boolean enabled);
    @NonNull
    public static StudentRegBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudentRegBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object bindingComponent) {
        // Inflates detached from any parent, so the caller attaches the returned root, for example
        // through setContentView with getRoot().
        return (StudentRegBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_reg, null, false, bindingComponent);
    }
}
