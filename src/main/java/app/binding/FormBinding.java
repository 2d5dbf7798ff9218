/*
 * Abstract data-binding base for a form of four AppCompatEditTexts and three AppCompatButtons
 * under an included IconRowBinding toolbar. A validity flag is kept in the bindable mIsValid
 * field, which a subclass can read when it binds. The constructor only stores the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    /**
     * The included toolbar layout, exposed as its own binding object.
     */
    @NonNull
    public final IconRowBinding toolbarLayout;
    @NonNull
    public final AppCompatEditText firstEditText;
    @NonNull
    public final AppCompatEditText secondEditText;
    @NonNull
    public final AppCompatEditText thirdEditText;
    @NonNull
    public final AppCompatEditText fourthEditText;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton sectionSelector;
    /**
     * Boxed Boolean: it is null until assigned, so a binding that tests it has to treat null
     * separately from false.
     */
    @Bindable
    protected Boolean mIsValid;

    protected FormBinding(Object bindingComponent, View root, int localFieldCount, IconRowBinding toolbarLayout, AppCompatEditText firstEditText, AppCompatEditText secondEditText, AppCompatEditText thirdEditText, AppCompatEditText fourthEditText, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton sectionSelector) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.sectionSelector = sectionSelector;
    }
}
