/*
 * Holds direct references to the views of a layout with four buttons, an included header row, and
 * content, footer, left and right containers, so callers reach them without lookups. Subclasses
 * create it with the views already found and pass the binding component, root view and
 * observed-field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;
    /**
     * The included layout is exposed as its own binding rather than as a view, so its views are
     * reached through this object.
     */
    public final IconRowBinding header;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    protected ActionButtonsBinding(Object bindingComponent, View view, int localFieldCount,
                                   AppCompatButton firstButton, AppCompatButton secondButton,
                                   AppCompatButton thirdButton, AppCompatButton fourthButton,
                                   IconRowBinding header, ConstraintLayout contentLayout,
                                   ConstraintLayout footerLayout, LinearLayout leftLayout,
                                   LinearLayout rightLayout) {
        super(bindingComponent, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.header = header;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

}
