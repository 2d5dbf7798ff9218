/*
 * Abstract data-binding base for a list item that binds one StudentAssessmentListObj and a
 * selection flag onto two LinearLayouts, an ImageButton and a Button. The constructor only stores
 * the views it is handed. The two setters are abstract, so a subclass implements them and can read
 * the protected bindable fields when it binds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.lannerel.mitra.revamp.parent.assessment.model.StudentAssessmentListObj;

public abstract class AssessmentItemBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final Button button;
    /**
     * Boxed Boolean, so it stays null until a value is stored. Binding code that reads it has to
     * treat null separately from true and false.
     */
    @Bindable
    protected Boolean mIsSelected;
    @Bindable
    protected StudentAssessmentListObj mAssessment;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of
     * observable fields from it.
     */
    protected AssessmentItemBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout firstLinearLayout, ImageButton imageButton, LinearLayout secondLinearLayout, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.firstLinearLayout = firstLinearLayout;
        this.imageButton = imageButton;
        this.secondLinearLayout = secondLinearLayout;
        this.button = button;
    }

    public abstract void setIsSelected(@Nullable Boolean isSelected);

    public abstract void setAssessment(@Nullable StudentAssessmentListObj assessment);
}
