/*
 * Base type for a student form binding. It stores references to the form's text inputs, date and
 * address buttons, gender radio group and buttons, profile images, submit button and included
 * toolbar row. Subclasses pass in views they have already found and implement setLoading, which
 * works with the protected loading field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AddStudentFormBinding extends ViewDataBinding {

    public final AppCompatEditText nameInput;
    public final AppCompatEditText rollNumberInput;
    public final AppCompatButton dateButton;
    public final RadioButton maleButton;
    public final RadioGroup genderGroup;
    public final AppCompatEditText fatherInput;
    public final AppCompatEditText motherInput;
    public final AppCompatButton addressButton;
    public final RadioButton femaleButton;
    public final AppCompatEditText contactInput;
    public final RadioButton noGenderButton;
    public final ImageView profileImage;
    public final CircleImageView profilePicture;
    public final AppCompatEditText admissionInput;
    public final Button submitButton;
    public final AppCompatButton addIconButton;
    /**
     * The included toolbar row is kept as its own binding, so its views are reached through it and
     * it can be rebound on its own.
     */
    public final IconRowBinding toolbarLayout;

    /**
     * Boxed, so it stays null until a value is first stored; readers need to handle that case when
     * unboxing.
     */
    protected Boolean loading;

    protected AddStudentFormBinding(Object bindingComponent, View view, int localFieldCount
            , AppCompatEditText nameInput, AppCompatEditText rollNumberInput
            , AppCompatButton dateButton, RadioButton maleButton
            , RadioGroup genderGroup, AppCompatEditText fatherInput
            , AppCompatEditText motherInput, AppCompatButton addressButton
            , RadioButton femaleButton, AppCompatEditText contactInput
            , RadioButton noGenderButton, ImageView profileImage
            , CircleImageView profilePicture, AppCompatEditText admissionInput
            , Button submitButton, AppCompatButton addIconButton, IconRowBinding toolbarLayout) {
        super(bindingComponent, view, localFieldCount);
        this.nameInput = nameInput;
        this.rollNumberInput = rollNumberInput;
        this.dateButton = dateButton;
        this.maleButton = maleButton;
        this.genderGroup = genderGroup;
        this.fatherInput = fatherInput;
        this.motherInput = motherInput;
        this.addressButton = addressButton;
        this.femaleButton = femaleButton;
        this.contactInput = contactInput;
        this.noGenderButton = noGenderButton;
        this.profileImage = profileImage;
        this.profilePicture = profilePicture;
        this.admissionInput = admissionInput;
        this.submitButton = submitButton;
        this.addIconButton = addIconButton;
        this.toolbarLayout = toolbarLayout;
    }


    /**
     * Declared here so callers holding this base type can set loading without knowing the concrete
     * layout binding.
     */
    public abstract void setLoading(Boolean loading);

}
